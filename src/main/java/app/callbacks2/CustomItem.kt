package app.callbacks2

// Data class for each item
data class CustomItem(val text: String, val imageResId: Int)
