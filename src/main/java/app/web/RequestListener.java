package app.web;

import java.util.EventListener;

/**
 * Tag interface for request event listeners.
 * 
 *
 */
public interface RequestListener extends EventListener
{
  // Tag interface.  No fixed method signatures.
}
