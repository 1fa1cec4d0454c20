package com.pelvalix.mirroring.cast.tv.casttotv.server;

/**
 * Maps MIME types to plugins and to the index file names tried when a URI names no file.
 */
public interface WebServerPluginInfo  {
	/**
	 * List of index filenames to find if the URI is missing the filename.
	 * 
	 * @param mimeType
	 *            the MIME type for which index files are required
	 * @return an array of index file names
	 */
	String[] getIndexFilesForMimeType(String mimeType);

	/**
	 * Get mime types for extensions
	 * 
	 * @return the mime types that this plugin can handle
	 */
	String[] getMimeTypes();

	/**
	 * Gets the web server plugin.
	 * 
	 * @param mimeType
	 *            the MIME type for which a plugin is required
	 * @return the web server plugin
	 */
	WebServerPlugin getWebServerPlugin(String mimeType);
}
