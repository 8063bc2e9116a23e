/*
 * Callbacks for a poll opened or closed by id, a result, or an error.
 */
package app.listener;

import app.model.NavigationItem;

public interface PollEventListener {
    void onPollOpened(String uuid);
    void onPollClosed(String uuid);
    void onPollResult(NavigationItem item);
    void onPollError(String message);
}
