// Stand-in for Glide's util.Util hex helpers (renamed into util/): the digits and the shared buffer a SHA-256
// digest is written into as hex.
package util;

public final class Util {
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
    public static final char[] HEX_BUFFER = new char[64];

    private Util() {
    }
}
