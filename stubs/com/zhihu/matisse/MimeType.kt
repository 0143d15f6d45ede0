// Stand-in for Matisse's MimeType (com.zhihu.matisse, not served here): the picture types the
// picker can offer, matched against MediaStore's MIME_TYPE column.
package com.zhihu.matisse

import java.util.EnumSet

/**
 * Lacks Matisse's video types and its ofAll and ofVideo sets.
 */
enum class MimeType(val mimeTypeName: String) {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/x-ms-bmp"),
    WEBP("image/webp");

    override fun toString(): String = mimeTypeName

    companion object {
        @JvmStatic
        fun ofImage(): MutableSet<MimeType> = EnumSet.of(JPEG, PNG, GIF, BMP, WEBP)

        @JvmStatic
        fun of(type: MimeType, vararg rest: MimeType): MutableSet<MimeType> = EnumSet.of(type, *rest)
    }
}
