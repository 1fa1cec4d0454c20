// Stand-in for the name predicate kotlin-reflect's FilteredAnnotations takes (a renamed copy).
package name

fun interface FqNameFilter {
    operator fun invoke(fqName: FqName): Boolean
}
