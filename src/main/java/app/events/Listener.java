/*
 * Marker interface extending EventListener; it declares no methods of its own.
 */
package app.events;

import java.util.EventListener;

public interface Listener extends EventListener {}
