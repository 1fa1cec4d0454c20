// Stand-in for an ad SDK internal (renamed package, SDK not served here): one key share, its id byte(s), the random
// secret, and both encoded for sending (id in Base64, secret RSA-encrypted then Base64).
package keys;

public class KeyShare {
    public byte[] idBytes;
    public byte[] secret;
    public String encodedId;
    public String encryptedSecret;
}
