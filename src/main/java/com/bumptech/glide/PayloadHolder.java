/*
 * Wraps one mutable Payload field so that holders compare by value. equals and hashCode delegate
 * to two final helpers, which use Intrinsics.areEqual for null-tolerant equality and the payload's
 * own hash, with 0 for null.
 */
package com.bumptech.glide;

import kotlin.jvm.internal.Intrinsics;
import model.Payload;

public final class PayloadHolder implements Cloneable {

    public Payload oOoOoOoOoOoOoO0o;

    @Override
    public final boolean equals(Object other) {
        return (other instanceof PayloadHolder) && oOo0oOo0Oo0oO0Oo(other);
    }

    /**
     * This implementation ensures that two equal holders has the same hashcode.
     */
    @Override
    public final int hashCode() {
        return oOoOoOo0O0O0oO0o();
    }

    public final boolean oOo0oOo0Oo0oO0Oo(Object other) {
        if (!(other instanceof PayloadHolder)) return false;
        PayloadHolder that = (PayloadHolder) other;
        return Intrinsics.areEqual(this.oOoOoOoOoOoOoO0o, that.oOoOoOoOoOoOoO0o);
    }

    public final int oOoOoOo0O0O0oO0o() {
        return (oOoOoOoOoOoOoO0o != null) ? oOoOoOoOoOoOoO0o.hashCode() : 0;
    }

    @Override
    public final PayloadHolder clone() {
        try {
            // Object.clone makes a shallow copy, so a clone shares the same Payload instance; the
            // catch cannot be reached because the class implements Cloneable.
            return (PayloadHolder) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);  // not possible
        }
    }

}
