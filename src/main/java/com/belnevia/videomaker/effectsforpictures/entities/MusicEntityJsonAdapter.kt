package com.belnevia.videomaker.effectsforpictures.entities

import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import unnamed.dv7
import unnamed.fv7
import unnamed.iv7
import unnamed.xu7

/**
 * Adapter for MusicEntity. id and name are required; the other five fields fall back to
 * constructor defaults when absent.
 */
class MusicEntityJsonAdapter(moshi: fv7) : xu7<MusicEntity>() {

    @JvmField
    val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "path", "thumb", "artist", "duration", "assetsPath")

    @JvmField
    val intAdapter: xu7<Int> =
        moshi.a(Int::class.javaPrimitiveType, emptySet(), "id")

    @JvmField
    val stringAdapter: xu7<String> =
        moshi.a(String::class.java, emptySet(), "name")

    @JvmField
    val longAdapter: xu7<Long> =
        moshi.a(Long::class.javaPrimitiveType, emptySet(), "duration")

    @Volatile
    @JvmField
    var constructorRef: Constructor<MusicEntity>? = null

    override fun a(reader: JsonReader): MusicEntity {
        // Placeholder for a missing duration. A reflective call cannot pass null to a primitive
        // long parameter, and the mask bit decides whether this value or the default is used.
        var duration: Long? = 0L
        reader.b()
        // Bits still set when reading ends tell the synthetic constructor to use that parameter's default
        var mask = -1
        var id: Int? = null
        var name: String? = null
        var path: String? = null
        var thumb: String? = null
        var artist: String? = null
        var assetsPath: String? = null
        while (reader.g()) {
            // Branch numbers follow the order of names in options, so change both together.
            when (reader.a(options)) {
                -1 -> {
                    // Unknown name, skip it together with its value
                    reader.t()
                    reader.v()
                }
                0 -> id = intAdapter.a(reader) ?: throw iv7.b("id", "id", reader)
                1 -> name = stringAdapter.a(reader) ?: throw iv7.b("name", "name", reader)
                2 -> {
                    path = stringAdapter.a(reader) ?: throw iv7.b("path", "path", reader)
                    // Each cleared bit matches the parameter's position: path clears bit 2 (value
                    // 4), thumb bit 3, artist bit 4, duration bit 5 and assetsPath bit 6. With
                    // only id, name and path present, mask ends as 0xfffffffb.
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    thumb = stringAdapter.a(reader) ?: throw iv7.b("thumb", "thumb", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    artist = stringAdapter.a(reader) ?: throw iv7.b("artist", "artist", reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    duration = longAdapter.a(reader) ?: throw iv7.b("duration", "duration", reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    assetsPath = stringAdapter.a(reader) ?: throw iv7.b("assetsPath", "assetsPath", reader)
                    mask = mask and 0xffffffbf.toInt()
                }
            }
        }
        reader.e()
        // The constructor is looked up once and cached. Two threads racing here only repeat the
        // lookup.
        var constructor = constructorRef
        if (constructor == null) {
            constructor = MusicEntity::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Long::class.javaPrimitiveType,
                String::class.java,
                Integer::class.javaPrimitiveType,
                iv7.c
            )
            constructorRef = constructor
        }
        val args = arrayOfNulls<Any>(9)
        // A null read throws inside the loop. A key that never appears leaves id or name null and
        // is rejected here.
        if (id == null) {
            throw iv7.a("id", "id", reader)
        }
        args[0] = id
        if (name == null) {
            throw iv7.a("name", "name", reader)
        }
        args[1] = name
        args[2] = path
        args[3] = thumb
        args[4] = artist
        args[5] = duration
        args[6] = assetsPath
        args[7] = mask
        args[8] = null
        return constructor.newInstance(*args)
    }

    override fun a(writer: dv7, musicEntity: MusicEntity?) {
        if (musicEntity == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven fields are always written, so reading the output back clears every default
        // bit.
        writer.b()
        writer.b("id")
        intAdapter.a(writer, musicEntity.id)
        writer.b("name")
        stringAdapter.a(writer, musicEntity.name)
        writer.b("path")
        stringAdapter.a(writer, musicEntity.path)
        writer.b("thumb")
        stringAdapter.a(writer, musicEntity.thumb)
        writer.b("artist")
        stringAdapter.a(writer, musicEntity.artist)
        writer.b("duration")
        longAdapter.a(writer, musicEntity.duration)
        writer.b("assetsPath")
        stringAdapter.a(writer, musicEntity.assetsPath)
        writer.f()
    }

    override fun toString(): String {
        // "GeneratedJsonAdapter(MusicEntity)" is 33 characters, within the 35 reserved.
        val sb = StringBuilder(35)
        sb.append("GeneratedJsonAdapter(")
        sb.append("MusicEntity")
        sb.append(')')
        return sb.toString()
    }
}
