/*
 * Builds the SettingsModules domain object from the modules JSON, converting each of its twelve
 * sections with its own mapper and passing null through for any section the JSON lacks. Seven
 * sections share the base shape (events, facility reports, forums and market, news, reservations,
 * special offers and transport) and all go through BaseSettingsModuleMapper. Access, community,
 * guestbook and parking have dedicated mappers, and the tutorial section arrives as a raw map
 * handled by TutorialSettingsModuleMapper. A failure in any nested mapper aborts the whole
 * conversion. Encoding throws NotImplementedError, and INSTANCE is the only instance.
 */
package settings.mapper;

import kotlin.jvm.internal.Intrinsics;

import com.mitanix.component_settings.data.json.entity.AccessSettingsModuleJson;
import com.mitanix.component_settings.data.json.entity.BaseSettingsModuleJson;
import com.mitanix.component_settings.data.json.entity.CommunitySettingsModuleJson;
import com.mitanix.component_settings.data.json.entity.GuestbookSettingsModuleJson;
import com.mitanix.component_settings.data.json.entity.ParkingSettingsModuleJson;
import com.mitanix.component_settings.data.json.entity.SettingsModulesJson;
import com.mitanix.component_settings.domain.entity.AccessSettingsModule;
import com.mitanix.component_settings.domain.entity.BaseSettingsModule;
import com.mitanix.component_settings.domain.entity.CommunitySettingsModule;
import com.mitanix.component_settings.domain.entity.GuestbookSettingsModule;
import com.mitanix.component_settings.domain.entity.ParkingSettingsModule;
import com.mitanix.component_settings.domain.entity.SettingsModules;
import com.mitanix.component_settings.domain.entity.TutorialSettingsModule;

import codec.Codec;

import kotlin.NotImplementedError;

import java.util.Map;

public final class SettingsModulesMapper implements Codec {
   public static final SettingsModulesMapper INSTANCE;

    private SettingsModulesMapper() {
    }

    @Override
    public Object encode(Object input) {
        return this.toJson((SettingsModules) input);
    }

    @Override
    public Object decode(Object input) {
        return this.toDomain((SettingsModulesJson) input);
    }

    public SettingsModules toDomain(SettingsModulesJson json) {
        Intrinsics.checkNotNullParameter(json, "json");
        AccessSettingsModuleJson accessJson = json.getAccess();
        // A malformed lock code in the access section throws NumberFormatException from
        // AccessSettingsModuleMapper, and then no SettingsModules is built at all.
        AccessSettingsModule access = accessJson != null ? AccessSettingsModuleMapper.INSTANCE.toDomain(accessJson) : null;
        CommunitySettingsModuleJson communityJson = json.getCommunity();
        CommunitySettingsModule community = communityJson != null ? CommunitySettingsModuleMapper.INSTANCE.toDomain(communityJson) : null;
        BaseSettingsModuleJson eventsJson = json.getEvents();
        // Each base-shaped section is converted on its own. For example, news present but events
        // missing yields a news module and a null events module, both of the same
        // BaseSettingsModule type.
        BaseSettingsModule events = eventsJson != null ? BaseSettingsModuleMapper.INSTANCE.toDomain(eventsJson) : null;
        BaseSettingsModuleJson facilityReportsJson = json.getFacility_reports();
        BaseSettingsModule facilityReports = facilityReportsJson != null ? BaseSettingsModuleMapper.INSTANCE.toDomain(facilityReportsJson) : null;
        BaseSettingsModuleJson forumsAndMarketJson = json.getForums_and_market();
        BaseSettingsModule forumsAndMarket = forumsAndMarketJson != null ? BaseSettingsModuleMapper.INSTANCE.toDomain(forumsAndMarketJson) : null;
        GuestbookSettingsModuleJson guestbookJson = json.getGuestbook();
        GuestbookSettingsModule guestbook = guestbookJson != null ? GuestbookSettingsModuleMapper.INSTANCE.toDomain(guestbookJson) : null;
        BaseSettingsModuleJson newsJson = json.getNews();
        BaseSettingsModule news = newsJson != null ? BaseSettingsModuleMapper.INSTANCE.toDomain(newsJson) : null;
        ParkingSettingsModuleJson parkingJson = json.getParking();
        ParkingSettingsModule parking = parkingJson != null ? ParkingSettingsModuleMapper.INSTANCE.toDomain(parkingJson) : null;
        BaseSettingsModuleJson reservationsJson = json.getReservations();
        BaseSettingsModule reservations = reservationsJson != null ? BaseSettingsModuleMapper.INSTANCE.toDomain(reservationsJson) : null;
        BaseSettingsModuleJson specialOffersJson = json.getSpecial_offers();
        BaseSettingsModule specialOffers = specialOffersJson != null ? BaseSettingsModuleMapper.INSTANCE.toDomain(specialOffersJson) : null;
        BaseSettingsModuleJson transportJson = json.getTransport();
        BaseSettingsModule transport = transportJson != null ? BaseSettingsModuleMapper.INSTANCE.toDomain(transportJson) : null;
        // The tutorial section is a plain map, keyed by feature name with boolean values as
        // TutorialSettingsModuleMapper reads it, rather than a typed JSON class.
        Map tutorialJson = json.getTutorial();
        TutorialSettingsModule tutorial = null;
        if (tutorialJson != null) {
            tutorial = TutorialSettingsModuleMapper.INSTANCE.toDomain(tutorialJson);
        }

        // The argument order must match the SettingsModules constructor. Swapping two
        // BaseSettingsModule arguments, such as news and events, would still compile because they
        // share a type, but it would silently misplace the settings.
        return new SettingsModules(access, community, events, facilityReports, forumsAndMarket, guestbook, news, parking, reservations, specialOffers, transport, tutorial);
    }

    public SettingsModulesJson toJson(SettingsModules entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        throw new NotImplementedError();
    }

    static {
        SettingsModulesMapper mapper = new SettingsModulesMapper();
        INSTANCE = mapper;
    }
}
