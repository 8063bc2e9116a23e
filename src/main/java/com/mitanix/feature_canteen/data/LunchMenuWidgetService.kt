/*
 * Supplies the widget's list rows by passing each bind request's intent to
 * LunchMenuRemoteViewsFactory.
 */
package com.mitanix.feature_canteen.data

import android.content.Intent
import android.widget.RemoteViewsService
import widgetviews.LunchMenuRemoteViewsFactory

class LunchMenuWidgetService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        return LunchMenuRemoteViewsFactory(applicationContext, intent)
    }
}
