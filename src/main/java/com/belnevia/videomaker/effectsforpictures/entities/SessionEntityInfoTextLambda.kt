/*
 * Turns one MediaEntity into its getInfoText line, quoting videoPath and ending with a newline.
 */
package com.belnevia.videomaker.effectsforpictures.entities

val SessionEntityInfoTextLambda: (MediaEntity) -> CharSequence =
    { item -> "file '${item.videoPath}'\n" }
