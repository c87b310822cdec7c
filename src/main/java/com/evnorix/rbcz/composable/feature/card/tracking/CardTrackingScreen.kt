/*
 * Renders the card tracking screen in Compose. The public entry composable observes the view
 * model's LiveData, asks it once to refresh the card, and hands the current state to a stateless
 * content composable. That composable lays out, in order: a header with a delivery stepper and an
 * optional danger button, a dismissible tip, an optional address widget with a map and a change
 * button, and an important-info widget. Click callbacks write the card, address or return
 * destination into shared screen-data holders before navigating, so the next screen can read them
 * there. Nothing inside the scaffold is drawn while the state is null.
 */
package com.evnorix.rbcz.composable.feature.card.tracking

import android.annotation.SuppressLint
import android.content.Intent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.net.toUri
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.garmeren.mobrix.design.button.ButtonStyle
import com.garmeren.mobrix.design.button.buttonUDSAnimated
import com.garmeren.mobrix.design.misc.SquirclePalette
import com.garmeren.mobrix.design.misc.SquircleUDSDefaults
import com.garmeren.mobrix.design.progress.StepperStep
import com.garmeren.mobrix.design.progress.StepperStepContent
import com.garmeren.mobrix.design.progress.StepperStepState
import com.garmeren.mobrix.design.progress.StepperUDS
import com.garmeren.mobrix.design.tables.ListCellLongText
import com.garmeren.mobrix.design.tables.ListCellLongTextBottom
import com.garmeren.mobrix.design.tables.ListCellLongTextUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.garmeren.mobrix.design.tables.contained.base.ContainedCellUDSDefaults
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.text.HeadlineGroup
import com.garmeren.mobrix.design.text.HeadlineGroupAlignment
import com.garmeren.mobrix.design.text.HeadlineGroupCaption
import com.garmeren.mobrix.design.text.HeadlineGroupHeading
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.text.RunningCaption
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.garmeren.mobrix.icons.base.UdsIcon
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.feature.card.CardScreenData
import com.evnorix.rbcz.composable.feature.clientcontacts.ClientContactsScreenData
import com.evnorix.rbcz.composable.utils.DarkThemePreview
import com.evnorix.rbcz.composable.utils.LightThemePreview
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.RichTextAttributes
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.data.mch.model.Address
import com.evnorix.rbcz.data.mch.model.CardTrackingState
import com.evnorix.rbcz.composable.feature.map.DetailMap
import com.evnorix.rbcz.data.mch.model.CreditCard
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.util.AddressSeparator
import com.evnorix.rbcz.util.join
import cz.rb.app.smartphonebanking.R

@Composable
fun CardTrackingScreen(
    navController: NavController,
    viewModel: CardTrackingViewModel,
) {
    // With no initial value, this is null until the LiveData first emits, so the scaffold shows no
    // content until then. Loading defaults to false, so the spinner stays off before the first
    // emission.
    val screenState = viewModel.screenState.observeAsState()
    val loading = viewModel.loading.observeAsState(false)

    // Keyed on Unit, so refreshCard runs once when the screen enters composition, not on each
    // recomposition; it runs again only if the screen leaves composition and comes back.
    LaunchedEffect(Unit) {
        viewModel.refreshCard()
    }

    // Closing the tip calls the view model's resetState, which is expected to publish a state with
    // showTip false so that the tip's exit animation runs.
    CardTrackingContent(
        navController = navController,
        isLoading = loading.value,
        state = screenState.value,
        onTipClose = viewModel::resetState,
    )
}

