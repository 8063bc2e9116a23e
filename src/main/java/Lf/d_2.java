/*
 * Holds one shared CallableDescriptor.UserDataKey, created once at class load; a() returns that
 * same instance on every call.
 */
package Lf;

public abstract class d_2 {

    private static final kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor.UserDataKey a = new kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor.UserDataKey() {};

    public static final kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor.UserDataKey a() {
        return a;
    }

}
