/*
 * Converts a parsed contact JSON record into a Contact. Id, name, description, profession, phone
 * and email are copied directly, and the optional image is mapped through ImageMapper. decode
 * casts an untyped Codec input to ContactJson and delegates to mapToEntity.
 */
package app.about.mapper;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;
import app.content.Contact;
import app.mapper.ImageMapper;
import codec.Codec;
import com.mitanix.baseapp.data.json.entity.ImageJson;
import com.mitanix.component_about.data.json.entity.ContactJson;

public final class ContactMapper implements Codec {
    public static final ContactMapper INSTANCE = new ContactMapper();

    private ContactMapper() {
    }

    public Contact mapToEntity(ContactJson json) {
        Intrinsics.checkNotNullParameter(json, "json");
        // id is read as a primitive long, so unlike the text fields it cannot be null when it
        // reaches the Contact.
        long id = json.getId();
        String name = json.getName();
        String description = json.getDescription();
        String profession = json.getProfession();
        String phone = json.getPhone();
        String email = json.getEmail();
        ImageJson image = json.getImage();
        // A missing image becomes null, and ImageMapper is only called with a non-null value.
        return new Contact(id, name, description, profession, phone, email, image != null ? ImageMapper.INSTANCE.mapToEntity(image) : null);
    }

    public ContactJson mapToJson(Contact entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        throw new NotImplementedError();
    }

    @Override // codec.Codec
    public Object encode(Object obj) {
        return mapToJson((Contact) obj);
    }

    @Override // codec.Codec
    public Object decode(Object obj) {
        return mapToEntity((ContactJson) obj);
    }
}
