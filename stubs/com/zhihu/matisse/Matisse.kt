// Stand-in for the Matisse photo picker's entry points (com.zhihu.matisse, not served here):
// Matisse.from(activity).choose(types)...forResult(code) opens ui.MatisseActivity, and
// obtainResult / obtainPathResult read the picked photos back from its result.
package com.zhihu.matisse

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.zhihu.matisse.ui.MatisseActivity

class Matisse private constructor(internal val activity: Activity) {

    fun choose(mimeTypes: Set<MimeType>): SelectionCreator = SelectionCreator(this, mimeTypes)

    companion object {
        const val EXTRA_RESULT_SELECTION = "extra_result_selection"
        const val EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path"

        @JvmStatic
        fun from(activity: Activity): Matisse = Matisse(activity)

        // An intent without the extra gives an empty list here; Matisse's obtainResult returns
        // null then.
        @JvmStatic
        fun obtainResult(data: Intent): List<Uri> =
            data.getParcelableArrayListExtra<Uri>(EXTRA_RESULT_SELECTION) ?: emptyList()

        // Likewise empty here, where Matisse would return null.
        @JvmStatic
        fun obtainPathResult(data: Intent): List<String> =
            data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH) ?: emptyList()
    }
}

/**
 * The picker's settings, collected before forResult starts it.
 */
class SelectionCreator internal constructor(private val matisse: Matisse, private val mimeTypes: Set<MimeType>) {
    private var countable = false
    private var maxSelectable = 1

    fun countable(countable: Boolean): SelectionCreator = apply { this.countable = countable }

    fun maxSelectable(maxSelectable: Int): SelectionCreator = apply { this.maxSelectable = maxSelectable }

    fun forResult(requestCode: Int) {
        val intent = Intent(matisse.activity, MatisseActivity::class.java)
            .putExtra(MatisseActivity.EXTRA_MIME_TYPES, mimeTypes.map { it.mimeTypeName }.toTypedArray())
            .putExtra(MatisseActivity.EXTRA_COUNTABLE, countable)
            .putExtra(MatisseActivity.EXTRA_MAX_SELECTABLE, maxSelectable)
        matisse.activity.startActivityForResult(intent, requestCode)
    }
}
