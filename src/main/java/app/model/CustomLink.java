/*
 * Immutable value describing a link by label, metadata, type, identifier, target type and
 * contents. It also holds an icon resource that the constructor derives once from the link type.
 * Equality, hashing and the text form all use the six constructor values and leave out the icon,
 * which adds nothing because it follows from the type.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import res.ColorRes;

import java.util.List;

public final class CustomLink {
    public static final int MAX_CONTENTS = 8;
    private final String label;
    private final int iconRes;
    private final List contents;
    private final LinkMeta meta;
    private final String targetType;
    private final LinkType type;
    private final String uuid;

    public CustomLink(String label, LinkMeta meta, LinkType linkType, String uuid, String targetType, List contents) {
        int icon;
        this.label = label;
        this.meta = meta;
        this.type = linkType;
        this.uuid = uuid;
        this.targetType = targetType;
        this.contents = contents;
        // A missing type falls back to the default icon
        switch (linkType == null ? LinkType.UNKNOWN : linkType) {
            case BROWSER:
                icon = ColorRes.link_browser;
                break;
            case APP:
                icon = ColorRes.link_app;
                break;
            // Both QR kinds share one icon, so the icon alone cannot tell them apart.
            case QR:
            case EXTERNAL_QR:
                icon = ColorRes.link_qr;
                break;
            case PHONE_NUMBER:
                icon = ColorRes.link_phone_number;
                break;
            case EMAIL:
                icon = ColorRes.link_email;
                break;
            // UNKNOWN is the only declared constant that reaches this branch without its own case.
            default:
                icon = ColorRes.link_default;
                break;
        }
        this.iconRes = icon;
    }

    public final List getContents() {
        return this.contents;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final String getLabel() {
        return this.label;
    }

    public final LinkMeta getMeta() {
        return this.meta;
    }

    public final String getTargetType() {
        return this.targetType;
    }

    public final LinkType getType() {
        return this.type;
    }

    public final String getUuid() {
        return this.uuid;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof CustomLink)) {
                return false;
            }
            CustomLink customLink = (CustomLink) other;
            if (!Intrinsics.areEqual(this.label, customLink.label) || !Intrinsics.areEqual(this.meta, customLink.meta) || this.type != customLink.type || !Intrinsics.areEqual(this.uuid, customLink.uuid) || !Intrinsics.areEqual(this.targetType, customLink.targetType) || !Intrinsics.areEqual(this.contents, customLink.contents)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.label;
        int i = 0;
        int iHashCode2 = (str == null ? 0 : str.hashCode()) * 31;
        LinkMeta linkMeta = this.meta;
        int iHashCode = (iHashCode2 + (linkMeta == null ? 0 : linkMeta.hashCode())) * 31;
        LinkType linkType = this.type;
        int iHashCode3 = (iHashCode + (linkType == null ? 0 : linkType.hashCode())) * 31;
        String str2 = this.uuid;
        int iHashCode4 = (iHashCode3 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.targetType;
        int iHashCode5 = (iHashCode4 + (str3 == null ? 0 : str3.hashCode())) * 31;
        List list = this.contents;
        if (list != null) {
            i = list.hashCode();
        }
        return iHashCode5 + i;
    }

    @Override
    public String toString() {
        // Prints the six constructor values; contents appears through the list's own toString.
        return "CustomLink(label=" + this.label + ", meta=" + this.meta + ", type=" + this.type + ", uuid=" + this.uuid + ", targetType=" + this.targetType + ", contents=" + this.contents + ")";
    }
}