@Composable
private fun CardTrackingContent(
    navController: NavController,
    isLoading: Boolean,
    state: CardTrackingScreenState?,
    onTipClose: () -> Unit,
) {
    // Has no remember keys, so the same lambda survives every recomposition and keeps the
    // navController from the first composition.
    val onNoCardClick: () -> Unit = remember {
        {
            navigateTo(navController, NavigationScreen.ReplacementCardRequestIntro)
        }
    }
    // The card is read from CardTrackingScreenData when the user clicks, not when the lambda is
    // built, and is copied into CardScreenData for the next screen. A CreditCard is marked pending
    // and sent to the replacement request intro; any other card type goes to the block flow.
    val onBlockCardClick: () -> Unit = remember {
        {
            val card = CardTrackingScreenData.card
            CardScreenData.run {
                this.card = card
                if (card is CreditCard) {
                    isPending = true
                    navigateTo(navController, NavigationScreen.ReplacementCardRequestIntro)
                } else {
                    navigateTo(navController, NavigationScreen.CardBlock)
                }
            }
        }
    }
    // Keyed on state, so each new state rebuilds the lambda and it reads the current
    // addressUpdateReturnDestination. Both holders are written before navigate, so the
    // change-address flow and the return step can read them when they open.
    val onAddressChange: (Address) -> Unit = remember(state) {
        { address: Address ->
            ClientContactsScreenData.address = address
            CardTrackingScreenData.navigationScreen = state?.addressUpdateReturnDestination
            navController.navigate(NavigationScreen.ChangeAddressSuggest.route)
        }
    }

    // The title is null when there is no state or no localizer. The page id falls back to
    // PageId.EMPTY in that case.
    RbScaffold(
        navigateUp = true,
        scrollable = false,
        navController = navController,
        title = state?.localizer?.titleRes?.let { stringResource(it) },
        loading = isLoading,
        pageId = state?.pageId ?: PageId.EMPTY,
    ) {
        // A null state leaves the scaffold empty, which is what the two null-state previews show.
        if (state != null) {
            Column {
                CardTrackingHeader(
                    state = state,
                    onNoCardClick = onNoCardClick,
                    onBlockCardClick = onBlockCardClick,
                )
                CardTrackingTip(
                    state = state,
                    onClose = onTipClose,
                )
                // The address widget appears only when the state's showAddressWidget flag is set;
                // the tip and the important-info section decide their own visibility.
                if (state.showAddressWidget) {
                    CardTrackingAddress(state, onAddressChange)
                }
                CardTrackingImportantInfo(
                    state = state,
                )
            }
        }
    }
}

@Composable
private fun CardTrackingAddress(state: CardTrackingScreenState, onAddressChange: (Address) -> Unit) {
    // Read once here so the map can use the context; the click handler in the important-info
    // section reads its own.
    val context = LocalContext.current
    HeaderWidget(
        title = state.localizer?.addressWidgetLabelRes?.let { stringResource(it) } ?: "",
        subtitle = null,
        size = WidgetHeaderSize.Large,
        showDivider = false,
    ) {
        Column {
            if (state.showAddressHeader) {
                RunningCaption(
                    text = RichText(
                        state.localizer?.addressHeaderRes?.let {
                            // A null headerDate is passed as an empty string, so the format
                            // placeholder is filled with nothing instead of the text "null".
                            stringResource(it, state.headerDate ?: "")
                        } ?: ""
                    ),
                    modifier = Modifier.padding(
                        start = UnifiedDesignSystemTheme.spaces.contentPadding,
                        end = UnifiedDesignSystemTheme.spaces.contentPadding,
                        bottom = UnifiedDesignSystemTheme.spaces.contentPadding,
                    )
                )
            }
            // Copied to a local so the compiler can smart-cast it. When it is null, the map, the
            // address cell and the change button are all skipped, and only the optional caption
            // remains.
            val address = state.address
            if (address != null){
                context.run {
                    // Visibility follows hasAddressLatLng, but the coordinates are a separate
                    // nullable field. If they are null, the lambda returns early and the animated
                    // area stays empty.
                    AnimatedVisibility(
                        visible = state.hasAddressLatLng,
                    ) {
                        DetailMap.MapContent(
                            context = context,
                            latLng = state.addressLatLng ?: return@AnimatedVisibility,
                            markerIcon = UdsIcon.House.iconRes(),
                        )
                    }
                    AddressListCell(
                        address = address,
                    )
                }
                // The button passes the non-null address captured above to onAddressChange, and
                // that callback stores it for the change-address screen.
                if (state.canChangeAddress) {
                    buttonUDSAnimated(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(UnifiedDesignSystemTheme.spaces.contentPadding),
                        text = state.localizer?.addressChangeButtonRes?.let { stringResource(it) } ?: "",
                        style = ButtonStyle.Contained,
                        onClick = {
                            onAddressChange(address)
                        }
                    )
                }
            }
        }
    }
}

