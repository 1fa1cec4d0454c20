/*
 * Carries an app request with optional banner dimensions, with hand-written equality, hashing and
 * text form.
 */
package ad.core

data class LoadParams(
    val appRequest: AppRequest,
    val bannerHeight: Int?,
    val bannerWidth: Int?
) {
    /**
     * Because it is declared in the body, loadCache is ignored by equals, hashCode and toString,
     * and each instance gets its own MetricLogger.
     */
    val loadCache = MetricLogger()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadParams) return false
        if (appRequest != other.appRequest) return false
        if (bannerHeight != other.bannerHeight) return false
        if (bannerWidth != other.bannerWidth) return false
        return true
    }

    override fun hashCode(): Int {
        var result = appRequest.hashCode()
        // A constant 1 is mixed in at the second position, matching the fixed isCacheRequest=true
        // in toString. It never tells two instances apart.
        result = 31 * result + 1
        result = 31 * result + (bannerHeight?.hashCode() ?: 0)
        result = 31 * result + (bannerWidth?.hashCode() ?: 0)
        return result
    }

    override fun toString() =
        "LoadParams(appRequest=$appRequest, isCacheRequest=true, bannerHeight=$bannerHeight, bannerWidth=$bannerWidth)"
}
