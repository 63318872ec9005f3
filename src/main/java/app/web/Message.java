package app.web;

/**
 * Abstract message representation.
 *
 */
public abstract class Message
{
  /** The response for completion. */
  public ServletResponse response;
  /** Associated request. */
  public ServletRequest tag;


}
