/*
 * Keeps the signed-in user's sites for the PersistedListViewModel base under the key "SiteList"
 * and manages which site is the default. getList fetches the user's sites and fills in each site's
 * timezone and partner from its site detail. It then flags the default site, using the id stored
 * in preferences or, failing that, the site already flagged in the list. saveCachedItems lets the
 * base store a list, then writes a flagged site's id and timezone to preferences and applies the
 * timezone through FeatureFlags. Site details that load are cached in memory per site id and are
 * not fetched again.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.config.FeatureFlags;

import api.result.ApiResponseHandler;

import app.mapper.SiteDetailMapper;
import app.mapper.SiteMapper;
import app.model.FeatureFlag;
import app.network.api.MainApi;
import app.store.PersistedListViewModel;
import app.store.SingleEventLiveData;

import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;

import com.mitanix.baseapp.data.json.entity.SiteDetailJson;
import com.mitanix.baseapp.data.json.entity.SiteJson;
import com.mitanix.baseapp.domain.entity.Site;
import com.mitanix.baseapp.domain.entity.SiteDetail;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class SiteRepository extends PersistedListViewModel {
    public static final int $stable = 8;
    private final MainApi api;
    private final SignedInUserStore signedInUserStore;
    private final String preferenceKey;
    /**
     * clearDefaultSite posts a fresh Object here; the value carries no data and only marks the
     * event.
     */
    private final SingleEventLiveData siteCache;
    /**
     * Maps site id to SiteDetail in insertion order; only non-null details are put, and this class
     * never removes entries.
     */
    private final Map siteDetails;

    public SiteRepository(MainApi mainApi, SignedInUserStore signedInUserStore) {
        super(SiteMapper.INSTANCE, SiteJson.class);
        Intrinsics.checkNotNullParameter(mainApi, "authApi");
        Intrinsics.checkNotNullParameter(signedInUserStore, "signedInUserRepository");
        this.api = mainApi;
        this.signedInUserStore = signedInUserStore;
        this.preferenceKey = "SiteList";
        this.siteCache = new SingleEventLiveData();
        this.siteDetails = new LinkedHashMap();
    }

    /**
     * Kotlin default-argument bridge: when bit 0 of the mask is set, as with mask 1, the list is
     * replaced by null before delegating.
     */
    public static String getDefaultSiteId$default(SiteRepository siteRepository, List list, int i, Object obj) {
        if ((i & 1) != 0) {
            list = null;
        }
        return siteRepository.getDefaultSiteId(list);
    }

    /**
     * Same default-argument bridge as above: mask bit 0 turns the list argument into null.
     */
    public static void applyDefaultTimezone$default(SiteRepository siteRepository, List list, int i, Object obj) {
        if ((i & 1) != 0) {
            list = null;
        }
        siteRepository.applyDefaultTimezone(list);
    }

    public final SingleEventLiveData getSiteCache() {
        return this.siteCache;
    }

    /**
     * The stored preference wins, and the list is searched only when nothing is stored. With no
     * stored id and sites A (unflagged) and B (flagged default), this returns B's id. With a
     * stored id, it returns that id even if no site in the list has it.
     */
    public final String getDefaultSiteId(List<Site> list) {
        Object obj;
        String key = FeatureFlag.DEFAULT_SITE.getKey();
        String string = getPrefs().getString(key, null);
        if (string == null) {
            if (list != null) {
                Iterator<Site> it = list.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    // Stops at the first flagged site, so any later flagged sites are ignored.
                    if (((Site) obj).isDefault()) {
                        break;
                    }
                }
                Site site = (Site) obj;
                if (site != null) {
                    string = site.getId();
                } else {
                    string = null;
                }
            } else {
                string = null;
            }
        }
        return string;
    }

    /**
     * The id and the timezone are written with separate editors; a null timezone leaves any
     * earlier stored timezone in place.
     */
    public final void setDefaultSite(Site site) {
        Intrinsics.checkNotNullParameter(site, "defaultSite");
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putString(FeatureFlag.DEFAULT_SITE.getKey(), site.getId());
        editor.apply();
        String timezone = site.getTimezone();
        if (timezone != null) {
            SharedPreferences.Editor editor2 = getPrefs().edit();
            editor2.putString(FeatureFlag.DEFAULT_SITE_TIMEZONE.getKey(), timezone);
            editor2.apply();
        }
        // Called after both preference writes, so whatever retry sets off sees the new default.
        retry();
    }

    /**
     * Uses the same lookup as getDefaultSiteId, but for the timezone: the stored value comes
     * first, then the first flagged site's timezone. FeatureFlags is left untouched when both are
     * null.
     */
    public final void applyDefaultTimezone(List<Site> list) {
        Object obj;
        EncryptedSharedPreferences prefs = getPrefs();
        String key = FeatureFlag.DEFAULT_SITE_TIMEZONE.getKey();
        String string = prefs.getString(key, null);
        if (string == null) {
            if (list != null) {
                Iterator<Site> it = list.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    if (((Site) obj).isDefault()) {
                        break;
                    }
                }
                Site site = (Site) obj;
                if (site != null) {
                    string = site.getTimezone();
                } else {
                    string = null;
                }
            } else {
                string = null;
            }
        }
        if (string != null) {
            FeatureFlags.INSTANCE.setTimeZone(string);
        }
    }

    @Override
    public List getList() {
        final ObjectRef objectRef = new ObjectRef();
        // Without a user name no request is made, the holder stays null, and only the default-site
        // lookup below still runs.
        String userName = this.signedInUserStore.getUserName();
        if (userName != null) {
            // Maps the sites and adds timezone and partner from each site's detail.
            final class SitesCallback extends Lambda implements Function1 {
                SitesCallback() {
                    super(1);
                }

                public final void onSuccess(List list) {
                    Intrinsics.checkNotNullParameter(list, "siteResponse");
                    Iterable<SiteJson> iterable = list;
                    SiteRepository siteRepository = SiteRepository.this;
                    Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    Iterator<SiteJson> it = iterable.iterator();
                    while (it.hasNext()) {
                        collection.add((Site) siteRepository.mapItem(it.next()));
                    }
                    // Copied into a mutable list whose Site objects are then changed in place, so
                    // the holder receives the same enriched instances.
                    Iterable iterable2 = (Iterable) CollectionsKt.toMutableList(collection);
                    SiteRepository siteRepository2 = SiteRepository.this;
                    Iterator it2 = iterable2.iterator();
                    while (it2.hasNext()) {
                        Site site = (Site) it2.next();
                        // For each site missing from the detail cache, this runs a blocking
                        // execute call inside the success callback.
                        SiteDetail siteDetail = siteRepository2.loadSiteDetail(site.getId());
                        if (siteDetail != null) {
                            site.setTimezone(siteDetail.getTimezone());
                            site.setPartner(siteDetail.getPartner());
                        }
                    }
                    objectRef.element = iterable2;
                }

                @Override
                public Object invoke(Object obj) {
                    onSuccess((List) obj);
                    return Unit.INSTANCE;
                }
            }
            ApiResponseHandler.handleSuccessOnly(this.api.fetchUserSites(userName), new SitesCallback());
        }
        // Runs even when no sites were loaded; with a null list only a stored id can be found, and
        // the marking loop below is skipped.
        String defaultSiteId = getDefaultSiteId((List) objectRef.element);
        if (defaultSiteId != null) {
            List list = (List) objectRef.element;
            if (list != null) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Site site = (Site) it.next();
                    // Sets every site's flag and clears it on all but the matching id: with a
                    // stored id "7", only the site with id "7" ends up flagged, and if no site has
                    // that id, none is flagged.
                    site.setDefault(Intrinsics.areEqual(defaultSiteId, site.getId()));
                }
            }
        }
        return (List) objectRef.element;
    }

    @Override
    public String getPrefsKey() {
        return this.preferenceKey;
    }

    @Override
    public void saveCachedItems(List list) {
        Object obj;
        // The base stores the list first; the default-site handling then works on that same list.
        super.saveCachedItems(list);
        if (list != null) {
            Iterator<Site> it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                if (((Site) obj).isDefault()) {
                    break;
                }
            }
            Site site = (Site) obj;
            if (site != null) {
                // setDefaultSite ends with retry, so saving a list that contains a flagged site
                // also calls retry.
                setDefaultSite(site);
            }
        }
        // Called even when the list is null; in that case only a stored timezone can be applied.
        applyDefaultTimezone(list);
    }

    public final void clearDefaultSite() {
        // The event is posted before the stored id is removed; the stored timezone is kept.
        this.siteCache.postValue(new Object());
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.remove(FeatureFlag.DEFAULT_SITE.getKey());
        editor.apply();
        // Called after the removal, so whatever retry sets off no longer finds a stored default
        // id.
        retry();
    }

    public final SiteDetail loadSiteDetail(String str) {
        Intrinsics.checkNotNullParameter(str, "siteId");
        SiteDetail siteDetail = (SiteDetail) this.siteDetails.get(str);
        // A cache miss includes a site whose earlier fetch gave no detail, because null results
        // are never cached.
        if (siteDetail == null) {
            SiteDetailJson siteDetailJson;
            try {
                // A null body leads to a null result that is not cached, so the next call for this
                // site fetches again.
                siteDetailJson = (SiteDetailJson) this.api.fetchSiteSettings(str).execute().body();
            } catch (java.io.IOException e) {
                // Passed on undeclared, as the caller's Kotlin counterpart would see it.
                throw sneakyThrow(e);
            }
            siteDetail = siteDetailJson != null ? SiteDetailMapper.INSTANCE.toEntity(siteDetailJson) : null;
            if (siteDetail != null) {
                this.siteDetails.put(str, siteDetail);
            }
        }
        return siteDetail;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable unchanged, so the IOException reaches
        // callers although no method here declares it.
        throw (T) thrown;
    }
}
