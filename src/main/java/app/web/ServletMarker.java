package app.web;

/**
 * Marker interface.
 *
 */
public interface ServletMarker
{
  // Tag interface. No fixed methods.
}
