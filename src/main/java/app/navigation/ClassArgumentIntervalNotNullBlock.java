/*
 * Declares a navigation argument holding a Joda-Time MutableInterval as a Serializable and allows
 * it to be null; invoke casts its argument and calls configure.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.NavType;
import androidx.navigation.NavArgumentBuilder;

import org.joda.time.MutableInterval;

final class ClassArgumentIntervalNotNullBlock extends Lambda implements Function1 {
    public static final ClassArgumentIntervalNotNullBlock INSTANCE = new ClassArgumentIntervalNotNullBlock();

    ClassArgumentIntervalNotNullBlock() {
        super(1);
    }

    public final void configure(NavArgumentBuilder $this$argument) {
        Intrinsics.checkNotNullParameter($this$argument, "$this$argument");
        // A new SerializableType bound to MutableInterval.class is built on each call.
        $this$argument.setType(new NavType.SerializableType(MutableInterval.class));
        // Null is permitted for this argument, and no default value is written.
        $this$argument.setNullable(true);
    }

    @Override
    public Object invoke(Object p1) {
        configure((NavArgumentBuilder) p1);
        return Unit.INSTANCE;
    }
}
