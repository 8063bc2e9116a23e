/*
 * Loaded places arrive through the base class's live data and fan out into four live values: the
 * categories derived from the places, the selection seeded once from them, the category filter,
 * and the filtered places. Each mediator recomputes from its sources' latest values whenever one
 * changes, so changing the selection refilters without a new request. getList makes the request
 * and maps each item. fetch is called on first observation of places() or from loadCategories.
 */
package app.about;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import api.result.ApiResponseHandler;
import app.about.api.AboutApi;
import app.about.mapper.PlaceMapper;
import app.content.Place;
import app.content.PlaceCategory;
import app.store.CachedListViewModel;
import app.store.PagedListViewModel;

import com.mitanix.component_about.data.json.entity.PlaceJson;
import com.mitanix.component_about.data.json.response.GetPlacesResponseJson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * The places around the building (amenities and retailers) from the about API, with the category
 * filter of the amenities map.
 *
 * The selected category ids start out as every category of the loaded places; places() holds the
 * places that have at least one selected category, and all places while nothing is loaded into the
 * selection yet or the selection is empty (an empty selection leaves no category out).
 */
public final class RetailerService extends PagedListViewModel {

    private final AboutApi aboutApi;
    /**
     * The selection is null until the first non-null place list is seen. After that, it changes
     * only through this exposed MutableLiveData.
     */
    private final MutableLiveData<Set<Long>> selectedCategoryIds = new MutableLiveData<>();
    private final MediatorLiveData<List<PlaceCategory>> categories = new MediatorLiveData<>();
    /**
     * It holds passing()'s result: empty while no selection exists, and every category id for an
     * empty selection.
     */
    private final MediatorLiveData<Set<Long>> categoryFilter = new MediatorLiveData<>();
    /** Observed (by the amenities map), the places load unless a fresh list is cached. */
    private final MediatorLiveData<List<Place>> filteredPlaces = new MediatorLiveData<List<Place>>() {
        @Override
        protected void onActive() {
            super.onActive();
            fetch();
        }
    };

    public RetailerService(AboutApi aboutApi) {
        super(PlaceMapper.INSTANCE);
        Intrinsics.checkNotNullParameter(aboutApi, "aboutApi");
        this.aboutApi = aboutApi;
        LiveData<List<Place>> loaded = getLiveData();
        // MediatorLiveData follows a source only while it has an active observer. Categories, and
        // with them the seeded selection, are therefore computed only once categoriesLiveData or
        // categoryFilterLiveData is observed.
        categories.addSource(loaded, places -> {
            List<PlaceCategory> found = categoriesOf(places);
            // The first categories to arrive are all selected, so the map starts unfiltered; the
            // selection is set first, as the filter builds its chips when the categories come.
            if (selectedCategoryIds.getValue() == null && places != null) {
                selectedCategoryIds.setValue(idsOf(found));
            }
            categories.setValue(found);
        });
        // Each source recomputes with the other's latest value, so the filter reflects both the
        // selection and the categories, whichever changed last.
        categoryFilter.addSource(selectedCategoryIds, ids -> categoryFilter.setValue(passing(ids, categories.getValue())));
        categoryFilter.addSource(categories, found -> categoryFilter.setValue(passing(selectedCategoryIds.getValue(), found)));
        filteredPlaces.addSource(loaded, places -> filteredPlaces.setValue(filter(places, selectedCategoryIds.getValue())));
        // Setting the selection refilters the current list without a new request.
        filteredPlaces.addSource(selectedCategoryIds, ids -> filteredPlaces.setValue(filter(loaded.getValue(), ids)));
    }

