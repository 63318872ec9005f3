/*
 * Runs several small coroutine block classes inside one runBlocking call and checks what each
 * hands back: SuspendBlock passes its scope on, SuspendResultBlock leaves its result in a
 * ResultHolder, HeldValueBlock applies a function to a Ref's value, and DeferredAwaiter returns a
 * completed deferred's value.
 */
package app.coroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineScope;

import org.junit.Test;

public class CoroutineBlocksTest {

    @Test
    public void blocksRunTheirWorkAndHandBackItsResult() throws Exception {
        // A one-slot array lets the lambda record the scope it was given.
        CoroutineScope[] seen = new CoroutineScope[1];
        ResultHolder holder = new ResultHolder();
        Ref.ObjectRef<Object> ref = new Ref.ObjectRef<>();
        ref.element = "value";
        HeldValueBlock block = new HeldValueBlock((v, k) -> v + "!", ref, null);
        Object awaited = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> {
            new SuspendBlock((s, k) -> { seen[0] = s; return Unit.INSTANCE; }, scope).run(c);
            assertSame(scope, seen[0]);
            new SuspendResultBlock(holder, k -> "granted").run(c);
            assertEquals("value!", block.invoke(null, c));
            return new DeferredAwaiter(CompletableDeferredKt.CompletableDeferred(true)).run(c);
        });
        assertEquals(true, awaited);
        assertEquals("granted", holder.getValue());
    }
}
