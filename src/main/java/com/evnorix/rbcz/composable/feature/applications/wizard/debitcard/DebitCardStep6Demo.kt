// A block that nothing calls, kept out of the build: moved unchanged from DebitCardStep6.kt (it uses types that exist nowhere in the repository; the real screen is in DebitCardStep6Kt.kt).
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.Branch
import com.evnorix.rbcz.data.mch.model.ClientDetail
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.data.mch.model.DebitCardDeliveryType
import com.evnorix.rbcz.data.mch.model.DebitCardInsuranceModel
import java.math.BigDecimal
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cz.rb.app.smartphonebanking.R
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.evnorix.rbcz.composable.common.components.rowValueListItem
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.res.painterResource
import com.garmeren.mobrix.design.button.ButtonSmallUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.TextHtml
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.HelpOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
fun DebitCardStep6(
    viewModel: IDebitCardStep6VM,
    segmentedPath: List<WizardControllerSegment>,
    totalStepsInPath: Int,
    currentStepInPath: Int,
    onContinue: () -> Unit,
    onSwipeBack: () -> Unit,
    onUpdateScrollState: (Boolean, Double?) -> Unit,
) {
    // collectAsState recomposes this screen on every state emission. The effects above key on
    // individual fields so they only restart when those fields change.
    val state by viewModel.state.collectAsState()
    val scrollState = rememberScrollState()

    // remember keeps these across recompositions but resets them when the screen leaves
    // composition. Coming back can therefore handle the same trigger again.
    var previouslyHandledToggle by remember { mutableStateOf(false) }
    var previouslyHandledGhostID by remember { mutableStateOf(0L) }

    // Keyed on both values, so a new tutorial ID also restarts the effect. The toggle guard still
    // decides whether anything happens.
    LaunchedEffect(state.showTrigger, state.currentTutorial?.id) {
        // Booleans compare with false < true, so this passes only when showTrigger is true and
        // previouslyHandledToggle is still false. previouslyHandledToggle is only ever set to
        // true, so in this composition the body runs at most once.
        if (state.showTrigger <= previouslyHandledToggle) return@LaunchedEffect
        previouslyHandledToggle = state.showTrigger
        // Records the current ghost ID so the ID-keyed effect below does not handle the same
        // suggestion a second time.
        previouslyHandledGhostID = state.ghostMessageSuggestionID
        // Consuming the ghost message before resetting the scroll state mirrors the button path,
        // except that here scroll updates are switched on.
        viewModel.consumeGhostMessage()
        onUpdateScrollState(true, null)
    }

    LaunchedEffect(state.ghostMessageSuggestionID) {
        // Only a strictly newer ID is handled. Repeated or older IDs are ignored. Because the
        // baseline starts at 0, the first positive ID fires.
        if (state.ghostMessageSuggestionID > previouslyHandledGhostID) {
            previouslyHandledGhostID = state.ghostMessageSuggestionID
            onUpdateScrollState(true, null)
            viewModel.consumeGhostMessage()
        }
    }

    // currentStepInPath is zero-based. With totalStepsInPath = 6, index 5 is the last step and
    // shows the finish title.
    val isLastStep = currentStepInPath == (totalStepsInPath - 1)
    val buttonTitle = if (isLastStep) WizardLoc.buttonFinish else WizardLoc.buttonNext

    // Starts disabled. Only the callback from EvnorixBackground turns it on or off, and that state
    // is reset if this composable leaves composition.
    var isNextEnabled by remember { mutableStateOf(false) }

    // Rubber-band offset at 1/2.5 of the overscroll. For example, a value of -10 gives round(4.0)
    // = 4 dp. Math.round on a Double returns a Long, so toInt() narrows it. A non-negative scroll
    // value gives 0.
    val rubberBandOffset = if (scrollState.value < 0) Math.round(-scrollState.value.toDouble() / 2.5).toInt() else 0

    var dragTotal by remember { mutableStateOf(0f) }

    val haptic = LocalHapticFeedback.current

    val accentColor = viewModel.tutorialContext.accentColor

    // Gate bottom portal to destination screens only
    val bottomPortalLocation = remember(viewModel.tutorialContext.bottomPortalLocation) {
        val loc = viewModel.tutorialContext.bottomPortalLocation
        // Only these two locations are passed through. Any other value, or null, disables the
        // bottom portal on this step.
        if (loc == "debitWelcome" || loc == "debitAddressInput") loc else null
    }

    val bottomBar = @Composable {
        WizardBottomBar(
            buttonTitle = buttonTitle,
            isEnabled = isNextEnabled,
            useRegistrationStyle = true,
            enableRainbowOnEnable = true,
            initialRainbowDelaySeconds = 1.5,
            rainbowLoopDelaySeconds = 2.0,
            onClick = { viewModel.handleNextButton { onContinue() } }
        )
    }

    EvnorixBackground(
        currentTutorial = state.currentTutorial,
        currentStep = state.currentStep,
        accentColor = accentColor,
        mascotName = viewModel.tutorialContext.mascotName,
        bottomPortalLocation = bottomPortalLocation,
        onUpdateNextButtonEnabled = { isNextEnabled = it },
        onCreditCheckerHeroTap = { viewModel.triggerHeroCreditCheckerTutorial(it) },
        onUnifiedWizardCardTap = { phoneDigits -> viewModel.triggerContextualTutorial(phoneDigits) },
        onAppLogoTap = { viewModel.triggerAppLogoTutorial() },
        bottomBar = bottomBar
    ) {
        // The fallback adds 1 to turn the zero-based index into a one-based display number, so
        // index 0 shows step 1. Step data from the tutorial context wins when it is present.
        val step = viewModel.tutorialContext.currentStepData?.getInt() ?: (currentStepInPath + 1)
        GhostMessageStepBanner(
            step = step,
            total = totalStepsInPath,
            accentColor = accentColor
        )

        Text(WizardLoc.step6Header, color = Color.White, fontSize = 30.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(8.dp))
        Text(WizardLoc.step6Subtext, color = Color.White.copy(alpha = 0.5f), fontSize = 16.sp)
        Spacer(Modifier.height(32.dp))

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .pointerInput(Unit) {
                    // Positive drag is rightward, and only a net rightward drag over 80 px
                    // triggers back navigation. Left drags and shorter drags are dropped. Note
                    // that the unit is raw pixels, not dp.
                    detectHorizontalDragGestures(
                        onDragStart = { dragTotal = 0f },
                        onDragEnd = {
                            if (dragTotal > 80f) {
                                // Haptic feedback fires before onSwipeBack so it plays while this
                                // screen is still composed.
                                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                onSwipeBack()
                            }
                        },
                        onDragCancel = { dragTotal = 0f },
                        onHorizontalDrag = { change, dragAmount ->
                            change.consume()
                            dragTotal += dragAmount
                        }
                    )
                }
        ) {
            // The offset comes before verticalScroll, so the whole scrolling content shifts
            // together rather than each item inside it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .offset(x = rubberBandOffset.dp)
                    .verticalScroll(scrollState)
            ) {
                // An empty message is treated the same as null, so no error row or spacing
                // appears.
                state.accountStatusMessage?.takeIf { it.isNotEmpty() }?.let { errorText ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 16.dp),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        Icon(
                            Icons.Default.HelpOutline,
                            contentDescription = null,
                            tint = Color(0xFFFFD500),
                            modifier = Modifier.size(20.dp)
                        )
                        Text(
                            errorText,
                            color = Color(0xFFFF453A),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }

                GlassButton(
                    title = WizardLoc.step6CreateAnAccount,
                    icon = Icons.Default.Add,
                    accentColor = accentColor,
                    isEnabled = true,
                    showLockInstead = true,
                    onClick = {
                        onUpdateScrollState(false, null)
                        viewModel.consumeGhostMessage()
                        viewModel.performTap {
                            // The scroll state is handed to the view model, which may drive
                            // scrolling during the check. The voucher prompt appears only when the
                            // check reports success.
                            viewModel.checkoutDebitCardAvailability(scrollState) { success ->
                                if (success) viewModel.showGhostMessage(WizardLoc.triggerVoucherPrompt)
                            }
                        }
                    },
                    onNotEnabledTap = { viewModel.triggerHeroCreditCheckerTutorial(it) },
                    modifier = Modifier.padding(bottom = 16.dp)
                )

                // The flag is evaluated per audience ID, so the demo entry can differ between
                // users. It is re-read on each recomposition.
                if (LocalFeatureFlagStore.current.isEnabled(FeatureFlag.SHOWCASE_FINTECH_DEMO, viewModel.audienceTempID)) {
                    Spacer(Modifier.height(24.dp))
                    GlassColoredText(
                        text = "Fintech Demo",
                        colorHex = "#FF453A",
                        onClick = { viewModel.openFintechDemo() }
                    )
                }
            }
        }
    }
}
