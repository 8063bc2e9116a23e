/*
 * Converts the general settings JSON into the domain SettingsGeneral. SettingsMapper calls it when
 * the general section is present. Encoding is not implemented; encode and toJson throw
 * NotImplementedError. The stateless singleton lives in INSTANCE.
 */
package settings.mapper;

import kotlin.jvm.internal.Intrinsics;

import com.mitanix.component_settings.data.json.entity.SettingsGeneralJson;
import com.mitanix.component_settings.domain.entity.SettingsGeneral;

import codec.Codec;

import kotlin.NotImplementedError;

public final class SettingsGeneralMapper implements Codec {
   public static final SettingsGeneralMapper INSTANCE;

    private SettingsGeneralMapper() {
    }

    @Override
    public Object encode(Object input) {
        return this.toJson((SettingsGeneral) input);
    }

    @Override
    public Object decode(Object input) {
        return this.toDomain((SettingsGeneralJson) input);
    }

    public SettingsGeneral toDomain(SettingsGeneralJson json) {
        Intrinsics.checkNotNullParameter(json, "json");
        // All fifteen values are copied one to one in the constructor's argument order. Nothing is
        // validated or defaulted, so each field reaches the domain object exactly as its getter
        // returns it.
        return new SettingsGeneral(json.getApp_family(), json.getApp_tagline(), json.getApple_store_link(), json.getComplex_address(), json.getComplex_address_line_1(), json.getComplex_address_line_2(), json.getComplex_contact_phone(), json.getData_studio_report(), json.getDeveloper_name(), json.getGdpr_anonymization(), json.getGoogle_play_link(), json.getSupport_email(), json.getAllow_app_preview(), json.getAllow_only_approved_domains(), json.getAllow_registration());
    }

    public SettingsGeneralJson toJson(SettingsGeneral entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        throw new NotImplementedError();
    }

    static {
        SettingsGeneralMapper mapper = new SettingsGeneralMapper();
        INSTANCE = mapper;
    }
}
