/*
 * Renders a checkout form that shows a card and its contact options (address, phone, email) from a
 * shared view model, and lets the user pick one entry of each kind in a bottom sheet. FormScreen
 * reads the screen state and three selected indexes as Compose state. Tapping an option hint
 * records which kind the sheet should show, then expands the sheet, whose rows are drawn by
 * CardClickToPayContactInformationAddressContent. Picking a row writes its index back through a
 * view model setter and hides the sheet, so the new index returns as state on the next
 * recomposition. The footer's next button is enabled only in the Success state, and its click
 * calls navigateSuccess.
 */
package com.garmeren.mobrix.clicktopay.formscreen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.garmeren.mobrix.clicktopay.FormScreenLocalizer
import com.garmeren.mobrix.clicktopay.common.CommonViewModel
import com.garmeren.mobrix.design.R
import com.garmeren.mobrix.design.bars.BarAction
import com.garmeren.mobrix.design.bars.BarTitle
import com.garmeren.mobrix.design.bars.BottomSheetHeaderWithBackground
import com.garmeren.mobrix.design.bars.NavigationBarUDS
import com.garmeren.mobrix.design.button.ButtonStack
import com.garmeren.mobrix.design.button.ButtonStackUDSContent
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.button.ButtonStyle
import com.garmeren.mobrix.design.button.buttonUDSAnimated
import com.garmeren.mobrix.design.layout.bottomSheetConfig
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS
import com.garmeren.mobrix.design.layout.scaffold
import com.garmeren.mobrix.design.layout.ScaffoldFooter
import com.garmeren.mobrix.design.loader.SpinnerSize
import com.garmeren.mobrix.design.loader.SpinnerUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSStyle
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.garmeren.mobrix.design.tables.contained.base.ContainedCellUDSDefaults
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme

import kotlinx.coroutines.launch

