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
        oOoOoOoOoOoOoO0o_2 a = new oOoOoOoOoOoOoO0o_2();
        oOoOoOoOoOoOoO0o_2 b = new oOoOoOoOoOoOoO0o_2();
        assertEquals(a, b);
        assertEquals(0, a.hashCode());
        a.oOoOoOoOoOoOoO0o = payload;
        assertNotEquals(a, b);
        b.oOoOoOoOoOoOoO0o = payload;
        assertEquals(a, b);
        assertEquals(payload.hashCode(), a.hashCode());
        oOoOoOoOoOoOoO0o_2 copy = a.clone();
        assertSame(payload, copy.oOoOoOoOoOoOoO0o);
        assertEquals(a, copy);
        copy.oOoOoOoOoOoOoO0o = new Payload();
        assertNotEquals(a, copy);
    }
}
