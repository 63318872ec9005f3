/*
 * Awaits the receiver's suspending request and writes its result into the holder's value.
 */
package app.coroutine

class SuspendResultBlock(
    private val result: ResultHolder,
    private val receiver: PermissionRequester
) {
    suspend fun run() {
        result.value = receiver.request()
    }
}