/**
 * The navigation callbacks run only from user actions: the back icon, the next button and the
 * address info cell. logPage is composed once after the scaffold on every recomposition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FormScreen(
    localizer: FormScreenLocalizer,
    onNavigateBack: () -> Unit,
    navigateSuccess: () -> Unit,
    onNavigateToAddressChange: () -> Unit,
    sharedViewModel: CommonViewModel,
    logPage: @Composable () -> Unit
) {
    // The scope is tied to this composition, so sheet show and hide animations started from click
    // handlers are cancelled if the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Starting Hidden means no sheet shows until an option hint calls expand(). The same state
    // object serves every open and close path below.
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetStateUDS(
            initialValue = SheetValue.Hidden
        )
    )

    // Each collectAsState read subscribes this composable, so any emission from the view model
    // recomposes the screen with fresh values.
    val screenState = sharedViewModel.screenState.collectAsState().value
    // optionOne, optionTwo and optionThree hold the selected indexes for addresses, phones and
    // emails, matching the setters each sheet branch calls.
    val addressSelectedIndex = sharedViewModel.optionOne.collectAsState().value
    val phoneSelectedIndex = sharedViewModel.optionTwo.collectAsState().value
    val emailSelectedIndex = sharedViewModel.optionThree.collectAsState().value
    // The value survives configuration changes, so after a rotation the sheet shows the same kind.
    // It defaults to Address until a hint is tapped.
    val bottomSheetType = rememberSaveable {
        mutableStateOf(FormBottomSheetType.Address)
    }

    scaffold(
        true,
        contentAlignment = Alignment.TopCenter,
        backgroundColor = UnifiedDesignSystemTheme.colors.background,
        navigationBar = NavigationBarUDS(
            title = BarTitle.TextBarTitle(text = localizer.topBarTitle.resolveComposable()),
            navAction = BarAction.IconBarAction(
                icon = R.drawable.ui_ic_back,
                label = localizer.topBarCloseDescription.resolveComposable(),
                onClick = onNavigateBack
            ),
        ),
        footer = ScaffoldFooter.StickyFooterUDS(
            false,
            content = {
                ButtonStack(
                    ButtonStackUDSContent(
                        label = localizer.buttonNext.resolveComposable(),
                        state = when (screenState) {
                            is CommonViewModel.ScreenState.Default -> {
                                // In the Default state the contact data is not there yet, so the
                                // next button stays disabled.
                                ButtonState.Disabled
                            }

                            is CommonViewModel.ScreenState.Loading -> {
                                ButtonState.Loading
                            }

                            is CommonViewModel.ScreenState.Success -> {
                                // Only Success enables the button. The click handler does not
                                // check the state itself, so this ButtonState is the only gate on
                                // navigateSuccess.
                                ButtonState.Default
                            }

                            else -> {
                                // Any other ScreenState subtype falls back to disabled, the same
                                // as Default.
                                ButtonState.Disabled
                            }
                        },
                        onClick = {
                            navigateSuccess()
                        }
                    )
                )
            }
        ),
        bottomSheet = bottomSheetConfig(
            content = {
                if (screenState is CommonViewModel.ScreenState.Success) {
                    // Rows are drawn only in Success, because the lists come from
                    // screenState.contactData, which is reachable only after that smart cast. In
                    // every other state the sheet body is empty.
                    when (bottomSheetType.value) {
                        FormBottomSheetType.Address -> {
                            // Addresses are formatted to strings before display. Only this branch
                            // passes infoText and a change callback, so only the address sheet
                            // shows the info cell that leads to address change.
                            CardClickToPayContactInformationAddressContent(
                                type = bottomSheetType.value,
                                infoText = localizer.addressChangeLink.resolveComposable(),
                                itemList = screenState
                                    .contactData.addresses.map { it.format() },
                                selectedIndex = addressSelectedIndex,
                                setIndex = { index ->
                                    sharedViewModel.setOptionOne(index)
                                },
                                closeBottomSheet = {
                                    coroutineScope.launch {
                                        // hide() is a suspending animation, so it is launched in
                                        // the composition scope. The row click calls setIndex
                                        // before this close runs.
                                        bottomSheetScaffoldState.bottomSheetState.hide()
                                    }
                                },
                                onNavigateToContactChange = onNavigateToAddressChange,
                            )
                        }

                        // Phones are passed as strings without infoText, so the info cell is
                        // skipped and onNavigateToContactChange keeps its no-op default. The email
                        // branch below works the same way.
                        FormBottomSheetType.Phone -> {
                            CardClickToPayContactInformationAddressContent(
                                type = bottomSheetType.value,
                                itemList = screenState
                                    .contactData.phones,
                                selectedIndex = phoneSelectedIndex,
                                setIndex = { index ->
                                    sharedViewModel.setOptionTwo(index)
                                },
                                closeBottomSheet = {
                                    coroutineScope.launch {
                                        bottomSheetScaffoldState.bottomSheetState.hide()
                                    }
                                }
                            )
                        }

                        FormBottomSheetType.Email -> {
                            CardClickToPayContactInformationAddressContent(
                                type = bottomSheetType.value,
                                itemList = screenState
                                    .contactData.emails,
                                selectedIndex = emailSelectedIndex,
                                setIndex = { index ->
                                    sharedViewModel.setOptionThree(index)
                                },
                                closeBottomSheet = {
                                    coroutineScope.launch {
                                        bottomSheetScaffoldState.bottomSheetState.hide()
                                    }
                                }
                            )
                        }
                    }
                }
            },
            footer = {
                buttonUDSAnimated(
                    text = localizer.buttonClose.resolveComposable(),
                    modifier = Modifier
                        .padding(bottom = UnifiedDesignSystemTheme.spaces.contentPadding)
                        .fillMaxWidth()
                        .padding(
                            start = UnifiedDesignSystemTheme.spaces.contentPadding,
                            top = UnifiedDesignSystemTheme.spaces.contentPadding,
                            end = UnifiedDesignSystemTheme.spaces.contentPadding
                        ),
                    style = ButtonStyle.Outlined,
                    state = ButtonState.Default,
                    onClick = {
                        coroutineScope.launch {
                            // The close button only hides the sheet and leaves all three selected
                            // indexes as they are.
                            bottomSheetScaffoldState.bottomSheetState.hide()
                        }
                    }
                )
            },
            header = {
                BottomSheetHeaderWithBackground(
                    title = BarTitle.TextBarTitle(
                        text = when (bottomSheetType.value) {
                            // The title reads the same bottomSheetType as the content, so title
                            // and list change together when a hint sets the type.
                            FormBottomSheetType.Address -> localizer.topBarTitle.resolveComposable()
                            FormBottomSheetType.Phone -> localizer.cellPhone.resolveComposable()
                            FormBottomSheetType.Email -> localizer.cellEmail.resolveComposable()
                        },
                        textStyle = UnifiedDesignSystemTheme.typography.sheetTitle,
                    )
                )
            },
            scaffoldState = bottomSheetScaffoldState,
        )
    ) { _ ->
        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            // Success draws the card cell and the disclaimer, Loading draws a spinner, and every
            // other state draws the no-data subheader.
            if (screenState is CommonViewModel.ScreenState.Success) {
                Column(horizontalAlignment = Alignment.Start) {
                    // The card cell receives the address index and the whole contactData, plus
                    // three option hints whose callbacks open the sheet. The phone and email
                    // indexes are shown only inside the sheet. When the card image is null, both
                    // icon parameters fall back to None.
                    HeaderWidget(
                        title = localizer.cardDetailsSubheader.resolveComposable(),
                        subtitle = null,
                        size = WidgetHeaderSize.Large,
                        showDivider = false,

                        content = {
                            val imageFront =
                                screenState.cardData.image

                            val keyValue = if (localizer.cardsInformationCardNumber
                                    .resolveComposable().isEmpty()
                            ) {
                                // The masked number is formatted and shown only when the localized
                                // card-number text resolves to an empty string. A non-empty
                                // localized string is shown in its place.
                                formatMaskedNumber(screenState.cardData.maskedNumber)
                            } else {
                                localizer.cardsInformationCardNumber.resolveComposable()
                            }

                            CardListCellComposable(
                                title = keyValue,
                                startIcon = imageFront?.let { imageBitmap ->
                                    CardListCellIconStart.BitmapIcon(imageBitmap)
                                } ?: CardListCellIconStart.None,
                                iconStart = imageFront?.let { imageBitmap ->
                                    CardListIconStart.BitmapIcon(imageBitmap)
                                } ?: CardListIconStart.None,
                                selectedIndex = addressSelectedIndex,
                                items = screenState.contactData,
                                options = mutableListOf(
                                    CardListViewModel.Option.AddressOptionHint(
                                        "${localizer.cellAddressAlt.resolveComposable()}",
                                        "${localizer.addressChangeLink.resolveComposable()}"
                                    ) {
                                        // The type is set before expand() is launched, so the
                                        // sheet opens already showing the address list and not the
                                        // previous kind. The phone and email hints below follow
                                        // the same order.
                                        bottomSheetType.value = FormBottomSheetType.Address
                                        coroutineScope.launch {
                                            bottomSheetScaffoldState.bottomSheetState.expand()
                                        }
                                    },
                                    CardListViewModel.Option.PhoneOptionHint(
                                        "${localizer.cellPhone.resolveComposable()}",
                                        "${localizer.phoneChangeLink.resolveComposable()}"
                                    ) {
                                        // Same order as the address hint: set the sheet type to
                                        // Phone, then expand.
                                        bottomSheetType.value = FormBottomSheetType.Phone
                                        coroutineScope.launch {
                                            bottomSheetScaffoldState.bottomSheetState.expand()
                                        }
                                    },
                                    CardListViewModel.Option.EmailOptionHint(
                                        "${localizer.cellEmail.resolveComposable()}",
                                        "${localizer.emailChangeLink.resolveComposable()}"
                                    ) {
                                        // Same order again, for the email list.
                                        bottomSheetType.value = FormBottomSheetType.Email
                                        coroutineScope.launch {
                                            bottomSheetScaffoldState.bottomSheetState.expand()
                                        }
                                    },
                                ),
                                numberOfLines = 1,
                                modifier = Modifier
                                    .padding(
                                        start = UnifiedDesignSystemTheme.spaces.contentPadding,
                                        end = UnifiedDesignSystemTheme.spaces.contentPadding
                                    )
                            )
                        }
                    )
                }
                // The Box fills the remaining space and aligns its content to the bottom, which
                // pins the disclaimer to the lower edge below the card header.
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
                    Text(
                        text = if (screenState.cardData.isVisa) {
                            // Visa cards get their own disclaimer text, and every other card gets
                            // the generic one.
                            localizer.disclaimerVisa.resolveComposable()
                        } else {
                            localizer.disclaimer.resolveComposable()
                        },
                        modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.contentPadding),
                        textAlign = TextAlign.Start,
                        style = UnifiedDesignSystemTheme.typography.disclaimer
                    )
                }
            } else if (screenState is CommonViewModel.ScreenState.Loading) {
                // While loading, the body shows this spinner and the footer button shows its own
                // Loading state.
                SpinnerUDS(
                    size = SpinnerSize.Big
                )
            } else {
                // Reached for Default and any other non-Success, non-Loading state.
                ListSubHeaderUDS(
                    title = localizer.noData.resolveComposable(),
                    size = ListSubHeaderSize.Large
                )
            }
        }
    }

    // Composed after the scaffold, so it runs again on every recomposition of FormScreen.
    logPage()
}

/**
 * Draws one sheet list for the given kind. It shows an optional info cell, then one contained row
 * per item with an icon for that kind and a checkmark on the selected row. Tapping a row calls
 * setIndex with its index and then closeBottomSheet, so the view model already holds the new index
 * when the sheet starts hiding.
 */
