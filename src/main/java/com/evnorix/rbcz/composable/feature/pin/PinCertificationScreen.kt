package com.evnorix.rbcz.composable.feature.pin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.NavHostController

/**
 * The shared PIN confirmation step as a screen: the PIN entry for [model]'s operation,
 * then [successContent] or [errorContent]. [certificationKind] and [certificationAlgorithm], when
 * given, pick the server and method that confirm it.
 */
@Composable
fun pinCertificationScreen(
    model: BasePinCertificationViewModel,
    navController: NavHostController,
    title: String,
    description: String,
    buttonText: String,
    successContent: @Composable () -> Unit,
    certificationKind: BasePinCertificationViewModel.CertificationType? = null,
    certificationAlgorithm: String? = null,
    onClose: (() -> Unit)? = null,
    errorContent: @Composable () -> Unit,
) {
    LaunchedEffect(model, certificationKind) {
        when (certificationKind) {
            BasePinCertificationViewModel.CertificationType.AUTH_HUB ->
                model.startAuthHubCertification(certificationAlgorithm.orEmpty())
            BasePinCertificationViewModel.CertificationType.MCH ->
                model.startMchCertification(certificationAlgorithm)
            null -> Unit
        }
    }
    val pin by model.pin.observeAsState("")
    val loading by model.isLoading.observeAsState(false)
    val success by model.showSuccess.observeAsState(false)
    val failed by model.showError.observeAsState(false)
    val dialogVisible by model.dialogVisible.observeAsState(false)
    val message by model.message.observeAsState()

    when {
        success -> successContent()
        failed -> errorContent()
        else -> PinScreen(
            topTitle = title,
            title = description,
            buttonText = buttonText,
            pin = pin.orEmpty(),
            onPinChanged = { model.setPin(it) },
            validate = { model.submitPin() },
            loading = loading,
            showPinError = dialogVisible,
            showErrorAlert = dialogVisible,
            errorAlertMessage = message,
            onErrorAlertDisappears = { model.hidePinDialog() },
            navController = navController,
            onClose = onClose,
            pageId = model.pageId,
        )
    }
}
