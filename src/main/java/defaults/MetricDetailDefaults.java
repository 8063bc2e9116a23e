/*
 * Turns a metric's detail JSON into the model, mapping each gallery image through ImageMapper. A
 * null gallery stays null, and an empty one becomes an empty list. The single shared instance is
 * DEFAULT, since the constructor is private.
 */
package defaults;

import app.mapper.ImageMapper;

import codec.Codec;

import com.mitanix.baseapp.data.json.entity.ImageJson;
import com.mitanix.component_metrics.data.json.entity.MetricsDetailItemJson;

import java.util.ArrayList;
import java.util.List;

import kotlin.NotImplementedError;

import metrics.model.MetricsDetailItem;

/**
 * Decodes a metric's detail, its gallery through the image mapper (a missing gallery stays null).
 * Encoding is not supported.
 */
public final class MetricDetailDefaults implements Codec<MetricsDetailItem, MetricsDetailItemJson> {
    public static final MetricDetailDefaults DEFAULT = new MetricDetailDefaults();

    private MetricDetailDefaults() {
    }

    @Override
    public MetricsDetailItem fromJson(MetricsDetailItemJson json) {
        // A raw list filled with whatever ImageMapper returns, one entry per image in the same
        // order.
        List gallery = null;
        if (json.getGallery() != null) {
            gallery = new ArrayList();
            for (ImageJson image : json.getGallery()) {
                gallery.add(ImageMapper.INSTANCE.mapToEntity(image));
            }
        }
        return new MetricsDetailItem(json.getId(), json.getName(), json.getOverline(), json.getUnderline(), json.getText(), gallery,
                json.getUrl(), json.getApp_store(), json.getGoogle_play());
    }

    @Override
    public MetricsDetailItemJson toJson(MetricsDetailItem entity) {
        // Throws a NotImplementedError, an Error rather than an Exception, so catch blocks for
        // Exception do not stop it.
        throw new NotImplementedError();
    }
}
