/*
 * The two states that CastStateListener maps Google Cast states onto.
 */
package app.cast2

/**
 * Connection state of the cast screen. SEARCHING must stay first: the discovery screen only takes
 * new device lists while the ordinal is 0.
 */
enum class CastState {
    SEARCHING,
    CONNECTING
}
