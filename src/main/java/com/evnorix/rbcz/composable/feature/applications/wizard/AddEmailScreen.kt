package com.evnorix.rbcz.composable.feature.applications.wizard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.components.popBackStackIfPossible
import com.evnorix.rbcz.composable.common.dialog.DecisionDialog
import com.evnorix.rbcz.composable.feature.clientcontacts.ChangeEmailScreen
import cz.rb.app.smartphonebanking.R

/**
 * Adds a new e-mail while an application is filled in: the e-mail form of the contact change,
 * saved as a new contact. On success the application step is shown again and reads the new
 * contact from [AddContactScreenData]; a failed save can be retried or left.
 */
@Composable
fun AddEmailScreen(
    controller: NavHostController,
    viewModel: AddEmailViewModel = hiltViewModel(),
) {
    val success by viewModel.success.observeAsState(false)
    val error by viewModel.error.observeAsState(false)
    val errorMessage by viewModel.errorMessage.observeAsState()
    val loading by viewModel.loading.observeAsState(false)

    LaunchedEffect(success) {
        if (success) controller.popBackStackIfPossible()
    }

    ChangeEmailScreen(
        navController = controller,
        title = R.string.applications_wizard_step02_picker_title_add_email,
        onSaveClick = viewModel::addEmail,
        onValidate = viewModel::isValidEmail,
        loading = loading,
        errorMessage = errorMessage,
    )

    if (error) {
        DecisionDialog(
            text = stringResource(R.string.application_error_loading_text),
            rightDefaultButton = stringResource(R.string.application_error_loading_button_retry),
            leftOutlinedButton = stringResource(R.string.application_error_loading_button_leave),
            onRightDefaultButton = { viewModel.retryAddEmail() },
            onLeftOutlinedButton = { controller.popBackStackIfPossible() },
        )
    }
}
