/*
 * Shows the replacement-card request step, where the user checks the card delivery address and
 * reads how the PIN is delivered before continuing. ReplacementCardRequestAddressScreen is the
 * stateful entry point. It observes the ViewModel's LiveData, keeps the info-dialog choice in
 * local Compose state and passes everything down to the stateless
 * ReplacementCardRequestAddressContent. Clicks flow back up as callbacks. Continue calls the
 * ViewModel, and a navigation target that the ViewModel emits is followed and then cleared.
 * Previews render the content with a fixed sample address and no-op callbacks.
 */
package com.evnorix.rbcz.composable.feature.card.tracking.replacement

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.livedata.observeAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.garmeren.mobrix.design.bars.BarAction
import com.garmeren.mobrix.design.button.ButtonStackContainer
import com.garmeren.mobrix.design.button.ButtonStackOrientation
import com.garmeren.mobrix.design.button.ButtonStackUDSContent
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.button.ButtonStyle
import com.garmeren.mobrix.design.modals.richTextDialogWithButtons
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.tables.tooltip.PointerPosition
import com.garmeren.mobrix.design.tables.tooltip.TipContent
import com.garmeren.mobrix.design.tables.tooltip.TooltipAppearance
import com.garmeren.mobrix.design.tables.tooltip.TooltipContent
import com.garmeren.mobrix.design.tables.tooltip.TooltipUDS
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.garmeren.mobrix.icons.base.UdsIcon
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.feature.card.tracking.CardTrackingScreenData
import com.evnorix.rbcz.composable.utils.DarkThemePreview
import com.evnorix.rbcz.composable.utils.LightThemePreview
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.composable.utils.popBackStackTo
import com.evnorix.rbcz.data.mch.model.Address
import com.evnorix.rbcz.data.mch.model.DebitCard
import com.evnorix.rbcz.data.mch.model.DebitCardDeliveryType
import gnodelntl.ak
import cz.rb.app.smartphonebanking.R

/** Which explanation the address info dialog shows. */
internal enum class DialogType { NotHolder, Company }

/**
 * Stateless renderer: every value and action arrives as a parameter, so the screen and the
 * previews can drive any state. A null dialogType means no dialog is shown, and a non-null value
 * shows the address info dialog inside the same layout.
 */
