/*
 * Describes one class constructor rebuilt from a serialized Protocol Buffers constructor message,
 * on top of the standard class-constructor descriptor. The proto message, name resolver, type
 * table, version requirement table and container source are kept as properties, which lets
 * metadata readers reach the raw data behind the descriptor. When no source element is given, the
 * base class receives SourceElement.NO_SOURCE instead. Substitution copies reuse these same
 * metadata objects and carry over the primary flag and the parameter-name stability flag. The
 * external, inline, tailrec and suspend checks are fixed to false for every instance.
 */
package app.deserialization

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor.Kind
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ClassConstructorDescriptorImpl
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.VersionRequirementTable
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedCallableMember
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedContainerSource

/**
 * Class constructor descriptor backed by a Protocol Buffers constructor message.
 *
 * @param proto                   constructor protocol buffer
 * @param nameResolver            name resolver
 * @param typeTable               type table
 * @param versionRequirementTable the source of version information
 * @param containerSource         container from which this constructor was loaded
 */
class DeserializedConstructor internal constructor(
    containingDeclaration: ClassDescriptor,
    original: ConstructorDescriptor?,
    annotations: Annotations,
    isPrimary: Boolean,
    kind: Kind,
    override val proto: ProtoBuf.Constructor,
    override val nameResolver: NameResolver,
    override val typeTable: TypeTable,
    val versionRequirementTable: VersionRequirementTable,
    override val containerSource: DeserializedContainerSource?,
    source: SourceElement? = null
) : ClassConstructorDescriptorImpl(containingDeclaration, original, annotations, isPrimary, kind, source ?: SourceElement.NO_SOURCE),
    DeserializedCallableMember {
    /**
     * The answer is a constant false and does not depend on any flag in the proto message.
     */
    override fun isExternal(): Boolean {
        return false
    }

    /**
     * The newName argument is ignored, so a copy keeps this constructor's name. newOwner must be a
     * ClassDescriptor, or the cast throws ClassCastException, and original may be null.
     */
    override fun createSubstitutedCopy(
        newOwner: DeclarationDescriptor, original: FunctionDescriptor?,
        kind: Kind, newName: Name?, annotations: Annotations, source: SourceElement
    ): DeserializedConstructor {
        val constructorDescriptor = DeserializedConstructor(
            newOwner as ClassDescriptor, original as ConstructorDescriptor?, annotations,
            isPrimary, kind, proto, nameResolver, typeTable, versionRequirementTable,
            containerSource, source
        )
        // The stability flag is not a constructor argument, so it is copied here. Without this
        // step the copy could report different parameter-name stability than its source.
        constructorDescriptor.setHasStableParameterNames(hasStableParameterNames())
        return constructorDescriptor
    }

    /**
     * Like the next two checks, this returns a fixed false whatever the proto message holds.
     */
    override fun isInline(): Boolean {
        return false
    }

    override fun isTailrec(): Boolean {
        return false
    }

    override fun isSuspend(): Boolean {
        return false
    }
}
