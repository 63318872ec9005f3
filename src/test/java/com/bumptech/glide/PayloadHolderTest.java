/*
 * Plain JUnit test showing that PayloadHolder's equals, hashCode and clone follow its payload
 * field. Two empty holders are equal with hash 0, and sharing one Payload makes them equal with
 * the payload's hash. clone copies the reference, so replacing the payload on the copy breaks
 * equality.
 */
package com.bumptech.glide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import model.Payload;
import org.junit.Test;

public class PayloadHolderTest {
    @Test
    public void equalityHashAndCloneFollowThePayload() {
        Payload payload = new Payload();
        PayloadHolder a = new PayloadHolder();
        PayloadHolder b = new PayloadHolder();
        assertEquals(a, b);
        assertEquals(0, a.hashCode());
        a.oOoOoOoOoOoOoO0o = payload;
        assertNotEquals(a, b);
        b.oOoOoOoOoOoOoO0o = payload;
        assertEquals(a, b);
        assertEquals(payload.hashCode(), a.hashCode());
        PayloadHolder copy = a.clone();
        assertSame(payload, copy.oOoOoOoOoOoOoO0o);
        assertEquals(a, copy);
        copy.oOoOoOoOoOoOoO0o = new Payload();
        assertNotEquals(a, copy);
    }
}
