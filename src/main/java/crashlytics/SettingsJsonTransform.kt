/*
 * Turns two Play price strings into a whole-number discount percentage.
 */
package crashlytics

/** Price helpers of the yearly offer dialog. */
object SettingsJsonTransform {
    /**
     * How many percent promoPrice saves on regularPrice, both as shown by Play (e.g. "$19.99" and
     * "$14.99" give 25). A price without a number, or a regular price of 0, gives 0.
     */
    @JvmStatic
    fun discountPercent(regularPrice: String, promoPrice: String): Int {
        // Keeps only digits and dots; a string left with two dots fails to parse and gives 0.
        val regular = regularPrice.replace("[^0-9.]".toRegex(), "").toDoubleOrNull() ?: return 0
        val promo = promoPrice.replace("[^0-9.]".toRegex(), "").toDoubleOrNull() ?: return 0
        if (regular <= 0.0) return 0
        // toInt truncates: 19.99 and 14.99 give 25.01, returned as 25.
        return ((regular - promo) * 100.0 / regular).toInt()
    }
}
