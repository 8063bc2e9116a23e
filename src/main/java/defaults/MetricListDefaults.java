/*
 * Turns a metric list item's JSON into the model. Status and type strings are matched to enum
 * constants in any letter case, and a missing or unknown name gives null instead of throwing. The
 * single shared instance is DEFAULT.
 */
package defaults;

import codec.Codec;

import com.mitanix.component_metrics.data.json.entity.MetricsListItemJson;

import java.util.Locale;

import kotlin.NotImplementedError;

import metrics.model.MetricType;
import metrics.model.MetricsListItem;
import metrics.model.StatusColor;

/**
 * Decodes a metric of the list; its status colour and type are read by name, any case, and an
 * unknown or missing one is null. Encoding is not supported.
 */
public final class MetricListDefaults implements Codec<MetricsListItem, MetricsListItemJson> {
    public static final MetricListDefaults DEFAULT = new MetricListDefaults();

    private MetricListDefaults() {
    }

    @Override
    public MetricsListItem fromJson(MetricsListItemJson json) {
        return new MetricsListItem(json.getId(), json.getName(), json.getValue(), valueOf(StatusColor.class, json.getStatus()),
                json.getDescription(), valueOf(MetricType.class, json.getType()));
    }

    /**
     * A name such as "abc" is looked up as "ABC". A name with no matching constant makes
     * Enum.valueOf throw IllegalArgumentException, which becomes null.
     */
    private static <T extends Enum<T>> T valueOf(Class<T> type, String name) {
        if (name == null) {
            return null;
        }
        try {
            // Locale.ROOT keeps uppercasing the same on every device. Under a Turkish locale, "i"
            // would otherwise become a dotted capital İ and match no constant.
            return Enum.valueOf(type, name.toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public MetricsListItemJson toJson(MetricsListItem entity) {
        throw new NotImplementedError();
    }
}
