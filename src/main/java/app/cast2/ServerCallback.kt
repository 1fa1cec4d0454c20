package app.cast2

/** The owner of a local media server (MyServerClass). */
interface ServerCallback
