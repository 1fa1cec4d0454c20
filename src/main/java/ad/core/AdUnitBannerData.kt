/*
 * Holds a banner view and its size with value equality: instances are equal when the view and both
 * sizes match, and hashCode mixes the same fields with factor 31.
 */
package ad.core

import android.view.ViewGroup

internal class AdUnitBannerData(
    val bannerView: ViewGroup,
    val bannerWidth: Int,
    val bannerHeight: Int
) {
    override fun equals(other: Any?) = this === other ||
            other is AdUnitBannerData &&
            bannerView == other.bannerView &&
            bannerWidth == other.bannerWidth &&
            bannerHeight == other.bannerHeight

    override fun hashCode(): Int {
        var result = bannerView.hashCode()
        result = 31 * result + bannerWidth
        result = 31 * result + bannerHeight
        return result
    }

    override fun toString() =
        "AdUnitBannerData(bannerView=$bannerView, bannerWidth=$bannerWidth, bannerHeight=$bannerHeight)"
}
