// Stand-in for kotlin-reflect's TypeSystemContext (renamed internal): the type operations the enhancement scan
// asks of a type system.
package typeconfig

interface TypeContext {
    fun flexibleOf(type: Any): Any?
    fun lowerBoundOf(flexible: Any): Any?
    fun constructorOf(type: Any): Any?
    fun parametersOf(constructor: Any): List<Any?>?
    fun argumentsOf(type: Any): List<Any?>
    fun isStar(argument: Any?): Boolean
    fun typeOf(argument: Any?): AnnotatedType
}

interface AnnotatedType {
    val annotations: Any?
}
