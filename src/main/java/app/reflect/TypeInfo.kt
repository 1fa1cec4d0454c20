package app.reflect

import reflection.ExceptionType
import reflection.KClassRef

import java.lang.reflect.Type

/**
 * Equality and hashCode cover all three fields. kotlinType may be null.
 */
data class TypeInfo(val type: ExceptionType, val reifiedType: Type, val kotlinType: KClassRef?)
