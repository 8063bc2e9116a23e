package settings.mapper;

import support.Intrinsics;

import com.mitanix.component_settings.data.json.entity.CommunitySettingsModuleJson;
import com.mitanix.component_settings.domain.entity.CommunitySettingsModule;

import codec.Codec;

import runtime.NotImplementedException;

/**
 * Maps community settings, which carry only the enabled flag. Decoding only, and encoding throws.
 */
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
        return this.toDomain((CommunitySettingsModuleJson) input);
    }

    /**
     * Copies the flag unchanged, with no default applied when the JSON omits it.
     */
    public CommunitySettingsModule toDomain(CommunitySettingsModuleJson json) {
        Intrinsics.checkNotNullParameter(json, "json");
        return new CommunitySettingsModule(json.getEnabled());
    }

    public CommunitySettingsModuleJson toJson(CommunitySettingsModule entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        throw new NotImplementedException(null, 1, null);
    }

    static {
        CommunitySettingsModuleMapper mapper = new CommunitySettingsModuleMapper();
        INSTANCE = mapper;
    }
}
