/*
 * Exposes a Java element's annotations as descriptors, converting each one on demand through a
 * memoized function so later lookups reuse the first result. Iteration yields the converted
 * annotations followed by a mapped deprecated annotation, with nulls dropped.
 */
package app.annotations

import builtins.BuiltInNames
import descriptors.AnnotationDescriptor
import descriptors.Annotations
import mapping.AnnotationMapper
import name.FqName
import structure.JavaAnnotation
import structure.JavaAnnotationOwner

class LazyAnnotations(
    private val c: ResolverContext,
    private val annotationOwner: JavaAnnotationOwner,
    private val includeDefaults: Boolean = false
) : Annotations {
    private val annotations =
        c.components.annotationCache.createMemoizedFunction<JavaAnnotation, AnnotationDescriptor?> { annotation ->
            AnnotationMapper.mapOrResolveJavaAnnotation(
                annotation,
                c,
                includeDefaults
            )
        }

    /**
     * A deprecated owner counts as non-empty even with no annotations, because iteration may add a
     * mapped deprecated annotation.
     */
    override fun isEmpty(): Boolean = 
        annotationOwner.annotations.isEmpty() && !annotationOwner.isDeprecated

    override fun iterator(): Iterator<AnnotationDescriptor> =
        (annotationOwner.annotations.asSequence().map(annotations) +
                AnnotationMapper.findMappedAnnotation(BuiltInNames.FqNames.deprecated, annotationOwner, c))
            .filterNotNull()
            .iterator()

    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? {
        // If the direct annotation converts to null, the lookup falls through to the mapped search
        // instead of returning null.
        annotationOwner.findAnnotation(fqName)?.let { annotation ->
            annotations(annotation)?.let { return it }
        }

        return AnnotationMapper.findMappedAnnotation(fqName, annotationOwner, c)
    }

}
