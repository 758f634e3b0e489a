/*
 * Receives each event through one callback method, so a lambda can serve as a handler.
 */
package events;

public interface EventHandler {
    void onEvent(Event event);
}
