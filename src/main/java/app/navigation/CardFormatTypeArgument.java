/*
 * Gives a navigation argument the Parcelable CardFormatNewJson type and nothing else, so its
 * nullability stays at the builder's default. CardFormatArgument, by contrast, sets it to false.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import com.mitanix.library_access.data.json.response.CardFormatNewJson;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavType;
import androidx.navigation.NavArgumentBuilder;

final class CardFormatTypeArgument extends Lambda implements Function1 {
    public static final CardFormatTypeArgument INSTANCE = new CardFormatTypeArgument();

    CardFormatTypeArgument() {
        super(1);
    }

    public final void configureArgument(NavArgumentBuilder argument) {
        argument.setType(new NavType.ParcelableType(CardFormatNewJson.class));
    }

    @Override
    public Object invoke(Object value) {
        // The cast throws ClassCastException for anything but a NavArgumentBuilder; Unit.INSTANCE
        // is returned because Function1 must yield an object.
        configureArgument((NavArgumentBuilder) value);
        return Unit.INSTANCE;
    }
}
