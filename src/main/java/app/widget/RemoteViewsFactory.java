/*
 * Builds a RemoteViews through the constructor that takes a map and returns it without further
 * setup.
 */
package app.widget;

import android.widget.RemoteViews;

import java.util.Map;

public abstract class RemoteViewsFactory {

    public static RemoteViews newRemoteViews(Map map) {
        RemoteViews views = new RemoteViews(map);
        return views;
    }
}
