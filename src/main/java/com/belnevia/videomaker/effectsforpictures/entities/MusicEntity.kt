/*
 * Describes one music track, either a built-in asset or one with a file path, and serves as a
 * MagicSource so the same choosers that handle other items can list it. It converts to a Parcel in
 * the field order that MusicEntityCreator reads back, and the JSON annotation asks Moshi's code
 * generation for an adapter. The companion object holds the fixed set of bundled sample tracks.
 * isLocal is declared in the class body, so data-class equality, hashing, copy and toString leave
 * it out.
 */
package com.belnevia.videomaker.effectsforpictures.entities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import unnamed.MagicSource

@JsonClass(generateAdapter = true)
data class MusicEntity(
    override val id: Int,
    val name: String?,
    var path: String? = "",
    override val thumb: String? = "",
    var artist: String? = "",
    var duration: Long = 0L,
    val assetsPath: String? = ""
) : MagicSource, Parcelable {

    /**
     * An id of -1 marks a placeholder entry; none of the samples uses that id.
     */
    override val isPlaceholder: Boolean
        get() = id == -1

    /**
     * Not part of the Parcel or the JSON. Nothing sets it, so every track gets a preview player.
     */
    var isLocal: Boolean? = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is id, name, path, thumb, artist, duration, assetsPath, and
     * MusicEntityCreator must read in exactly that order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(path)
        dest.writeString(thumb)
        dest.writeString(artist)
        dest.writeLong(duration)
        dest.writeString(assetsPath)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where the Android Parcelable mechanism looks
         * for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MusicEntity> = MusicEntityCreator()

        /**
         * The getter builds a new list of new entities on each access. Data-class equality still
         * makes the entities from two calls equal to each other.
         */
        val samples: List<MagicSource>
            get() {
                // Samples leave path and artist empty and duration 0; the audio is named by
                // assetsPath relative to the assets folder, while thumb uses the asset URI form.
                // The list order is not id order: ids 20 and 21 come right after 2.
                return listOf<MagicSource>(
                    MusicEntity(0, "sad violin", thumb = "file:///android_asset/sound/sad_meme.jpg", assetsPath = "sound/popular_troll.mp3"),
                    MusicEntity(1, "sad meme", thumb = "file:///android_asset/sound/sad_music.jpg", assetsPath = "sound/sad_meme.mp3"),
                    MusicEntity(2, "Run", thumb = "file:///android_asset/sound/run.png", assetsPath = "sound/SoundEffectRun.mp3"),
                    MusicEntity(
                        20,
                        "nhamnhamnham",
                        thumb = "file:///android_asset/sound/nhamnhamnham.jpg",
                        assetsPath = "sound/nham_nham_nham.mp3"
                    ),
                    MusicEntity(
                        21,
                        "element",
                        thumb = "file:///android_asset/sound/element.jpg",
                        assetsPath = "sound/element.mp3"
                    ),
                    MusicEntity(
                        3,
                        "End Of The Night (Beat)",
                        thumb = "file:///android_asset/sound/end_of_the_night_beat.png",
                        assetsPath = "sound/end_of_the_night_beat.mp3"
                    ),
                    MusicEntity(
                        4,
                        "Freestyle Type (Beat)",
                        thumb = "file:///android_asset/sound/freestyle_type_beat.png",
                        assetsPath = "sound/freestyle_type_beat.mp3"
                    ),
                    MusicEntity(
                        5,
                        "Heavens Choir",
                        thumb = "file:///android_asset/sound/heavens_choir.png",
                        assetsPath = "sound/heavens_choir.mp3"
                    ),
                    MusicEntity(
                        6,
                        "Illuminati Confirmed",
                        thumb = "file:///android_asset/sound/illuminati_confirmed.png",
                        assetsPath = "sound/illuminati_confirmed.mp3"
                    ),
                    MusicEntity(
                        7,
                        "Jgeco Chicken",
                        thumb = "file:///android_asset/sound/jgeco_chicken.png",
                        assetsPath = "sound/jgeco_chicken.mp3"
                    ),
                    MusicEntity(
                        8,
                        "La La La La",
                        thumb = "file:///android_asset/sound/la_la_la_la.png",
                        assetsPath = "sound/la_la_la_la.mp3"
                    ),
                    MusicEntity(
                        9,
                        "Melody 1",
                        thumb = "file:///android_asset/sound/melody_1.png",
                        assetsPath = "sound/melody_1.mp3"
                    ),
                    MusicEntity(
                        10,
                        "Melody 2",
                        thumb = "file:///android_asset/sound/melody_2.png",
                        assetsPath = "sound/melody_2.mp3"
                    ),
                    MusicEntity(
                        11,
                        "Melody 3",
                        thumb = "file:///android_asset/sound/melody_3.png",
                        assetsPath = "sound/melody_3.mp3"
                    ),
                    MusicEntity(
                        12,
                        "Melody 4",
                        thumb = "file:///android_asset/sound/melody_4.png",
                        assetsPath = "sound/melody_4.mp3"
                    ),
                    MusicEntity(
                        15,
                        "Every day i love you",
                        thumb = "file:///android_asset/sound/everydayiloveyou.png",
                        assetsPath = "sound/everydayiloveyou.mp3"
                    ),
                    MusicEntity(
                        16,
                        "nhac so xo",
                        thumb = "file:///android_asset/sound/nhacxoso.png",
                        assetsPath = "sound/nhacxoso.mp3"
                    ),
                    MusicEntity(
                        17,
                        "Victory",
                        thumb = "file:///android_asset/sound/victory3.png",
                        assetsPath = "sound/victory3.mp3"
                    ),
                    MusicEntity(
                        18,
                        "Slow tone",
                        thumb = "file:///android_asset/sound/slowtone.png",
                        assetsPath = "sound/slowtone.mp3"
                    ),
                    MusicEntity(
                        19,
                        "Dramatic",
                        thumb = "file:///android_asset/sound/dramatic.png",
                        assetsPath = "sound/dramatic.mp3"
                    )
                )
            }
    }

    /**
     * Rebuilds a MusicEntity from a Parcel filled by writeToParcel; isLocal is not stored there,
     * so a rebuilt entity has it null.
     */
    class MusicEntityCreator : Parcelable.Creator<MusicEntity> {
        override fun createFromParcel(`in`: Parcel): MusicEntity {
            // readString can return null, which fits the nullable fields; the arguments follow the
            // constructor's parameter order.
            return MusicEntity(`in`.readInt(), `in`.readString(), `in`.readString(),
                   `in`.readString(), `in`.readString(), `in`.readLong(), `in`.readString())
        }

        /**
         * Android uses this to make typed arrays; the slots start null.
         */
        override fun newArray(size: Int): Array<MusicEntity?> {
            return arrayOfNulls(size)
        }
    }
}
