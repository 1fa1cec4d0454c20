// Stand-in for Ktor's AttributeKey (a renamed copy): a typed key of an Attributes map, known by its name.
package app.util

data class AttributeKey<T : Any>(val name: String) {
    override fun toString(): String = "AttributeKey: $name"
}
