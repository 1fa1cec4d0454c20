package app.pro

/** One purchase result: its message says what happened ("Successfully Purchased…", "Already owned…"). */
data class PremiumState(val message: String?)
