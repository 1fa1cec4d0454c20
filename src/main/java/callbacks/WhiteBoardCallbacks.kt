package callbacks

/** Marks the whiteboard screen as the host of the whiteboard's tool callbacks. */
interface WhiteBoardCallbacks
