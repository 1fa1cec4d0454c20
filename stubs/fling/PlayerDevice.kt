// Stand-in for Amazon Fling SDK's RemoteMediaPlayer (not served): a media player on another device
// (a Fire TV) that the app sends media to; known by name and unique id.
package fling

interface PlayerDevice {
    val name: String
    val uniqueIdentifier: String
}
