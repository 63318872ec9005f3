package app.web;

import java.util.EventObject;

/**
 * Base for events raised by a servlet context that carry a target.
 * 
 */
public class SourcedEvent extends EventObject
{
  /** Event target. */
  public final transient ServletRequest target;


  /**
   * Create a SourcedEvent.
   *
   * @param source The source context that generated the event.
   * @param target The event target.
   *
   * @throws IllegalArgumentException if source is null.
   */
  public SourcedEvent(ServletContext source, ServletRequest target)
  {
    // A null source throws IllegalArgumentException here, but target may be null.
    super(source);
    // Being transient, target is not serialized and reads back as null.
    this.target = target;
  }


  /**
   * Get the source context.
   *
   * @return The source context.
   */
  public final ServletContext getContext()
  {
    return (ServletContext)super.getSource();
  }


}