@Composable
private fun AddressListCell(
    modifier: Modifier = Modifier,
    address: Address,
) {
    // A non-null country selects the three-part label, with the country as the trailing caption;
    // otherwise a two-part label is used. For example, street "Main" and number "1" form the main
    // text, and postal code "123 45" and city "Prague" form the caption, joined with
    // AddressSeparator.CommaWithSpace.
    if (address.country != null) {
        address.run {
            ListCellUDSLocalized(
                label = ListCellUDSLabel.LabelCaptionCaption(
                    main = arrayOf(street, number).join(),
                    caption = arrayOf(postalCode, city).join(
                        separator = AddressSeparator.CommaWithSpace
                    ),
                    captionEnd = arrayOf(country).join(),
                ),
                modifier = modifier,
            )
        }
    } else {
        address.run {
            ListCellUDSLocalized(
                label = ListCellUDSLabel.LabelCaption(
                    text = arrayOf(street, number).join(),
                    caption = arrayOf(postalCode, city).join(
                        separator = AddressSeparator.CommaWithSpace
                    ),
                ),
                modifier = modifier,
            )
        }
    }
}

@Composable
private fun CardTrackingHeader(
    state: CardTrackingScreenState,
    onNoCardClick: () -> Unit,
    onBlockCardClick: () -> Unit,
) {
    WidgetUDSCard(
        isClickable = false,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The heading is the title text plus a space and the expiration month when one is set.
            // With the preview's month of "06/25", the month follows the title after one space;
            // with no month, the heading is the title alone.
            HeadlineGroup(
                heading = HeadlineGroupHeading.HeadlineGroupHeadingRichText(
                    text = buildString {
                        append(state.localizer?.headerTitleRes?.let { stringResource(it) } ?: "")
                        if (state.expirationMonth != null) {
                            append(" ")
                            append(state.expirationMonth)
                        }
                    },
                    attributes = listOf(
                        RichTextAttributes.styledAttribute(),
                    )
                ),
                overline = null,
                modifier = Modifier
                    .padding(
                        horizontal = UnifiedDesignSystemTheme.spaces.contentPadding,
                        vertical = UnifiedDesignSystemTheme.spaces.verticalPadding,
                    ),
                caption = HeadlineGroupCaption.RichText(
                    text = buildString {
                        // The caption is the header text with headerDate filled in. The secondary
                        // text is added after a blank line only when its resource exists, so no
                        // stray blank line appears without it.
                        append(
                            state.localizer?.headerTextRes?.let {
                                stringResource(it, state.headerDate ?: "")
                            } ?: ""
                        )
                        append(
                            state.localizer?.headerSecondaryTexRes?.let {
                                "\n\n" + stringResource(it)
                            } ?: ""
                        )
                    }
                ),
                alignment = HeadlineGroupAlignment.Start,
            )
            // The stepper is drawn only when the tracking state is known. For a known state that
            // has no step mapping, it receives an empty list.
            val cardTrackingState = state.cardTrackingState
            if (cardTrackingState != null) {
                StepperUDS(
                    steps = stepperStepsFor(cardTrackingState),
                )
            }
            // One enum value chooses both the button label and the click action, so the two always
            // match. The remember keys rebuild the handler whenever the value or either callback
            // changes.
            val deliveredButtonState = state.cardTrackingDeliveredButtonState
            if (deliveredButtonState != null) {
                buttonUDSAnimated(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(UnifiedDesignSystemTheme.spaces.contentPadding),
                    text = when (deliveredButtonState) {
                        // When the localizer or the chosen resource is null, the button shows an
                        // empty label but stays clickable.
                        CardTrackingDeliveredButtonState.NO_CARD -> state.localizer?.deliveredButtonNoCardRes
                        CardTrackingDeliveredButtonState.BLOCK_CARD -> state.localizer?.deliveredButtonBlockCardRes
                    }?.let { stringResource(it) } ?: "",
                    style = ButtonStyle.Danger,
                    onClick = remember(deliveredButtonState, onNoCardClick, onBlockCardClick) {
                        {
                            when (deliveredButtonState) {
                                CardTrackingDeliveredButtonState.NO_CARD -> onNoCardClick()
                                CardTrackingDeliveredButtonState.BLOCK_CARD -> onBlockCardClick()
                            }
                        }
                    }
                )
            }
        }
    }
}

