/*
 * Shows the form for paying to a mobile number, and leaves it once the view model reports the
 * result of creating the payment. The composable observes the view model's LiveData fields. A true
 * success state hides the keyboard, resets the view model and navigates to the summary. A true
 * failure state either shows the error screen for one error code, or resets and returns to the
 * payments intro. Until then, the shared payment form is shown with two dismissible alerts and a
 * recipient cell, and a local flag swaps in an empty scaffold once the screen has been left.
 */
package com.evnorix.rbcz.composable.feature.payment.tomobile

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.avatar.AvatarStyle
import com.garmeren.mobrix.design.informational.alert.AlertBoxUDS
import com.garmeren.mobrix.design.informational.alert.AlertTrailingType
import com.garmeren.mobrix.design.misc.SquirclePalette
import com.garmeren.mobrix.design.misc.SquircleSize
import com.garmeren.mobrix.design.misc.SquircleUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.screen.DoneScreen
import com.evnorix.rbcz.composable.feature.payment.base.PaymentScreen
import com.evnorix.rbcz.composable.feature.payment.intro.PaymentsIntroScreenData
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.composable.common.screen.DoneScreenType
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.util.initials
import cz.rb.app.smartphonebanking.R

@Composable
fun PaymentToMobileScreen(
  navController: NavHostController,
  isDarkMode: Boolean,
  viewModel: PaymentToMobileViewModel = hiltViewModel(),
) {
  // The account's currency was switched to the one payments to a mobile number are made in.
  val noCzkAlertVisible by viewModel.currencyChanged.observeAsState()
  // The country prefix was added to a recipient number entered without it.
  val added420AlertVisible by viewModel.phoneFilled.observeAsState()
  // The payment was created: the summary follows. A failed creation shows its result.
  val continueToSummary by viewModel.successState.observeAsState()
  val showResult by viewModel.failureState.observeAsState()
  val amountError by viewModel.amountError.observeAsState()
  val errorMessage by viewModel.errorMessage.observeAsState()
  val keyboard = LocalSoftwareKeyboardController.current

  // Stays false until a success or failure exit sets it. From then on the empty scaffold replaces
  // everything below, so the form and the failure branch are not composed again while this
  // remembered state lives.
  var showEmptyScreen by remember { mutableStateOf(false) }
  val recipient by viewModel.recipient.observeAsState()

  // Used by both exit paths. The keyboard controller may be null, in which case only the view
  // model state is cleared.
  val resetScreen = {
    keyboard?.hide()
    viewModel.resetState()
  }

  // when continueToSummary becomes true, reset the screen data and go to the summary
  LaunchedEffect(continueToSummary) {
    // The effect restarts whenever the observed value changes. A null or false value does nothing,
    // so the first composition, before any result arrives, does not navigate.
    if (continueToSummary == true) {
      resetScreen()
      showEmptyScreen = true
      navController.navigate(NavigationScreen.PaymentToMobileSummary.route)
    }
  }

  if (showEmptyScreen) {
    EmptyScreen()
  } else {
    // This is reached only while the empty flag is still false. A null failure state counts as not
    // failed and shows the form.
    if (showResult == true) {
      // one specific error code shows the error screen, anything else returns to the payments intro
      when (errorMessage) {
        // The expected code is built at runtime by decodeErrorCodeChars and interned. The when
        // compares with equals, so errorMessage must match it character for character. A null
        // message falls through to the else branch.
        String(decodeErrorCodeChars((0x15808335 xor 0x54cf511d) - 104)).intern() -> {
          ErrorScreen(navController, isDarkMode)
        }

        else -> {
          // These steps run during composition, not inside an effect. The scaffold is emitted for
          // this pass, then the view model is reset, then the flag sends later recompositions to
          // the top-level empty branch. The intro is marked for refresh before navigating to it.
          EmptyScreen()
          resetScreen()
          showEmptyScreen = true
          PaymentsIntroScreenData.shouldRefresh = true
          navController.navigateTo(NavigationScreen.PaymentsIntro.route)
        }
      }
    } else {
      // Continuing calls createPnm. Its outcome comes back through the success and failure states
      // observed above, which drive the branches of this function.
      PaymentScreen(
        navController = navController,
        viewModel = viewModel,
        title = stringResource(id = R.string.pnm_title),
        onContinue = viewModel::createPnm,
        pageId = PageId.APP_PNM_STEP2_FORM,
        validateAmount = { viewModel.validateAmount(it) },
        amountErrorMessage = amountError,
        alerts = {
          AlertBoxUDS(
            text = stringResource(id = R.string.pnm_error_main_currency_not_czk),
            modifier = Modifier.padding(top = UnifiedDesignSystemTheme.spaces.medium),
            visible = noCzkAlertVisible == true,
            onTrailingClick = { viewModel.clearCurrencyChanged() },
            trailingType = AlertTrailingType.Icon,
          )

          AlertBoxUDS(
            text = stringResource(id = R.string.pnm_mirror_warning_420_added),
            modifier = Modifier.padding(top = UnifiedDesignSystemTheme.spaces.medium),
            visible = added420AlertVisible == true,
            onTrailingClick = { viewModel.clearPhoneFilled() },
            trailingType = AlertTrailingType.Icon,
          )
        },
        recipientField = {
          if (!recipient?.phoneNumber?.name.isNullOrBlank()) {
            // The remember call is keyed on the recipient name, so the acronym is computed again
            // whenever the name changes while this branch stays composed.
            val acronym = remember(recipient?.phoneNumber?.name) { recipient?.phoneNumber?.name?.initials() }
            // For a recipient with a non-blank name, the avatar shows the remembered initials, the
            // name is the label and the number is the caption. A null number shows an empty
            // caption.
            ListCellUDS(
              leading =
                ListCellUDSLeading.Avatar(
                  initials = acronym,
                  style = AvatarStyle.InfoSurface,
                ),
              label =
                ListCellUDSLabel.LabelCaption(
                  text = recipient?.phoneNumber?.name ?: "",
                  caption = recipient?.phoneNumber?.number ?: "",
                ),
              showDivider = false,
            )
          } else {
            // For a null, empty or blank name, only the number is shown, beside a mobile icon. A
            // null recipient or number leaves the label empty.
            val phoneNumber =
              ListCellUDSLabel.Label(text = recipient?.phoneNumber?.number ?: "")
            // The icon's content description is built at runtime by decodeIconDescriptionChars,
            // from a constant expression passed as its argument.
            ListCellUDS(
              leading =
                ListCellUDSLeading.Squircle(
                  resource = R.drawable.ui_ic_mobile,
                  contentDescription = String(decodeIconDescriptionChars((0x264d4c7 xor 0x44748556) - 96)).intern(),
                  style = SquircleUDSDefaults.squircleStyle(),
                  palette = SquirclePalette.Subtle,
                  size = SquircleSize.Large,
                ),
              label = phoneNumber,
              showDivider = false,
            )
          }
        },
      )
    }
  }
}

