/*
 * RewardResultCallback shows the success screen only for SUCCESS and the error screen otherwise.
 */
package rewardresult

/**
 * Outcome of a rewarded ad, carried by MiniRewardResult.
 */
enum class RewardStatus {
    SUCCESS,
    ERROR
}
