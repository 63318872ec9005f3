package app.web;

/**
 * Marker interface for request objects.
 *
 */
public interface ServletRequest
{
  // Tag interface. No fixed methods.
}