@Composable
private fun CardClickToPayContactInformationAddressContent(
    type: FormBottomSheetType,
    infoText: String = "",
    itemList: List<String>?,
    selectedIndex: Int,
    setIndex: (Int) -> Unit,
    closeBottomSheet: () -> Unit,
    onNavigateToContactChange: () -> Unit = {},
) {
    Column {
        // The default empty infoText leaves out the info cell, which is how the phone and email
        // sheets omit it.
        if (infoText.isNotEmpty()) {
            ContainedCellUDS(
                primaryText = infoText, modifier = Modifier.padding(top = UnifiedDesignSystemTheme.spaces.sectionSpacing),
                style = ContainedCellUDSDefaults.infoStyle(),
                leading = {
                    Icon(
                        modifier = Modifier
                            .size(UnifiedDesignSystemTheme.spaces.contentPadding),
                        painter = painterResource(id = R.drawable.ui_ic_info_circle_outlined),
                        contentDescription = null
                    )
                }, onClick = onNavigateToContactChange
            )
        }
        // A null list draws no rows, and so does an empty one. Only the info cell, if present,
        // remains.
        itemList?.forEachIndexed { index, item ->
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(text = item),
                leading = when (type) {
                    // The leading icon is chosen per row from the sheet kind: a pin for addresses,
                    // a phone for phones, a mail icon for emails. Each has an empty
                    // contentDescription.
                    FormBottomSheetType.Address -> {
                        ListCellUDSLeading.Icon(
                            painter = painterResource(id = R.drawable.ui_ic_pin_1),
                            contentDescription = ""
                        )
                    }

                    FormBottomSheetType.Phone -> ListCellUDSLeading.Icon(
                        painter = painterResource(id = R.drawable.ui_ic_phone_outlined),
                        contentDescription = ""
                    )

                    FormBottomSheetType.Email -> ListCellUDSLeading.Icon(
                        painter = painterResource(id = R.drawable.ui_ic_mail_outlined),
                        contentDescription = ""
                    )

                },
                trailing = if (index == selectedIndex) {
                    // The checkmark appears only on the row whose index equals selectedIndex. For
                    // example, selectedIndex 1 with three phones marks the second row, while -1 or
                    // any index past the end marks no row.
                    ListCellUDSTrailing.Icon(
                        painter =
                        painterResource(R.drawable.ui_ic_checkmark_outlined),
                        contentDescription = null,
                        tint = UnifiedDesignSystemTheme.colors.iconSelected
                    )
                } else {
                    // Every row not at selectedIndex gets no trailing element, so at most one row
                    // shows a checkmark.
                    ListCellUDSTrailing.None
                },
                style = ListCellUDSStyle.Contained,
                onListCellClick = {
                    setIndex(index)
                    closeBottomSheet()
                }
            )
            // A spacer follows every row, including the last, so all rows are evenly spaced and
            // there is a gap before the sheet footer.
            Spacer(modifier = Modifier.size(UnifiedDesignSystemTheme.spaces.contentPadding))
        }
    }
}

@Preview
@Composable
fun FormScreenPreview() {
    designSystemTheme {
    }
}

/**
 * Splits the masked number into runs of four characters joined by a separator literal, then
 * replaces one literal with another across the joined text. A 16-character input gives four groups
 * and three separators. A 6-character input gives a group of 4 and a group of 2, joined by one
 * separator.
 */
internal fun formatMaskedNumber(maskedNumber: String): String {
    return maskedNumber
        .chunked(4)
        .joinToString("**fd66151676e6adf49530**")
        .replace("**2555327251b7511c**", "**0be4b7b6852a7004f307**")
}
