// Stand-in for the QuickJS Android wrapper's script loop (com.whl.quickjs, not served by Maven
// Central): it evaluates a script and calls its functions, here on Rhino.
package script;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.Scriptable;

public class ScriptRunner {

    private final Scriptable scope;

    public ScriptRunner(String source) {
        Context context = Context.enter();
        try {
            context.setOptimizationLevel(-1);
            scope = context.initStandardObjects();
            context.evaluateString(scope, source, "script", 1, null);
        } finally {
            Context.exit();
        }
    }

    /** Calls the script's function with no arguments and hands its result to block; returns what block gives. */
    public Object call(String functionName, Function1 block, Continuation continuation) {
        Context context = Context.enter();
        try {
            context.setOptimizationLevel(-1);
            Object function = scope.get(functionName, scope);
            if (!(function instanceof Function)) {
                throw new IllegalArgumentException("No function " + functionName);
            }
            Object result = ((Function) function).call(context, scope, scope, new Object[0]);
            return block.invoke(Context.jsToJava(result, Object.class));
        } finally {
            Context.exit();
        }
    }
}
