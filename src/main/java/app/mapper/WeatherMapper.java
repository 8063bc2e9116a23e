/*
 * Decodes a dashboard weather reading from JSON by copying its temperature, text and URL into the
 * domain Weather.
 */
package app.mapper;

import codec.Codec;

import com.mitanix.feature_dashboard.data.json.entity.WeatherJson;

import app.dashboard2.Weather;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;

public final class WeatherMapper implements Codec<Weather, WeatherJson> {

    public static final WeatherMapper INSTANCE = new WeatherMapper();

    private WeatherMapper() {
        // Empty constructor
    }

    @Override
    public Weather fromJson(final WeatherJson json) {
        Intrinsics.checkNotNullParameter(json, "json");
        
        // Values are passed through in the order temperature, text, URL, with no checks or
        // conversion.
        return new Weather(
                json.getTemperature(),
                json.getText(),
                json.getUrl()
        );
    }

    @Override
    public WeatherJson toJson(final Weather entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        throw new NotImplementedError();
    }
}
