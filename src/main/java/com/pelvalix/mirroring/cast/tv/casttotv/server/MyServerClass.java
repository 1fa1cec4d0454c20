/*
 * Serves a single file over HTTP through NanoHTTPD. The constructor stores the file, its MIME type
 * and a callback, then starts listening at once. serve ignores the request path and answers every
 * request with that file's full contents, or with a plain-text 404 reply. startServer and
 * stopServer wrap start and stop for callers.
 */
package com.pelvalix.mirroring.cast.tv.casttotv.server;

import android.util.Log;

import app.cast2.ServerCallback;

import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoHTTPD.Response;
import fi.iki.elonen.NanoHTTPD.Response.Status;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class MyServerClass extends NanoHTTPD {
    private File filePath;
    private String mimeType;
    private ServerCallback serverConnection;

    public MyServerClass(int port, File filePath, String mimeType, ServerCallback serverConnection) throws IOException {
        super(port);
        this.filePath = filePath;
        this.mimeType = mimeType;
        this.serverConnection = serverConnection;
        // The server starts inside the constructor with a 5000 ms socket read timeout, as a
        // non-daemon thread.
        start( 5000, false);

    }

    @Override
    public Response serve(IHTTPSession session) {
        Log.d("serverTest", "Image file: "+filePath);
        if (filePath.exists()){
            try {
                // Content length is the file's size when the request arrives, so a 2,000-byte file
                // is sent with length 2000.
                Response response = NanoHTTPD.newFixedLengthResponse(Status.OK, mimeType, new FileInputStream(filePath), (int) filePath.length());
                // Byte-range support is advertised, but the body is still the whole file with
                // status 200.
                response.addHeader("Accept-Ranges", "bytes");
                Log.d("serverTest", "Image found");
                return response;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return NanoHTTPD.newFixedLengthResponse(Status.NOT_FOUND, "text/plain", "File not found");
            }
        } else {
            Log.d("serverTest", "Image not found" );
            return NanoHTTPD.newFixedLengthResponse(Status.NOT_FOUND, "text/plain", "Image not found");
        }
    }

    @Override
    public void start(int timeout, boolean daemon) throws IOException {
        super.start(timeout, daemon);
        Log.d("start", "SERVER Started");
    }

    public void startServer() {
        try {
            start( 5000, false);
        } catch (IOException e) {
            // The checked IOException is rethrown unchecked, so callers need no try block.
            throw new RuntimeException(e);
        }
    }

    public void stopServer() {
        stop();
    }

}
