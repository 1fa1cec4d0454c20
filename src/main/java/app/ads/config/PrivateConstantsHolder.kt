/*
 * Declares an empty singleton object that holds no members or state.
 */
package app.ads.config

object PrivateConstantsHolder
