/*
 * Each argument class pairs an argument name with a value of one kind: an enum constant, a nested
 * annotation, an array, a class or a literal.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name

/**
 * A named argument of an annotation.
 */
interface AnnotationArgumentNode {
    val name: Name
}

class EnumAnnotationArgument(name: Name, val value: Enum<*>) : AnnotationArgument(name)

class NestedAnnotationArgument(name: Name, val annotation: Annotation) : AnnotationArgument(name)

class ArrayAnnotationArgument(name: Name, val values: Array<Any?>) : AnnotationArgument(name)

class ClassAnnotationArgument(name: Name, val value: Class<*>) : AnnotationArgument(name)

class LiteralAnnotationArgument(name: Name, val value: Any) : AnnotationArgument(name)
