// Stand-in for kotlin-reflect's CallableMemberDescriptor.Kind (R8-renamed).
package ra

enum class c_2 {
    DECLARATION,
    FAKE_OVERRIDE,
    DELEGATION,
    SYNTHESIZED,
}
