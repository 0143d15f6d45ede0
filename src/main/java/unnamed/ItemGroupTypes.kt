package unnamed

/**
 * One item of an ItemGroup.
 */
interface SkuInfo

/**
 * Passed to the ItemGroup constructor.
 */
interface BuilderToken
