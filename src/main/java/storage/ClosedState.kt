package storage

/** The last state of a FileStore that closed with [error]: reads after it fail with that error. */
class ClosedState(val error: Throwable)
