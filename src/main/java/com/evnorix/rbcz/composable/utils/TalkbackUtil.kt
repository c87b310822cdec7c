/*
 * Two Compose and text helpers: one sets a content description for accessibility services, and the
 * other puts a fixed separator between characters.
 */
package com.evnorix.rbcz.composable.utils

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import kotlin.collections.joinToString
import kotlin.text.chunked

/**
 * A null description becomes an empty string. mergeDescendants = false keeps child semantics
 * separate.
 */
fun Modifier.withContentDescription(description: String?) =
    semantics(mergeDescendants = false) { contentDescription = description.orEmpty() }

/**
 * chunked(1) yields one-char strings, so "abc" gives three chunks joined by two separators, and an
 * empty string stays empty.
 */
fun String.spaceCharacters() =
    chunked(1).joinToString(String(charArrayOf((0x488f xor 0x48af).toChar())).intern())
