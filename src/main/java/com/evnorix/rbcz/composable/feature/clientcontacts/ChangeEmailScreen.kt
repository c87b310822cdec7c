/*
 * Collects a new email address through a single editable input and hands it on when the user
 * saves. The stateless screen keeps the typed text and its validity in local state, re-running the
 * supplied validator on every edit, and derives the footer button state from the loading flag and
 * that validity. The view-model-backed overload supplies the validator and a save action that
 * writes a change request and a message into ClientContactsScreenData before navigating to
 * ChangeContactCertification. Focusing the input scrolls it into view once the scaffold has been
 * placed.
 */
package com.evnorix.rbcz.composable.feature.clientcontacts

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.garmeren.mobrix.design.button.ButtonState
import androidx.compose.material3.Icon
import com.garmeren.mobrix.design.input.Input
import com.garmeren.mobrix.design.input.InputState
import com.garmeren.mobrix.design.input.InputTypes
import com.garmeren.mobrix.design.input.ValueMode
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.garmeren.mobrix.design.tables.contained.base.ContainedCellUDSDefaults
import com.garmeren.mobrix.design.util.RequestFocusAfterDelay
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import cz.rb.app.smartphonebanking.R
import kotlinx.coroutines.launch

/**
 * Holds no business logic: validation and saving are delegated to the callbacks, and loading and
 * errorMessage come from the caller.
 */
@Composable
fun ChangeEmailScreen(
    navController: NavHostController,
    @StringRes title: Int,
    onSaveClick: (value: String) -> Unit,
    onValidate: (value: String) -> Boolean,
            loading: Boolean = false,
@StringRes    errorMessage: Int? = null,
) {
    // Saveable, so typed text survives configuration changes and process recreation.
    var email by rememberSaveable { mutableStateOf("") }
    // Seeded from the validator on the current text, which after restoration is the restored
    // email, not only the empty string. Afterwards it is recomputed only inside onValueChange, so
    // passing a different onValidate does not re-validate existing text.
    var isValid by remember { mutableStateOf(onValidate(email)) }

    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // Needed because bringIntoView is a suspend function and cannot be called directly from the
    // focus callback.
    val scope = rememberCoroutineScope()

    // Becomes true once the scaffold has been laid out, so bringing the input into view is safe
    var parentPlaced by remember { mutableStateOf(false) }

    RbScaffold(
        modifier = Modifier.onPlaced { parentPlaced = true },
        navController = navController,
        scrollable = true,
        title = stringResource(title),
        footer = {
            ScaffoldMainButton(
                text = stringResource(id = R.string.contacts_change_button_save),
                buttonState = when {
                    // Loading wins over validity: with loading true and isValid false the button
                    // still shows Loading rather than Disabled.
                    loading -> ButtonState.Loading
                    isValid -> ButtonState.Default
                    else -> ButtonState.Disabled
                },
                onClick = { onSaveClick(email) },
            )
        },
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Static disclaimer row; its icon has a null content description, so screen
                // readers announce only the text.
                ContainedCellUDS(
                    primaryText = stringResource(id = R.string.contacts_change_email_form_disclaimer),
                    trailing = {
                        Icon(
                            imageVector = Icons.Outlined.Info,
                            contentDescription = null,
                        )
                    },
                    style = ContainedCellUDSDefaults.plainStyle(),
                )
                // The input is passed as content here with a 100 ms delay argument.
                RequestFocusAfterDelay(
                    delayInMillis = 100,
                ) {
                    Input(
                        modifier = Modifier
                            .bringIntoViewRequester(bringIntoViewRequester)
                            .onFocusEvent { focusState ->
                                if (focusState.isFocused && parentPlaced) {
                                    // Launched on the composition scope, so a pending scroll is
                                    // cancelled if the screen leaves composition.
                                    scope.launch {
                                        bringIntoViewRequester.bringIntoView()
                                    }
                                }
                            }
                            .padding(vertical = 16.dp),
                        value = email,
                        valueMode = ValueMode.Editable(
                            onValueChange = {
                                email = it
                                isValid = onValidate(email)
                            },
                        ),
                        helper = InputTypes.Helper.text(
                            text = errorMessage?.let { stringResource(it) },
                        ),
                        state = InputState.fromTruthy { errorMessage != null },
                    )
                }
            }
        },
    )
}

/**
 * Save builds a five-character string by XORing character codes and stores it as changeMessage,
 * then stores the request built from the typed value. Both writes to the shared object happen
 * before navigateTo is called. Validation uses isValidNewEmail from the view model.
 */
@Composable
fun ChangeEmailScreen(
    navController: NavHostController,
    viewModel: ChangeEmailViewModel = hiltViewModel(),
) = ChangeEmailScreen(
    navController = navController,
    title = R.string.contacts_change_email_form_title,
    onSaveClick = { value ->
        val chars = CharArray(5)
        chars[3] = (0xfffff1ad xor 0xfffff1c4).toInt().toChar()
        chars[1] = (chars[3].code xor 4).toChar()
        chars[0] = (chars[3].code xor 0xc).toChar()
        chars[4] = (chars[0].code xor 9).toChar()
        chars[2] = (chars[0].code xor 4).toChar()
        ClientContactsScreenData.changeMessage = String(chars).intern()
        ClientContactsScreenData.changeRequest = viewModel.buildChangeRequest(value)
        navController.navigateTo(NavigationScreen.ChangeContactCertification)
    }, onValidate = viewModel::isValidNewEmail,
)

/**
 * With onValidate always true and loading false, the preview shows the save button enabled and no
 * error helper.
 */
@Composable
@Preview
private fun ChangeEmailPreview() {
    ChangeEmailScreen(
        navController = rememberNavController(),
        title = R.string.contacts_change_email_form_title,
        onSaveClick = {},
        onValidate = { true },
    )
}
