/*
 * Turns a DashboardJson into a Dashboard through one shared instance, ranking widgets by their
 * position in the JSON; only decoding works.
 */
package app.dashboard.dispatch;

import access.timing.UtilsKt;

import app.dashboard2.Dashboard;
import app.dashboard2.Weather;
import app.dashboard2.WidgetItem;
import app.ui.layout.LayoutStyle;

import codec.Codec;

import com.mitanix.feature_dashboard.data.json.entity.DashboardJson;
import com.mitanix.feature_dashboard.data.json.entity.WeatherJson;
import com.mitanix.feature_dashboard.data.json.entity.WidgetJson;

import java.util.ArrayList;
import java.util.List;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Reflection;

import widget.WidgetType;

/**
 * Decodes a tab's dashboard from its JSON: the salutation, the weather and the widgets in the
 * server's order (the first gets the highest order); a widget of a kind the app does not know is
 * left out, an unknown layout is null. Encoding is not supported.
 */
public final class DashboardDispatcher implements Codec<Dashboard, DashboardJson> {
    public static final DashboardDispatcher DISPATCHER = new DashboardDispatcher();

    private DashboardDispatcher() {
    }

    @Override
    public Dashboard fromJson(DashboardJson json) {
        List<WidgetItem> widgets = new ArrayList<>();
        // order starts at the widget count and drops once per JSON widget, skipped ones included.
        // With three widgets and an unknown middle one, the first gets 3 and the last gets 1, and
        // 2 goes unused.
        int order = json.getWidgets().size();
        for (WidgetJson widget : json.getWidgets()) {
            // A null result here, the default passed in, means the name matched no WidgetType.
            WidgetType type = (WidgetType) UtilsKt.findEnumByName(Reflection.getOrCreateKotlinClass(WidgetType.class), widget.getName(), null);
            // Layout is null both when the JSON has none and when its name matches no LayoutStyle;
            // the widget is kept in either case.
            LayoutStyle layout = widget.getLayout() == null ? null
                    : (LayoutStyle) UtilsKt.findEnumByName(Reflection.getOrCreateKotlinClass(LayoutStyle.class), widget.getLayout(), null);
            if (type != null) {
                // The three trailing values are the same for every decoded widget.
                widgets.add(new WidgetItem(type, layout, order, 0, false, null));
            }
            order--;
        }
        // Weather is read without a null check, so the JSON must carry it; a missing one fails
        // with NullPointerException.
        WeatherJson weather = json.getWeather();
        return new Dashboard(json.getSalutation(), new Weather(weather.getTemperature(), weather.getText(), weather.getUrl()), widgets);
    }

    @Override
    public DashboardJson toJson(Dashboard entity) {
        throw new NotImplementedError();
    }
}
