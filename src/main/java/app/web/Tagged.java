package app.web;

/**
 * Tag interface.
 *
 */
public interface Tagged
{
  // Base Tag Interface.

}
