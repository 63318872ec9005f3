/*
 * Suspends until the deferred completes, then returns its boolean or rethrows its failure.
 */
package app.coroutine

import kotlinx.coroutines.Deferred

class DeferredAwaiter(private val deferred: Deferred<Boolean>) {
    suspend fun run(): Boolean = deferred.await()
}
