/*
 * Plain JUnit tests for the servlet-style exception and event types, checking what each
 * constructor stores and returns. Exceptions are compared on message, cause and the public cause,
 * committed and code fields; events are compared on their context, target, attachment and source.
 */
package app.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class WebTest {

    @Test
    public void exceptionsKeepMessageCauseAndStatus() {
        Exception io = new java.io.IOException("disk");
        ServletException nested = new ServletException(io);
        // Only the cause-only constructor fills the public cause field, and its message is the
        // cause's toString(), as Throwable(Throwable) gives.
        assertSame(io, nested.cause);
        assertSame(io, nested.getCause());
        assertEquals(io.toString(), nested.getMessage());
        ServletException described = new ServletException("bad", io);
        assertEquals("bad", described.getMessage());
        assertSame(io, described.getCause());
        assertNull(described.cause);

        ServletStatusException permanent = new ServletStatusException("gone");
        // The message-only status exception is committed with code 0, while the one given 30 is
        // not committed and reports code -1, so the 30 does not end up in code.
        assertTrue(permanent.committed);
        assertEquals(0, permanent.code);
        ServletStatusException timed = new ServletStatusException("busy", 30);
        assertFalse(timed.committed);
        assertEquals(-1, timed.code);
        assertEquals("busy", timed.getMessage());
    }

    @Test
    public void eventsCarryTheirSourceTargetAndAttachment() {
        // Empty anonymous bodies compile, so neither type has abstract methods to implement.
        ServletContext context = new ServletContext() { };
        ServletRequest request = new ServletRequest() { };
        AttachedEvent event = new AttachedEvent(context, request);
        event.attachment = "session";
        assertSame(context, event.getContext());
        assertSame(request, event.target);
        assertEquals("session", event.attachment);
        assertSame(context, new ContextEvent(context).getSource());
    }
}
