/*
 * Checks that ExtrasCopy's copy constructor keeps its own entries, so removing a key from the
 * source leaves the copy's value in place, and that EmptyExtras.EMPTY holds no entries.
 */
package app.extras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ExtrasTest {

    @Test
    public void copiesKeepValuesByKeyAndEmptyIsEmpty() {
        TypeRef key = new TypeRef(String.class);
        ExtrasCopy extras = new ExtrasCopy();
        assertTrue(extras.extras.isEmpty());
        extras.extras.put(key, "value");
        ExtrasCopy copy = new ExtrasCopy(extras);
        extras.extras.remove(key);
        assertEquals("value", copy.extras.get(key));
        assertNull(extras.extras.get(key));
        assertTrue(EmptyExtras.EMPTY.extras.isEmpty());
    }
}
