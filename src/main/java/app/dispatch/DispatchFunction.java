/*
 * Maps a jsoup Element to one of four results chosen by the fixed kind code; any input that is not
 * an Element fails the cast with ClassCastException.
 */
package app.dispatch;

import java.util.function.Function;

import org.jsoup.nodes.Element;

public final class DispatchFunction implements Function {
    public final int kind;
    public DispatchFunction(int kind){
        this.kind=kind;
    }
    @Override
    public final Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object input){
        // Example: kind 1 returns the element's src attribute, and any other value besides 0, 1 or
        // 2, negatives included, takes the default wrapping.
        switch (kind) {
            case 0:
                return ((Element) input).text();
            case 1:
                return ((Element) input).attribute("src");
            case 2:
                // Looks up elements with the literal tag name "tag", not a value passed in.
                return ((Element) input).getElementsByTag("tag").stream();
            default:
                return new ElementEntry((Element) input);
        }
    }

    public final Function compose(Function function) {
        return Function.super.compose(function);
    }
}
