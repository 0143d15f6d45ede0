package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName

/**
 * Shared FqName constant for the PlatformDependent annotation name.
 */
object PlatformDependentConstants {
    @JvmField
    val platformDependent = FqName("kotlin.internal.PlatformDependent")
}
