/*
 * Pairs a MagicSource with the kind of item it is, and two pairs are equal only when both values
 * match, with null allowed for either.
 */
package com.belnevia.videomaker.effectsforpictures.entities

import unnamed.MagicSource

class MagicEntity(val magic: MagicSource?, val type: MagicType?) {
    enum class MagicType {
        THEME, TRANSITION, EFFECT, FILTER, FRAME, MUSIC
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MagicEntity) return false
        return !(magic != other.magic || type != other.type)
    }

    override fun hashCode(): Int {
        var result = magic?.hashCode() ?: 0
        // Enum hash codes are identity-based, so this hash can differ between runs and should not
        // be stored.
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MagicEntity(magic=$magic, type=$type)"
    }

}
