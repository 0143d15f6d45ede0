/*
 * Turns a SessionEntity into a JSON object and back through Moshi, handing each property to a
 * delegate adapter taken from the Moshi instance passed in. Reading matches each name against a
 * fixed options table. It records in a bit mask which defaulted parameters were present, then
 * calls the class's default-arguments constructor, which is found once by reflection and cached.
 * Writing emits all seventeen names in the same order as the table. createdTime and mediaList are
 * required, and every other property may be absent from the JSON.
 */
package com.belnevia.videomaker.effectsforpictures.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SessionEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SessionEntity>() {
  /**
   * selectName returns the position of a name in this table, so this order must match the branch
   * numbers and mask bits in fromJson; moving an entry would send its value to the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("createdTime",
      "mediaList",
      "ratioEditorMode",
      "theme",
      "frame",
      "filter",
      "music",
      "musicStartTime",
      "musicEndTime",
      "musicDuration",
      "themeSelectedPosition",
      "transitionSelectedPosition",
      "effectSelectedPosition",
      "frameSelectedPosition",
      "filterSelectedPosition",
      "opacityForframeSelectedPosition",
      "opacityForfilterSelectedPosition")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "createdTime")

  private val listOfMediaEntityAdapter: JsonAdapter<List<MediaEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MediaEntity::class.java),
      emptySet(), "mediaList")

  /**
   * This single Int adapter serves all six Int properties, even though it was requested under the
   * name of the first one.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "ratioEditorMode")

  private val nullableThemeEntityAdapter: JsonAdapter<ThemeEntity?> =
      moshi.adapter(ThemeEntity::class.java, emptySet(), "theme")

  private val nullableFrameEntityAdapter: JsonAdapter<FrameEntity?> =
      moshi.adapter(FrameEntity::class.java, emptySet(), "frame")

  private val nullableFilterEntityAdapter: JsonAdapter<FilterEntity?> =
      moshi.adapter(FilterEntity::class.java, emptySet(), "filter")

  private val nullableMusicEntityAdapter: JsonAdapter<MusicEntity?> =
      moshi.adapter(MusicEntity::class.java, emptySet(), "music")

  /**
   * The boxed Float type lets this adapter return null for a JSON null; the five Float? properties
   * all share it.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "musicStartTime")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SessionEntity").append(')') }

  @Volatile
  private var constructorRef: Constructor<SessionEntity>? = null

  /**
   * A repeated name keeps its last value and an unknown name is skipped. A JSON null for a
   * non-null property throws unexpectedNull at once, while a missing createdTime or mediaList
   * throws missingProperty only after the whole object is consumed.
   */
  override fun fromJson(reader: JsonReader): SessionEntity {
    var createdTime: Long? = null
    var mediaList: List<MediaEntity>? = null
    // The starting values of defaulted properties are only placeholders: while their mask bit
    // stays set, the constructor ignores them and uses its own default.
    var ratioEditorMode: Int? = 0
    var theme: ThemeEntity? = null
    var frame: FrameEntity? = null
    var filter: FilterEntity? = null
    var music: MusicEntity? = null
    var musicStartTime: Float? = null
    var musicEndTime: Float? = null
    var musicDuration: Float? = null
    var themeSelectedPosition: Int? = 0
    var transitionSelectedPosition: Int? = 0
    var effectSelectedPosition: Int? = 0
    var frameSelectedPosition: Int? = 0
    var filterSelectedPosition: Int? = 0
    var opacityForframeSelectedPosition: Float? = null
    var opacityForfilterSelectedPosition: Float? = null
    // A cleared bit marks a parameter read from JSON; set bits take the constructor default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> createdTime = this.longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("createdTime", "createdTime", reader)
        1 -> mediaList = this.listOfMediaEntityAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("mediaList", "mediaList", reader)
        2 -> {
          ratioEditorMode = this.intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("ratioEditorMode", "ratioEditorMode", reader)
          // Bit n stands for constructor parameter n, so ratioEditorMode, parameter 2, clears bit
          // 2 (value 4). Parameters 0 and 1 never clear a bit because they are always supplied. If
          // only ratioEditorMode and theme appear, the mask ends as -1 and ~4 and ~8, which is
          // 0xfffffff3.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // An explicit JSON null still clears the bit, so the property becomes null rather than
          // the constructor default.
          theme = this.nullableThemeEntityAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          frame = this.nullableFrameEntityAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          filter = this.nullableFilterEntityAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          music = this.nullableMusicEntityAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          musicStartTime = this.nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          musicEndTime = this.nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          musicDuration = this.nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          themeSelectedPosition = this.intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("themeSelectedPosition", "themeSelectedPosition", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          transitionSelectedPosition = this.intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("transitionSelectedPosition", "transitionSelectedPosition",
              reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          effectSelectedPosition = this.intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("effectSelectedPosition", "effectSelectedPosition", reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          frameSelectedPosition = this.intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("frameSelectedPosition", "frameSelectedPosition", reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          filterSelectedPosition = this.intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("filterSelectedPosition", "filterSelectedPosition", reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          opacityForframeSelectedPosition = this.nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          opacityForfilterSelectedPosition = this.nullableFloatAdapter.fromJson(reader)
          // This is parameter 16, the highest, so one Int mask covers all seventeen parameters.
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<SessionEntity>? = this.constructorRef
    return if (localConstructor == null) {
      // The parameter list is the declared properties in order, followed by an Int for the mask
      // and the marker type Kotlin adds for default arguments. Any change to SessionEntity's
      // constructor must be mirrored here, or the lookup throws NoSuchMethodException.
      val constructor = SessionEntity::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          List::class.java, Int::class.javaPrimitiveType, ThemeEntity::class.java,
          FrameEntity::class.java, FilterEntity::class.java, MusicEntity::class.java,
          Float::class.javaObjectType, Float::class.javaObjectType, Float::class.javaObjectType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Float::class.javaObjectType,
          Float::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The trailing null fills the marker parameter, and the two required values throw
      // missingProperty here if their names never appeared.
      constructor.newInstance(
          createdTime ?: throw Util.missingProperty("createdTime", "createdTime", reader),
          mediaList ?: throw Util.missingProperty("mediaList", "mediaList", reader),
          ratioEditorMode,
          theme,
          frame,
          filter,
          music,
          musicStartTime,
          musicEndTime,
          musicDuration,
          themeSelectedPosition,
          transitionSelectedPosition,
          effectSelectedPosition,
          frameSelectedPosition,
          filterSelectedPosition,
          opacityForframeSelectedPosition,
          opacityForfilterSelectedPosition,
          mask0,
          null
      )
    } else {
      // Same arguments as the first branch, passed to the cached constructor.
      localConstructor.newInstance(
          createdTime ?: throw Util.missingProperty("createdTime", "createdTime", reader),
          mediaList ?: throw Util.missingProperty("mediaList", "mediaList", reader),
          ratioEditorMode,
          theme,
          frame,
          filter,
          music,
          musicStartTime,
          musicEndTime,
          musicDuration,
          themeSelectedPosition,
          transitionSelectedPosition,
          effectSelectedPosition,
          frameSelectedPosition,
          filterSelectedPosition,
          opacityForframeSelectedPosition,
          opacityForfilterSelectedPosition,
          mask0,
          null
      )
    }
  }

  /**
   * Every property is written, including nulls handed to the nullable adapters; whether a null
   * pair shows up in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: SessionEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("createdTime")
    this.longAdapter.toJson(writer, value.createdTime)
    writer.name("mediaList")
    this.listOfMediaEntityAdapter.toJson(writer, value.mediaList)
    writer.name("ratioEditorMode")
    this.intAdapter.toJson(writer, value.ratioEditorMode)
    writer.name("theme")
    this.nullableThemeEntityAdapter.toJson(writer, value.theme)
    writer.name("frame")
    this.nullableFrameEntityAdapter.toJson(writer, value.frame)
    writer.name("filter")
    this.nullableFilterEntityAdapter.toJson(writer, value.filter)
    writer.name("music")
    this.nullableMusicEntityAdapter.toJson(writer, value.music)
    writer.name("musicStartTime")
    this.nullableFloatAdapter.toJson(writer, value.musicStartTime)
    writer.name("musicEndTime")
    this.nullableFloatAdapter.toJson(writer, value.musicEndTime)
    writer.name("musicDuration")
    this.nullableFloatAdapter.toJson(writer, value.musicDuration)
    writer.name("themeSelectedPosition")
    this.intAdapter.toJson(writer, value.themeSelectedPosition)
    writer.name("transitionSelectedPosition")
    this.intAdapter.toJson(writer, value.transitionSelectedPosition)
    writer.name("effectSelectedPosition")
    this.intAdapter.toJson(writer, value.effectSelectedPosition)
    writer.name("frameSelectedPosition")
    this.intAdapter.toJson(writer, value.frameSelectedPosition)
    writer.name("filterSelectedPosition")
    this.intAdapter.toJson(writer, value.filterSelectedPosition)
    writer.name("opacityForframeSelectedPosition")
    this.nullableFloatAdapter.toJson(writer, value.opacityForframeSelectedPosition)
    writer.name("opacityForfilterSelectedPosition")
    this.nullableFloatAdapter.toJson(writer, value.opacityForfilterSelectedPosition)
    writer.endObject()
  }
}
