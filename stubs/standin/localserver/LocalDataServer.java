// Stand-in for the remote hosts the app reads over HTTP (the iptv-org API with its countries,
// channels, streams and categories lists, and web pages that hold video links): a small NanoHTTPD
// server on this machine that serves the files of one folder (default: the data folder beside this
// file). In text files, "{host}" is replaced by this server's own host:port, so links in the data
// point back at it. Point the app at it with ApiSettings.setBaseUrl(context, server.baseUrl()).
// Run alone: java standin.localserver.LocalDataServer [port] [folder]
package standin.localserver;

import fi.iki.elonen.NanoHTTPD;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class LocalDataServer extends NanoHTTPD {

    public static final String DEFAULT_FOLDER = "stubs/standin/localserver/data";

    private final File root;

    public LocalDataServer(int port, File root) {
        super("127.0.0.1", port);
        this.root = root;
    }

    /** The URL of the folder's root, ending in a slash: http://127.0.0.1:port/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + getListeningPort() + "/";
    }

    @Override
    public Response serve(IHTTPSession session) {
        String path = session.getUri();
        if (path.endsWith("/")) path = path + "index.html";
        File file = new File(root, path);
        try {
            if (!file.getCanonicalPath().startsWith(root.getCanonicalPath()) || !file.isFile()) {
                return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not found: " + path);
            }
            String mime = mimeOf(file.getName());
            byte[] bytes = Files.readAllBytes(file.toPath());
            if (mime.startsWith("text/") || mime.equals("application/json") || mime.endsWith("mpegurl")) {
                String text = new String(bytes, StandardCharsets.UTF_8)
                        .replace("{host}", "127.0.0.1:" + getListeningPort());
                bytes = text.getBytes(StandardCharsets.UTF_8);
            }
            return newFixedLengthResponse(Response.Status.OK, mime, new ByteArrayInputStream(bytes), bytes.length);
        } catch (IOException e) {
            return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, e.toString());
        }
    }

    private static String mimeOf(String name) {
        if (name.endsWith(".json")) return "application/json";
        if (name.endsWith(".html")) return "text/html";
        if (name.endsWith(".m3u8")) return "application/vnd.apple.mpegurl";
        if (name.endsWith(".mp4")) return "video/mp4";
        if (name.endsWith(".ts")) return "video/mp2t";
        if (name.endsWith(".png")) return "image/png";
        return "application/octet-stream";
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        File folder = new File(args.length > 1 ? args[1] : DEFAULT_FOLDER);
        LocalDataServer server = new LocalDataServer(port, folder);
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, false);
        System.out.println("serving " + folder.getAbsolutePath() + " at " + server.baseUrl());
        Thread.currentThread().join();
    }
}
