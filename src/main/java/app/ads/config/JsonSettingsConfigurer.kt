package app.ads.config

import kotlinx.serialization.json.JsonBuilder

object JsonSettingsConfigurer : Function1<JsonBuilder, Unit> {
    /**
     * This only sets three flags on the given builder: ignoreUnknownKeys and encodeDefaults true,
     * and explicitNulls false.
     */
    override fun invoke(builder: JsonBuilder) {
        // JSON 설정
        builder.ignoreUnknownKeys = true
        builder.encodeDefaults = true
        builder.explicitNulls = false
    }
}
