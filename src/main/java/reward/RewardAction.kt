package reward

/** The choice made in the reward suggestion dialog: watch the rewarded ad, or go on without it. */
enum class RewardAction { GIVE, DECLINE }
