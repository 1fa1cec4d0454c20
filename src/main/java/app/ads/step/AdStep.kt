package app.ads.step

import core.ScreenAdConfig

/**
 * The start step that prepares the interstitial: 5 from the splash screen, 6 from the first-time screen.
 */
class AdStep(kind: Int) : ScreenAdConfig(kind)
