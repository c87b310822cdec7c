/*
 * Renders the bank identity settings screen, or a success or error result in its place, driven by
 * three LiveData values of BankIdViewModel. The public BankIdScreen observes those values and
 * holds the deactivation dialog flag. It passes a switch handler to the private BankIdScreen,
 * which lays out the status items, the FAQ and a bottom sheet listing failed conditions. A switch
 * tap goes through BankIdScreenStatus.navigate, which ignores it, opens the confirmation dialog or
 * moves to the consent screen. Confirming calls deactivate(), and closing either result screen
 * reloads the activation state. BankIdScreenKt holds a separate FAQ section built from accordion
 * rows and a link button.
 */
package com.evnorix.rbcz.composable.feature.bankid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.garmeren.mobrix.design.bars.BarAction
import com.garmeren.mobrix.design.bars.BarTitle
import com.garmeren.mobrix.design.bars.BottomSheetHeaderWithBackground
import com.garmeren.mobrix.design.button.ButtonStackOrientation
import com.garmeren.mobrix.design.layout.bottomSheetConfig
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.dialog.DecisionDialog
import com.evnorix.rbcz.composable.common.screen.ErrorScreenWithFooterButtons
import com.evnorix.rbcz.composable.common.screen.SuccessScreen
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R
import kotlinx.coroutines.launch
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.fragment.app.FragmentActivity
import com.garmeren.mobrix.design.button.ButtonSmallUDS
import com.garmeren.mobrix.design.button.ButtonSmallUDSDefaults
import com.garmeren.mobrix.design.tables.createListItemIcon
import com.garmeren.mobrix.icons.base.UdsIcon
import com.garmeren.mobrix.design.tables.AccordionListCellUDS
import com.garmeren.mobrix.design.tables.AccordionUDS
import com.garmeren.mobrix.design.tables.ListCellUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.util.getFragmentActivity

/**
 * Preview of the stateless screen with the Enable status and a switch handler that does nothing.
 */
@Preview
@Composable
private fun BankIdPreview() =
    BankIdScreen(
        navController = rememberNavController(),
        screenStatus = BankIdScreenStatus.Enable,
    ) { }

/**
 * Stateless layout for one given status. The loading overlay is on only while the status equals
 * Loading, and everything else is derived from the status passed in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BankIdScreen(
    navController: NavHostController,
    screenStatus: BankIdScreenStatus,
    onStateSwitchClicked: () -> Unit,
) {
    // Scope tied to this composition, used to run the sheet's show and hide calls from click
    // handlers, which are not composable.
    val coroutineScope = rememberCoroutineScope()
    // The sheet starts Hidden, so it appears only after the contained cell is clicked while the
    // status is Error.
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetStateUDS(
            initialValue = SheetValue.Hidden,
        ),
    )

    // For any status other than Error the safe cast yields null and orEmpty turns it into an empty
    // list. The sheet content therefore maps no failed conditions and renders an empty column.
    RbScaffold(
        navController = navController,
        title = stringResource(id = R.string.bankid_title),
        loading = screenStatus == BankIdScreenStatus.Loading,
        bottomSheetConfig = bottomSheetConfig(
            content = {
                BankIdErrorsScreen(
                    failedConditions = BankIdModel.mapToFailedConditions(
                        failedConditions = (screenStatus as? BankIdScreenStatus.Error)?.messages.orEmpty(),
                    ),
                )
            },
            header = {
                BottomSheetHeaderWithBackground(
                    action = BarAction.IconBarAction(
                        icon = R.drawable.ui_ic_close,
                        label = null,
                        onClick = {
                            coroutineScope.launch {
                                // Closing only hides the sheet; the status and its messages stay
                                // as they are, so the sheet can be reopened.
                                bottomSheetScaffoldState.bottomSheetState.hide()
                            }
                        },
                    ),
                    title = BarTitle.TextBarTitle(stringResource(id = R.string.bankid_error_title)),
                )
            },
            scaffoldState = bottomSheetScaffoldState,
        ),
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Only an error status opens the bottom sheet with the failed conditions
            val onContainedCellClick: (() -> Unit)? = if (screenStatus is BankIdScreenStatus.Error) {
                {
                    coroutineScope.launch {
                        bottomSheetScaffoldState.bottomSheetState.show()
                    }
                }
            } else {
                null
            }
            // BankIdScreenItems returns a composable function value, which is invoked right away
            // inside the header content.
            HeaderWidget(
                title = stringResource(id = R.string.bankid_title),
                size = WidgetHeaderSize.Large,
                content = {
                    BankIdScreenItems(
                        screenStatus = screenStatus,
                        onContainedCellClick = onContainedCellClick,
                        onStateSwitchClicked = onStateSwitchClicked,
                    ).invoke()
                },
            )

            // The FAQ sits below the status header in the same full-size column.
            FaqContent()
        }
    }
}

/**
 * Public entry point; by default the view model is obtained through Hilt. The initial values are
 * Loading for the status and false for both flags, so the first frame shows the loading scaffold
 * until the LiveData values arrive.
 */
