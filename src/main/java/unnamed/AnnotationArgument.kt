/*
 * Turns a raw annotation argument value into the matching AnnotationArgument subclass by checking
 * its runtime kind. The checks run in this order: enums, annotations, arrays, Class objects.
 * Anything else becomes a literal.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt
import kotlin.reflect.jvm.internal.impl.name.Name

abstract class AnnotationArgument(override val name: Name) : AnnotationArgumentNode {
    companion object {
        @JvmStatic
        fun create(value: Any, name: Name): AnnotationArgument {
            return when {
                // Runs first, so an enum constant that has its own body still becomes an enum
                // argument even though its class is a subclass of the enum.
                ReflectClassUtilKt.isEnumClassOrSpecializedEnumEntryClass(value.javaClass) ->
                    EnumAnnotationArgument(name, value as Enum<*>)

                value is Annotation ->
                    NestedAnnotationArgument(name, value)

                value is Array<*> ->
                    ArrayAnnotationArgument(name, value as Array<Any?>)

                value is Class<*> ->
                    ClassAnnotationArgument(name, value)

                else ->
                    LiteralAnnotationArgument(name, value)
            }
        }
    }
}
