/*
 * Computes the JVM class a Kotlin classifier or type erases to. jvmErasureOfType delegates to its
 * classifier's jvmErasure. For a type parameter, jvmErasure picks one upper bound and recurses
 * back through jvmErasureOfType on that bound.
 */
package app.reflect.erasure

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind

public fun KClassifier.jvmErasure(): KClass<*> {
    when (this) {
        is KClass<*> -> return this
        is KTypeParameter -> {
            // Prefer a bound that is a real class (not an interface or annotation), else fall back to Any
            val bounds = upperBounds
            // Example: for T : Comparable<T>, Number, Number is a CLASS-kind bound, so the result
            // is Number::class. With only interface bounds, the first bound is used. With no
            // bounds, the result is Any::class.
            return (bounds
                .firstOrNull {
                    val classDescriptor = (it as KTypeImpl).type.constructor.declarationDescriptor as? ClassDescriptor
                    classDescriptor != null && classDescriptor.kind != ClassKind.INTERFACE && classDescriptor.kind != ClassKind.ANNOTATION_CLASS
                }
                ?: bounds.firstOrNull())
                ?.jvmErasureOfType()
                ?: Any::class
        }
    }
    // Reached only by classifiers that are neither KClass nor KTypeParameter.
    throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
}

/**
 * Throws instead of guessing when the type has no classifier.
 */
public fun KType.jvmErasureOfType(): KClass<*> =
    classifier?.jvmErasure() ?: throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