@Composable
private fun CardTrackingTip(state: CardTrackingScreenState, onClose: () -> Unit) {
    // When showTip turns false, the tip fades and slides out horizontally instead of vanishing at
    // once.
    AnimatedVisibility(
        visible = state.showTip,
        exit = fadeOut() + slideOutHorizontally()
    ) {
        // CardTrackingTipCloseIcon(onClose) returns a value that is invoked right away with (), so
        // the trailing slot renders that result with the close callback bound to it.
        ContainedCellUDS(
            primaryText = state.localizer?.tipHeadingRes?.let { stringResource(it) } ?: "",
            secondaryFirstText = state.localizer?.tipTextRes?.let { stringResource(it) },
            style = ContainedCellUDSDefaults.infoStyle(
                prefixIcon = UdsIcon.Bulb.resId,
            ),
            trailing = {
                CardTrackingTipCloseIcon(
                    onClose,
                )()
            }
        )
    }
}

@Composable
@SuppressLint("QueryPermissionsNeeded")
fun CardTrackingImportantInfo(state: CardTrackingScreenState) {
    // When showImportantInfo is false, the whole widget, its header and both of its cells are left
    // out.
    if (state.showImportantInfo) {
        HeaderWidget(
            title = state.localizer?.importantInfoWidgetLabelRes?.let { stringResource(it) } ?: "",
            subtitle = null,
            size = WidgetHeaderSize.Large,
            showDivider = false,
        ) {
            Column {
                val context = LocalContext.current
                // A missing month becomes an empty string, because it fills the second format
                // argument of the predecessor card text.
                val month = state.importantInfoMonth ?: ""

                // The predecessor cell appears only when a predecessor card number exists; that
                // number is the first format argument and the month is the second.
                state.predecessorCardNumber?.let { predecessorCardNumber ->
                    ListCellLongText(
                        title = state.localizer?.predecessorCardLabelRes?.let { RichText(stringResource(it)) },
                        leading = ListCellLongTextUDSLeading.Squircle(
                            drawableRes = UdsIcon.CardGet.resId,
                            palette = SquirclePalette.Subtle,
                            style = SquircleUDSDefaults.squircleStyle(),
                        ),
                        text = state.localizer?.predecessorCardTextRes?.let {
                            RichText(stringResource(it, predecessorCardNumber, month))
                        },
                        showDivider = true,
                        onClick = null,
                    )
                }
                // The link target is resolved during composition. It is an empty string when no
                // resource is given, and the check below decides whether anything can open it.
                val url = state.localizer?.walletLinkUrlRes?.let { stringResource(it) } ?: ""
                ListCellLongText(
                    title = state.localizer?.walletLabelRes?.let { RichText(stringResource(it)) },
                    leading = ListCellLongTextUDSLeading.Squircle(
                        drawableRes = UdsIcon.Google.resId,
                        palette = SquirclePalette.Subtle,
                        style = SquircleUDSDefaults.squircleStyle(),
                    ),
                    text = state.localizer?.walletTextRes?.let { RichText(stringResource(it)) },
                    showDivider = false,
                    bottom = ListCellLongTextBottom.Link(
                        label = state.localizer?.walletLinkLabelRes?.let { stringResource(it) } ?: "",
                        onClick = {
                            // Open the link only when some app can handle it
                            val intent = Intent(Intent.ACTION_VIEW, url.toUri())
                            val activities = context.packageManager.queryIntentActivities(intent, 0)
                            val isIntentSafe = activities.isNotEmpty()

                            if (isIntentSafe) {
                                // When the query finds no matching activity, the click does
                                // nothing and shows no message. The SuppressLint on this function
                                // silences the QueryPermissionsNeeded lint for the query.
                                context.startActivity(intent)
                            }
                        },
                    ),
                    onClick = null,
                )
            }
        }
    }
}

