/*
 * Launches ActivityResultLoadingCoroutine in `scope` and joins it, but only if the session has a
 * selected item. Either way it then selects the default media and saves the session.
 */
package com.belnevia.videomaker.effectsforpictures.screens.editor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ActivityResultSessionCoroutine(val activity: EditorActivity) {
    suspend fun run(scope: CoroutineScope) {
        activity.getSession().selectedItem?.let {
            val job = scope.launch {
                ActivityResultLoadingCoroutine(this@ActivityResultSessionCoroutine).run(this)
            }
            job.join()
        }
        activity.selectMediaDefault()
        activity.saveSession()
    }
}
