/*
 * Records one picture in a project and the files derived from it: the source image, its cropped
 * and edited copies, a raw video made from it and an optional edited video, plus a chosen
 * transition and effect. The video, transition and effect fields are private and are reached only
 * through the accessors below, which the JSON adapter also uses. Changing or clearing the edited
 * video deletes its file from disk. Parcel writes and the protected constructor must keep the same
 * field order.
 */
package com.belnevia.videomaker.effectsforpictures.entities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.io.File

@JsonClass(generateAdapter = true)
data class MediaEntity(
        val imageRealPath: String = "",
        var imageCroppedPath: String = "",
        var imageEditedPath: String = "",
        var createdTime: Long = 0,
        @Transient
        private var _videoRealPath: String = "",
        @Transient
        private var _transition: TransitionEntity? = null,
        @Transient
        private var _effect: EffectEntity? = null,
        @Transient
        private var _videoEditedPath: String = ""

) : Parcelable {
    /**
     * Deletes the edited video, the cropped image and the raw video, each only if it exists; the
     * source image and imageEditedPath are left on disk.
     */
    fun deleteFiles() {
        clearEditedVideoPath()
        File(imageCroppedPath).apply {
            if (exists()) delete()
        }
        File(_videoRealPath).apply {
            if (exists()) delete()
        }

    }

    /**
     * editedVideoPath already falls back to the raw path, so this gives the edited video when one
     * is set and the raw one otherwise.
     */
    val videoPath: String
        get() = if (editedVideoPath.isEmpty()) {
            _videoRealPath
        } else {
            editedVideoPath
        }
    var effect: EffectEntity?
        get() = _effect
        set(effectEntity) {
            _effect = effectEntity
        }
    var transition: TransitionEntity?
        get() = _transition
        set(transitionEntity) {
            _transition = transitionEntity
        }

    // Prefers an existing edited picture in the folder, then the edited image, then the cropped one.
    fun getEditedPicturePath(folder: String): String =
        buildEditedPicturePath(folder).let{
            // With folder "/p" and createdTime 5, this checks "/p/5_pic_edited.png" and uses it
            // only if that file is really there.
            if (it.isNotEmpty() && File(it).exists()) {
                return@let it
            } else {
                return@let if (imageEditedPath.isEmpty()) {
                    imageCroppedPath
                } else {
                    imageEditedPath
                }
            }
        }

    fun buildEditedPicturePath(folder: String): String {
        return "$folder/${createdTime}_pic_edited.png"
    }

    fun buildCopiedFileName(extension: String): String {
        // The match is case-insensitive, so "PNG" also gives "pic"; any other extension gives
        // "vid".
        val name = if(extension.equals("png", true)){
            "pic"
        } else "vid"
        // For createdTime 5, "mp4" and a clock of 1000 this gives "5_vid_copied_at_1000.mp4"; two
        // calls in the same millisecond give the same name.
        return "${createdTime}_${name}_copied_at_${System.currentTimeMillis()}.${extension}"
    }

    fun buildEditedVideoPath(folder: String): String {
        // The millisecond stamp gives each new edit a name that differs from earlier edited files
        // of the same entry.
        return "$folder/${createdTime}_vid_edited_at_${System.currentTimeMillis()}.mp4"
    }

    val editedVideoPath: String
        get() = if (_videoEditedPath.isEmpty()) _videoRealPath else _videoEditedPath
    var rawVideoPath: String
        get() = _videoRealPath
        set(value) {
            _videoRealPath = value
        }

    fun setVideo(path: String) {
        // The old edited video belonged to the previous raw video, so its file is deleted before
        // the raw path changes.
        clearEditedVideoPath()
        _videoRealPath = path
    }

    fun clearEditedVideoPath() {
        File(_videoEditedPath).apply {
            if (this.exists()) this.delete()
        }
        // The field is emptied even when no file existed, so editedVideoPath falls back to the raw
        // path.
        _videoEditedPath = ""
    }

    fun setEditedVideoPath(videoEditedPath: String) {
        _videoEditedPath = videoEditedPath
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageRealPath)
        parcel.writeString(imageCroppedPath)
        parcel.writeString(imageEditedPath)
        parcel.writeLong(createdTime)
        parcel.writeString(_videoRealPath)
        // An int flag of 1 or 0 comes before each nested object so the reader knows whether one
        // follows.
        if (_transition != null) {
            parcel.writeInt(1)
            _transition?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (_effect != null) {
            parcel.writeInt(1)
            _effect?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(_videoEditedPath)
    }

    /**
     * readString()!! throws if the parcel holds a null where a string is expected.
     */
    protected constructor(`in`: Parcel) : this(
            `in`.readString()!!, `in`.readString()!!,
            `in`.readString()!!, `in`.readLong(), `in`.readString()!!,
            if (`in`.readInt() != 0) TransitionEntity.CREATOR.createFromParcel(`in`) else null,
            if (`in`.readInt() != 0) EffectEntity.CREATOR.createFromParcel(`in`) else null,
            `in`.readString()!!
    )

    /**
     * Only the source path, ignoring case, and createdTime decide equality, so "/A.jpg" and
     * "/a.jpg" with the same createdTime are equal even if their edits differ.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is MediaEntity) {
            imageRealPath.equals(other.imageRealPath, true)
                    && createdTime == other.createdTime
        } else false
    }


    override fun hashCode(): Int {
        // Lowercasing the path keeps the hash equal for entries that equals treats as equal.
        return imageRealPath.lowercase().hashCode() + createdTime.hashCode()
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where the Android Parcelable mechanism looks
         * for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MediaEntity> = object : Parcelable.Creator<MediaEntity> {
            override fun createFromParcel(`in`: Parcel): MediaEntity {
                return MediaEntity(`in`)
            }

            override fun newArray(size: Int): Array<MediaEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
