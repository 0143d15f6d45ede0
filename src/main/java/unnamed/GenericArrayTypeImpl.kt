/*
 * A reflection GenericArrayType built from a component Type.
 */
package unnamed

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type

class GenericArrayTypeImpl(val componentType: Type) : GenericArrayType, NamedType {
    override fun getGenericComponentType(): Type = componentType

    /**
     * Equality accepts any GenericArrayType with an equal component type, and hashCode uses the
     * component alone to stay consistent with that.
     */
    override fun equals(other: Any?): Boolean =
        other is GenericArrayType && componentType == other.genericComponentType

    override fun hashCode(): Int = componentType.hashCode()

    override fun getTypeName(): String = componentType.typeName + "[]"

    override fun toString(): String = typeName
}