@Composable
fun BankIdScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: BankIdViewModel = hiltViewModel(),
) {
    val screenStatus by viewModel.screenStatus.observeAsState(initial = BankIdScreenStatus.Loading)
    val isDeactivated by viewModel.deactivationSuccess.observeAsState(initial = false)
    val isError by viewModel.deactivationError.observeAsState(initial = false)

    // Success is checked before error, so if both flags are true the success screen wins. Only
    // when both are false does the regular screen appear.
    when {
        isDeactivated -> {
            ShowDoneScreen(viewModel = viewModel, isDarkMode = isDarkMode)
            // Each branch logs its own page id: the OK result, the NOK result, or the main bank
            // identity page.
            logPageView(pageId = PageId.APP_BANK_ID_OK)
        }
        isError -> {
            ShowErrorScreen(viewModel = viewModel, isDarkMode = isDarkMode)
            logPageView(pageId = PageId.APP_BANK_ID_NOK)
        }
        else -> {
            // Remembered inside this branch only, so when a result screen replaces it the flag is
            // dropped and starts again as false on return.
            var showDeactivateDialog by remember { mutableStateOf(false) }
            if (showDeactivateDialog) {
                // Confirming hides the dialog before calling deactivate(). The outcome comes back
                // through deactivationSuccess or deactivationError, which switches this composable
                // to a result screen.
                DeactivateBankIdDialog(
                    onDeactivateClicked = {
                        showDeactivateDialog = false
                        viewModel.deactivate()
                    },
                    onCloseClicked = {
                        showDeactivateDialog = false
                    },
                )
            }

            BankIdScreen(
                navController = navController,
                screenStatus = screenStatus,
            ) {
                // The switch handler hands the current status and the dialog opener to navigate,
                // which decides what the tap does.
                screenStatus.navigate(
                    controller = navController,
                    allowedAction = {
                        showDeactivateDialog = true
                    },
                )
            }
            logPageView(pageId = PageId.APP_BANK_ID)
        }
    }
}

/**
 * Yes/No confirmation laid out side by side; the right button confirms the deactivation and the
 * left one only closes the dialog.
 */
@Composable
private fun DeactivateBankIdDialog(
    onDeactivateClicked: () -> Unit,
    onCloseClicked: () -> Unit,
) {
    DecisionDialog(
        title = stringResource(id = R.string.bankid_title),
        text = stringResource(id = R.string.bankid_switch_disabled_modal_description),
        rightDefaultButton = stringResource(id = R.string.value_yes_small),
        leftOutlinedButton = stringResource(id = R.string.value_no_small),
        onRightDefaultButton = onDeactivateClicked,
        onLeftOutlinedButton = onCloseClicked,
        orientation = ButtonStackOrientation.Horizontal,
    )
}

/**
 * Static FAQ block under a large header holding a single entry, the description text.
 */
@Composable
private fun FaqContent() =
    HeaderWidget(
        title = stringResource(id = R.string.bankid_faq_title),
        content = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                BankIdFaqElement(
                    title = "",
                    contentToggle = stringResource(id = R.string.bankid_faq_content1_desc),
                )
            }
        },
        size = WidgetHeaderSize.Large,
    )

/**
 * Result after a successful deactivation; its close button asks the view model to load the
 * activation state again.
 */
@Composable
private fun ShowDoneScreen(
    viewModel: BankIdViewModel,
    isDarkMode: Boolean,
) =
    SuccessScreen(
        title = stringResource(id = R.string.bankid_title),
        message = stringResource(id = R.string.bankid_result_deactivate_OK),
        buttonText = stringResource(id = R.string.certification_button_close),
        isDarkMode = isDarkMode,
        onButtonClick = {
            viewModel.loadBankIdActivationState()
        },
    )

/**
 * Result after a failed deactivation; like the success screen, its primary button reloads the
 * activation state.
 */
@Composable
private fun ShowErrorScreen(
    viewModel: BankIdViewModel,
    isDarkMode: Boolean,
) =
    ErrorScreenWithFooterButtons(
        title = stringResource(id = R.string.bankid_title),
        message = stringResource(id = R.string.bankid_result_NOK),
        primaryButtonText = stringResource(id = R.string.certification_button_close),
        isDarkMode = isDarkMode,
        onPrimaryButtonClick = {
            viewModel.loadBankIdActivationState()
        },
    )

/**
 * Decision for a switch tap. Non-interactive: nothing happens. Interactive and allowed:
 * allowedAction runs, which opens the dialog. Interactive but not allowed: the consent screen
 * opens instead.
 */
private fun BankIdScreenStatus.navigate(
    controller: NavHostController,
    allowedAction: () -> Unit,
) {
    if (!interactive) return

    if (allowed) {
        allowedAction()
    } else {
        controller.navigateTo(screen = NavigationScreen.SettingsBankIdConsent)
    }
}

