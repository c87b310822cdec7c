package com.evnorix.rbcz.composable.feature.pin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.bars.TopAppbar
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.screen.ErrorScreenWithFooterButtons
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

/**
 * The PIN entry every confirmation and the login share: a heading, the hidden PIN field, what is
 * left of the attempts, the confirm button and, where the phone offers it, the biometry button.
 * [validate] runs on confirm; an error alert shows [errorAlertMessage] until dismissed.
 */
@Composable
fun PinScreen(
    header: TopAppbar? = null,
    title: String,
    buttonText: String,
    pin: String,
    onPinChanged: (final: String) -> Unit,
    validate: () -> Unit,
    onBiometry: (() -> Unit)? = null,
    attemptsLeft: Int? = null,
    showPinError: Boolean = false,
    loading: Boolean = false,
    preLoading: Boolean = false,
    showErrorAlert: Boolean = false,
    errorAlertMessage: String? = null,
    onErrorAlertDisappears: () -> Unit = {},
    navController: NavHostController? = null,
    topTitle: String? = null,
    onClose: (() -> Unit)? = null,
    enabled: Boolean = true,
    pageId: PageId = PageId.EMPTY,
    topBarProgress: Float? = null,
    description: String? = null,
) {
    RbScaffold(
        navController = navController,
        onNavigateUp = onClose,
        title = topTitle,
        topBar = header,
        topBarProgress = topBarProgress,
        loading = loading || preLoading,
        pageId = pageId,
        footer = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                if (onBiometry != null) {
                    TextButton(onClick = onBiometry, enabled = enabled && !loading) {
                        Text(stringResource(R.string.label_fingerprint))
                    }
                }
                Button(
                    onClick = validate,
                    enabled = enabled && !loading && pin.isNotEmpty(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(UnifiedDesignSystemTheme.spaces.space6),
                ) {
                    Text(buttonText)
                }
            }
        },
    ) { _ ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(UnifiedDesignSystemTheme.spaces.space6),
            verticalArrangement = Arrangement.spacedBy(UnifiedDesignSystemTheme.spaces.space6),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = title,
                style = MaterialTheme.typography.titleMedium,
                textAlign = TextAlign.Center,
            )
            if (description != null) {
                Text(text = description, textAlign = TextAlign.Center)
            }
            OutlinedTextField(
                value = pin,
                onValueChange = { value -> onPinChanged(value.filter { it.isDigit() }) },
                enabled = enabled && !loading,
                isError = showPinError,
                singleLine = true,
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            )
            if (attemptsLeft != null) {
                Text(
                    text = stringResource(R.string.enter_pin_label_attempts_left, attemptsLeft),
                    color = if (showPinError) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface,
                )
            }
        }
    }

    if (showErrorAlert) {
        AlertDialog(
            onDismissRequest = onErrorAlertDisappears,
            confirmButton = {
                TextButton(onClick = onErrorAlertDisappears) {
                    Text(stringResource(R.string.certification_button_close))
                }
            },
            text = { Text(errorAlertMessage.orEmpty()) },
        )
    }
}

/**
 * The PIN entry under a top bar (login, push settings): [logo] as a branded header, or the
 * [title] bar. While [blocked] the PIN cannot be entered; the attempts left show while
 * [accountActive] (the login hides them once a new PIN is typed after a wrong one); [infoVisible]
 * shows [errorMessage] until [hideInfo].
 */
@Composable
fun PinTopBarHeaderScreen(
    title: String?,
    pinTitle: String,
    submitLabel: String,
    pin: String,
    onPinChange: (String) -> Unit,
    onPinRequested: () -> Unit,
    onClose: () -> Unit,
    navController: NavHostController,
    submit: () -> Unit,
    authenticateWithFingerprint: () -> Unit,
    permissionRequested: Boolean,
    logoutRequired: Boolean,
    biometricSupported: Boolean,
    failedAttempts: Int?,
    loading: Boolean,
    authInProgress: Boolean,
    blocked: Boolean,
    accountActive: Boolean,
    infoVisible: Boolean,
    errorMessage: String?,
    hideInfo: () -> Unit,
    logo: TopAppbar?,
    pageId: PageId,
) {
    PinScreen(
        header = logo,
        title = pinTitle,
        buttonText = submitLabel,
        pin = pin,
        onPinChanged = onPinChange,
        validate = submit,
        // Biometry is offered only where the phone supports it and no new permission is pending.
        onBiometry = if (biometricSupported && !permissionRequested && !logoutRequired) authenticateWithFingerprint else null,
        attemptsLeft = failedAttempts.takeIf { accountActive },
        showPinError = blocked,
        loading = loading || authInProgress,
        showErrorAlert = infoVisible,
        errorAlertMessage = errorMessage,
        onErrorAlertDisappears = hideInfo,
        navController = navController,
        topTitle = title,
        onClose = onClose,
        enabled = !blocked,
        pageId = pageId,
    )
}

/**
 * A failed result shown in place of the PIN entry; closing it calls [onDismiss].
 */
@Composable
fun showErrorScreen(
    title: String,
    text: String,
    isDarkMode: Boolean,
    errorMessage: String? = null,
    onDismiss: () -> Unit,
) {
    ErrorScreenWithFooterButtons(
        isDarkMode,
        header = title,
        title = text,
        message = errorMessage,
        primaryButtonText = stringResource(R.string.certification_button_close),
        onPrimaryButtonClick = onDismiss,
    )
}
