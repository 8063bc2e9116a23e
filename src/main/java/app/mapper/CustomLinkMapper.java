/*
 * Converts custom links between backend JSON and the domain model. decode builds an optional
 * LinkMeta from the JSON meta, with an optional Endpoint taken from its android part, and resolves
 * the type text through linkType. encode mirrors each step and writes enums back as lower-case
 * constant names, using Locale.ROOT.
 */
package app.mapper;

import app.model.CustomLink;
import app.model.Endpoint;
import app.model.LinkMeta;
import app.model.LinkType;
import app.model.SourceType;
import codec.Codec;
import com.mitanix.baseapp.data.json.entity.CustomLinkJson;
import com.mitanix.baseapp.data.json.entity.CustomLinkMetaAndroidLinkJson;
import com.mitanix.baseapp.data.json.entity.CustomLinkMetaJson;
import java.util.Locale;

/**
 * Codec for a custom link (the list is also stored as JSON): the type and browser type name the enum constants
 * ("phone_number" is PHONE_NUMBER, anything else UNKNOWN / SYSTEM); an app link targets the app's
 * own link first and its store link second.
 */
public final class CustomLinkMapper implements Codec<CustomLink, CustomLinkJson> {
    public static final CustomLinkMapper INSTANCE = new CustomLinkMapper();

    private CustomLinkMapper() {
    }

    @Override
    public CustomLink decode(CustomLinkJson json) {
        CustomLinkMetaJson meta = json.getMeta();
        LinkMeta linkMeta = null;
        if (meta != null) {
            CustomLinkMetaAndroidLinkJson android = meta.getAndroid();
            Endpoint target = android != null ? new Endpoint(android.getExternal_link(), android.getStore_link()) : null;
            // Any letter case of "embedded" selects EMBEDDED; every other value, null included,
            // gives SYSTEM.
            SourceType kind = "embedded".equalsIgnoreCase(meta.getBrowser_type()) ? SourceType.EMBEDDED : SourceType.SYSTEM;
            linkMeta = new LinkMeta(target, kind, meta.getExternal_link(), meta.getExternal_link_template());
        }
        return new CustomLink(json.getLabel(), linkMeta, linkType(json.getType()), json.getUuid(), json.getTarget_type(), json.getContents());
    }

    @Override
    public CustomLinkJson encode(CustomLink link) {
        LinkMeta meta = link.getMeta();
        CustomLinkMetaJson metaJson = null;
        if (meta != null) {
            Endpoint target = meta.getTarget();
            // The endpoint's two parts go back in the positions decode read them from: the
            // external link first, the store link second.
            CustomLinkMetaAndroidLinkJson android = target != null ? new CustomLinkMetaAndroidLinkJson(target.getName(), target.getValue()) : null;
            // EMBEDDED is written as "embedded", which decode reads back as EMBEDDED; SYSTEM
            // becomes "system", which decode also maps to SYSTEM.
            String kind = meta.getKind() != null ? meta.getKind().name().toLowerCase(Locale.ROOT) : null;
            metaJson = new CustomLinkMetaJson(android, kind, meta.getPrimary(), meta.getSecondary());
        }
        // A type written here is read back by linkType's upper-casing. An unrecognised type that
        // decoded to UNKNOWN is encoded as "unknown", so the backend's original text is lost.
        String type = link.getType() != null ? link.getType().name().toLowerCase(Locale.ROOT) : null;
        return new CustomLinkJson(link.getLabel(), metaJson, type, link.getUuid(), link.getTargetType(), link.getContents());
    }

    private static LinkType linkType(String type) {
        for (LinkType value : LinkType.values()) {
            // The text is upper-cased with Locale.ROOT, so "phone_number" becomes "PHONE_NUMBER"
            // whatever the device language, and is then compared with each constant's name. A null
            // type compares against null, matches no name and falls through to UNKNOWN.
            if (value.name().equals(type == null ? null : type.toUpperCase(Locale.ROOT))) {
                return value;
            }
        }
        return LinkType.UNKNOWN;
    }
}
