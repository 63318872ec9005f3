package functions;

import kotlin.jvm.functions.Function1;

/** A one-argument Kotlin lambda; kind 14 hands its argument on. */
public final class IndexedLambda implements Function1<Object, Object> {

    public final int kind;

    public IndexedLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return value;
    }
}
