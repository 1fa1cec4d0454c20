/*
 * Declares an internal class constructed from a FileCacheDirs value, with no body.
 */
package ad.core

internal class FileCachingChecker(fileCaching: FileCacheDirs)
