package app.web;

import java.util.EventListener;

/**
 * Tag interface for context event listeners.
 * 
 */
public interface ContextListener extends EventListener
{
  // Tag interface.  No fixed method signatures.
}
