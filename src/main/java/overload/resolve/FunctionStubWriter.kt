/*
 * Fills in plugin metadata through a callback whose variant, fixed at construction, picks one
 * recipe. Because of this, an instance always writes the same thing. invoke routes variant 0 to a
 * PluginConfig and all other variants through writeFunction. writeFunction adds one or more
 * entries under functionName, with qualifiers from CommonTypes, and sometimes a BOOLEAN return
 * type.
 */
package overload.resolve

import config.PluginConfig
import primitives.PrimitiveType
import signatures.CommonTypes
import signatures.FunctionBuilder

/**
 * Variant 0 sets the name on a [PluginConfig]; every other variant describes
 * the parameters and return types of a function on a [FunctionBuilder].
 */
class FunctionStubWriter(
    val functionName: String,
    val variant: Int
) : Function1<Any?, Unit> {
    /**
     * The argument is cast unchecked to the type the variant expects, so passing the wrong kind of
     * object throws ClassCastException.
     */
    override fun invoke(builderLike: Any?) {
        when (variant) {
            0 -> (builderLike as PluginConfig).name = functionName

            else -> writeFunction(builderLike as FunctionBuilder)
        }
    }

    /**
     * Variant 0 has no branch here, so calling writeFunction directly with it, or with any value
     * above 20 or below 0, falls through to the else recipe.
     */
    fun writeFunction(builderLike: FunctionBuilder) {
        when (variant) {
            1 -> {
                // Every add call passes functionName first; the variants differ only in the
                // qualifiers that follow and in which add method is used.
                builderLike.addFunction(functionName, CommonTypes.defaultQualifier, CommonTypes.defaultQualifier)
            }

            2 -> {
                builderLike.addFunction(functionName, CommonTypes.defaultQualifier)
            }

            // Variants 3, 5, 12, 13, 14 and the else branch call addFunction more than once with
            // identical arguments.
            3 -> {
                builderLike.addFunction(functionName, CommonTypes.defaultQualifier)
                builderLike.addFunction(functionName, CommonTypes.defaultQualifier)
            }

            4 -> {
                builderLike.addFunction(functionName, CommonTypes.defaultQualifier)
                builderLike.addExtensionFunction(functionName, CommonTypes.defaultQualifier)
            }

            5 -> {
                builderLike.addFunction(functionName, CommonTypes.defaultQualifier)
                builderLike.addFunction(functionName, CommonTypes.defaultQualifier)
                builderLike.addExtensionFunction(functionName, CommonTypes.defaultQualifier)
            }

            6 -> builderLike.addExtensionFunction(functionName, CommonTypes.defaultQualifier)
            7 -> {
                builderLike.addFunction(functionName, CommonTypes.defaultQualifier, CommonTypes.defaultQualifier)
                // In each branch that uses setReturnType, it comes after the add calls.
                builderLike.setReturnType(PrimitiveType.BOOLEAN)
            }

            // Variants 8 and 9 make the same call, as do 12 and 13, and 1 and 10; editing one
            // branch leaves its twin unchanged.
            8 -> builderLike.addExtensionFunction(functionName, CommonTypes.defaultQualifier, CommonTypes.defaultQualifier)
            9 -> builderLike.addExtensionFunction(functionName, CommonTypes.defaultQualifier, CommonTypes.defaultQualifier)
            10 -> builderLike.addFunction(functionName, CommonTypes.defaultQualifier, CommonTypes.defaultQualifier)
            11 -> {
                val primary = CommonTypes.defaultQualifier
                builderLike.addFunction(functionName, primary, primary, primary)
            }

            12 -> {
                builderLike.addFunction(functionName, CommonTypes.defaultQualifier)
                builderLike.addFunction(functionName, CommonTypes.defaultQualifier)
                // Unlike variant 5, the extension entry here takes returnQualifier instead of
                // defaultQualifier.
                builderLike.addExtensionFunction(functionName, CommonTypes.returnQualifier)
            }

            13 -> {
                builderLike.addFunction(functionName, CommonTypes.defaultQualifier)
                builderLike.addFunction(functionName, CommonTypes.defaultQualifier)
                builderLike.addExtensionFunction(functionName, CommonTypes.returnQualifier)
            }

            14 -> {
                builderLike.addFunction(functionName, CommonTypes.defaultQualifier)
                builderLike.addFunction(functionName, CommonTypes.defaultQualifier)
                builderLike.addFunction(functionName, CommonTypes.defaultQualifier)
                builderLike.setReturnType(PrimitiveType.BOOLEAN)
            }

            15 -> {
                val primary0 = CommonTypes.defaultQualifier
                builderLike.addFunction(functionName, primary0, primary0, primary0, primary0)
            }

            16 -> {
                // Variants 16 to 18 are the only ones that pass secondaryQualifier.
                builderLike.addExtensionFunction(functionName, CommonTypes.defaultQualifier, CommonTypes.secondaryQualifier)
            }

            17 -> {
                builderLike.addExtensionFunction(functionName, CommonTypes.secondaryQualifier)
            }

            18 -> {
                builderLike.addFunction(functionName, CommonTypes.defaultQualifier, CommonTypes.secondaryQualifier)
            }

            19 -> {
                builderLike.addExtensionFunction(functionName, CommonTypes.returnQualifier)
            }

            20 -> {
                builderLike.addFunction(functionName, CommonTypes.defaultQualifier)
                builderLike.setReturnType(PrimitiveType.BOOLEAN)
            }

            else -> {
                builderLike.addFunction(functionName, CommonTypes.defaultQualifier)
                builderLike.addFunction(functionName, CommonTypes.defaultQualifier)
                builderLike.setReturnType(PrimitiveType.BOOLEAN)
            }
        }
    }
}
