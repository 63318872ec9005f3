/*
 * Callbacks for the start, completion, failure and timeout of an asynchronous operation, each
 * given a Message.
 */
package app.web;

import java.util.EventListener;

/**
 * Listener for asynchronous operation events.
 *
 * 
 *
 */
public interface AsyncListener extends EventListener
{
  void onComplete(Message event);


  void onError(Message event);


  void onStartAsync(Message event);


  void onTimeout(Message event);


}
