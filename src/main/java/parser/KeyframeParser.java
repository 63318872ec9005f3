/*
 * Calls Lottie's package-private keyframe parser through reflection so code outside that package
 * can reuse it. The Method is looked up once, made accessible and cached, and each call invokes it
 * statically. Failures inside the parser are turned back into unchecked exceptions.
 */
package parser;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Lottie's keyframe list parser. The library keeps KeyframesParser and its ValueParser type
 * package-private, so the value parsers run the library's own parse through here.
 */
public final class KeyframeParser {
    /**
     * Null until the first successful lookup, then reused by every call.
     */
    private static Method parse;

    public static ArrayList parse(JsonReader reader, LottieComposition composition, float scale, Object valueParser, boolean multiDimensional) {
        try {
            if (parse == null) {
                // ValueParser is loaded by name because it can't be named from here, so
                // valueParser must be an instance of it, such as a ValueParsers constant.
                Method method = Class.forName("com.airbnb.lottie.parser.KeyframesParser").getDeclaredMethod("parse", JsonReader.class,
                        LottieComposition.class, float.class, Class.forName("com.airbnb.lottie.parser.ValueParser"), boolean.class);
                method.setAccessible(true);
                parse = method;
            }
            return (ArrayList) parse.invoke(null, reader, composition, scale, valueParser, multiDimensional);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            // IOException is checked and this method declares none, so it is wrapped in
            // UncheckedIOException; runtime exceptions pass through unchanged and anything else
            // becomes IllegalStateException.
            if (cause instanceof IOException) throw new UncheckedIOException((IOException) cause);
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
