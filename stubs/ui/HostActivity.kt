// Stand-in name (renamed) for the activity a runtime-permission request runs in.
package ui

typealias HostActivity = androidx.fragment.app.FragmentActivity
