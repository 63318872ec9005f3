package app.web;

/**
 * Marker interface for request objects.
 *
 */
public interface ResourceMarker
{
  // Tag interface. No fixed methods.
}
