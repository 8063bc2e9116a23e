/*
 * Converts the app settings JSON into the domain SettingsApp by copying the minimal Android
 * version field. SettingsMapper uses it when the app section exists. Only decoding is implemented;
 * encode and toJson throw NotImplementedError. INSTANCE is the single shared, stateless mapper.
 */
package settings.mapper;

import kotlin.jvm.internal.Intrinsics;

import com.mitanix.component_settings.data.json.entity.SettingsAppJson;
import com.mitanix.component_settings.domain.entity.SettingsApp;

import codec.Codec;

import kotlin.NotImplementedError;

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
        return new SettingsApp(json.getMinimal_android_version());
    }

    public SettingsAppJson toJson(SettingsApp entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        throw new NotImplementedError();
    }

    static {
        SettingsAppMapper mapper = new SettingsAppMapper();
        INSTANCE = mapper;
    }
}
