package app.filter;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

public final class PropertyPredicate implements Predicate {
    // Selects which check test() performs.
    public final int kind;
    public final String value;

    public PropertyPredicate(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    public final Predicate and(Predicate predicate) {
        switch (this.kind) {
            case 0:
                return Predicate$_CC.$default$and(this, predicate);
            case 1:
                return Predicate$_CC.$default$and(this, predicate);
            case 2:
                return Predicate$_CC.$default$and(this, predicate);
            case 3:
                return Predicate$_CC.$default$and(this, predicate);
            case 4:
                return Predicate$_CC.$default$and(this, predicate);
            default:
                return Predicate$_CC.$default$and(this, predicate);
        }
    }

    public final Predicate negate() {
        switch (this.kind) {
            case 0:
                return Predicate$_CC.$default$negate(this);
            case 1:
                return Predicate$_CC.$default$negate(this);
            case 2:
                return Predicate$_CC.$default$negate(this);
            case 3:
                return Predicate$_CC.$default$negate(this);
            case 4:
                return Predicate$_CC.$default$negate(this);
            default:
                return Predicate$_CC.$default$negate(this);
        }
    }

    public final Predicate or(Predicate predicate) {
        switch (this.kind) {
            case 0:
                return Predicate$_CC.$default$or(this, predicate);
            case 1:
                return Predicate$_CC.$default$or(this, predicate);
            case 2:
                return Predicate$_CC.$default$or(this, predicate);
            case 3:
                return Predicate$_CC.$default$or(this, predicate);
            case 4:
                return Predicate$_CC.$default$or(this, predicate);
            default:
                return Predicate$_CC.$default$or(this, predicate);
        }
    }

    @Override
    public final boolean test(Object input) {
        boolean matches;
        switch (this.kind) {
            case 0:
                return ((attributes.AttributeMap) input).containsKey(this.value);
            case 1:
                String service = ((attributes.AttributeMap) input).getString("service", "");
                if (service.equals(this.value)) {
                    matches = true;
                } else {
                    matches = false;
                }
                return matches;
            case 2:
                String keyValue = ((attributes.AttributeMap) input).getString("key", "");
                return keyValue.equals(this.value);
            case 3:
                return ((attributes.AttributeMap) input).containsKey(this.value);
            case 4:
                String type = ((attributes.AttributeMap) input).getString("type", null);
                return this.value.equals(type);
            default:
                return ((model.NamedEntry) input).name.equals(this.value);
        }
    }
}
