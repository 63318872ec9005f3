package app.coroutine

/** Holds the value that a SuspendResultBlock stores. */
class ResultHolder {
    var value: Any? = null
}
