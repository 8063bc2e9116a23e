/*
 * Provides a two-argument function reference, held as the single INSTANCE, that turns a
 * ProtoFunction into a SimpleFunctionDescriptor by calling its deserialize with the given
 * ProtoContainer. invoke casts its untyped arguments and delegates to invokeLoad, while getOwner,
 * getSignature and getName describe the referenced function to the reflection layer.
 */
package app.reflect.erasure;

import internal.FunctionReference;
import internal.Intrinsics;
import internal.Reflection;

import deserializer.ProtoFunction;

import reflect.DeclarationContainer;

import descriptors.SimpleFunctionDescriptor;

import kotlin.jvm.functions.Function2;

import proto.ProtoContainer;

final class LoadFunctionReference extends FunctionReference implements Function2 {
    public static final LoadFunctionReference INSTANCE = new LoadFunctionReference();

    LoadFunctionReference() {
        // Arity 2 matches the two parameters taken by invoke.
        super(2);
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        // Arguments of other types fail here with ClassCastException, before the null checks in
        // invokeLoad run.
        return invokeLoad((ProtoFunction) p0, (ProtoContainer) p1);
    }

    @Override
    public final DeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ProtoFunction.class);
    }

    @Override
    public final String getSignature() {
        return "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;";
    }

    public final SimpleFunctionDescriptor invokeLoad(ProtoFunction protoFunction, ProtoContainer p1) {
        Intrinsics.checkNotNullParameter(protoFunction, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        return protoFunction.deserialize(p1);
    }

    @Override
    public final String getName() {
        return "loadFunction";
    }
}
