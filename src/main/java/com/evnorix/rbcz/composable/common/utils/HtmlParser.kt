/*
 * Turns a markup string into a Compose AnnotatedString with bold, italic or underline spans, and
 * separately reduces markup to plain text. parseHtml first swaps one fixed substring for another,
 * then hands the result to appendHtml. appendHtml walks the text recursively against the shared
 * tagStyleMap. A key marker pushes the style that spanStyleFor returns, a value marker pops the
 * innermost style, and the text between markers is appended. stripHtml does not use this path; it
 * relies on HtmlCompat.
 */
package com.evnorix.rbcz.composable.common.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.core.text.HtmlCompat

/**
 * Three entries, each string built from char codes when the file loads. appendHtml treats keys as
 * opening markers and values as closing markers. Insertion order decides which entry firstOrNull
 * finds first.
 */
private val tagStyleMap = linkedMapOf(
    (
            charArrayOf(
                ((0xCAB xor 0xCC9) xor 0x5E).toChar(),
                (0xCAB xor 0xCC9).toChar(),
                ((0xCAB xor 0xCC9) xor 0x5C).toChar()
            ).concatToString()

            ) to
            charArrayOf(
                ((0x67BD xor 0x67DF) xor 0x5E).toChar(),
                ((0x67BD xor 0x67DF) xor 0x4D).toChar(),
                (0x67BD xor 0x67DF).toChar(),
                ((0x67BD xor 0x67DF) xor 0x5C).toChar()
            ).concatToString(),
    (
            charArrayOf(
                (0xFFFFC676.toInt() xor 0xFFFFC64A.toInt()).toChar(),
                ((0xFFFFC676.toInt() xor 0xFFFFC64A.toInt()) xor 0x55).toChar(),
                ((0xFFFFC676.toInt() xor 0xFFFFC64A.toInt()) xor 0x2).toChar()
            ).concatToString()
            ) to
            charArrayOf(
                ((0xE6A xor 0xE45) xor 0x13).toChar(),
                (0xE6A xor 0xE45).toChar(),
                ((0xE6A xor 0xE45) xor 0x46).toChar(),
                ((0xE6A xor 0xE45) xor 0x13 xor 0x2).toChar()
            ).concatToString(),
    (
            charArrayOf(
                (0x298D xor 0x29B1).toChar(),
                ((0x298D xor 0x29B1) xor 0x49).toChar(),
                ((0x298D xor 0x29B1) xor 0x49 xor 0x4B).toChar()
            ).concatToString()
            ) to
            charArrayOf(
                ((0xFFFFFCDC.toInt() xor 0xFFFFFCE2.toInt()) xor 0x2).toChar(),
                ((0xFFFFFCDC.toInt() xor 0xFFFFFCE2.toInt()) xor 0x11).toChar(),
                ((0xFFFFFCDC.toInt() xor 0xFFFFFCE2.toInt()) xor 0x4B).toChar(),
                (0xFFFFFCDC.toInt() xor 0xFFFFFCE2.toInt()).toChar()
            ).concatToString()

    )

/**
 * Builds one AnnotatedString.Builder and lets the recursive appendHtml fill it with text and
 * nested styles before freezing it.
 */
fun parseHtml(html: String): AnnotatedString {
    val pattern = charArrayOf(
        (0x1AF5 xor 0x1AC9).toChar(),
        ((0x1AF5 xor 0x1AC9) xor 0x5E).toChar(),
        ((0x1AF5 xor 0x1AC9) xor 0x2 xor 0x4C).toChar(),
        ((0x1AF5 xor 0x1AC9) xor 0x2).toChar(),
    ).concatToString()

    val replacement = charArrayOf(
        (0x5448 xor 0x5442).toChar(),
    ).concatToString()

    // Every exact, case-sensitive occurrence of the four-character pattern becomes the
    // one-character replacement before any marker matching happens.
    val modifiedHtml = html.replace(pattern, replacement, false)

    val builder = AnnotatedString.Builder()
    appendHtml(modifiedHtml, builder)

    return builder.toAnnotatedString()
}

