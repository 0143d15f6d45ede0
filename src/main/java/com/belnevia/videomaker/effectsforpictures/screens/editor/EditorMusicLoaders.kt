/*
 * These two suspend extensions build the music lists for the editor. getAllMusic reads device
 * audio through MediaStore, newest first. getAssetsMusics turns the bundled samples into playable
 * files and reads their durations.
 */
package com.belnevia.videomaker.effectsforpictures.screens.editor

import android.os.Build
import android.provider.MediaStore
import android.provider.MediaStore.Audio.Media
import com.belnevia.videomaker.effectsforpictures.entities.MusicEntity
import unnamed.AudioInfo
import unnamed.MediaUtils

suspend fun EditorActivity.getAllMusic(): List<MusicEntity> {
    // From Android Q onward the external volume is named explicitly. Older versions use the fixed
    // external URI.
    val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
    else Media.EXTERNAL_CONTENT_URI

    // The column order fixes the indexes read below (0 title, 1 data, 2 artist, 3 duration). The
    // cursor is closed by use, and if query returns null the function falls through to an empty
    // list.
    contentResolver.query(uri, arrayOf(Media.TITLE, Media.DATA, Media.ARTIST, Media.DURATION, Media.DISPLAY_NAME),"${Media.DURATION} >= 0", null, "${Media.DATE_ADDED} DESC")?.use { cursor->
        // ids of device tracks follow the ids of the bundled asset tracks
        val assetsMusicSize = MusicEntity.samples.size

        // The sequence yields the same cursor after each move, so it must be read in order and
        // consumed by toList before use closes it.
        return generateSequence {
            if (cursor.moveToNext()) cursor else null
        }.mapIndexedNotNull { index, cursor ->
            val name = cursor.getString(0) ?: ""
            val fileName = cursor.getString(1) ?: ""
            val artist = cursor.getString(2) ?: ""
            val duration = cursor.getLong(3)

            // Skipped rows still advance the index, so ids can have gaps. With 5 samples and the
            // third row dropped, the ids are 5, 6, 8.
            if (fileName.isNotEmpty()) {
                MusicEntity(
                        id = index + assetsMusicSize,
                        name = name,
                        path = fileName,
                        assetsPath = "",
                        artist = artist,
                        duration = duration
                )
            }else null
        }.toList()
    }
    return emptyList()
}

/**
 * Each sample's path is overwritten before its duration is read, so a sample dropped for a missing
 * or failing duration still keeps the new path.
 */
suspend fun EditorActivity.getAssetsMusics() : List<MusicEntity> = MusicEntity.samples.mapNotNull {
        val music = it as MusicEntity
        val file = MediaUtils.getAssetFile(this, music.assetsPath)
        if (file != null) {
            music.path = file.absolutePath
            try {
                music.duration = AudioInfo.read(file.absolutePath).duration ?: return@mapNotNull null
                music
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
    }