/**
 * A titled scaffold with no body, shown in place of the form after this screen has navigated away.
 */
@Composable
private fun EmptyScreen() {
  RbScaffold(
    title = stringResource(id = R.string.pnm_title),
  ) {}
}

/**
 * A danger-type done screen. Its single button goes to the PaymentToMobileNumber route through
 * navigateTo, not to whatever entry is below on the back stack.
 */
@Composable
private fun ErrorScreen(
  navController: NavHostController,
  isDarkMode: Boolean
) {
  DoneScreen(
    type = DoneScreenType.Danger,
    isDarkMode = isDarkMode,
    title = stringResource(id = R.string.pnm_title),
    header = stringResource(id = R.string.error_title),
    text = stringResource(id = R.string.PNM_ERR_PAY_029),
    mainButtonText = stringResource(id = R.string.button_back),
    onMainButtonClicked = { navController.navigateTo(NavigationScreen.PaymentToMobileNumber.route) },
  )
}

/**
 * Fills all 19 slots of a char array. Slot 8 is the argument XOR a constant, and each other slot
 * is a slot set earlier XOR its own constant. Every line reads only slots already assigned above
 * it, so reordering the lines would read unset chars.
 */
private fun decodeIconDescriptionChars(index: Int) = CharArray(19).also {
  it[8] = (index xor 0x5153).toChar()
  it[12] = (it[8].code xor 0x11).toChar()
  it[16] = (it[8].code xor 1).toChar()
  it[11] = (it[12].code xor 0x26).toChar()
  it[13] = (it[11].code xor 0x30).toChar()
  it[10] = (it[8].code xor 0x10).toChar()
  it[9] = (it[11].code xor 0x30).toChar()
  it[4] = (it[10].code xor 0x17).toChar()
  it[14] = (it[16].code xor 0x11).toChar()
  it[6] = (it[12].code xor 6).toChar()
  it[5] = (it[12].code xor 0x3d).toChar()
  it[2] = (it[9].code xor 10).toChar()
  it[17] = (it[12].code xor 0x1c).toChar()
  it[7] = (it[16].code xor 14).toChar()
  it[0] = (it[7].code xor 0x1d).toChar()
  it[1] = (it[4].code xor 13).toChar()
  it[15] = (it[16].code xor 0x2a).toChar()
  it[18] = (it[5].code xor 0x20).toChar()
  it[3] = (it[13].code xor 11).toChar()
  // The also lambda is inline, so this return leaves the enclosing function with the filled array.
  return it
}

/**
 * Fills all 11 slots. Slot 6 comes from the argument and a constant, and every other slot derives
 * from slot 6 or a slot derived from it, so the assignment order must be kept.
 */
private fun decodeErrorCodeChars(index: Int) = CharArray(11).also {
  // Int.toChar keeps only the low 16 bits of the XOR result, so the high bits of the constant do
  // not reach the char.
  it[6] = (0xffffd199.toInt() xor index).toChar()
  it[1] = (it[6].code xor 11).toChar()
  it[0] = (it[6].code xor 0x1c).toChar()
  it[10] = (it[6].code xor 0x60).toChar()
  it[3] = (it[1].code xor 13).toChar()
  it[8] = (it[10].code xor 9).toChar()
  it[7] = (it[6].code xor 6).toChar()
  it[4] = (it[8].code xor 0x60).toChar()
  it[9] = (it[6].code xor 0x6b).toChar()
  // XOR with zero copies slot 1 unchanged, so slots 1 and 2 always hold the same char.
  it[2] = (it[1].code xor 0).toChar()
  it[5] = (it[6].code xor 0x18).toChar()
  return it
}
