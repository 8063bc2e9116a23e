/*
 * Turns the tutorial settings map into a TutorialSettingsModule that holds the tutorial features
 * switched on. It first keeps only entries whose value is true and whose key findEnumByName
 * resolves in TutorialFeature. It then upper-cases each kept key and looks it up with valueOf.
 * Encoding throws NotImplementedError.
 */
package settings.mapper;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import access.timing.UtilsKt;

import codec.Codec;

import com.mitanix.component_settings.domain.entity.TutorialSettingsModule;

import kotlin.NotImplementedError;

import tutorial.TutorialFeature;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public final class TutorialSettingsModuleMapper implements Codec {
   public static final TutorialSettingsModuleMapper INSTANCE;

    private TutorialSettingsModuleMapper() {
    }

    @Override
    public Object encode(Object input) {
        return this.toJson((TutorialSettingsModule) input);
    }

    @Override
    public Object decode(Object input) {
        return this.toDomain((Map) input);
    }

    public TutorialSettingsModule toDomain(Map json) {
        Intrinsics.checkNotNullParameter(json, "json");
        Iterable entries = (Iterable) json.entrySet();
        ArrayList enabledEntries = new ArrayList();

        // Keep only enabled entries whose key names a known tutorial feature
        for (Object element : entries) {
            Map.Entry entry = (Map.Entry) element;
            // Unboxing throws NullPointerException for a null value and ClassCastException for a
            // non-Boolean one, so the map must hold non-null booleans with String keys. A key that
            // findEnumByName cannot resolve is dropped, not reported.
            if ((Boolean) entry.getValue()
                    && UtilsKt.findEnumByName$default(Reflection.getOrCreateKotlinClass(TutorialFeature.class), (String) entry.getKey(), null, 2, null) != null) {
                enabledEntries.add(element);
            }
        }

        ArrayList features = new ArrayList(CollectionsKt.collectionSizeOrDefault(enabledEntries, 10));
        Iterator featureKeys = enabledEntries.iterator();

        while (featureKeys.hasNext()) {
            // Locale.ROOT keeps the upper-casing independent of the device language. For example,
            // the key "intro" becomes "INTRO" whatever the default locale is.
            String featureName = ((String) ((Map.Entry) featureKeys.next()).getKey()).toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(featureName, "toUpperCase(...)");
            // valueOf throws IllegalArgumentException when the upper-cased key is not an exact
            // constant name, and that ends the whole conversion.
            features.add(TutorialFeature.valueOf(featureName));
        }

        // The features are listed in the map's entry iteration order.
        return new TutorialSettingsModule(features);
    }

    public Map toJson(TutorialSettingsModule entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        throw new NotImplementedError();
    }

    static {
        TutorialSettingsModuleMapper mapper = new TutorialSettingsModuleMapper();
        INSTANCE = mapper;
    }
}
