/*
 * Converts a parsed place JSON record into a Place. Scalar fields are copied as they are, the
 * address goes through AddressMapper, GPS through GpsMapper, categories through
 * PlaceCategoryMapper and images through ImageMapper. Missing values are handled field by field: a
 * missing address or image list becomes null, missing categories become an empty list, a missing
 * open flag becomes false and an unresolvable icon becomes PlaceIcon.OTHER. decode casts an
 * untyped Codec input to PlaceJson and delegates to mapToEntity.
 */
package app.about.mapper;

import kotlin.NotImplementedError;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.content.Address;
import app.content.Place;
import app.content.PlaceIcon;
import app.mapper.GpsMapper;
import app.mapper.ImageMapper;
import app.model.Gps;
import codec.Codec;
import com.mitanix.baseapp.data.json.entity.AddressJson;
import com.mitanix.baseapp.data.json.entity.ImageJson;
import com.mitanix.component_about.data.json.entity.PlaceCategoryJson;
import com.mitanix.component_about.data.json.entity.PlaceJson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class PlaceMapper implements Codec {
    public static final PlaceMapper INSTANCE = new PlaceMapper();

    private PlaceMapper() {
    }

    public Place mapToEntity(PlaceJson json) {
        List categories;
        PlaceIcon placeIcon;
        ArrayList imageList;
        Intrinsics.checkNotNullParameter(json, "json");
        long id = json.getId();
        String name = json.getName();
        String content = json.getContent();
        String annotation = json.getAnnotation();
        String phone = json.getPhone();
        String email = json.getEmail();
        String url = json.getUrl();
        AddressJson address = json.getAddress();
        // AddressMapper is only called when an address is present; otherwise the Place gets a null
        // address.
        Address entity = address != null ? AddressMapper.INSTANCE.mapToEntity(address) : null;
        Gps gps = GpsMapper.INSTANCE.mapToEntity(json.getGps());
        List<PlaceCategoryJson> places_categories = json.getPlaces_categories();
        if (places_categories != null) {
            Iterable iterable = places_categories;
            Collection mappedCategories = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                mappedCategories.add(PlaceCategoryMapper.INSTANCE.mapToEntity((PlaceCategoryJson) it.next()));
            }
            categories = (ArrayList) mappedCategories;
        } else {
            // Missing categories become an empty list rather than null, so the Place always
            // receives a non-null category list, unlike the image list below.
            categories = CollectionsKt.emptyList();
        }
        Boolean bool = json.is_open();
        // A missing is_open value counts as false, so the Place gets a primitive boolean.
        boolean isOpen = bool != null ? bool.booleanValue() : false;
        try {
            // A null icon throws NullPointerException on toUpperCase, and an unknown name makes
            // valueOf throw; both are caught and yield OTHER. Locale.ROOT makes "other" resolve to
            // PlaceIcon.OTHER on any device locale.
            String upperCase = json.getIcon().toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
            placeIcon = PlaceIcon.valueOf(upperCase);
        } catch (Exception e) {
            placeIcon = PlaceIcon.OTHER;
        }
        String distance = json.getDistance();
        // enabled and retailer stay nullable Booleans, unlike is_open, which is defaulted above.
        Boolean enabled = json.getEnabled();
        String facebook = json.getFacebook();
        Boolean retailer = json.getRetailer();
        List<ImageJson> images = json.getImages();
        // A null image list stays null. Otherwise images are mapped in order into a list presized
        // to the source size.
        if (images != null) {
            Iterable imageIterable = images;
            Collection mappedImages = new ArrayList(CollectionsKt.collectionSizeOrDefault(imageIterable, 10));
            Iterator imageIterator = imageIterable.iterator();
            while (imageIterator.hasNext()) {
                mappedImages.add(ImageMapper.INSTANCE.mapToEntity((ImageJson) imageIterator.next()));
            }
            imageList = (ArrayList) mappedImages;
        } else {
            imageList = null;
        }
        return new Place(id, name, content, annotation, phone, email, url, entity, gps, categories, isOpen, placeIcon, distance, enabled, facebook, retailer, imageList);
    }

    public PlaceJson mapToJson(Place entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        throw new NotImplementedError();
    }

    @Override // codec.Codec
    public Object encode(Object obj) {
        return mapToJson((Place) obj);
    }

    @Override // codec.Codec
    public Object decode(Object obj) {
        return mapToEntity((PlaceJson) obj);
    }
}
