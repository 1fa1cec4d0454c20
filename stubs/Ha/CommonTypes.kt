// Stand-in for kotlin-reflect's JavaTypeQualifiers constants (R8-renamed): how a Java type is read from Kotlin.
package Ha

enum class CommonTypes {
    NULLABLE,
    NOT_NULLABLE,
    NOT_PLATFORM,
}
