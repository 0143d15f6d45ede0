package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.isEnumClassOrSpecializedEnumEntryClass

abstract class AnnotationArgument(override val name: SimpleName) : AnnotationArgumentNode {
    companion object {
        @JvmStatic
        fun create(value: Any, name: SimpleName): AnnotationArgument {
            // Enum check runs first and also covers enum entries with their own class body;
            // anything else unmatched becomes a literal.
            return when {
                value.javaClass.isEnumClassOrSpecializedEnumEntryClass ->
                    EnumAnnotationArgument(name, value as Enum<*>)

                value is Annotation ->
                    NestedAnnotationArgument(name, value)

                // Primitive arrays such as IntArray are not Array<*>, so they fall through to a
                // literal.
                value is Array<*> ->
                    ArrayAnnotationArgument(name, value as Array<Any?>)

                value is Class<*> ->
                    ClassAnnotationArgument(name, value as Class<*>)

                else ->
                    LiteralAnnotationArgument(name, value)
            }
        }
    }
}
