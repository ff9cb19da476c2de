/*
 * Keeps the balance in a MutableStateFlow loaded from preferences at construction. Every change
 * goes through save, which writes the preference and then the flow, so coins collectors see each
 * new value.
 */
package app.coins

import android.content.Context
import android.text.format.DateFormat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The user's coin balance, kept in preferences.
 */
class CoinRepo(context: Context) {
    private val prefs = context.getSharedPreferences("coins", Context.MODE_PRIVATE)
    private val balance = MutableStateFlow(prefs.getInt(KEY_COINS, 0))

    val coins: StateFlow<Int> = balance

    fun credit(amount: Int) = save(balance.value + amount)

    /** Credits [amount] on the first call of each calendar day; false when that day's reward was given. */
    fun creditDaily(amount: Int): Boolean {
        // The day string uses the device's default time zone, so a call at 23:59 and another at
        // 00:01 both credit.
        val today = DateFormat.format("yyyy-MM-dd", System.currentTimeMillis()).toString()
        if (prefs.getString(KEY_REWARD_DAY, null) == today) return false
        prefs.edit().putString(KEY_REWARD_DAY, today).apply()
        credit(amount)
        return true
    }

    /** Takes the cost off the balance when it covers it; false leaves the balance as it was. */
    fun debit(cost: Int): Boolean {
        // With 30 coins, debit(50) returns false, while debit(30) leaves 0.
        if (cost > balance.value) return false
        save(balance.value - cost)
        return true
    }

    private fun save(value: Int) {
        prefs.edit().putInt(KEY_COINS, value).apply()
        balance.value = value
    }

    private companion object {
        const val KEY_COINS = "coins"
        const val KEY_REWARD_DAY = "daily_reward_day"
    }
}
