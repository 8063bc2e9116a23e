/*
 * Builds a reflective FunctionRef for a function object from the Metadata annotation on its class.
 * The annotation's d1 and d2 arrays are decoded into a name resolver and a proto container. These,
 * with a type deserializer over the proto's type table and a metadata version, go to
 * MetadataLookup.loadFunction, with LoadFunctionReference.INSTANCE as the loader. The resulting
 * descriptor is wrapped in a ReflectFunctionImpl, and a class without the annotation or with an
 * empty d1 yields null.
 */
package app.reflect.erasure;

import stdlib.Function;
import stdlib.Pair;

import types.TypeDeserializer;

import metadata.MetadataVersion;
import metadata.NameResolver;
import metadata.StringDecoder;

import internal.Intrinsics;

import reflect.FunctionRef;

import impl.MetadataLookup;
import impl.ModuleKind;
import impl.ReflectFunctionImpl;

import descriptors.SimpleFunctionDescriptor;

import kotlin.Metadata;

import proto.ProtoContainer;
import proto.TypeTable;

public abstract class MetadataDescriptorLoader {
    public static final FunctionRef readMetadataDescriptor(Function function) {
        Intrinsics.checkNotNullParameter(function, "<this>");
        Metadata metadata = function.getClass().getAnnotation(Metadata.class);
        if (metadata == null) {
            return null;
        }
        String[] d1 = metadata.d1();
        // An empty d1 array is folded into null so both cases share the single early return below.
        if (d1.length == 0) {
            d1 = null;
        }
        if (d1 == null) {
            return null;
        }
        Pair pairDecodeNames = StringDecoder.decodeNames(d1, metadata.d2());
        NameResolver nameResolver = (NameResolver) pairDecodeNames.component1();
        ProtoContainer protoContainer = (ProtoContainer) pairDecodeNames.component2();
        // The second version argument is true when the bit with value 8 is set in xi.
        MetadataVersion metadataVersion = new MetadataVersion(metadata.mv(), (metadata.xi() & 8) != 0);
        Class<?> functionClass = function.getClass();
        TypeTable typeTable = protoContainer.getTypeTable();
        // Throws if the proto has no type table, before any loading starts.
        Intrinsics.checkNotNullExpressionValue(typeTable, "proto.typeTable");
        SimpleFunctionDescriptor simpleFunctionDescriptor = (SimpleFunctionDescriptor) MetadataLookup.loadFunction(functionClass, protoContainer, nameResolver, new TypeDeserializer(typeTable), metadataVersion, LoadFunctionReference.INSTANCE);
        return new ReflectFunctionImpl(ModuleKind.DEFAULT, simpleFunctionDescriptor);
    }
}
