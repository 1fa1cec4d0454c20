package app.adapters

/** The host of the saved-drawings list (Identity mode 2): the screen that lists the drawings. */
interface DrawingListener