@Composable
private fun ReplacementCardRequestAddressContent(
    modifier: Modifier = Modifier,
    navController: NavController,
    trackedCard: DebitCard?,
    dialogType: DialogType?,
    contactAddress: String?,
    isLoadingAddress: Boolean,
    isLoadingPinDeliveryType: Boolean,
    onContinue: () -> Unit,
    onInfoClick: (DialogType) -> Unit,
    onDialogClose: () -> Unit,
) {
    // The footer Continue button switches to its Loading state while isLoadingPinDeliveryType is
    // true. Its click is passed straight to onContinue. The close action pops the back stack to
    // the DebitCardTracking route rather than going back just one step. isLoadingAddress drives
    // the scaffold's own loading state.
    RbScaffold(
        modifier = modifier,
        navController = navController,
        title = stringResource(id = R.string.card_replacement_title),
        footer = {
            ScaffoldMainButton(
                stringResource(R.string.applications_wizard_step05_DK_button_continue),
                buttonState = if (isLoadingPinDeliveryType) ButtonState.Loading else ButtonState.Default,
                onClick = onContinue
            )
        },
        rightAction = BarAction.IconBarAction(
            icon = UdsIcon.Close.drawableRes,
            label = "Close",
            color = UnifiedDesignSystemTheme.colors.iconTint,
            onClick = {
                popBackStackTo(
                    navController,
                    NavigationScreen.DebitCardTracking.route
                )
            },
        ),
        loading = isLoadingAddress,
        scrollable = true,
        content = { _ ->
            Column {
                // Groups the address cell and the PIN section under one large delivery header.
                HeaderWidget(
                    title = stringResource(R.string.applications_wizard_step05_DK_label_card_delivery),
                    modifier = Modifier.padding(
                        vertical = UnifiedDesignSystemTheme.spaces.verticalSpacing
                    ),
                    size = WidgetHeaderSize.Large
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // A null contactAddress, for example before the ViewModel has emitted one,
                        // is shown as an empty body line rather than being hidden.
                        ListCellUDSLocalized(
                            label = ListCellUDSLabel.CaptionBody2Label(
                                caption = stringResource(R.string.applications_wizard_step05_DK_label_address),
                                body2 = contactAddress ?: "",
                            ),
                            // Editable addresses get an edit action, non-holder or company delivery an info action
                            trailing = if (trackedCard?.isDeliveryAddressEditable() == true) {
                                // CardTrackingScreenData.navigationScreen is a shared object
                                // field, not navigation state. It is assigned before navigateTo,
                                // so the value is already set when ClientContactsMenu is shown.
                                ListCellUDSTrailing.IconAction(
                                    icon = painterResource(id = UdsIcon.Edit.drawableRes),
                                    contentDescription = "Edit",
                                    iconTint = UnifiedDesignSystemTheme.colors.iconTint,
                                    onClick = {
                                    CardTrackingScreenData.navigationScreen = NavigationScreen.ReplacementCardRequestAddress
                                    navigateTo(
                                        navController,
                                        NavigationScreen.ClientContactsMenu
                                    )
                                })
                            } else if (trackedCard?.isUserNotHolder() == true ||
                                trackedCard?.getDebitCardDeliveryType() == DebitCardDeliveryType.CompanyAddress
                            ) {
                                // The dialog type is chosen again at click time, with the
                                // not-holder check first. A card that is both not held by the user
                                // and delivered to a company address therefore opens the NotHolder
                                // explanation.
                                ListCellUDSTrailing.IconAction(
                                    icon = painterResource(id = UdsIcon.InfoOutlined.drawableRes),
                                    contentDescription = "Edit",
                                    iconTint = UnifiedDesignSystemTheme.colors.iconTint,
                                    onClick = {
                                    onInfoClick.invoke(if (trackedCard?.isUserNotHolder() == true) DialogType.NotHolder else DialogType.Company)
                                })
                            } else {
                                // Reached when the card is null, or when its address is neither
                                // editable, nor for a non-holder, nor for company delivery.
                                ListCellUDSTrailing.None
                            },
                            showDivider = true,
                        )
                        // The PIN section is static: its labels and tooltip come only from string
                        // resources and do not depend on trackedCard.
                        ListSubHeaderUDS(
                            title = stringResource(R.string.applications_wizard_step05_DK_label_pin),
                            size = ListSubHeaderSize.Large,
                        )
                        ListCellUDSLocalized(
                            label = ListCellUDSLabel.CaptionBody2Label(
                                caption = stringResource(R.string.applications_wizard_step05_DK_label_pin_delivery),
                                body2 = stringResource(R.string.applications_wizard_step05_DK_label_pin_delivery_ib),
                            ),
                            verticalPadding = 0.dp,
                        )
                        // TipContent receives the body text first and the heading second, matching
                        // the order of its arguments here.
                        TooltipUDS(
                            content = TooltipContent(
                                tip = TipContent(
                                    RichText(stringResource(R.string.applications_wizard_step05_DK_label_pin_delivery_ib_text)),
                                    RichText(stringResource(R.string.applications_wizard_step05_DK_label_pin_delivery_ib_heading)),
                                ),
                                pointerPosition = PointerPosition.TOP_CENTER,
                                appearance = TooltipAppearance.Info,
                            )
                        )
                        // The dialog stays visible for as long as dialogType is non-null. Its only
                        // button calls onDialogClose, which in ReplacementCardRequestAddressScreen
                        // resets the type to null and so removes the dialog on the next
                        // recomposition.
                        if (dialogType != null) richTextDialogWithButtons(
                            title = RichText(stringResource(R.string.applications_wizard_step05_DK_label_address_info_title)),
                            content = RichText(
                                when (dialogType) {
                                    DialogType.NotHolder -> stringResource(R.string.card_tracking_expiration_status_1_address_label_notholder)
                                    DialogType.Company -> {
                                        stringResource(R.string.card_tracking_expiration_status_1_address_label_company)
                                    }
                                }
                            ),
                            buttons = ButtonStackContainer(
                                content = ButtonStackUDSContent(
                                    label = stringResource(R.string.general_general_error_ok_button),
                                    style = ButtonStyle.Contained,
                                    onClick = onDialogClose,
                                ),
                                orientation = ButtonStackOrientation.Horizontal
                            )
                        )
                    }

                }
            }
        }
    )
}

/**
 * Dark-theme preview of the default state: a default DebitCard, no dialog, neither loading flag
 * set, and empty callbacks.
 */
@DarkThemePreview
@Composable
private fun ReplacementCardRequestAddressDarkPreview() {
    designSystemTheme(darkTheme = true) {
        ReplacementCardRequestAddressContent(
            navController = rememberNavController(),
            trackedCard = DebitCard(),
            dialogType = null,
            contactAddress = previewAddress.replacementCardRequestFormattedAddress(),
            isLoadingAddress = false,
            isLoadingPinDeliveryType = false,
            onContinue = {

            },
            onInfoClick = {

            },
            onDialogClose = {

            }
        )
    }
}

