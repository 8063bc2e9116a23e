/*
 * Maps each known place icon name to a drawable resource. OTHER is the fallback for unknown names,
 * and MY_BUILDING holds no drawable.
 */
package app.content;

import com.mitanix.swp.R;

/**
 * The icon of a place or place category, named as the server names it (upper-cased); names the
 * app does not know map to OTHER. MY_BUILDING marks the building itself on the amenities map and
 * has no drawable: the map draws the building's logo instead.
 */
public enum PlaceIcon {
    RESTAURANT(R.drawable.ic_place_restaurant),
    CAFE(R.drawable.ic_place_cafe),
    SHOP(R.drawable.ic_place_shop),
    FITNESS(R.drawable.ic_place_fitness),
    PARKING(R.drawable.ic_place_parking),
    OTHER(R.drawable.ic_place_other),
    MY_BUILDING(null);

    /**
     * A boxed Integer, so MY_BUILDING can hold null; callers must check for null before unboxing.
     */
    private final Integer drawableRes;

    PlaceIcon(Integer drawableRes) {
        this.drawableRes = drawableRes;
    }

    public final Integer getDrawableRes() {
        return this.drawableRes;
    }
}
