package app.continuation;

import app.lang.EmptyResult;

import kotlin.jvm.functions.Function1;

public final class CancelHandlerWrapper implements CancelHandle, Function1 {
    public final int kind;
    public final Object payload;

    public CancelHandlerWrapper(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Kind 0 requires a Disposable payload and any other kind a Function1; a mismatch fails with
     * ClassCastException.
     */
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
                return EmptyResult.INSTANCE;
            default:
                handle((Throwable) cause);
                return EmptyResult.INSTANCE;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "DisposeOnCancel[" + (Disposable) this.payload + "]";
            default:
                // The identity hash tells apart wrappers around lambdas of the same class.
                return "InvokeOnCancel[" + ((Function1) this.payload).getClass().getSimpleName() + "@" + Internals.identityHash(this) + "]";
        }
    }
}
