/*
 * Converts EffectEntity to and from a JSON object field by field. The constructor fetches the int,
 * string and boolean adapters from Moshi once. fromJson matches each name against options, fills
 * locals and builds the entity at the end, while toJson writes the seven fields back in a fixed
 * order.
 */
package com.belnevia.videomaker.effectsforpictures.entities

import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter

class EffectEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EffectEntity>() {
    /**
     * The position of each name here is the branch number selectName returns in fromJson, so
     * reordering the list breaks the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "path", "thumb",
            "keepRatio", "indexMedia", "positionMagic")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "keepRatio")

    override fun toString(): String = "GeneratedJsonAdapter(EffectEntity)"

    override fun fromJson(reader: JsonReader): EffectEntity {
        var id: Int? = null
        var name: String? = null
        var path: String? = null
        var thumb: String? = null
        // These start values equal the constructor defaults, so keys left out of the JSON give
        // keepRatio false and indexMedia and positionMagic -1. A change to those defaults must be
        // made here as well.
        var keepRatio: Boolean = false
        var indexMedia: Int = -1
        var positionMagic: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null value fails through unexpectedNull, even
                // for the fields that have defaults.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                2 -> path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path",
                        "path", reader)
                3 -> thumb = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumb",
                        "thumb", reader)
                4 -> keepRatio = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keepRatio",
                        "keepRatio", reader)
                5 -> indexMedia = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("indexMedia",
                        "indexMedia", reader)
                6 -> positionMagic = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("positionMagic",
                        "positionMagic", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName then skipValue drops both the unknown key and its whole value,
                    // nested objects included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The four fields without defaults are required. For example,
        // {"id":3,"name":"a","path":"p","thumb":"t"} yields keepRatio false and both indexes -1,
        // while leaving out thumb throws missingProperty.
        return EffectEntity(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                path = path ?: throw Util.missingProperty("path", "path", reader),
                thumb = thumb ?: throw Util.missingProperty("thumb", "thumb", reader),
                keepRatio = keepRatio,
                indexMedia = indexMedia,
                positionMagic = positionMagic
        )
    }

    /**
     * Writes all seven constructor fields, defaults included; pro is not among them.
     */
    override fun toJson(writer: JsonWriter, value: EffectEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("path")
        stringAdapter.toJson(writer, value.path)
        writer.name("thumb")
        stringAdapter.toJson(writer, value.thumb)
        writer.name("keepRatio")
        booleanAdapter.toJson(writer, value.keepRatio)
        writer.name("indexMedia")
        intAdapter.toJson(writer, value.indexMedia)
        writer.name("positionMagic")
        intAdapter.toJson(writer, value.positionMagic)
        writer.endObject()
    }
}
