/*
 * Bundles a class reference with its Java reflection type and an optional Kotlin type.
 */
package app.reflect

import kotlin.reflect.KClass as ExceptionType
import kotlin.reflect.KType as KClassRef

import java.lang.reflect.Type

data class TypeInfo(val type: ExceptionType<*>, val reifiedType: Type, val kotlinType: KClassRef?)
