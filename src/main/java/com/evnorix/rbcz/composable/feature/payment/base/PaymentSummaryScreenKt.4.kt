package com.evnorix.rbcz.composable.feature.payment.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.data.mch.model.PageId

// Main payment summary composable: obtains its view model, observes its state and passes
// everything on to the inner screen layout.
@Composable
fun PaymentSummaryScreen(
    navController: NavHostController,
    viewModel: PaymentSummaryViewModel = hiltViewModel(),
    title: String? = null,
    alertMessage: String? = null,
    alertInfoStyle: Boolean = false,
    contentTitle: String? = null,

    paymentNameContent: (@Composable () -> Unit)? = null,
    targetAccountContent: (@Composable () -> Unit)? = null,

    mainWidgetAdditionalContent: @Composable () -> Unit,
    otherWidgetsContent: (@Composable () -> Unit)? = null,
    textInfoContent: (@Composable () -> Unit)? = null,

    continueButtonText: String? = null,
    continueButtonWithSwipe: Boolean = false,

    pageId: PageId = PageId.EMPTY,

    onContinue: () -> Unit,
) {

    // observeAsState holds null until the LiveData first emits, so the read helpers below turn
    // nullable snapshots into plain values.
    val showBottomSheet = viewModel.loadingState.observeAsState()
    val conversionInfo = viewModel.conversionInfo.observeAsState()
    val recipientName = viewModel.recipientName.observeAsState()

    // Keyed on the view model only, so onPageEntered runs once per view model instance;
    // recomposition or a later pageId change does not run it again.
    LaunchedEffect(key1 = viewModel) {
        viewModel.onPageEntered(pageId)
    }

    // A missing textInfoContent becomes an empty lambda here, while the other optional slots are
    // passed through as null. errorMessage, submitEnabled and errorCode are taken straight from
    // the view model rather than observed here.
    PaymentSummaryScreen2(
        controller = navController,
        showBottomSheet = showBottomSheet.readBooleanState(),
        title = title,
        alertMessage = alertMessage,
        alertInfoStyle = alertInfoStyle,
        contentTitle = contentTitle,
        bankAccount = PaymentScreenData.accountFrom,
        errorMessage = viewModel.errorMessage,
        recipientName = recipientName.readStringState(),
        submitEnabled = viewModel.submitEnabled,
        conversionInfo = conversionInfo.readConversionInfoState(),
        paymentNameContent =  paymentNameContent,
        targetAccountContent = targetAccountContent,
        mainWidgetAdditionalContent = mainWidgetAdditionalContent,
        otherWidgetsContent = otherWidgetsContent,
        textInfoContent = textInfoContent ?: {},
        continueButtonText = continueButtonText,
        continueButtonWithSwipe = continueButtonWithSwipe,
        errorCode = viewModel.errorCode,
        pageId = pageId,

        onContinue = onContinue,
    )
}
