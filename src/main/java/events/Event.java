/*
 * Declares no methods; any implementing type can be passed to an EventHandler.
 */
package events;

public interface Event {
}
