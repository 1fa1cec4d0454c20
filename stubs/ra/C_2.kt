// Stand-in for kotlin-reflect's Modality (R8-renamed).
package ra

enum class C_2 {
    FINAL,
    SEALED,
    OPEN,
    ABSTRACT,
}