    @Override
    public List<Place> getList() {
        // The ObjectRef carries the callback's list out. It stays null unless the success callback
        // has run by the time handleSuccessOnly returns.
        final Ref.ObjectRef result = new Ref.ObjectRef();
        // Only success is handled; a failed request returns null and the cached list stays.
        ApiResponseHandler.handleSuccessOnly(aboutApi.getPlaces(true, true), new Function1<GetPlacesResponseJson, Unit>() {
            @Override
            public Unit invoke(GetPlacesResponseJson response) {
                Intrinsics.checkNotNullParameter(response, "response");
                List<Place> placeList = new ArrayList<>();
                for (PlaceJson json : response.getPlaces()) {
                    // mapItem can give null for an entry, and such entries are dropped, so the
                    // list may be shorter than the response.
                    Place place = (Place) RetailerService.this.mapItem(json);
                    if (place != null) {
                        placeList.add(place);
                    }
                }
                result.element = placeList;
                return Unit.INSTANCE;
            }
        });
        return (List) result.element;
    }

    /** The places come in one answer: there is no next page. */
    @Override
    public List<Place> getGuests() {
        return null;
    }

    /** The loaded places that pass the category filter. */
    public LiveData<List<Place>> places() {
        return filteredPlaces;
    }

    /** The categories of the loaded places, each once, in the order they first appear. */
    public LiveData<List<PlaceCategory>> categoriesLiveData() {
        return categories;
    }

    /** The ids of the selected categories; null until the places have loaded. */
    public MutableLiveData<Set<Long>> selectedCategoryIdsLiveData() {
        return selectedCategoryIds;
    }

    /** The ids of the categories that the filter lets through, empty while none are known. */
    public LiveData<Set<Long>> categoryFilterLiveData() {
        return categoryFilter;
    }

    /** Loads the places, and with them their categories, unless a fresh list is cached. */
    public void loadCategories() {
        fetch();
    }

    private static List<PlaceCategory> categoriesOf(List<Place> places) {
        Map<Long, PlaceCategory> found = new LinkedHashMap<>();
        if (places != null) {
            for (Place place : places) {
                for (Object category : place.getCategories()) {
                    // Keying by id in a LinkedHashMap keeps the first object seen for each id and
                    // the order of first appearance. Anything that is not a PlaceCategory is
                    // skipped. Places [A(1), B(2)] and [B(2), C(3)] give A, B, C, and null places
                    // give an empty list.
                    if (category instanceof PlaceCategory && !found.containsKey(((PlaceCategory) category).getId())) {
                        found.put(((PlaceCategory) category).getId(), (PlaceCategory) category);
                    }
                }
            }
        }
        return CollectionsKt.toList(found.values());
    }

    /** The selected ids, or every category's id when none is selected. */
    private static Set<Long> passing(Set<Long> selectedIds, List<PlaceCategory> categories) {
        // Until a selection exists, the filter holds no ids.
        if (selectedIds == null) {
            return Collections.emptySet();
        }
        // An empty selection means all: with categories A(1) and B(2) it yields {1, 2}. While
        // categories are null, the empty selection comes back as it is.
        return !selectedIds.isEmpty() || categories == null ? selectedIds : idsOf(categories);
    }

    private static Set<Long> idsOf(List<PlaceCategory> categories) {
        Set<Long> ids = new LinkedHashSet<>();
        for (PlaceCategory category : categories) {
            ids.add(category.getId());
        }
        return ids;
    }

    private static List<Place> filter(List<Place> places, Set<Long> selectedIds) {
        // A null or empty selection returns the same list object unfiltered, and null places stay
        // null.
        if (places == null || selectedIds == null || selectedIds.isEmpty()) {
            return places;
        }
        List<Place> kept = new ArrayList<>();
        for (Place place : places) {
            for (Object category : place.getCategories()) {
                // The break adds a place once, even when several of its categories are selected.
                // With selection {2}, a place with categories 1 and 2 is kept, and one with only 3
                // is dropped.
                if (category instanceof PlaceCategory && selectedIds.contains(((PlaceCategory) category).getId())) {
                    kept.add(place);
                    break;
                }
            }
        }
        return kept;
    }
}
