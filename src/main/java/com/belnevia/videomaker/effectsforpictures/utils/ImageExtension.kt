/*
 * Lists the app's draft folders and saved videos, each newest first, and returns an empty list
 * when a directory cannot be listed.
 */
package com.belnevia.videomaker.effectsforpictures.utils

import android.content.Context
import unnamed.MediaUtils
import java.io.File

suspend fun Context.getMyDraftFiles(): List<File> {
    val path = filesDir.absolutePath + "/draft/"
    val draftDir = File(path)
    if (!draftDir.exists()) draftDir.mkdirs()
    // Keeps only non-empty entries whose name is a number, then sorts by that number descending,
    // so "20" comes before "9".
    return draftDir.listFiles()?.filter { file ->
        if (file.listFiles().isNullOrEmpty().not()) {
            file.nameWithoutExtension.toLongOrNull()?.let {
                return@filter true
            }
        }
        return@filter false
    }?.sortedByDescending { it.nameWithoutExtension.toLong() } ?: emptyList()
}

suspend fun Context.getMySavedFiles(): List<File> {
    val videosDir = MediaUtils.getVideosDirectory(this)
    // Keeps any path containing ".mp4" anywhere and sorts by last-modified time, newest first.
    return videosDir.listFiles()?.filter { it.absolutePath.contains(".mp4") }
        ?.sortedByDescending { it.lastModified() } ?: emptyList()
}
