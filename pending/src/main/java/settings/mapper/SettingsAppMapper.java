package settings.mapper;

import support.Intrinsics;

import com.mitanix.component_settings.data.json.entity.SettingsAppJson;
import com.mitanix.component_settings.domain.entity.SettingsApp;

import codec.Codec;

import runtime.NotImplementedException;

/**
 * Maps app settings, which hold the minimal Android version. Decoding only, and encoding throws.
 */
public final class SettingsAppMapper implements Codec {
   public static final SettingsAppMapper INSTANCE;

    private SettingsAppMapper() {
    }

    @Override
    public Object encode(Object input) {
        return this.toJson((SettingsApp) input);
    }

    @Override
    public Object decode(Object input) {
        return this.toDomain((SettingsAppJson) input);
    }

    public SettingsApp toDomain(SettingsAppJson json) {
        Intrinsics.checkNotNullParameter(json, "json");
        // The version value is copied without any check or range limit.
        return new SettingsApp(json.getMinimal_android_version());
    }

    public SettingsAppJson toJson(SettingsApp entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        throw new NotImplementedException(null, 1, null);
    }

    static {
        SettingsAppMapper mapper = new SettingsAppMapper();
        INSTANCE = mapper;
    }
}
