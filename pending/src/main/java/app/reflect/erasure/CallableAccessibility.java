/*
 * Reads and changes the Java reflection accessibility flag on each JVM member behind a reflected
 * callable. Both methods check the callable's subtype in the same order, find its field, getter,
 * setter, method, synthetic member or constructor through CallableMembers and MetadataLookup, and
 * treat a member that resolves to null as absent. isAccessible answers true only when each member
 * it finds reports accessible, and setAccessible pushes the flag onto each member it finds. A
 * callable outside the five handled subtypes raises UnsupportedOperationException.
 */
package app.reflect.erasure;

import internal.Intrinsics;

import reflect.Callable;
import reflect.FunctionRef;
import reflect.MutablePropertyRef;
import reflect.PropertyRef;

import impl.CallableData;
import impl.MetadataLookup;

import calls.MemberSignature;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;

/**
 * Holds only static helpers and is abstract, so it is never instantiated.
 */
public abstract class CallableAccessibility {
    /**
     * Returns false at the first member it finds whose isAccessible() is false, and true
     * otherwise, so a callable with no resolvable members counts as accessible. Example: a mutable
     * property with an accessible field and getter but a setter not yet opened returns false at
     * the setter check.
     */
    public static final boolean isAccessible(Callable callable) {
        Intrinsics.checkNotNullParameter(callable, "<this>");
        // Mutable properties are tested before plain properties because the same object is also
        // cast to PropertyRef here; with the order reversed the setter check would be skipped.
        if (callable instanceof MutablePropertyRef) {
            PropertyRef property = (PropertyRef) callable;
            Field javaField = CallableMembers.getJavaField(property);
            if (javaField == null || javaField.isAccessible()) {
                Method javaGetterMethod = CallableMembers.getJavaGetterMethod(property);
                if (javaGetterMethod == null || javaGetterMethod.isAccessible()) {
                    Method javaSetterMethod = CallableMembers.getJavaSetterMethod((MutablePropertyRef) callable);
                    if (javaSetterMethod != null && !javaSetterMethod.isAccessible()) {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else if (callable instanceof PropertyRef) {
            PropertyRef property2 = (PropertyRef) callable;
            Field javaField2 = CallableMembers.getJavaField(property2);
            if (javaField2 == null || javaField2.isAccessible()) {
                Method javaGetterMethod2 = CallableMembers.getJavaGetterMethod(property2);
                if (javaGetterMethod2 != null && !javaGetterMethod2.isAccessible()) {
                    return false;
                }
            } else {
                return false;
            }
        } else if (callable instanceof PropertyRef.Getter) {
            // A getter is checked through its owning property's backing field and then through its
            // own method, which is reached by treating the getter as a FunctionRef.
            Field javaField3 = CallableMembers.getJavaField(((PropertyRef.Getter) callable).getProperty());
            if (javaField3 == null || javaField3.isAccessible()) {
                Method javaMethod2 = CallableMembers.getJavaMethod((FunctionRef) callable);
                if (javaMethod2 != null && !javaMethod2.isAccessible()) {
                    return false;
                }
            } else {
                return false;
            }
        } else if (callable instanceof MutablePropertyRef.Setter) {
            Field javaField4 = CallableMembers.getJavaField(((MutablePropertyRef.Setter) callable).getProperty());
            if (javaField4 == null || javaField4.isAccessible()) {
                Method javaMethod3 = CallableMembers.getJavaMethod((FunctionRef) callable);
                if (javaMethod3 != null && !javaMethod3.isAccessible()) {
                    return false;
                }
            } else {
                return false;
            }
        } else if (callable instanceof FunctionRef) {
            FunctionRef functionRef = (FunctionRef) callable;
            Method javaMethod4 = CallableMembers.getJavaMethod(functionRef);
            if (javaMethod4 == null || javaMethod4.isAccessible()) {
                // Besides the direct method, a function's metadata may carry a synthetic member;
                // it counts only if it is an AccessibleObject, and any other Member kind is
                // ignored.
                CallableData callableDataLookupData = MetadataLookup.lookupData(callable);
                MemberSignature syntheticSignature;
                Member member;
                if (callableDataLookupData != null && (syntheticSignature = callableDataLookupData.getSyntheticSignature()) != null) {
                    member = syntheticSignature.getMember();
                } else {
                    member = null;
                }
                AccessibleObject syntheticMember = member instanceof AccessibleObject ? (AccessibleObject) member : null;
                if (syntheticMember != null && !syntheticMember.isAccessible()) {
                    return false;
                }
                // A constructor reference resolves to a Constructor rather than a Method, so
                // javaMethod4 is null for it and this check is the one that decides.
                Constructor javaConstructor = CallableMembers.getJavaConstructor(functionRef);
                if (javaConstructor != null && !javaConstructor.isAccessible()) {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            // Reached for any Callable subtype not handled above.
            throw new UnsupportedOperationException("Unknown callable: " + callable + " (" + callable.getClass() + ")");
        }
        return true;
    }

    /**
     * Applies z to each member that isAccessible inspects for the same subtype and skips members
     * that resolve to null; the early returns end each subtype's branch once its last member is
     * handled.
     */
    public static final void setAccessible(Callable callable, boolean z) {
        Object synthetic;
        Intrinsics.checkNotNullParameter(callable, "<this>");
        // Same branch order as isAccessible: the mutable case must come first so its setter is
        // also updated.
        if (callable instanceof MutablePropertyRef) {
            PropertyRef property = (PropertyRef) callable;
            Field javaField = CallableMembers.getJavaField(property);
            if (javaField != null) {
                javaField.setAccessible(z);
            }
            Method javaGetterMethod = CallableMembers.getJavaGetterMethod(property);
            if (javaGetterMethod != null) {
                javaGetterMethod.setAccessible(z);
            }
            Method javaSetterMethod = CallableMembers.getJavaSetterMethod((MutablePropertyRef) callable);
            if (javaSetterMethod != null) {
                javaSetterMethod.setAccessible(z);
                return;
            }
            return;
        }
        if (callable instanceof PropertyRef) {
            PropertyRef property2 = (PropertyRef) callable;
            Field javaField2 = CallableMembers.getJavaField(property2);
            if (javaField2 != null) {
                javaField2.setAccessible(z);
            }
            Method javaGetterMethod2 = CallableMembers.getJavaGetterMethod(property2);
            if (javaGetterMethod2 != null) {
                javaGetterMethod2.setAccessible(z);
                return;
            }
            return;
        }
        if (callable instanceof PropertyRef.Getter) {
            Field javaField3 = CallableMembers.getJavaField(((PropertyRef.Getter) callable).getProperty());
            if (javaField3 != null) {
                javaField3.setAccessible(z);
            }
            Method javaMethod = CallableMembers.getJavaMethod((FunctionRef) callable);
            if (javaMethod != null) {
                javaMethod.setAccessible(z);
                return;
            }
            return;
        }
        if (callable instanceof MutablePropertyRef.Setter) {
            Field javaField4 = CallableMembers.getJavaField(((MutablePropertyRef.Setter) callable).getProperty());
            if (javaField4 != null) {
                javaField4.setAccessible(z);
            }
            Method javaMethod2 = CallableMembers.getJavaMethod((FunctionRef) callable);
            if (javaMethod2 != null) {
                javaMethod2.setAccessible(z);
                return;
            }
            return;
        }
        if (!(callable instanceof FunctionRef)) {
            throw new UnsupportedOperationException("Unknown callable: " + callable + " (" + callable.getClass() + ")");
        }
        FunctionRef functionRef = (FunctionRef) callable;
        Method javaMethod3 = CallableMembers.getJavaMethod(functionRef);
        if (javaMethod3 != null) {
            javaMethod3.setAccessible(z);
        }
        // The synthetic member is fetched the same way as in isAccessible and narrowed to
        // AccessibleObject before use.
        CallableData callableDataLookupData = MetadataLookup.lookupData(callable);
        if (callableDataLookupData == null || (synthetic = callableDataLookupData.getSyntheticSignature()) == null) {
            synthetic = null;
        } else {
            synthetic = ((MemberSignature) synthetic).getMember();
        }
        if (!(synthetic instanceof AccessibleObject)) {
            synthetic = null;
        }
        AccessibleObject accessibleObject = (AccessibleObject) synthetic;
        if (accessibleObject != null) {
            accessibleObject.setAccessible(true);
        }
        // A constructor reference has no Method, so this is where its accessibility is set.
        Constructor javaConstructor = CallableMembers.getJavaConstructor(functionRef);
        if (javaConstructor != null) {
            javaConstructor.setAccessible(z);
        }
    }
}
