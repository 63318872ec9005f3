package app.coroutine

class SuspendBlock(
    private val block: suspend TaskScope.() -> Unit,
    private val scope: TaskScope
) {
    suspend fun run() = scope.block()
}
