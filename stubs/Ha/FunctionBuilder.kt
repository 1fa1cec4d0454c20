// Stand-in for kotlin-reflect's signature enhancement builder (R8-renamed): records, for one function, the
// qualifiers of each parameter and of the return type.
package Ha

class FunctionBuilder {
    val parameters: MutableList<Pair<String, List<CommonTypes>>> = mutableListOf()
    var returnType: Pair<String, List<CommonTypes>>? = null

    fun parameter(type: String, vararg qualifiers: CommonTypes) {
        parameters.add(type to qualifiers.toList())
    }

    fun returns(type: String, vararg qualifiers: CommonTypes) {
        returnType = type to qualifiers.toList()
    }
}
