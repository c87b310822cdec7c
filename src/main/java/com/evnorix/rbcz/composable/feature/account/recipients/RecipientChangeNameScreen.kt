/*
 * Shows a form for renaming a payment recipient and sends the result through a Hilt-provided view
 * model. The public screen reads the recipient's current name and observes the view model's
 * completed and loading LiveData. Until completed becomes true it draws the private stateless
 * form, whose save callback forwards the edited name to changeName. After completion it calls
 * replacePreviousRoute instead of drawing the form.
 */
package com.evnorix.rbcz.composable.feature.account.recipients

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.input.TextInputUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.util.RequestFocusAfterDelay
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.utils.replacePreviousRoute

import cz.rb.app.smartphonebanking.R

@Preview
@Composable
private fun ChangeAddressSuggestPreview() {
    ChangeRecipientNameScreen(rememberNavController(), false, { }, "oldName")
}

@Composable
private fun ChangeRecipientNameScreen(
    navController: NavHostController,
    loading: Boolean,
    onSaveClick: (String) -> Unit,
    oldName: String
) {
    // rememberSaveable keeps the draft across recreation, and oldName seeds it only on first
    // composition, so a later change to oldName does not reset text the user is editing.
    var newName by rememberSaveable { mutableStateOf(oldName) }

    // The save button is disabled while the draft equals oldName. For example, with oldName "Mom",
    // typing "Mom" keeps it disabled, while clearing the field to "" enables it and switches its
    // label to the default resource, so an empty name can still be submitted.
    RbScaffold(
        navController = navController,
        scrollable = true,
        title = stringResource(R.string.payment_recipients_change_title),
        footer = {
            ScaffoldMainButton(
                stringResource(
                    if (newName.isEmpty()) R.string.nickname_change_button_default
                    else R.string.button_save
                ),
                buttonState = if (newName == oldName) ButtonState.Disabled else ButtonState.Default,
                onClick = { onSaveClick(newName) },
            )
        },
        loading = loading

    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = UnifiedDesignSystemTheme.spaces.contentPadding
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The requester is attached to the input so that RequestFocusAfterDelay can focus the
            // field, and maxLength caps the name at 30 characters.
            RequestFocusAfterDelay(100L) { requester ->
                TextInputUDS(
                    value = newName,
                    onValueChange = { newName = it },
                    label = stringResource(R.string.payment_recipients_change_name),
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(requester),
                    maxLength = 30
                )
            }
        }
    }
}

@Composable
fun RecipientChangeNameScreen(
    navController: NavHostController,
    viewModel: RecipientChangeNameViewModel = hiltViewModel()
) {
    val recipient = viewModel.recipient
    // With no recipient this is null, and the form falls back to "", so saving stays disabled
    // until something is typed.
    val name = recipient?.nameOrDefault
    // Both observations start at false until the LiveData emits.
    val completed by viewModel.completed.observeAsState(false)
    val saving by viewModel.loading.observeAsState(false)

    if (completed) {
        // The constant key runs the navigation once when the completed branch is entered, not on
        // every recomposition.
        LaunchedEffect(null) {
            navController.replacePreviousRoute()
        }
    } else {
        ChangeRecipientNameScreen(
            navController,
            saving!!,
            { viewModel.changeName(it) },
            oldName = name ?: ""
        )
    }
}
