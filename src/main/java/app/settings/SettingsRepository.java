/*
 * Supplies Settings to the PreferenceViewModel base, which is given SettingsMapper and the
 * Settings class. This subclass provides the preference key, a fallback value and a cache lifetime
 * of secondsToMillis(5). getItem fetches fresh settings from SettingsApi and converts the response
 * data through the base's mapValue.
 */
package app.settings;

import access.timing.UtilsKt;
import api.result.ApiResponseHandler;
import app.store.PreferenceViewModel;
import com.mitanix.component_settings.data.json.response.GetSettingsResponseJson;
import com.mitanix.component_settings.domain.entity.BaseSettingsModule;
import com.mitanix.component_settings.domain.entity.CommunitySettingsModule;
import com.mitanix.component_settings.domain.entity.Settings;
import com.mitanix.component_settings.domain.entity.SettingsModules;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import remote.SettingsApi;
import settings.mapper.SettingsMapper;

import kotlin.jvm.functions.Function1;

public final class SettingsRepository extends PreferenceViewModel<Settings> {

   private final SettingsApi settingsApi;
   private final long cacheTtl;
   private final String settingsKey;
   private final Settings defaultSettings;

   public SettingsRepository(SettingsApi settingsApi) {
      super(SettingsMapper.INSTANCE, Settings.class);
      long ttl = UtilsKt.secondsToMillis(5);
      Intrinsics.checkNotNullParameter(settingsApi, "settingsApi");
      this.settingsApi = settingsApi;

      this.cacheTtl = ttl;
      this.settingsKey = "Settings";
      Boolean enabled = Boolean.TRUE;
      // The fallback has three modules built with TRUE, one community module and two base modules,
      // and every other slot is null.
      this.defaultSettings = new Settings(null, null, new SettingsModules(null, new CommunitySettingsModule(enabled), new BaseSettingsModule(enabled), null, null, null, null, null, null, null, new BaseSettingsModule(enabled), null));
   }

   @Override
   public Settings getFallbackValue() {
      return this.defaultSettings;
   }

   @Override
   public String getPreferenceKey() {
      return this.settingsKey;
   }

   @Override
   public long getCacheDuration() {
      return this.cacheTtl;
   }

   @Override
   public Settings getItem() {
      // A mutable holder lets the callback pass its mapped value out. If handleSuccessOnly has not
      // run the callback by the time it returns, element is still null and getItem returns null.
      final Ref.ObjectRef result = new Ref.ObjectRef();
      ApiResponseHandler.handleSuccessOnly(this.settingsApi.getSettings(), new Function1() {
         public final void handleResponse(GetSettingsResponseJson response) {
            Intrinsics.checkNotNullParameter(response, "response");
            Settings mappedSettings = (Settings)SettingsRepository.this.mapValue(response.getData());
            result.element = mappedSettings;
         }

         @Override
         public Object invoke(Object p1) {
            GetSettingsResponseJson response = (GetSettingsResponseJson)p1;
            this.handleResponse(response);
            return Unit.INSTANCE;
         }
      });
      return (Settings)result.element;
   }
}
