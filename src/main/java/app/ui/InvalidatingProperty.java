/*
 * Read-write property delegate that stores one value and runs the given callback after each real
 * change; thisRef is ignored.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import kotlin.jvm.functions.Function0;

public final class InvalidatingProperty implements ReadWriteProperty {
    private final Function0 invalidator;
    private Object value;

    public InvalidatingProperty(Object initValue, Function0 invalidator) {
        Intrinsics.checkNotNullParameter(invalidator, "invalidator");
        this.invalidator = invalidator;
        this.value = initValue;
    }

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        return this.value;
    }

    @Override
    public void setValue(Object thisRef, KProperty property, Object value) {
        Intrinsics.checkNotNullParameter(property, "property");
        // areEqual is a null-safe equals, so a value equal to the current one, null over null
        // included, skips both the write and the callback. Starting at "a", setting "a" runs
        // nothing, and setting "b" runs the callback once.
        if (!Intrinsics.areEqual(this.value, value)) {
            this.value = value;
            this.invalidator.invoke();
        }

    }
}
