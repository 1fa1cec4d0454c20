package com.pelvalix.mirroring.cast.tv.casttotv.server;

import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoHTTPD.Response;

import java.io.File;
import java.util.Map;

/**
 * A plugin decides per URI and file whether it serves them; initialize receives the command-line
 * options as a key-to-value map.
 */
public interface WebServerPlugin {
	/**
	 * Find whether or not the given plugin can serve the given URI
	 * 
	 * @param uri
	 *            a URI
	 * @param file
	 *            a file represented by the URI
	 * @return true if the URI can be served; otherwise false
	 */
	boolean canServeUri(String uri, File file);

	/**
	 * Initialise the plugin
	 * 
	 * @param commandLineOptions
	 *            the options
	 */
	void initialize(Map<String, String> commandLineOptions);

	/** Serve up the file at the given location
	 * @return a response
	 */
	Response serveFile(String uri, Map<String, String> headers, IHTTPSession session, File file, String mimeType);
}
