package settings.mapper;

import kotlin.jvm.internal.Intrinsics;

import com.mitanix.component_settings.data.json.entity.GuestbookSettingsModuleJson;
import com.mitanix.component_settings.domain.entity.GuestbookSettingsModule;

import codec.Codec;

import kotlin.NotImplementedError;

public final class GuestbookSettingsModuleMapper implements Codec {
   public static final GuestbookSettingsModuleMapper INSTANCE;

    private GuestbookSettingsModuleMapper() {
    }

    @Override
    public Object encode(Object input) {
        return this.toJson((GuestbookSettingsModule) input);
    }

    @Override
    public Object decode(Object input) {
        // Any input that is not a GuestbookSettingsModuleJson fails the cast with
        // ClassCastException.
        return this.toDomain((GuestbookSettingsModuleJson) input);
    }

    public GuestbookSettingsModule toDomain(GuestbookSettingsModuleJson json) {
        Intrinsics.checkNotNullParameter(json, "json");
        return new GuestbookSettingsModule(json.getEnabled());
    }

    public GuestbookSettingsModuleJson toJson(GuestbookSettingsModule entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        throw new NotImplementedError();
    }

    static {
        GuestbookSettingsModuleMapper mapper = new GuestbookSettingsModuleMapper();
        INSTANCE = mapper;
    }
}
