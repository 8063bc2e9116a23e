/*
 * Converts a parsed address JSON record into an Address by passing its six fields positionally to
 * the constructor. The mapper substitutes no defaults of its own. decode casts an untyped Codec
 * input to AddressJson and delegates to mapToEntity.
 */
package app.about.mapper;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;
import app.content.Address;
import codec.Codec;
import com.mitanix.baseapp.data.json.entity.AddressJson;

public final class AddressMapper implements Codec {
    public static final AddressMapper INSTANCE = new AddressMapper();

    private AddressMapper() {
    }

    public Address mapToEntity(AddressJson json) {
        // Only the JSON object itself must be non-null; checkNotNullParameter throws for a null
        // argument.
        Intrinsics.checkNotNullParameter(json, "json");
        // Argument order must match the Address constructor; descnumber comes before
        // orientnumber.
        return new Address(json.getStreet(), json.getDescnumber(), json.getOrientnumber(), json.getCity(), json.getZip(), json.getCountry());
    }

    public AddressJson mapToJson(Address entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        throw new NotImplementedError();
    }

    @Override // codec.Codec
    public Object encode(Object obj) {
        return mapToJson((Address) obj);
    }

    @Override // codec.Codec
    public Object decode(Object obj) {
        return mapToEntity((AddressJson) obj);
    }
}
