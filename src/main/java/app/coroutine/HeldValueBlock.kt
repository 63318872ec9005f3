/*
 * A hand-built SuspendLambda runs a two-argument suspend block on the value that a shared Ref
 * holds when it starts. invoke() builds a fresh copy through create() and starts it. Label 0 calls
 * the block with this object as its continuation. Label 1 is the resume after the block suspended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

class HeldValueBlock(
    val block: Function2<Any?, Continuation<Any?>, Any?>,
    val holder: Ref.ObjectRef<Any?>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Continuation<Any?>, Any?> {
    var label = 0

    /**
     * The value argument is dropped, so invoke's first parameter never reaches the block; only the
     * holder's element does.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return HeldValueBlock(block, holder, completion as Continuation<Any?>)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (label) {
            0 -> {
                result.getOrThrow()
                // Hands the value currently stored in the holder to the block.
                val value = holder.element
                // Set before the call, so a resume after the block suspends takes branch 1.
                label = 1
                val outcome = block.invoke(value, this)
                if (outcome === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else outcome
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as HeldValueBlock).invokeSuspend(Result.success(Unit))
}
