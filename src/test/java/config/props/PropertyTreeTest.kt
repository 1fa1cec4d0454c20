/*
 * Tests PropertyTree over a flat map of dotted keys, where a list is stored as a ".size" key plus
 * indexed keys ".0", ".1". child() resolves a name under the tree's path, and getValues() reads
 * the list through its size and indexes.
 */
package config.props

import app.plugin.DelegateOwner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class PropertyTreeTest {
    private val values = mapOf(
        "ktor.deployment.port" to "8080",
        "ktor.application.modules.size" to "2",
        "ktor.application.modules.0" to "a.MainKt.module",
        "ktor.application.modules.1" to "b.OtherKt.module",
    )

    @Test
    fun listIsReadFromSizeAndIndexedChildren() {
        // Rooted at ktor.application, modules maps to full keys. Size 2 yields indexes 0 and 1, in
        // that order.
        val modules = PropertyTree(values, "ktor.application").child("modules")!!
        assertEquals(listOf("a.MainKt.module", "b.OtherKt.module"), modules.getValues())
    }

    @Test
    fun missingPathsGiveNoChildAndNoList() {
        // An inner path with neither a value nor a list size is not a child.
        assertNull(PropertyTree(values, "ktor").child("deployment"))
        val port = PropertyTree(values, "ktor.deployment").child("port")!!
        val error = assertThrows(DelegateOwner::class.java) { port.getValues() }
        assertEquals("Property ktor.deployment.port.size not found.", error.message)
    }
}
