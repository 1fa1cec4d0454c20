package ad.core

import ads.error.AdError

/**
 * Result of loading an ad for [appRequest]: the loaded [adUnit] or the [error],
 * together with the request timings in nanoseconds.
 */
data class LoadResult(
	val appRequest: AppRequest,
	val adUnit: AdUnit? = null,
	val error: AdError?,
	val requestResponseCodeNs: Long = 0L,
	val readDataNs: Long = 0L,
)
