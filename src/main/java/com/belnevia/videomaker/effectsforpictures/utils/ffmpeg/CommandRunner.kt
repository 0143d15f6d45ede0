/*
 * Splits one command string into arguments by spaces, the way a shell does for quotes, and passes
 * the array to mobile-ffmpeg's Config.nativeFFmpegExecute. Quotes are removed and group words, and
 * a quote right after a backslash is kept as text.
 */
package com.belnevia.videomaker.effectsforpictures.utils.ffmpeg

import com.arthenica.mobileffmpeg.Config

class CommandRunner constructor(private val command: String) {
    /**
     * Returns the int result of nativeFFmpegExecute; for example, -i "my file.jpg" out.mp4 becomes
     * [-i, my file.jpg, out.mp4].
     */
    fun run(): Int {
        val argumentList: MutableList<String> = ArrayList()
        var currentToken = StringBuilder()
        var singleQuoteOpened = false
        var doubleQuoteOpened = false
        var i = 0
        while (i < command.length) {
            // Use previous character to check for escaping.
            val previousChar: Char? = if (i > 0) command[i - 1] else null
            val currentChar = command[i]
            // Only the space splits tokens; tabs and newlines stay inside them.
            if (currentChar == ' ') {
                if (!singleQuoteOpened && !doubleQuoteOpened) {
                    // Space outside quoted string - push current token.
                    if (currentToken.isNotEmpty()) {
                        argumentList.add(currentToken.toString())
                        currentToken = StringBuilder()
                    }
                } else {
                    // Space inside quoted string - keep it.
                    currentToken.append(currentChar)
                }
            } else if (currentChar == '\'' && (previousChar == null || previousChar != '\\')) {
                // Opening or closing single quotes (not escaped).
                if (singleQuoteOpened) {
                    singleQuoteOpened = false
                } else if (doubleQuoteOpened) {
                    // A single quote inside double quotes is kept as text; the same holds the
                    // other way round below.
                    currentToken.append(currentChar)
                } else {
                    singleQuoteOpened = true
                }
            } else if (currentChar == '"' && (previousChar == null || previousChar != '\\')) {
                // Opening or closing double quotes (not escaped).
                if (doubleQuoteOpened) {
                    doubleQuoteOpened = false
                } else if (singleQuoteOpened) {
                    currentToken.append(currentChar)
                } else {
                    doubleQuoteOpened = true
                }
            } else {
                // Regular character - put it into current token.
                currentToken.append(currentChar)
            }
            i++
        }
        // Flushes the last token; after an unclosed quote, everything that follows, spaces
        // included, lands in this final argument.
        if (currentToken.isNotEmpty()) {
            argumentList.add(currentToken.toString())
        }
        return Config.nativeFFmpegExecute(argumentList.toTypedArray())
    }
}
