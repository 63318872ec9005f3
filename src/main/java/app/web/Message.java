package app.web;

/**
 * Abstract message representation.
 *
 */
public abstract class Message
{
  /** The response for completion. */
  public Response2 response;
  /** Associated request. */
  public ResourceMarker tag;


}
