/*
 * A callback for earned rewards; RewardEarned is a payload without fields.
 */
package reward

/** Told by the ad library when the user has earned a rewarded ad's reward. */
fun interface RewardCallback {
    fun onResult(reward: RewardEarned)
}

class RewardEarned
