/*
 * Returns the receiver's canonical class name, or an empty string when the class has none, as with
 * anonymous classes.
 */
package app.util2;

import kotlin.jvm.internal.Intrinsics;
public abstract class ObjectClassNames {
    public static final String getCanonicalName2(Object receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        String name = receiver.getClass().getCanonicalName();
        return name == null ? "" : name;
    }
}
