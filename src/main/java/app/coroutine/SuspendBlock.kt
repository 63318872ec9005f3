/*
 * Stores a suspending block and runs it later with the given scope as its receiver.
 */
package app.coroutine

import kotlinx.coroutines.CoroutineScope

class SuspendBlock(
    private val block: suspend CoroutineScope.() -> Unit,
    private val scope: CoroutineScope
) {
    suspend fun run() = scope.block()
}
