/*
 * Converts the community settings JSON into its domain entity by copying the enabled flag as is.
 * SettingsModulesMapper calls it only when the community section is present. Decoding is the sole
 * working direction, since encode and toJson throw NotImplementedError. The mapper is a stateless
 * singleton held in INSTANCE.
 */
package settings.mapper;

import kotlin.jvm.internal.Intrinsics;

import com.mitanix.component_settings.data.json.entity.CommunitySettingsModuleJson;
import com.mitanix.component_settings.domain.entity.CommunitySettingsModule;

import codec.Codec;

import kotlin.NotImplementedError;

public final class CommunitySettingsModuleMapper implements Codec {
   public static final CommunitySettingsModuleMapper INSTANCE;

    private CommunitySettingsModuleMapper() {
    }

    @Override
    public Object encode(Object input) {
        return this.toJson((CommunitySettingsModule) input);
    }

    @Override
    public Object decode(Object input) {
        // The cast throws ClassCastException if the input is not a CommunitySettingsModuleJson.
        return this.toDomain((CommunitySettingsModuleJson) input);
    }

    public CommunitySettingsModule toDomain(CommunitySettingsModuleJson json) {
        Intrinsics.checkNotNullParameter(json, "json");
        return new CommunitySettingsModule(json.getEnabled());
    }

    public CommunitySettingsModuleJson toJson(CommunitySettingsModule entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        throw new NotImplementedError();
    }

    static {
        CommunitySettingsModuleMapper mapper = new CommunitySettingsModuleMapper();
        INSTANCE = mapper;
    }
}
