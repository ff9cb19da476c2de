package coin

/** The choice made in the coin suggestion dialog: the caller's other way, or spending the coins. */
enum class CoinAction { CONTINUE, REMOVE_ADS }
