package app.dispatch;

import j$.util.Collection$_EL;
import j$.util.function.Function$_CC;

import java.util.function.Function;

import app.markup.MarkupElement;

public final class DispatchFunction implements Function {
    public final int kind;
    public DispatchFunction(int kind){
        this.kind=kind;
    }
    @Override
    public final Function andThen(Function function) {
        int kind = this.kind;
        return Function$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object input){
        switch (kind) {
            case 0:
                return ((MarkupElement) input).text();
            case 1:
                return ((MarkupElement) input).attribute("src");
            case 2:
                return Collection$_EL.stream(((MarkupElement) input).getElementsByTag("tag"));
            default:
                return new ElementEntry((MarkupElement) input);
        }
    }

    public final Function compose(Function function) {
        int kind = this.kind;
        return Function$_CC.$default$compose(this, function);
    }
}
