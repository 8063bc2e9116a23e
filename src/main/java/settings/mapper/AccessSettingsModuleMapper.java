/*
 * Maps the access settings JSON to its domain entity. The comma-separated lock code string becomes
 * a list of integers, and then 1 and 2 are appended. Only decoding works; encode and toJson throw
 * NotImplementedError. The single shared INSTANCE is created in the static initializer.
 */
package settings.mapper;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import com.mitanix.component_settings.data.json.entity.AccessSettingsModuleJson;
import com.mitanix.component_settings.domain.entity.AccessSettingsModule;

import codec.Codec;

import kotlin.NotImplementedError;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class AccessSettingsModuleMapper implements Codec {
   public static final AccessSettingsModuleMapper INSTANCE;

    private AccessSettingsModuleMapper() {
    }

    @Override
    public Object encode(Object input) {
        return this.toJson((AccessSettingsModule) input);
    }

    @Override
    public Object decode(Object input) {
        return this.toDomain((AccessSettingsModuleJson) input);
    }

    public AccessSettingsModule toDomain(AccessSettingsModuleJson json) {
        Intrinsics.checkNotNullParameter(json, "json");
        Boolean enabled = json.getEnabled();
        String codesString = json.getLock_code();
        List codes;
        parsed: {
            // A null lock code skips parsing and yields just [1, 2]. For example, " 3, 7" splits
            // into [" 3", " 7"], each part is trimmed and parsed to give [3, 7], and the result
            // becomes [3, 7, 1, 2].
            if (codesString != null) {
                List parts = StringsKt.split(codesString, new String[]{","}, false, 0);
                if (parts != null) {
                    Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10));
                    for (String part : (Iterable<String>) parts) {
                        // Integer.parseInt throws NumberFormatException for any part that is not
                        // an integer after trimming, such as the empty part left by a trailing
                        // comma in "3,". The exception leaves this method, so no entity is built.
                        destination.add(Integer.parseInt(StringsKt.trim((CharSequence) part).toString()));
                    }
                    codes = (List) CollectionsKt.toMutableList(destination);
                    if (codes != null) {
                        break parsed;
                    }
                }
            }
            codes = new ArrayList();
        }
        // Codes 1 and 2 are always appended
        codes.addAll((Collection) CollectionsKt.listOf(new Integer[]{1, 2}));

        // The other five fields are passed through from the JSON unchanged, in constructor order.
        return new AccessSettingsModule(enabled, codes, json.getElevators_precall_enabled(), json.getElevators_precall_default(), json.getSingle_badge_enabled(), json.getSingle_badge_plastic_unknown());
    }

    public AccessSettingsModuleJson toJson(AccessSettingsModule entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        throw new NotImplementedError();
    }

    static {
        AccessSettingsModuleMapper mapper = new AccessSettingsModuleMapper();
        INSTANCE = mapper;
    }
}
