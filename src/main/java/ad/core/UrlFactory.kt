/*
 * Builds a URL from a string. A malformed string makes the URL constructor throw
 * MalformedURLException.
 */
package ad.core

import java.net.URL

object UrlFactory : (String) -> URL {
    override fun invoke(url: String) = URL(url)
}
