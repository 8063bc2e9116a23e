/*
 * Converts images between backend JSON and the domain Image. fromJson flattens the optional nested
 * metadata into width, height and blur hash, each null when any level is missing. toJson writes
 * only id, uuid, url and thumbnail pattern, and mapToEntity is a second entry point to fromJson.
 */
package app.mapper;

import codec.Codec;

import com.mitanix.baseapp.data.json.entity.ImageJson;
import com.mitanix.baseapp.data.json.entity.ImageMetadata;
import com.mitanix.baseapp.data.json.entity.ImageMetadataContent;
import com.mitanix.baseapp.domain.entity.Image;

import kotlin.jvm.internal.Intrinsics;

/**
 * Converts an image between its JSON form and the domain entity; size and blur hash come from
 * the image's metadata when the backend sent it.
 */
public final class ImageMapper implements Codec<Image, ImageJson> {

    public static final ImageMapper INSTANCE = new ImageMapper();

    private ImageMapper() {
        // Empty constructor
    }

    @Override
    public Image fromJson(final ImageJson json) {
        Intrinsics.checkNotNullParameter(json, "json");
        ImageMetadata metadata = json.getMetadata();
        ImageMetadataContent content = metadata != null ? metadata.getImage() : null;
        // The first and third Image fields have no JSON source and are always null here.
        return new Image(
                null,
                json.getUrl(),
                null,
                json.getUuid(),
                json.getId(),
                json.getThumbnail_pattern(),
                content != null ? content.getWidth() : null,
                content != null ? content.getHeight() : null,
                content != null ? content.getBlurhash() : null
        );
    }

    @Override
    public ImageJson toJson(final Image entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        // Metadata is written as null, so width, height and blur hash do not survive a
        // toJson-then-fromJson round trip.
        return new ImageJson(entity.getImageId(), entity.getUuid(), entity.getUrl(), entity.getThumbnailPattern(), null);
    }

    /**
     * Applies the same null check as fromJson, so a null argument throws.
     */
    public Image mapToEntity(final ImageJson json) {
        return fromJson(json);
    }
}
