package ad.core

/**
 * Parameters of a click event.
 */
internal data class ClickParams(
    val location: String,
    val adId: String,
    val to: String,
    val cgn: String,
    val creative: String,
    val videoPostion: Float?,
    val videoDuration: Float?,
    val impressionMediaType: ImpressionMediaType,
    val retarget_reinstall: Boolean?,
)
