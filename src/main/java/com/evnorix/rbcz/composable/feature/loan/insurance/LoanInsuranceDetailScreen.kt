/*
 * Shows the detail screen for a loan payment-protection insurance. The entry composable reads the
 * insurance model and three item lists from a Hilt view model and passes them to a scaffold. The
 * scaffold picks a footer action from the insurance state and subtype and logs a page view. The
 * content branches between a plain card and an extended card with coverage and service sections. A
 * saveable boolean owned by the scaffold decides whether the cancel-confirmation dialog is drawn
 * inside the content.
 */
package com.evnorix.rbcz.composable.feature.loan.insurance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.evnorix.rbcz.composable.common.components.DescriptionInfoItem
import com.evnorix.rbcz.composable.common.components.InfoDescriptionItem
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.detailHeader
import com.evnorix.rbcz.composable.common.components.extraContentInAccordion
import com.evnorix.rbcz.composable.common.components.insuranceDescriptionItem
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import com.evnorix.rbcz.composable.common.dialog.DecisionDialog
import com.evnorix.rbcz.composable.feature.loan.LoanScreenData
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.data.mch.model.InsuranceModel
import com.evnorix.rbcz.data.mch.model.InsuranceState
import com.evnorix.rbcz.data.mch.model.LoanInsuranceModel
import com.evnorix.rbcz.data.mch.model.LoanMicroInsuranceModel
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

/**
 * Arguments are positional and renamed on the way in: coverageItems becomes texts,
 * offlineServiceItems becomes servicesTexts and onlineServiceItems becomes servicesActionTexts, so
 * reordering them swaps which list appears in which section.
 */
@Composable
fun LoanInsuranceDetailScreen(
  navHostController: NavHostController,
  viewModel: LoanInsuranceDetailViewModel = hiltViewModel()
) {
  LoanInsuranceScaffold(
      navHostController,
      viewModel.insurance,
      viewModel.coverageItems,
      viewModel.offlineServiceItems,
      viewModel.onlineServiceItems
  )
}

@Composable
private fun LoanInsuranceScaffold(
  controller: NavHostController,
  insurance: InsuranceModel,
  texts: List<InfoDescriptionItem>,
  servicesTexts: List<InfoDescriptionItem>,
  servicesActionTexts: List<InfoDescriptionItem>
) {
  // The MutableState object itself is kept, not only the delegated var, because
  // ConfirmCancelInsurance receives it. rememberSaveable keeps an open dialog open across activity
  // recreation.
  val cancelDialogState = rememberSaveable { mutableStateOf(false) }
  var showCancelInsuranceDialog by cancelDialogState

  // Footer branches are tested in order, so an Available insurance always gets the arrange button,
  // even a LoanInsuranceModel with extraContent. A model matching no branch, such as a
  // non-Available LoanInsuranceModel without extraContent, gets no footer button.
  RbScaffold(
      scrollable = true,
      navigateUp = true,
      useCloseStyleAsBackAction = false,
      navController = controller,
      title = stringResource(R.string.loans_label_insurance_ppi),
      footer = {
        if (insurance.state == InsuranceState.Available) {
          // The title string is resolved here in composable scope, because stringResource cannot
          // be called inside the onClick lambda.
          val loanName = stringResource(R.string.loans_label_insurance_ppi)
          ScaffoldMainButton(
              stringResource(R.string.insurance_button_arrange),
              onClick = {
                NavigateToInsuranceQuestions(insurance, loanName, controller)()
              }
          )
        } else if (insurance is LoanInsuranceModel && insurance.extraContent) {
          // Extended loan insurance is cancelled through the client centre with a phone icon
          // rather than through the in-app dialog.
          ScaffoldSubButton(
              stringResource(R.string.insurance_button_cancel),
              icon = R.drawable.ui_ic_phone_active,
              onClick = { NavigateToClientCenterIntro(controller)() }
          )
        } else if (insurance is LoanMicroInsuranceModel) {
          // The click only raises the flag, and ScreenContent then draws the DecisionDialog.
          ScaffoldSubButton(
              stringResource(R.string.insurance_button_cancel),
              onClick = { showCancelInsuranceDialog = true }
          )
        }
      },
      content = { _ ->
        ScreenContent(
            insurance = insurance,
            texts = texts,
            showCancelInsuranceDialog = showCancelInsuranceDialog,
            onAlertYes = {
              ConfirmCancelInsurance(controller, cancelDialogState)()
            },
            onAlertNo = { showCancelInsuranceDialog = false },
            servicesTexts = servicesTexts,
            servicesActionTexts = servicesActionTexts
        )
      }
  )

  // Runs on each composition of the scaffold. Micro insurance gets its own page id, and every
  // other model, LoanInsuranceModel included, shares the generic one.
  logPageView(
      pageId = when (insurance) {
        is LoanMicroInsuranceModel -> PageId.APP_LOANS_MICRO_INSURANCE_PPI
        else -> PageId.APP_LOANS_INSURANCE_PPI
      }
  )
}

