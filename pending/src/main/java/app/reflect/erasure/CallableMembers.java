/*
 * Maps reflected callables and types to their java.lang.reflect counterparts by reading the data
 * that MetadataLookup returns. getJavaMethod and getJavaConstructor read the same method-signature
 * member and differ only in which reflection type they accept, so one FunctionRef yields at most
 * one of the two. The getter and setter helpers reuse getJavaMethod on the property's accessor.
 * Each lookup returns null when the data or the member is missing or is of the other kind.
 */
package app.reflect.erasure;

import internal.Intrinsics;

import reflect.FunctionRef;
import reflect.MutablePropertyRef;
import reflect.PropertyRef;
import reflect.TypeRef;
import reflect.TypeUtils;

import impl.CallableData;
import impl.FieldData;
import impl.MetadataLookup;
import impl.TypeData;

import calls.MemberSignature;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

public abstract class CallableMembers {
    public static final Constructor getJavaConstructor(FunctionRef functionRef) {
        Object method;
        Intrinsics.checkNotNullParameter(functionRef, "<this>");
        CallableData callableDataLookupData = MetadataLookup.lookupData(functionRef);
        if (callableDataLookupData == null || (method = callableDataLookupData.getMethodSignature()) == null) {
            method = null;
        } else {
            method = ((MemberSignature) method).getMember();
        }
        // A Method member yields null here; getJavaMethod returns it instead.
        return method instanceof Constructor ? (Constructor) method : null;
    }

    public static final Field getJavaField(PropertyRef propertyRef) {
        Intrinsics.checkNotNullParameter(propertyRef, "<this>");
        FieldData fieldDataFromData = MetadataLookup.fieldData(propertyRef);
        if (fieldDataFromData != null) {
            return fieldDataFromData.getJavaField();
        }
        return null;
    }

    public static final Method getJavaGetterMethod(PropertyRef propertyRef) {
        Intrinsics.checkNotNullParameter(propertyRef, "<this>");
        return getJavaMethod(propertyRef.getGetter());
    }

    public static final Method getJavaMethod(FunctionRef functionRef) {
        Object method;
        Intrinsics.checkNotNullParameter(functionRef, "<this>");
        CallableData callableDataLookupData = MetadataLookup.lookupData(functionRef);
        if (callableDataLookupData == null || (method = callableDataLookupData.getMethodSignature()) == null) {
            method = null;
        } else {
            method = ((MemberSignature) method).getMember();
        }
        return method instanceof Method ? (Method) method : null;
    }

    public static final Method getJavaSetterMethod(MutablePropertyRef mutablePropertyRef) {
        Intrinsics.checkNotNullParameter(mutablePropertyRef, "<this>");
        return getJavaMethod(mutablePropertyRef.getSetter());
    }

    /**
     * Casts to TypeData without a check, so any other TypeRef implementation fails with
     * ClassCastException; when no generic type is recorded it falls back to TypeUtils.typeOf.
     */
    public static final Type javaType(TypeRef typeRef) {
        Intrinsics.checkNotNullParameter(typeRef, "<this>");
        Type genericType = ((TypeData) typeRef).getGenericType();
        return genericType == null ? TypeUtils.typeOf(typeRef) : genericType;
    }
}
