package app.ads.config

import Eb.f_2

object JsonSettingsConfigurer : Function1<f_2, Unit> {
    /**
     * This only sets three flags on the given builder: c and a true, and b false.
     */
    override fun invoke(builder: f_2) {
        // JSON 설정
        builder.c = true
        builder.a = true
        builder.b = false
    }
}
