/*
 * A singleton instance of SpecialGenericSignatures that adds no members.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.SpecialGenericSignatures

object JvmSpecialSignatures : SpecialGenericSignatures()
