package app.annotations

/**
 * Turns annotations into a sequence of their descriptors, used to flatten composite annotations.
 */
internal object AnnotationsFlattener : (Annotations) -> Sequence<AnnotationDescriptor> {
    /**
     * A single shared instance serves as the flatMap function in CompositeAnnotations. The result
     * is a lazy view over the annotations.
     */
    override fun invoke(annotations: Annotations): Sequence<AnnotationDescriptor> = annotations.asSequence()
}
