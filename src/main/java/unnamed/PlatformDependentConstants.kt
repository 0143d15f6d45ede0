package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName

/**
 * Shared QualifiedName constant for the PlatformDependent annotation name.
 */
object PlatformDependentConstants {
    @JvmField
    val platformDependent = FqName("kotlin.internal.PlatformDependent")
}
