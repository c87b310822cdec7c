package com.evnorix.rbcz.composable.feature.applications.wizard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.layout.BottomSheetConfig
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.popBackStackIfPossible
import com.evnorix.rbcz.composable.common.dialog.RbAlertDialog
import com.evnorix.rbcz.data.mch.model.NewWizardDetailData
import cz.rb.app.smartphonebanking.R

/**
 * Empty composable lambda held at file level; invoking it emits no UI.
 */
private val instance: @Composable () -> Unit = {}

/**
 * The no-argument form draws nothing, like [instance].
 */
@Composable
fun ApplicationStepScreen() = instance()

/**
 * One wizard step: the top bar shows the title and how far the wizard is, the content and footer
 * are the step's own, and the optional bottom sheet is the step's picker. The view model's wizard
 * is loaded once; when it moves to another step [onNavigateToStep] is told, when a save-and-leave
 * succeeds the wizard is left, and a failed load offers only leaving.
 */
@Composable
fun <T : NewWizardDetailData> ApplicationStepScreen(
    controller: NavHostController,
    viewModel: ApplicationStepViewModel<T>,
    title: String?,
    content: @Composable (ApplicationStepViewModel<T>) -> Unit,
    footer: (@Composable () -> Unit)? = null,
    onNavigateToStep: (Int) -> Unit,
    totalSteps: Int,
    onSaveAndLeaveButtonClicked: (() -> Unit)? = null,
    onBack: (() -> Unit)? = null,
    bottomSheetContent: (@Composable ColumnScope.() -> Unit)? = null,
    bottomSheetFooter: (@Composable () -> Unit)? = {},
    bottomSheetHeader: (@Composable () -> Unit)? = {},
    bottomSheetScaffoldState: BottomSheetScaffoldStateUDS? = null,
    isBottomSheetContentScrollable: Boolean = false,
    bottomSheetBackground: Color? = null,
    decorationBox: (@Composable () -> Unit)? = null,
) {
    val loading by viewModel.loadingLive.observeAsState(true)
    val stepIndex by viewModel.stepIndex.observeAsState()
    val leaveRequested by viewModel.leaveRequested.observeAsState(false)
    val loadFailed by viewModel.dialogVisibleLive.observeAsState(false)

    LaunchedEffect(viewModel) {
        viewModel.loadWizard()
    }
    // A step change made by the view model is handed to the host once, then cleared.
    LaunchedEffect(stepIndex) {
        stepIndex?.let {
            viewModel.clearStepIndex()
            onNavigateToStep(it)
        }
    }
    LaunchedEffect(leaveRequested) {
        if (leaveRequested) controller.popBackStackIfPossible()
    }

    // Back goes to the previous step while there is one; on the first step the step's own back
    // action (or the save-and-leave question) decides.
    val goBack: () -> Unit = {
        if (viewModel.hasPreviousStep()) {
            viewModel.goBackStep()
        } else {
            (onBack ?: onSaveAndLeaveButtonClicked)?.invoke() ?: controller.popBackStackIfPossible()
        }
    }
    val sheetConfig = if (bottomSheetContent != null && bottomSheetScaffoldState != null) {
        BottomSheetConfig(
            content = bottomSheetContent,
            header = { bottomSheetHeader?.invoke() },
            footer = { bottomSheetFooter?.invoke() },
            scaffoldState = bottomSheetScaffoldState,
            peekHeight = 0.dp,
            skipPartiallyExpanded = !isBottomSheetContentScrollable,
            onDismissRequest = null,
            dragHandleVisible = true,
            swipeEnabled = true,
            containerColor = bottomSheetBackground ?: UnifiedDesignSystemTheme.colors.surface,
            contentColor = UnifiedDesignSystemTheme.colors.textPrimary,
        )
    } else {
        null
    }

    RbScaffold(
        scrollable = true,
        navController = controller,
        onNavigateUp = goBack,
        onSystemBackButton = goBack,
        title = title,
        topBarProgress = if (totalSteps > 0) viewModel.step.toFloat() / totalSteps else null,
        footer = footer?.let { stepFooter -> { stepFooter() } },
        loading = loading,
        bottomSheetConfig = sheetConfig,
        pageId = viewModel.pageId,
    ) {
        Column {
            content(viewModel)
            decorationBox?.invoke()
        }
    }

    if (loadFailed) {
        RbAlertDialog(
            text = stringResource(R.string.application_error_loading_text),
            button = stringResource(R.string.application_error_loading_button_leave),
            onClick = {
                viewModel.hideDialog()
                controller.popBackStackIfPossible()
            }
        )
    }
}