/**
 * Opens the link with an ACTION_VIEW intent; when no activity is found the call does nothing.
 */
private fun BankIdFaqLinkClick(activity: FragmentActivity?, link: String) {
  activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
}

/**
 * Composable lambdas for a FAQ section with three question rows and a button that opens the FAQ
 * link.
 */
object BankIdScreenKt {
  /**
   * Picks SelectHide while expanded and SelectOpenDown while collapsed, tinted with the theme icon
   * color. The content returned by iconContent is then invoked with true.
   */
  val faq1Lambda: @Composable (Boolean) -> Unit = { expanded ->
    createListItemIcon(if (expanded) UdsIcon.SelectHide.icon() else UdsIcon.SelectOpenDown.icon(), null).iconContent(tint = UnifiedDesignSystemTheme.colors.iconColor)(true)
  }
  /**
   * Same icon choice as faq1Lambda, used for the second question row.
   */
  val faq2Lambda: @Composable (Boolean) -> Unit = { expanded ->
    createListItemIcon(if (expanded) UdsIcon.SelectHide.icon() else UdsIcon.SelectOpenDown.icon(), null).iconContent(tint = UnifiedDesignSystemTheme.colors.iconColor)(true)
  }

  /**
   * Same icon choice again, used for the third question row.
   */
  val faq3Lambda: @Composable (Boolean) -> Unit = { expanded ->
    createListItemIcon(if (expanded) UdsIcon.SelectHide.icon() else UdsIcon.SelectOpenDown.icon(), null).iconContent(tint = UnifiedDesignSystemTheme.colors.iconColor)(true)
  }

  // FAQ section: three accordion rows followed by a button opening the FAQ link
  val screenLambda: @Composable () -> Unit = {
    Column(
      modifier = Modifier,
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ){
      // Each accordion row pairs one question string with its own icon lambda as the content
      // argument.
      AccordionUDS(
        AccordionListCellUDS(
          label = ListCellUDSLabel.Label(androidx.compose.ui.res.stringResource(R.string.bankid_faq_q1))
          ),
          content = faq1Lambda
      )
      AccordionUDS(
        AccordionListCellUDS(
          label = ListCellUDSLabel.Label(androidx.compose.ui.res.stringResource(R.string.bankid_faq_q2))
        ),
        content = faq2Lambda
      )
      AccordionUDS(
        AccordionListCellUDS(
          label = ListCellUDSLabel.Label(androidx.compose.ui.res.stringResource(R.string.bankid_faq_q3))
        ),
        content = faq3Lambda
      )
      // LocalContext can only be read during composition, so the activity is resolved here and
      // captured by the click lambda rather than looked up on click.
      val context = androidx.compose.ui.platform.LocalContext.current
      val activity = context.getFragmentActivity()
      // The link string is resolved during composition for the same reason and captured along with
      // the activity.
      val link = androidx.compose.ui.res.stringResource(R.string.bankid_faq_link)
      Box(
        modifier = Modifier
          .fillMaxWidth()
          .padding(UnifiedDesignSystemTheme.spaces.contentPadding),
        contentAlignment = Alignment.Center
      ){
        // A tap passes the captured activity and link to BankIdFaqLinkClick.
        ButtonSmallUDS(
          text = androidx.compose.ui.res.stringResource(R.string.bankid_faq_label_link),
          colors = ButtonSmallUDSDefaults.disabledColors(),
          onClick = {BankIdFaqLinkClick(activity, link)}
        )
      }
    }
  }
}

/** The conditions of the bank identity the client does not meet, each with its explanation. */
@Composable
private fun BankIdErrorsScreen(failedConditions: List<BankIdFailedCondition>) {
    // Conditions are stacked with contentPadding between them, each shown as a title line over a
    // body line. An empty list leaves only the padded, empty column.
    Column(
        modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.contentPadding),
        verticalArrangement = Arrangement.spacedBy(UnifiedDesignSystemTheme.spaces.contentPadding),
    ) {
        failedConditions.forEach { condition ->
            Column {
                // primary and secondary are string resource ids that are resolved here, so the
                // condition model carries no text itself.
                Text(text = stringResource(condition.primary), style = UnifiedDesignSystemTheme.typography.title)
                Text(text = stringResource(condition.secondary), style = UnifiedDesignSystemTheme.typography.body)
            }
        }
    }
}

/** One entry of the FAQ: its title (left out when empty) and its text. */
@Composable
private fun BankIdFaqElement(title: String, contentToggle: String) {
    Column(modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.contentPadding)) {
        if (title.isNotEmpty()) {
            Text(text = title, style = UnifiedDesignSystemTheme.typography.title)
        }
        Text(text = contentToggle, style = UnifiedDesignSystemTheme.typography.body)
    }
}
