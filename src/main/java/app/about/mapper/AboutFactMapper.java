/*
 * Converts a parsed fact JSON record into an AboutFact. Name, unit and value are copied, and the
 * icon name string is resolved to a FactIcon constant. decode casts an untyped Codec input and
 * delegates to mapToEntity.
 */
package app.about.mapper;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;
import app.content.AboutFact;
import app.content.FactIcon;
import codec.Codec;
import com.mitanix.component_about.data.json.entity.AboutFactJson;

public final class AboutFactMapper implements Codec {
    public static final AboutFactMapper INSTANCE = new AboutFactMapper();

    private AboutFactMapper() {
    }

    public AboutFact mapToEntity(AboutFactJson json) {
        Intrinsics.checkNotNullParameter(json, "json");
        String name = json.getName();
        String unit = json.getUnit();
        String value = json.getValue();
        String icon = json.getIcon();
        FactIcon factIcon;
        // The icon string is compared for exact, case-sensitive equality with each constant's icon
        // name in turn, and the first match wins. areEqual also accepts a null icon without
        // throwing.
        if (Intrinsics.areEqual(icon, FactIcon.ARROW_UP.getIconName())) {
            factIcon = FactIcon.ARROW_UP;
        } else if (Intrinsics.areEqual(icon, FactIcon.STAIRS.getIconName())) {
            factIcon = FactIcon.STAIRS;
        } else if (Intrinsics.areEqual(icon, FactIcon.DOUBLE_ARROW.getIconName())) {
            factIcon = FactIcon.DOUBLE_ARROW;
        } else if (Intrinsics.areEqual(icon, FactIcon.TENANT_FIGURE.getIconName())) {
            factIcon = FactIcon.TENANT_FIGURE;
        } else {
            // unknown icon names fall back to the arrow
            factIcon = FactIcon.ARROW_UP;
        }
        return new AboutFact(name, unit, value, factIcon);
    }

    public AboutFactJson mapToJson(AboutFact entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        throw new NotImplementedError();
    }

    @Override // codec.Codec
    public Object encode(Object obj) {
        return mapToJson((AboutFact) obj);
    }

    @Override // codec.Codec
    public Object decode(Object obj) {
        return mapToEntity((AboutFactJson) obj);
    }
}
