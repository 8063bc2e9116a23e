/*
 * Turns a ContentBlockJson into a ContentBlock through one shared instance; only decoding works.
 */
package app.dashboard.dispatch;

import app.dashboard2.ContentBlock;
import app.dashboard2.ContentBlockAttachment;
import app.mapper.ImageMapper;

import codec.Codec;

import com.mitanix.baseapp.data.json.entity.ImageJson;
import com.mitanix.feature_dashboard.data.json.entity.ContentBlockAttachmentJson;
import com.mitanix.feature_dashboard.data.json.entity.ContentBlockJson;

import java.util.ArrayList;
import java.util.List;

import kotlin.NotImplementedError;

/**
 * Decodes a content block from its JSON, photos through the image mapper and attachments field by
 * field; a missing list stays null. Encoding is not supported.
 */
public final class ContentBlockDispatcher implements Codec<ContentBlock, ContentBlockJson> {
    /**
     * The only instance, because the constructor is private; the class holds no fields.
     */
    public static final ContentBlockDispatcher DISPATCHER = new ContentBlockDispatcher();

    private ContentBlockDispatcher() {
    }

    @Override
    public ContentBlock fromJson(ContentBlockJson json) {
        // A null JSON list stays null while an empty one becomes an empty list, so callers can
        // tell an absent list from an empty one. Photos keep the JSON's order.
        List photos = null;
        if (json.getPhotos() != null) {
            photos = new ArrayList();
            for (ImageJson photo : json.getPhotos()) {
                photos.add(ImageMapper.INSTANCE.mapToEntity(photo));
            }
        }
        List attachments = null;
        if (json.getAttachments() != null) {
            attachments = new ArrayList();
            for (ContentBlockAttachmentJson a : json.getAttachments()) {
                // Arguments go by position: file name, rank, uuid, url, thumbnail pattern.
                attachments.add(new ContentBlockAttachment(a.getFile_name(), a.getRank(), a.getUuid(), a.getUrl(), a.getThumbnail_pattern()));
            }
        }
        // Thirteen positional arguments that must follow ContentBlock's constructor order;
        // swapping two of the strings would still compile.
        return new ContentBlock(json.getId(), json.getUuid(), json.getTitle(), json.getCategory(), json.getPerex(), json.getBody(),
                json.getPhone_number(), json.getWebsite(), json.getEmail(), json.getFacebook(), json.getDashboard(), photos, attachments);
    }

    @Override
    public ContentBlockJson toJson(ContentBlock entity) {
        // NotImplementedError is an Error, not an Exception, so a catch of Exception does not stop
        // it.
        throw new NotImplementedError();
    }
}