/**
 * Each state maps to three steps in order: house, factory, truck. Expiring makes the first step
 * current. Processing completes one step and makes the factory current. Shipping completes two and
 * makes the truck current. Delivered marks all three as successful. Any other value gives an empty
 * list.
 */
private fun stepperStepsFor(cardTrackingState: CardTrackingState): List<StepperStep> = when (cardTrackingState) {
    CardTrackingState.Expiring -> listOf(
        StepperStep(
            StepperStepState.Current(
                content = StepperStepContent.Icon(UdsIcon.House.resId)
            )
        ),
        StepperStep(
            StepperStepState.Unfilled(
                content = StepperStepContent.Icon(UdsIcon.Factory.resId)
            )
        ),
        StepperStep(
            StepperStepState.Unfilled(
                content = StepperStepContent.Icon(UdsIcon.Truck.resId)
            )
        ),
    )
    CardTrackingState.Processing -> listOf(
        StepperStep(StepperStepState.Success),
        StepperStep(
            StepperStepState.Current(
                content = StepperStepContent.Icon(UdsIcon.Factory.resId)
            )
        ),
        StepperStep(
            StepperStepState.Unfilled(
                content = StepperStepContent.Icon(UdsIcon.Truck.resId)
            )
        ),
    )
    CardTrackingState.Shipping -> listOf(
        StepperStep(StepperStepState.Success),
        StepperStep(StepperStepState.Success),
        StepperStep(
            StepperStepState.Current(
                content = StepperStepContent.Icon(UdsIcon.Truck.resId)
            )
        ),
    )
    CardTrackingState.Delivered -> listOf(
        StepperStep(StepperStepState.Success),
        StepperStep(StepperStepState.Success),
        StepperStep(StepperStepState.Success),
    )
    else -> emptyList()
}

/**
 * Renders both branches of AddressListCell: the first address has no country and gets the two-part
 * label, and the second has "Germany" and gets the trailing country caption.
 */
@LightThemePreview
@Composable
private fun CardTrackingAddressListCellPreview() {
    designSystemTheme(darkTheme = false) {
        AddressListCell(address = Address(
            id = null,
            addressee = "",
            street = "Main",
            number = "1",
            postalCode = "123 45",
            city = "Prague",
            country = null,
            type = null,
        ))
        AddressListCell(
            address = Address(
                id = null,
                addressee = "",
                street = "Main",
                number = "1",
                postalCode = "123 45",
                city = "Regensburg",
                country = "Germany",
                type = null,
            )
        )
    }
}

/**
 * A null state renders only the scaffold, so this preview checks the empty screen in the light
 * theme.
 */
@LightThemePreview
@Composable
private fun CardTrackingLightPreview() {
    designSystemTheme(darkTheme = false) {
        CardTrackingContent(
            navController = rememberNavController(),
            isLoading = false,
            state = null,
            onTipClose = {},
        )
    }
}

/**
 * The same empty-screen check as the light preview, in the dark theme.
 */
@DarkThemePreview
@Composable
private fun CardTrackingDarkPreview() {
    designSystemTheme(darkTheme = true) {
        CardTrackingContent(
            navController = rememberNavController(),
            isLoading = false,
            state = null,
            onTipClose = {},
        )
    }
}

/**
 * Only the listed fields are set and the rest keep their defaults. Processing drives the stepper
 * and NO_CARD picks the no-card label and click path. The localizer gets a single resource, so
 * labels that rely on other resources fall back to empty strings.
 */
@LightThemePreview
@Composable
private fun CardTrackingStatePreview() {
    designSystemTheme(darkTheme = false) {
        CardTrackingContent(
            navController = rememberNavController(),
            isLoading = false,
            state = CardTrackingScreenState(
                cardTrackingState = CardTrackingState.Processing,
                cardTrackingDeliveredButtonState = CardTrackingDeliveredButtonState.NO_CARD,
                localizer = CardTrackingLocalizer(R.string.creditcard_tracking_status_title),
                expirationMonth = "06/25",
                showTip = true,
                showImportantInfo = true,
            ),
            onTipClose = {},
        )
    }
}
