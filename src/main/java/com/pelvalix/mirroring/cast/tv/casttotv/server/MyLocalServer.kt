/*
 * Keeps at most one SimpleWebServer running: runServer reads its options, stops any server it
 * started before and starts a new one, and stopServer shuts it down. The single server field is
 * all the state, so repeated calls replace the server rather than add another.
 */
package com.pelvalix.mirroring.cast.tv.casttotv.server

import fi.iki.elonen.SimpleWebServer
import java.io.File

/**
 * The app's file server (nanohttpd-webserver): serves a folder over HTTP so a TV can fetch the
 * files in it. runServer takes command-line style options: "-h host" (null for all interfaces),
 * "-p port" and "-d folder".
 */
object MyLocalServer {
    private var server: SimpleWebServer? = null

    @JvmStatic
    fun runServer(args: Array<String?>) {
        var host: String? = null
        var port = 8080
        var root = File(".")
        var i = 0
        while (i < args.size) {
            val arg = args[i]?.trim()
            when {
                // When "-h" is the last element, getOrNull gives null and the server binds every
                // interface. The ++i moves past the value, so the value is never read as an
                // option.
                arg == "-h" -> host = args.getOrNull(++i)
                arg == "-d" -> args.getOrNull(++i)?.let { root = File(it) }
                arg == "-p" -> args.getOrNull(++i)?.let { port = it.trim().toInt() }
                // Also accepts the port joined to its flag in one element: "-p 9000" gives 9000. A
                // non-numeric port throws NumberFormatException before the running server is
                // touched.
                arg != null && arg.startsWith("-p ") -> port = arg.substring(3).trim().toInt()
            }
            i++
        }
        stopServer()
        // The fourth argument sets SimpleWebServer's quiet mode.
        server = SimpleWebServer(host, port, root, true).also { it.start() }
    }

    @JvmStatic
    fun stopServer() {
        server?.stop()
        server = null
    }
}
