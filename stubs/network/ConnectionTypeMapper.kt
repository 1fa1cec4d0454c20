// Stand-in for a Chartboost SDK internal (renamed package in the app's build; Chartboost is not served here).
// Maps the SDK's network type (1 unknown, 2 none, 3 wifi, 4 cellular) to the request body's connection type
// (0 none, 1 wifi, 2 cellular, -1 unknown).
package network

object ConnectionTypeMapper {
    fun map(type: Int): Int = when (type) {
        2 -> 0
        3 -> 1
        4 -> 2
        else -> -1
    }
}
