package com.belnevia.videomaker.effectsforpictures.entities

import com.squareup.moshi.JsonReader
import unnamed.JsonUtils
import unnamed.dv7
import unnamed.fv7
import unnamed.xu7

class EffectEntityJsonAdapter(
    moshi: fv7
) : xu7<EffectEntity>() {
    /**
     * The index of each name here is the value selectName returns in the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "path", "thumb",
            "keepRatio", "indexMedia", "positionMagic")

    /**
     * One int adapter serves id, indexMedia and positionMagic.
     */
    private val intAdapter: xu7<Int> = moshi.a(Int::class.javaPrimitiveType,
            emptySet(), "id")

    private val stringAdapter: xu7<String> = moshi.a(String::class.java, emptySet(),
            "name")

    private val booleanAdapter: xu7<Boolean> = moshi.a(Boolean::class.javaPrimitiveType,
            emptySet(), "keepRatio")

    override fun toString(): String = "GeneratedJsonAdapter(EffectEntity)"

    override fun a(reader: JsonReader): EffectEntity {
        var id: Int? = null
        var name: String? = null
        var path: String? = null
        var thumb: String? = null
        // These defaults match the constructor defaults, so the three fields are optional in JSON.
        var keepRatio: Boolean = false
        var indexMedia: Int = -1
        var positionMagic: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws, even for fields that have defaults.
                0 -> id = intAdapter.a(reader) ?: throw JsonUtils.unexpectedNull("id", "id",
                        reader)
                1 -> name = stringAdapter.a(reader) ?: throw JsonUtils.unexpectedNull("name",
                        "name", reader)
                2 -> path = stringAdapter.a(reader) ?: throw JsonUtils.unexpectedNull("path",
                        "path", reader)
                3 -> thumb = stringAdapter.a(reader) ?: throw JsonUtils.unexpectedNull("thumb",
                        "thumb", reader)
                4 -> keepRatio = booleanAdapter.a(reader) ?: throw JsonUtils.unexpectedNull("keepRatio",
                        "keepRatio", reader)
                5 -> indexMedia = intAdapter.a(reader) ?: throw JsonUtils.unexpectedNull("indexMedia",
                        "indexMedia", reader)
                6 -> positionMagic = intAdapter.a(reader) ?: throw JsonUtils.unexpectedNull("positionMagic",
                        "positionMagic", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only id, name, path and thumb are required. For example,
        // {"id":3,"name":"a","path":"p","thumb":"t"} gives keepRatio false and indexMedia -1.
        return EffectEntity(
                id = id ?: throw JsonUtils.missingProperty("id", "id", reader),
                name = name ?: throw JsonUtils.missingProperty("name", "name", reader),
                path = path ?: throw JsonUtils.missingProperty("path", "path", reader),
                thumb = thumb ?: throw JsonUtils.missingProperty("thumb", "thumb", reader),
                keepRatio = keepRatio,
                indexMedia = indexMedia,
                positionMagic = positionMagic
        )
    }

    override fun a(writer: dv7, value: EffectEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven fields are always written, defaults included.
        writer.b()
        writer.b("id")
        intAdapter.a(writer, value.id)
        writer.b("name")
        stringAdapter.a(writer, value.name)
        writer.b("path")
        stringAdapter.a(writer, value.path)
        writer.b("thumb")
        stringAdapter.a(writer, value.thumb)
        writer.b("keepRatio")
        booleanAdapter.a(writer, value.keepRatio)
        writer.b("indexMedia")
        intAdapter.a(writer, value.indexMedia)
        writer.b("positionMagic")
        intAdapter.a(writer, value.positionMagic)
        writer.f()
    }
}
