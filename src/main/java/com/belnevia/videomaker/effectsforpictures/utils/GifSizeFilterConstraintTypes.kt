/*
 * A set of MIME types that starts out holding only GIF.
 */
package com.belnevia.videomaker.effectsforpictures.utils

import com.zhihu.matisse.MimeType

class GifSizeFilterConstraintTypes : HashSet<MimeType>() {
    init {
        add(MimeType.GIF)
    }
}
