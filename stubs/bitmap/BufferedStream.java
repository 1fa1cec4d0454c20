// Stand-in for a Glide internal (renamed into bitmap/: the recyclable buffered input stream's buffer and mark limit).
package bitmap;

public final class BufferedStream {
    public volatile byte[] buffer;
    public int markLimit;

    public BufferedStream(int size) {
        this.buffer = new byte[size];
    }
}
