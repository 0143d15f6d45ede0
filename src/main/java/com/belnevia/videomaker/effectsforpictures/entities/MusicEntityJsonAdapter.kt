/*
 * Converts MusicEntity to and from JSON objects with seven keys. fromJson walks the object once,
 * matching keys against options by index and keeping values in locals. It clears a mask bit for
 * each optional key it sees, then calls MusicEntity's defaults-aware constructor, which is found
 * by reflection once and cached in constructorRef, so keys left out get their Kotlin defaults.
 * toJson writes all seven keys in a fixed order, and both directions share the typed adapters
 * built from the Moshi instance.
 */
package com.belnevia.videomaker.effectsforpictures.entities

import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter

class MusicEntityJsonAdapter(moshi: Moshi) : JsonAdapter<MusicEntity>() {

    /**
     * Indexes here are what selectName returns in fromJson, so 0 is id and 6 is assetsPath;
     * reordering these names means reordering the when branches too.
     */
    @JvmField
    val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "path", "thumb", "artist", "duration", "assetsPath")

    @JvmField
    val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    /**
     * One String adapter serves all five String keys.
     */
    @JvmField
    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    @JvmField
    val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "duration")

    @Volatile
    @JvmField
    var constructorRef: Constructor<MusicEntity>? = null

    override fun fromJson(reader: JsonReader): MusicEntity {
        // A long parameter can't take null, so 0L is passed as a placeholder whenever the duration
        // bit stays set, and the constructor then uses the default instead.
        var duration: Long? = 0L
        reader.beginObject()
        // Bits still set when reading ends tell the synthetic constructor to use that parameter's default
        var mask = -1
        var id: Int? = null
        var name: String? = null
        var path: String? = null
        var thumb: String? = null
        var artist: String? = null
        var assetsPath: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
                // id and name clear no mask bit because they have no default; if absent they are
                // caught after the loop by missingProperty, and an explicit null fails here.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> {
                    path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path", "path", reader)
                    // Example: a body with only id, name and path leaves mask as -1 with bit 2
                    // (value 4) cleared, so thumb, artist, duration and assetsPath take their
                    // defaults.
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    thumb = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumb", "thumb", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    artist = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("artist", "artist", reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    duration = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration", reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    assetsPath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assetsPath", "assetsPath", reader)
                    mask = mask and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        var constructor = constructorRef
        if (constructor == null) {
            // The synthetic constructor takes the seven properties, then the int mask, then the
            // marker type, which is what this parameter list names.
            constructor = MusicEntity::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Long::class.javaPrimitiveType,
                String::class.java,
                Integer::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = constructor
        }
        val args = arrayOfNulls<Any>(9)
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        args[0] = id
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        args[1] = name
        args[2] = path
        args[3] = thumb
        args[4] = artist
        args[5] = duration
        args[6] = assetsPath
        args[7] = mask
        // Marker slot, always null; it only selects the synthetic constructor's signature.
        args[8] = null
        return constructor!!.newInstance(*args)
    }

    override fun toJson(writer: JsonWriter, musicEntity: MusicEntity?) {
        // A null value can't be written here; callers must use nullSafe() to get null out.
        if (musicEntity == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, musicEntity.id)
        writer.name("name")
        stringAdapter.toJson(writer, musicEntity.name)
        writer.name("path")
        stringAdapter.toJson(writer, musicEntity.path)
        writer.name("thumb")
        stringAdapter.toJson(writer, musicEntity.thumb)
        writer.name("artist")
        stringAdapter.toJson(writer, musicEntity.artist)
        writer.name("duration")
        longAdapter.toJson(writer, musicEntity.duration)
        writer.name("assetsPath")
        stringAdapter.toJson(writer, musicEntity.assetsPath)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(35)
        sb.append("GeneratedJsonAdapter(")
        sb.append("MusicEntity")
        sb.append(')')
        return sb.toString()
    }
}
