// Stand-in for Glide's Key (renamed into load/): writes itself into a digest.
package load;

import java.security.MessageDigest;

public interface CacheKeyRequest {
    void updateDigest(MessageDigest digest);
}
