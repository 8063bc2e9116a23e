package app.mapper

import app.model.CustomLink
import app.model.Endpoint
import app.model.LinkMeta
import app.model.LinkType
import app.model.SourceType
import codec.Codec
import com.mitanix.baseapp.data.json.entity.CustomLinkContentJson
import com.mitanix.baseapp.data.json.entity.CustomLinkJson
import com.mitanix.baseapp.data.json.entity.CustomLinkMetaAndroidLinkJson
import com.mitanix.baseapp.data.json.entity.CustomLinkMetaJson

/**
 * The building's custom links: type and browser kind come as lower-case names (an unknown one is
 * null); an app link's target is its Android link, with the store link to fall back on.
 */
object CustomLinkMapper : Codec<CustomLink, CustomLinkJson> {

    override fun fromJson(json: CustomLinkJson): CustomLink {
        val meta = json.meta?.let { meta ->
            LinkMeta(
                meta.android?.let { Endpoint(it.external_link, it.store_link) },
                SourceType.entries.firstOrNull { it.name.equals(meta.browser_type, true) },
                meta.external_link,
                meta.external_link_template,
            )
        }
        val type = LinkType.entries.firstOrNull { it.name.equals(json.type, true) }
        return CustomLink(json.label, meta, type, json.uuid, json.target_type, json.contents)
    }

    @Suppress("UNCHECKED_CAST")
    override fun toJson(entity: CustomLink): CustomLinkJson = CustomLinkJson(
        entity.label,
        entity.meta?.let { meta ->
            CustomLinkMetaJson(
                meta.target?.let { CustomLinkMetaAndroidLinkJson(it.name, it.value) },
                meta.kind?.name?.lowercase(),
                meta.primary,
                meta.secondary,
            )
        },
        entity.type?.name?.lowercase(),
        entity.uuid,
        entity.targetType,
        entity.contents as List<CustomLinkContentJson>?,
    )
}
