/*
 * Wraps either a Disposable (kind 0) or a one-argument function (any other kind) as a single
 * cancellation handler that is also a Function1. invoke and handle both route by kind: kind 0
 * disposes the payload and ignores the cause, while any other kind passes the cause to the payload
 * function. toString builds a debug label from the same choice.
 */
package app.continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DebugStringsKt;
import kotlinx.coroutines.NotCompleted;

public final class CancelHandlerWrapper implements NotCompleted, Function1 {
    public final int kind;
    /**
     * Its type must match kind, or the cast in handle or toString throws ClassCastException.
     */
    public final Object payload;

    public CancelHandlerWrapper(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    public final void handle(Throwable cause) {
        switch (this.kind) {
            case 0:
                ((Disposable) this.payload).dispose();
                return;
            default:
                ((Function1) this.payload).invoke(cause);
                return;
        }
    }

    @Override
    public final Object invoke(Object cause) {
        switch (this.kind) {
            case 0:
                handle((Throwable) cause);
                return Unit.INSTANCE;
            default:
                handle((Throwable) cause);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "DisposeOnCancel[" + (Disposable) this.payload + "]";
            default:
                // The hex address is that of this wrapper, not of the wrapped function.
                return "InvokeOnCancel[" + ((Function1) this.payload).getClass().getSimpleName() + "@" + DebugStringsKt.getHexAddress(this) + "]";
        }
    }
}
