/*
 * Converts a base settings module JSON, which carries only an enabled flag, into its domain
 * entity. SettingsModulesMapper uses it for events, facility reports, forums and market, news,
 * reservations, special offers and transport. Encoding through encode or toJson always throws
 * NotImplementedError. The single stateless INSTANCE is built in the static initializer.
 */
package settings.mapper;

import kotlin.jvm.internal.Intrinsics;

import com.mitanix.component_settings.data.json.entity.BaseSettingsModuleJson;
import com.mitanix.component_settings.domain.entity.BaseSettingsModule;

import codec.Codec;

import kotlin.NotImplementedError;

public final class BaseSettingsModuleMapper implements Codec {
   public static final BaseSettingsModuleMapper INSTANCE;

    private BaseSettingsModuleMapper() {
    }

    @Override
    public Object encode(Object input) {
        return this.toJson((BaseSettingsModule) input);
    }

    @Override
    public Object decode(Object input) {
        return this.toDomain((BaseSettingsModuleJson) input);
    }

    public BaseSettingsModule toDomain(BaseSettingsModuleJson json) {
        Intrinsics.checkNotNullParameter(json, "json");
        return new BaseSettingsModule(json.getEnabled());
    }

    public BaseSettingsModuleJson toJson(BaseSettingsModule entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        throw new NotImplementedError();
    }

    static {
        BaseSettingsModuleMapper mapper = new BaseSettingsModuleMapper();
        INSTANCE = mapper;
    }
}
