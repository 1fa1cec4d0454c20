package ad.core

import java.net.URL

/**
 * A function that can transform [String] instances into [URL] instances.
 */
internal object StringToUrl : (String) -> URL {
  /**
   * Throws MalformedURLException when the string cannot be parsed.
   */
  override operator fun invoke(it: String): URL = URL(it)
}
