// Stand-in for kotlin-reflect's KotlinBuiltIns (a renamed copy): finds a built-in class by its name.
package builtins

import name.FqName
import types.KotlinType

interface BuiltIns {
    fun getBuiltInClassByFqName(fqName: FqName): BuiltInClass

    interface BuiltInClass {
        val defaultType: KotlinType
    }
}
