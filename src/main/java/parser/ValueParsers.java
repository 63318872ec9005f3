/*
 * Exposes Lottie's shared value parser instances typed as Object, so callers can pass them to
 * KeyframeParser.parse without naming the inaccessible ValueParser interface.
 */
package parser;

import com.airbnb.lottie.parser.FloatParser;
import com.airbnb.lottie.parser.IntegerParser;
import com.airbnb.lottie.parser.PointFParser;
import com.airbnb.lottie.parser.ScaleXYParser;

/** Lottie's value parsers for KeyframeParser.parse (their ValueParser type is package-private). */
public final class ValueParsers {
    public static final Object INTEGER = IntegerParser.INSTANCE;
    public static final Object FLOAT = FloatParser.INSTANCE;
    public static final Object SCALE = ScaleXYParser.INSTANCE;
    public static final Object POINT = PointFParser.INSTANCE;
}
