package app.web;

import java.util.EventListener;

/**
 * Tag interface for session event listeners.
 * 
 */
public interface SessionListener extends EventListener
{
  // Tag interface.  No fixed method signatures.
}
