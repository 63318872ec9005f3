package app.coroutine

/** What a SuspendResultBlock asks for its result. */
interface PermissionRequester {
    suspend fun request(): Any?
}
