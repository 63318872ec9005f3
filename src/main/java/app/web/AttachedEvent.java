package app.web;

/**
 * Event with an attached object.
 *
 */
public final class AttachedEvent extends SourcedEvent
{
  /** The attached object. */
  public Object attachment;


  /**
   * Create an AttachedEvent.
   *
   * @param source The source context that generated the event.
   * @param target The event target.
   *
   */
  public AttachedEvent(ServletContext source, ServletRequest target)
  {
    // attachment starts null until a caller assigns the public field.
    super(source, target);
  }


}
