// Stand-in for kotlin-reflect's JVM signature builder (a renamed internal): collects the function signatures
// declared for one class, as "name(params)ret" strings.
package signatures

import primitives.PrimitiveType

class FunctionBuilder {
    val signatures: MutableList<String> = mutableListOf()

    fun addFunction(name: String, vararg parameterTypes: String) {
        signatures.add(name + "(" + parameterTypes.joinToString("") + ")")
    }

    // An extension function takes its receiver as the first parameter.
    fun addExtensionFunction(name: String, vararg parameterTypes: String) {
        signatures.add(name + "(" + defaultReceiver + parameterTypes.joinToString("") + ")")
    }

    // Sets the return type of the last declared function.
    fun setReturnType(type: PrimitiveType) {
        if (signatures.isNotEmpty()) signatures[signatures.size - 1] = signatures.last() + type.descriptor
    }

    private companion object {
        const val defaultReceiver = "Ljava/lang/Object;"
    }
}
