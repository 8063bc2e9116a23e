/*
 * Configures a navigation argument holding a CardFormatNewJson as a Parcelable and forbids null,
 * so the destination never receives a missing card format.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import com.mitanix.library_access.data.json.response.CardFormatNewJson;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavType;
import androidx.navigation.NavArgumentBuilder;

final class CardFormatArgument extends Lambda implements Function1 {
    public static final CardFormatArgument INSTANCE = new CardFormatArgument();

    CardFormatArgument() {
        super(1);
    }

    public final void configureArgument(NavArgumentBuilder argument) {
        // ParcelableType needs CardFormatNewJson to implement Parcelable; the NavType constructor
        // throws for a class that does not.
        argument.setType(new NavType.ParcelableType(CardFormatNewJson.class));
        argument.setNullable(false);
    }

    @Override
    public Object invoke(Object value) {
        configureArgument((NavArgumentBuilder) value);
        return Unit.INSTANCE;
    }
}
