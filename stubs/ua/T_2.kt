// Stand-in for kotlin-reflect's SimpleFunctionDescriptorImpl (R8-renamed): a function member; E0 creates it, G0 fills in receivers,
// type and value parameters, return type, modality and visibility.
package ua

import Pa.f_2
import ra.C_2
import ra.Y_2
import ra.c_2
import ra.g_2
import ra.s_2

class T_2 private constructor(val containingDeclaration: g_2, val name: f_2, val kind: c_2, val source: Y_2) {
    var extensionReceiver: Any? = null
    var dispatchReceiver: Any? = null
    var contextReceivers: List<Any?> = emptyList()
    var typeParameters: List<Any?> = emptyList()
    var valueParameters: List<Any?> = emptyList()
    var returnType: Any? = null
    var modality: C_2? = null
    var visibility: s_2? = null

    fun G0(
        extensionReceiver: Any?,
        dispatchReceiver: Any?,
        contextReceivers: List<Any?>,
        typeParameters: List<Any?>,
        valueParameters: List<Any?>,
        returnType: Any?,
        modality: C_2,
        visibility: s_2,
    ): T_2 {
        this.extensionReceiver = extensionReceiver
        this.dispatchReceiver = dispatchReceiver
        this.contextReceivers = contextReceivers
        this.typeParameters = typeParameters
        this.valueParameters = valueParameters
        this.returnType = returnType
        this.modality = modality
        this.visibility = visibility
        return this
    }

    companion object {
        @JvmStatic
        fun E0(containingDeclaration: g_2, name: f_2, kind: c_2, source: Y_2): T_2 = T_2(containingDeclaration, name, kind, source)
    }
}
