/*
 * Converts the top-level settings response into a Settings domain object by handing each of its
 * three sections (general, app and modules) to the matching singleton mapper. A section absent
 * from the response becomes null in the result rather than causing an error, so consumers of
 * Settings can receive partial settings. Encoding is not supported and throws NotImplementedError.
 */
package settings.mapper;

import kotlin.jvm.internal.Intrinsics;

import com.mitanix.component_settings.data.json.entity.SettingsAppJson;
import com.mitanix.component_settings.data.json.entity.SettingsGeneralJson;
import com.mitanix.component_settings.data.json.entity.SettingsModulesJson;
import com.mitanix.component_settings.data.json.response.SettingsDataResponseJson;
import com.mitanix.component_settings.domain.entity.Settings;
import com.mitanix.component_settings.domain.entity.SettingsApp;
import com.mitanix.component_settings.domain.entity.SettingsGeneral;
import com.mitanix.component_settings.domain.entity.SettingsModules;

import codec.Codec;

import kotlin.NotImplementedError;

public final class SettingsMapper implements Codec {
   public static final SettingsMapper INSTANCE;

    private SettingsMapper() {
    }

    @Override
    public Object encode(Object input) {
        return this.toJson((Settings) input);
    }

    @Override
    public Object decode(Object input) {
        return this.toDomain((SettingsDataResponseJson) input);
    }

    public Settings toDomain(SettingsDataResponseJson json) {
        Intrinsics.checkNotNullParameter(json, "json");
        SettingsGeneralJson generalJson = json.getGeneral();
        // Each section is checked separately; for example, a response with only modules yields
        // Settings(null, null, modules).
        SettingsGeneral general = generalJson != null ? SettingsGeneralMapper.INSTANCE.toDomain(generalJson) : null;
        SettingsAppJson appJson = json.getApp();
        SettingsApp app = appJson != null ? SettingsAppMapper.INSTANCE.toDomain(appJson) : null;
        SettingsModulesJson modulesJson = json.getModules();
        SettingsModules modules = modulesJson != null ? SettingsModulesMapper.INSTANCE.toDomain(modulesJson) : null;
        // Exceptions from the nested mappers, such as a malformed lock code in the access module,
        // propagate from here unchanged.
        return new Settings(general, app, modules);
    }

    public SettingsDataResponseJson toJson(Settings entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        throw new NotImplementedError();
    }

    static {
        SettingsMapper mapper = new SettingsMapper();
        INSTANCE = mapper;
    }
}
