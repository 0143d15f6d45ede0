package unnamed

/**
 * Shared QualifiedName constant for the PlatformDependent annotation name.
 */
object PlatformDependentConstants {
    @JvmField
    val platformDependent = QualifiedName("kotlin.internal.PlatformDependent")
}
