package ad.core

internal object MarketUrlRewriter {
    private val marketUrlPattern = Regex("^market://details\\?id=(.*)$")

    fun rewriteMarketUrl(urlArgs: UrlArgs): UrlArgs {
        val url = urlArgs.url
        val match = marketUrlPattern.find(url)
        val group = match?.groupValues?.getOrNull(1)
        group?.let { originalUrl ->
            val playStoreUrl =
                String.format("https://play.google.com/store/apps/details?id=%s", originalUrl)
            return UrlArgs(playStoreUrl, urlArgs.clickPreference)
        }
        return urlArgs
    }
}
