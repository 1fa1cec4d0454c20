// Stand-in for Glide's SafeKeyGenerator.PoolableDigestContainer (renamed into app.mediation.test): a pooled SHA-256 digest.
package app.mediation.test

import java.security.MessageDigest

class DigestSession {
    val digest: MessageDigest = MessageDigest.getInstance("SHA-256")
}
