// Stand-in for kotlin-reflect's LazyJavaAnnotations (renamed internal): the annotations of a Java element.
package annotations

import javastructure.FieldModel
import resolution.ResolutionContext

object AnnotationResolver {
    @JvmStatic
    fun resolveFor(context: ResolutionContext, field: FieldModel): List<Any?> = field.annotations
}
