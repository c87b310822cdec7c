/*
 * Passes the note text, read through getNote when invoked, to onSaveClick; the selection held in
 * noteState is not passed on.
 */
package com.evnorix.rbcz.composable.feature.pfm

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class SaveNoteAction(
    private val onSaveClick: (String) -> Unit,
    private val noteState: MutableState<TextFieldValue>,
) : Function0<Unit> {
    override fun invoke() {
        onSaveClick(getNote(noteState).text)
    }
}