// Consumes a leading tag or the text before the next tag, then recurses on the remainder.
private fun appendHtml(html: String, builder: AnnotatedString.Builder) {
    // Both lookups scan in map order, so if one marker were a prefix of another, the earlier entry
    // would win.
    val openTag = tagStyleMap.keys.firstOrNull { html.startsWith(it) }
    val closingTag = tagStyleMap.values.firstOrNull { html.startsWith(it) }

    when {
        // Closing markers are checked before opening ones, so text that starts with both kinds is
        // handled as a close.
        tagStyleMap.values.any { html.startsWith(it) } -> {

            // Ends the span opened by the most recent pushStyle, which keeps spans nested in
            // marker order.
            builder.pop()
            closingTag?.let {
                val innerHtml = html.removeRange(0, it.length)
                appendHtml(innerHtml, builder)
            }
        }
        // Unrecognised markers are not checked here; spanStyleFor throws IllegalArgumentException
        // for any tag it does not match.
        tagStyleMap.keys.any { html.startsWith(it) } -> {

            openTag?.let {
                builder.pushStyle(spanStyleFor(it))
                val innerHtml = html.removeRange(0, it.length)
                appendHtml(innerHtml, builder)
            }

        }
        // Reached when the text has a marker later on but does not start with one, so closestIndex
        // is above zero. For example, with "ab" + K + "c" and K a key, openTagIndex is 2 and
        // closeTagIndex is -1. That gives closestIndex 2, so "ab" is appended and the recursion
        // continues on K + "c".
        tagStyleMap.entries.any { html.contains(it.key) || html.contains(it.value) } -> {
            // Each marker's first index is taken, misses (-1) are dropped, and the smallest index
            // remains, or -1 if none was found.
            val openTagIndex = tagStyleMap.keys.map { html.indexOf(it) }.filter { it != -1 }.minOrNull() ?: -1
            val closeTagIndex = tagStyleMap.values.map { html.indexOf(it) }.filter { it != -1 }.minOrNull() ?: -1

            val closestIndex = when {
                openTagIndex == -1 -> closeTagIndex
                closeTagIndex == -1 -> openTagIndex
                else -> minOf(openTagIndex, closeTagIndex)
            }

            val subString = html.substring(0, closestIndex)
            builder.append(subString)
            appendHtml(html.removeRange(0, closestIndex), builder)
        }
        else -> {
            // No marker remains anywhere, so the rest goes in unstyled; an empty remainder appends
            // nothing and ends the recursion.
            builder.append(html)
        }
    }
}


/**
 * A null input yields null. Otherwise HtmlCompat parses the markup in compact mode and only the
 * plain characters of the Spanned result are kept.
 */
fun stripHtml(html: String?): String? {
    return html?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT).toString() }
}

/**
 * The when branches compare the tag for equality against strings built at runtime, in order: bold,
 * then italic, then underline.
 */
private fun spanStyleFor(tag: String): SpanStyle {
    return when (tag) {
        run {
            val c = 0xFFFFCBAE.toInt() xor (1600418417 - 810460811 - 26)
            charArrayOf(
                (c xor 0x5C xor 0x2).toChar(),
                c.toChar(),
                (c xor 0x5C).toChar(),
            ).concatToString()
        } -> SpanStyle(fontWeight = FontWeight.Bold)

        run {
            val c = 0x2917 xor (909000438 - 570496566 + 105)
            charArrayOf(
                (c xor 0x2).toChar(),
                (c xor 0x2 xor 0x55).toChar(),
                c.toChar(),
            ).concatToString()
        } -> SpanStyle(fontStyle = FontStyle.Italic)

        run {
            val c = 0x47F5 xor ((106 - 926070033) xor 0xB8830CD9.toInt())
            charArrayOf(
                (c xor 0x49).toChar(),
                c.toChar(),
                (c xor 0x4B).toChar(),
            ).concatToString()
        } -> SpanStyle(textDecoration = TextDecoration.Underline)
        else -> throw IllegalArgumentException(
            run {
                val c = 0xFFFF9B1F.toInt() xor (1576668625 - 443445897 + 54)
                charArrayOf(
                    (c xor 0x35).toChar(),
                    c.toChar(),
                    (c xor 0x6).toChar(),
                    (c xor 0x41).toChar(),
                ).concatToString()
            } + tag + run {
                val c = 0xFFFFE15A.toInt() xor ((76 - 1166617498) xor 0xCDFF359C.toInt())
                charArrayOf(
                    (c xor 0x54 xor 0x41 xor 0x8 xor 0x49).toChar(),
                    (c xor 0x54 xor 0x53 xor 0x17 xor 0xD).toChar(),
                    (c xor 0x54 xor 0x53).toChar(),
                    (c xor 0x5A xor 0xE).toChar(),
                    (c xor 0x5A xor 0x40).toChar(),
                    (c xor 0x1B).toChar(),
                    c.toChar(),
                    (c xor 0x54).toChar(),
                    (c xor 0x54 xor 0x41 xor 0x8 xor 0x1F).toChar(),
                    (c xor 0x54 xor 0x41).toChar(),
                    (c xor 0x5A xor 0x42).toChar(),
                    (c xor 0x54 xor 0x41 xor 0x8).toChar(),
                    (c xor 0x54 xor 0x53 xor 0x17).toChar(),
                    (c xor 0x5A).toChar(),
                ).concatToString()
            })
    }
}
