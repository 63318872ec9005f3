/*
 * Tests an input against value, with the check chosen by kind. Kinds 0 and 3 test whether the JSON
 * object has value as a key, and kinds 1, 2 and 4 compare its "service", "key" or "type" string
 * with value. Any other kind treats the input as a model.NamedEntry and compares its name. The
 * and, negate and or methods act the same for every kind.
 */
package app.filter;

import com.grack.nanojson.JsonObject;

import java.util.function.Predicate;

public final class PropertyPredicate implements Predicate {
    // Selects which check test() performs.
    public final int kind;
    /**
     * Holds a key name for kinds 0 and 3, and the expected string for the other kinds.
     */
    public final String value;

    public PropertyPredicate(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Each branch calls the same default, so the kind has no effect on how predicates combine.
     */
    public final Predicate and(Predicate predicate) {
        switch (this.kind) {
            case 0:
                return Predicate.super.and(predicate);
            case 1:
                return Predicate.super.and(predicate);
            case 2:
                return Predicate.super.and(predicate);
            case 3:
                return Predicate.super.and(predicate);
            case 4:
                return Predicate.super.and(predicate);
            default:
                return Predicate.super.and(predicate);
        }
    }

    /**
     * As in and, every branch returns the plain default negation.
     */
    public final Predicate negate() {
        switch (this.kind) {
            case 0:
                return Predicate.super.negate();
            case 1:
                return Predicate.super.negate();
            case 2:
                return Predicate.super.negate();
            case 3:
                return Predicate.super.negate();
            case 4:
                return Predicate.super.negate();
            default:
                return Predicate.super.negate();
        }
    }

    public final Predicate or(Predicate predicate) {
        switch (this.kind) {
            case 0:
                return Predicate.super.or(predicate);
            case 1:
                return Predicate.super.or(predicate);
            case 2:
                return Predicate.super.or(predicate);
            case 3:
                return Predicate.super.or(predicate);
            case 4:
                return Predicate.super.or(predicate);
            default:
                return Predicate.super.or(predicate);
        }
    }

    @Override
    public final boolean test(Object input) {
        boolean matches;
        switch (this.kind) {
            case 0:
                return ((JsonObject) input).containsKey(this.value);
            case 1:
                // A missing field yields the default string, so equals is called on a non-null
                // object.
                String service = ((JsonObject) input).getString("service", "");
                if (service.equals(this.value)) {
                    matches = true;
                } else {
                    matches = false;
                }
                return matches;
            case 2:
                String keyValue = ((JsonObject) input).getString("key", "");
                return keyValue.equals(this.value);
            case 3:
                return ((JsonObject) input).containsKey(this.value);
            case 4:
                // The default here is null, so the comparison is done on value's side: a missing
                // type returns false instead of throwing, provided value itself is not null.
                String type = ((JsonObject) input).getString("type", null);
                return this.value.equals(type);
            default:
                // An input that is not a model.NamedEntry throws ClassCastException, and a null
                // name throws NullPointerException.
                return ((model.NamedEntry) input).name.equals(this.value);
        }
    }
}