@Composable
private fun ScreenContent(
  insurance: InsuranceModel,
  texts: List<InfoDescriptionItem>,
  showCancelInsuranceDialog: Boolean,
  onAlertYes: () -> Unit,
  onAlertNo: () -> Unit,
  servicesTexts: List<InfoDescriptionItem>,
  servicesActionTexts: List<InfoDescriptionItem>
) {
  // The dialog is drawn on top of the content and does not replace it.
  if (showCancelInsuranceDialog) {
    // "Yes" is the left outlined button and "No" the right default button. The callbacks are wired
    // to match, so swapping the labels without swapping the callbacks would invert the user's
    // choice.
    DecisionDialog(
        text = stringResource(R.string.insurance_loan_MICRO_alert),
        rightDefaultButton = stringResource(R.string.value_no),
        leftOutlinedButton = stringResource(R.string.value_yes),
        onLeftOutlinedButton = onAlertYes,
        onRightDefaultButton = onAlertNo
    )
  }

  // The smart cast lets ExtraInsuranceContent take a LoanInsuranceModel. Micro insurance and loan
  // insurance without extraContent fall through to the plain card.
  if (insurance is LoanInsuranceModel && insurance.extraContent) {
    ExtraInsuranceContent(
        insurance, texts, servicesActionTexts, servicesTexts
    )
  } else {
    InsuranceContent(insurance, texts)
  }
}

@Composable
private fun InsuranceContent(insurance: InsuranceModel, texts: List<InfoDescriptionItem>) {
  WidgetUDSCard() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
      // The plain card passes false as the third header argument, and the extended card passes
      // true.
      detailHeader(R.drawable.bg_loan_insurance_header, insurance, false)
      // Items render in list order, and an empty list leaves only the header.
      texts.forEach { item ->
        DescriptionInfoItem(item)
      }
    }
  }
}

@Composable
private fun ExtraInsuranceContent(
  insurance: LoanInsuranceModel,
  texts: List<InfoDescriptionItem>,
  servicesActionTexts: List<InfoDescriptionItem>,
  servicesTexts: List<InfoDescriptionItem>
) {
  WidgetUDSCard() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
      detailHeader(R.drawable.bg_loan_insurance_header, insurance, true)

      // An arranged insurance shows the accordion with the online-service items. Any other state
      // shows flat sections using the offline-service items instead.
      when (insurance.state) {
        InsuranceState.Arranged -> extraContentInAccordion(
            titleTexts = stringResource(R.string.insurance_PPI2024_coverage),
            subheaderTests = stringResource(R.string.insurance_PPI2024_services),
            coverageTexts = texts,
            extraServicesContent = servicesActionTexts,
            showExtraServicesContent = true
        )

        else -> CoverageAndServicesSection(texts, servicesTexts)
      }
    }
  }
}

@Composable
private fun CoverageAndServicesSection(
  texts: List<InfoDescriptionItem>,
  servicesTexts: List<InfoDescriptionItem>
) {
  // Both subheaders are drawn even when their item lists are empty.
  ListSubHeaderUDS(
      title = stringResource(R.string.insurance_PPI2024_coverage),
      size = ListSubHeaderSize.Large
  )
  texts.forEach { item ->
    insuranceDescriptionItem(item)
  }
  ListSubHeaderUDS(
      title = stringResource(R.string.insurance_PPI2024_services),
      size = ListSubHeaderSize.Large
  )
  servicesTexts.forEach { item ->
    insuranceDescriptionItem(item)
  }
}
