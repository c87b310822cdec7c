package com.garmeren.mobrix.design.util

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit
import java.util.Locale

/**
 * Country flags as emoji: a flag is the pair of regional indicator symbols of the country's
 * two-letter ISO code ("CZ" gives the Czech flag).
 */
object FlagEmojiAssets {

    private const val REGIONAL_INDICATOR_A = 0x1F1E6

    /** The flag of the country with the two-letter [code]. */
    data class Flag(val code: String) {

        val emoji: String get() = getFlagEmoji(code)

        @Composable
        fun emojiView(modifier: Modifier = Modifier, fontSize: TextUnit = TextUnit.Unspecified) {
            Text(text = emoji, modifier = modifier, fontSize = fontSize)
        }
    }

    /** The flags of every ISO country. */
    val flags: List<Flag> by lazy { Locale.getISOCountries().map { Flag(it) } }

    /**
     * The emoji of the country [code]; empty when the code is not two letters.
     */
    fun getFlagEmoji(code: String): String {
        val letters = code.trim().uppercase(Locale.ROOT)
        if (letters.length != 2 || letters.any { it !in 'A'..'Z' }) return ""
        return letters.fold(StringBuilder()) { emoji, letter ->
            emoji.appendCodePoint(REGIONAL_INDICATOR_A + (letter - 'A'))
        }.toString()
    }

    /** [getFlagEmoji] of a code that may be missing (empty then). */
    fun getFlagValue(code: String?): String = code?.let { getFlagEmoji(it) }.orEmpty()

    /**
     * The flag of the country whose code starts [text] (an IBAN, say); null when none does.
     */
    fun findFlag(text: String): Flag? = flags.firstOrNull { text.startsWith(it.code) }
}
