// Stand-in for kotlin-reflect's KotlinType (a renamed copy): the type of an annotation descriptor.
package types

interface KotlinType
