/*
 * Works as a no-argument callback that replaces the note with suggestedNote and puts a collapsed
 * cursor after its last character, so a 5-character suggestion gets selection 5..5.
 */
package com.evnorix.rbcz.composable.feature.pfm

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

internal class ApplySuggestedNote(
    private val suggestedNote: String,
    private val noteState: MutableState<TextFieldValue>,
) : Function0<Unit> {
    override fun invoke() {
        setNote(
            noteState,
            TextFieldValue(
                text = suggestedNote,
                selection = TextRange(suggestedNote.length),
            )
        )
    }
}
