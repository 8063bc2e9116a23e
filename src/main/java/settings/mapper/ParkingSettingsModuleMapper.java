/*
 * Maps the parking settings JSON to the domain ParkingSettingsModule by copying its four fields.
 * SettingsModulesMapper invokes it only when the parking section exists. Encoding is not
 * supported: encode and toJson throw NotImplementedError. INSTANCE, set in the static initializer,
 * is the only instance.
 */
package settings.mapper;

import kotlin.jvm.internal.Intrinsics;

import com.mitanix.component_settings.data.json.entity.ParkingSettingsModuleJson;
import com.mitanix.component_settings.domain.entity.ParkingSettingsModule;

import codec.Codec;

import kotlin.NotImplementedError;

public final class ParkingSettingsModuleMapper implements Codec {
   public static final ParkingSettingsModuleMapper INSTANCE;

    private ParkingSettingsModuleMapper() {
    }

    @Override
    public Object encode(Object input) {
        return this.toJson((ParkingSettingsModule) input);
    }

    @Override
    public Object decode(Object input) {
        return this.toDomain((ParkingSettingsModuleJson) input);
    }

    public ParkingSettingsModule toDomain(ParkingSettingsModuleJson json) {
        Intrinsics.checkNotNullParameter(json, "json");
        // The enabled flag, guest invitation, reservation days ahead and count widget flag are
        // passed through in that order, with no range check on the days value.
        return new ParkingSettingsModule(json.getEnabled(), json.getGuest_invitation(), json.getReservation_days_ahead(), json.getCount_widget_enabled());
    }

    public ParkingSettingsModuleJson toJson(ParkingSettingsModule entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        throw new NotImplementedError();
    }

    static {
        ParkingSettingsModuleMapper mapper = new ParkingSettingsModuleMapper();
        INSTANCE = mapper;
    }
}