/**
 * Light-theme counterpart of the default-state preview, with the same inputs.
 */
@LightThemePreview
@Composable
private fun ReplacementCardRequestAddressLightPreview() {
    designSystemTheme(darkTheme = false) {
        ReplacementCardRequestAddressContent(
            navController = rememberNavController(),
            trackedCard = DebitCard(),
            dialogType = null,
            contactAddress = previewAddress.replacementCardRequestFormattedAddress(),
            isLoadingAddress = false,
            isLoadingPinDeliveryType = false,
            onContinue = {

            },
            onInfoClick = {

            },
            onDialogClose = {

            }
        )
    }
}

/**
 * Previews the info dialog opened with the NotHolder text over the normal layout.
 */
@LightThemePreview
@Composable
private fun ReplacementCardRequestAddressDialogLightPreview() {
    designSystemTheme(darkTheme = false) {
        ReplacementCardRequestAddressContent(
            navController = rememberNavController(),
            trackedCard = DebitCard(),
            dialogType = DialogType.NotHolder,
            contactAddress = previewAddress.replacementCardRequestFormattedAddress(),
            isLoadingAddress = false,
            isLoadingPinDeliveryType = false,
            onContinue = {

            },
            onInfoClick = {

            },
            onDialogClose = {

            }
        )
    }
}

/**
 * Previews both loading flags at once: the scaffold shows its loading state and the Continue
 * button shows its Loading state.
 */
@LightThemePreview
@Composable
private fun ReplacementCardRequestAddressLoadingLightPreview() {
    designSystemTheme(darkTheme = false) {
        ReplacementCardRequestAddressContent(
            navController = rememberNavController(),
            trackedCard = DebitCard(),
            dialogType = null,
            contactAddress = previewAddress.replacementCardRequestFormattedAddress(),
            isLoadingAddress = true,
            isLoadingPinDeliveryType = true,
            onContinue = {

            },
            onInfoClick = {

            },
            onDialogClose = {

            }
        )
    }
}

/**
 * Stateful entry point: connects the Hilt-provided ViewModel to the stateless content and owns the
 * dialog state.
 */
@Composable
fun ReplacementCardRequestAddressScreen(
    modifier: Modifier = Modifier,
    navController: NavController,
    viewModel: ReplacementCardRequestAddressViewModel = hiltViewModel()
) {
    // loading and submitting start as false, so the content renders without spinners until the
    // LiveData emits.
    val loading by viewModel.loading.observeAsState(initial = false)
    val submitting by viewModel.submitting.observeAsState(initial = false)

    // Holds a pending navigation target, null when nothing is pending.
    val navigateToScreen by viewModel.navigationScreen.observeAsState(null)

    // contactAddress and debitCard have no initial value, so they are null until the ViewModel
    // publishes them, and the content handles both as nullable.
    val contactAddress by viewModel.contactAddress.observeAsState()

    val debitCard by viewModel.debitCard.observeAsState()
    // The dialog choice lives only in composition via remember, not in the ViewModel, so it is
    // reset whenever this screen leaves composition.
    var dialogType: DialogType? by remember { mutableStateOf(null) }

    // The Unit key runs init once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { viewModel.init() }
    // The effect restarts whenever the observed target changes. clearNavigation is called right
    // after navigateTo so the same emitted target is consumed once.
    LaunchedEffect(navigateToScreen) {
        navigateToScreen?.also {
            navigateTo(navController, it)
            viewModel.clearNavigation()
        }
    }

    // Arguments are positional, so order matters: loading feeds isLoadingAddress and submitting
    // feeds isLoadingPinDeliveryType. The two lambdas open the dialog with the clicked type and
    // close it.
    ReplacementCardRequestAddressContent(
        modifier,
        navController,
        debitCard,
        dialogType,
        contactAddress,
        loading,
        submitting,
        viewModel::getPinDeliveryTypeAndContinue,
        { dialogType = it },
        { dialogType = null },
    )
}

/**
 * Sample address shared by the previews, which format it with
 * replacementCardRequestFormattedAddress before passing it as contactAddress.
 */
internal val previewAddress = Address(
    addressee = ak.a(2749),
    street = "Espébéčková ulice",
    number = "1",
    city = "Android City",
    postalCode = "10000"
)
