/*
 * Callback contract with a single method that receives a SessionEvent.
 */
package session;

public interface SessionEventListener {

   void onEvent(SessionEvent event);
}
