/*
 * Reads a flat string map as a tree. Each PropertyTree keeps one path prefix, and child extends it
 * through AddressResolver.childPath. getValues reads a list stored as a size entry plus entries
 * indexed from zero.
 */
package config.props

import paths.AddressResolver
import app.plugin.DelegateOwner

class PropertyTree(values: Map<String, String>, path: String) {
    private val values: Map<String, String> = values
    private val path: String = path

    fun getValues(): List<String> {
        val size = values[AddressResolver.childPath(path, "size")]
            ?: throw DelegateOwner("Property " + path + ".size not found.", 1)

        // With size "2", this returns the values under child paths "0" and "1". A missing index
        // throws NullPointerException, and a non-numeric size throws NumberFormatException.
        return (0 until size.toInt()).map {
            values[AddressResolver.childPath(path, "$it")]!!
        }
    }

    constructor() : this(mutableMapOf(), "")

    fun child(path: String): PropertyTree? {
        val childPath = AddressResolver.childPath(this.path, path)
        // A child exists if its path holds a value directly or holds a list size.
        return if (values.containsKey(childPath) || values.containsKey(AddressResolver.childPath(childPath, "size"))) {
            PropertyTree(values, childPath)
        } else {
            null
        }
    }
}
