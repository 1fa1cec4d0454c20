// Stand-in for a renamed internal of Amazon WhisperLink (not served): a pump that copies bytes from one transport to the other until either ends.
package U;

import dc.Transport;

public class CommandListener implements Runnable {
    public final Transport from;
    public final Transport to;
    public final String name;

    public CommandListener(Transport from, Transport to, String name) {
        this.from = from;
        this.to = to;
        this.name = name;
    }

    @Override
    public void run() {
        byte[] buffer = new byte[8192];
        try {
            int read;
            while ((read = from.read(buffer, 0, buffer.length)) > 0) {
                to.write(buffer, 0, read);
                to.flush();
            }
        } catch (Exception ignored) {
        } finally {
            from.close();
            to.close();
        }
    }
}
