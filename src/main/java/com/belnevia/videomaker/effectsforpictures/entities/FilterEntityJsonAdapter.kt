package com.belnevia.videomaker.effectsforpictures.entities

import com.squareup.moshi.JsonReader
import unnamed.JsonUtils
import unnamed.dv7
import unnamed.fv7
import unnamed.xu7

class FilterEntityJsonAdapter(
    moshi: fv7
) : xu7<FilterEntity>() {
    /**
     * The indices 0 to 3 map to the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "path", "thumb")

    private val intAdapter: xu7<Int> = moshi.a(Int::class.javaPrimitiveType,
            emptySet(), "id")

    private val stringAdapter: xu7<String> = moshi.a(String::class.java, emptySet(),
            "name")

    override fun toString(): String = "GeneratedJsonAdapter(FilterEntity)"

    override fun a(reader: JsonReader): FilterEntity {
        // All four fields are required, and there are no defaults.
        reader.beginObject()
        var id: Int? = null
        var name: String? = null
        var path: String? = null
        var thumb: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a field throws unexpectedNull.
                0 -> id = intAdapter.a(reader) ?: throw JsonUtils.unexpectedNull("id", "id",
                        reader)
                1 -> name = stringAdapter.a(reader) ?: throw JsonUtils.unexpectedNull("name",
                        "name", reader)
                2 -> path = stringAdapter.a(reader) ?: throw JsonUtils.unexpectedNull("path",
                        "path", reader)
                3 -> thumb = stringAdapter.a(reader) ?: throw JsonUtils.unexpectedNull("thumb",
                        "thumb", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field left out of the JSON object makes this throw missingProperty.
        return FilterEntity(
                id = id ?: throw JsonUtils.missingProperty("id", "id", reader),
                name = name ?: throw JsonUtils.missingProperty("name", "name", reader),
                path = path ?: throw JsonUtils.missingProperty("path", "path", reader),
                thumb = thumb ?: throw JsonUtils.missingProperty("thumb", "thumb", reader)
        )
    }

    /**
     * A null value throws, and a non-null value always writes all four fields.
     */
    override fun a(writer: dv7, value: FilterEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.b("id")
        intAdapter.a(writer, value.id)
        writer.b("name")
        stringAdapter.a(writer, value.name)
        writer.b("path")
        stringAdapter.a(writer, value.path)
        writer.b("thumb")
        stringAdapter.a(writer, value.thumb)
        writer.f()
    }
}
