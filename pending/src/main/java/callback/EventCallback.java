/*
 * Receives an event by name together with its EventData payload.
 */
package callback;

import events.EventData;

public interface EventCallback {
    void onEvent(String name, EventData data);
}
