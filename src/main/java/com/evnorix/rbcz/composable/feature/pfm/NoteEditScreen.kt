package com.evnorix.rbcz.composable.feature.pfm

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.data.mch.model.PageId
import com.garmeren.mobrix.design.button.ButtonState
import cz.rb.app.smartphonebanking.R

internal fun getNote(state: MutableState<TextFieldValue>): TextFieldValue = state.value

internal fun setNote(state: MutableState<TextFieldValue>, value: TextFieldValue) {
    state.value = value
}

/**
 * Edits the note of the transaction open in the account or card detail. Typing offers the client's
 * earlier notes; saving an empty note removes it. The screen closes once the note is saved.
 */
@Composable
fun NoteEditScreen(
    navController: NavHostController,
    viewModel: NoteEditViewModel = hiltViewModel(),
) {
    val loading by viewModel.loading.observeAsState(false)
    val noteSaved by viewModel.noteSaved.observeAsState(false)
    val suggestedNotes by viewModel.suggestedNotes.observeAsState(emptyList())
    val noteState = remember {
        val initial = viewModel.note.value.orEmpty()
        mutableStateOf(TextFieldValue(initial, TextRange(initial.length)))
    }
    val requester = remember { FocusRequester() }
    val field = remember(noteState) { NoteFieldContent(noteState, viewModel::loadSuggestedNotes) }

    LaunchedEffect(Unit) {
        requester.requestFocus()
    }
    LaunchedEffect(noteSaved) {
        if (noteSaved) navController.popBackStack()
    }

    RbScaffold(
        navigateUp = true,
        useCloseStyleAsBackAction = false,
        navController = navController,
        title = stringResource(id = R.string.transaction_detail_note),
        loading = false,
        pageId = PageId.APP_ACCOUNTS_TRANSACTION_DETAIL,
        footer = {
            ScaffoldMainButton(
                text = stringResource(id = R.string.transaction_detail_note_create),
                buttonState = if (loading) ButtonState.Loading else ButtonState.Default,
                onClick = remember(noteState) { SaveNoteAction(viewModel::updateNote, noteState) },
            )
        },
        content = {
            Column(modifier = Modifier.fillMaxSize()) {
                field.renderNoteField(requester)
                LazyColumn(content = NoteEditScreenItemsContent(suggestedNotes.orEmpty(), noteState))
            }
        },
    )
}
