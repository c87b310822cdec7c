/*
 * Builds the settings screen in Compose: SettingsScreenContent puts a shortcut button row and then
 * the security, notification, general, other and lab sections into one RbScaffold column, in that
 * order. Each section is a private composable that receives plain values and callbacks, and only
 * the lab section keeps state of its own. Navigation from rows and buttons goes through the one
 * NavHostController passed down, either by route strings or by handler objects constructed with
 * it. The lab section appears only when isDebugAllowed() is true; it holds remembered copies of
 * DebugData fields, writes each toggle back, and opens SpotlightSectionSettingsDialog on demand.
 * The remaining private functions build character arrays from an integer key through XOR chains,
 * and the lab labels, the spotlight dialog's row button and the dialog texts take their strings
 * from such helpers.
 */
package com.evnorix.rbcz.composable.feature.settings

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.compose.rememberNavController
import com.garmeren.mobrix.design.modals.DialogUDS
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.DesignSystemTheme
import androidx.compose.ui.platform.LocalContext
import com.evnorix.rbcz.composable.common.components.spotlight.SpotlightPage
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import com.garmeren.mobrix.design.button.IconButtonWithTextUDS
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateAndClearScreen
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.tables.ListCellUDSDualHorizontalItem
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.evnorix.rbcz.composable.common.components.EmptyLeading
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.painterResource
import com.garmeren.mobrix.design.controls.ChipAppearance
import com.garmeren.mobrix.design.controls.ChipUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.evnorix.rbcz.composable.common.components.spotlight.SpotlightManager
import com.evnorix.rbcz.composable.debug.DebugData
import com.evnorix.rbcz.composable.debug.chipData
import com.evnorix.rbcz.composable.debug.isDebugAllowed
import com.evnorix.rbcz.composable.utils.withContentDescription

/**
 * Returns the state's current value, null included. A read of State.value during composition is
 * tracked by the snapshot system, so a composable that calls this is recomposed when the state
 * changes.
 */
private fun readFlagOne(state: State<Boolean?>): Boolean? = state.value

private fun readFlagTwo(state: State<Boolean?>): Boolean? = state.value

private fun readFlagThree(state: State<Boolean?>): Boolean? = state.value

private fun readFlagFour(state: State<Boolean?>): Boolean? = state.value

private fun readFlagFive(state: State<Boolean?>): Boolean? = state.value

private fun readFlagSix(state: State<Boolean?>): Boolean? = state.value

/**
 * Same single read, for a nullable Int state. Null is passed through, so the caller must pick its
 * own default.
 */
private fun readIntState(state: State<Int?>): Int? = state.value

/**
 * Non-null counterpart of the readers above. The state's type rules out null, so the result can be
 * used as a condition directly.
 */
private fun readPrimitiveFlag(state: State<Boolean>): Boolean = state.value

private fun readFlagSeven(state: State<Boolean?>): Boolean? = state.value

private fun readFlagEight(state: State<Boolean?>): Boolean? = state.value

private fun readFlagNine(state: State<Boolean?>): Boolean? = state.value

/**
 * Stateless root of the settings screen: every value it shows and every change it reports comes
 * through its parameters, so a switch only moves after the caller passes the new value back in.
 * loading has a default but sits among required parameters, so a caller that omits it must name
 * every argument after it. showFingerPrint and showInformMe each go to both the shortcut row and a
 * section, so one flag hides a shortcut and its matching list row together.
 */
@Composable
internal fun SettingsScreenContent(
    controller: NavHostController,
    showFingerPrint: Boolean,
    showInformMe: Boolean,
    screenshotsEnabled: Boolean,
    onScreenshotsChanged: (Boolean) -> Unit,
    esgEnabled: Boolean,
    onEsgChanged: (Boolean) -> Unit,
    loading: Boolean = false,
    @StringRes selectedLanguage: Int,
    blurEnabled: Boolean,
    onBlurChanged: (Boolean) -> Unit,
    showBuildingSavings: Boolean,
    showEsgSection: Boolean,
    preferredClientName: String?,
    reactivationEnabled: Boolean,
    reactivationFeatureEnabled: Boolean,
    limitManagementAvailable: Boolean,
    showPayMeWidgetSection: Boolean
) {
    // Resolved from resources at composition time, so the title follows the current locale
    // configuration. It reaches the scaffold as plain text.
    val title: String = stringResource(id = R.string.settings_title)
    // The scaffold gets the controller together with navigateUp = true and the APP_SETTINGS page
    // id. loading is forwarded unchanged, and the section column below becomes the scaffold's
    // content.
    RbScaffold(
        navigateUp = true,
        contentAlignment = Alignment.TopStart,
        navController = controller,
        pageId = PageId.APP_SETTINGS,
        title = title,
        loading = loading,
    ) {
        // Full-width column aligned top-start. Sections appear top to bottom in the order of the
        // calls inside it, so reordering the calls reorders the screen.
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // Shortcut row. Its fingerprint and inform-me buttons follow the same flags as the
            // matching rows in the security and notification sections.
            ButtonsContent(controller, showFingerPrint, showInformMe)
            // Named arguments keep the many Boolean flags from being swapped by position.
            // reactivationEnabled is the switch value, while reactivationFeatureEnabled decides
            // whether that row exists at all.
            SecurityContent(
                controller = controller,
                showFingerPrint = showFingerPrint,
                preferredClientName = preferredClientName,
                reactivationEnabled = reactivationEnabled,
                reactivationFeatureEnabled = reactivationFeatureEnabled,
                limitManagementAvailable = limitManagementAvailable,
                showPayMeWidgetSection = showPayMeWidgetSection
            )
            // The inform-me row inside depends on showInformMe; the offers row is always present.
            NotificationsContent(
                controller, showInformMe
            )
            // Switch values and their callbacks go in as pairs: blurEnabled with onBlurChanged,
            // screenshotsEnabled with onScreenshotsChanged, esgEnabled with onEsgChanged. Each
            // callback receives the negation of the value passed in.
            GeneralSettingContent(
                navController = controller,
                selectedLanguage = selectedLanguage,
                blurEnabled = blurEnabled,
                onBlurChanged = onBlurChanged,
                showBuildingSavings = showBuildingSavings,
                showEsgSection = showEsgSection,
                screenshotsEnabled = screenshotsEnabled,
                esgEnabled = esgEnabled,
                onScreenshotsChanged = onScreenshotsChanged,
                onEsgChanged = onEsgChanged
            )
            // Always shown. Its rows open further screens or the app settings through handler
            // objects.
            OtherSettingsContent(controller)
            // Last in the column. It emits nothing unless isDebugAllowed() returns true, in which
            // case the other section ends the screen.
            LabContent(controller)
        }
    }
}

/**
 * Dialog listing every spotlight page, each with a button that passes the page to [onClearClick].
 */
@Composable
fun SpotlightSectionSettingsDialog(
    onClose: () -> Unit,
    onClearClick: (SpotlightPage) -> Unit,
) {
    // Dialog with a title, a text, a close label and a body that lists one row per SpotlightPage
    // entry. The three bare null arguments are positional and follow named ones, which Kotlin
    // accepts only while they sit in their own parameter positions, so they must stay directly
    // after text. The title, text and close label come from the spotlightDialog*Chars helpers,
    // which return a fixed prefix plus the seed in hex. Each is interned, so every recomposition
    // gets the one pooled String instance for that text.
    DialogUDS(
        title = RichText(spotlightDialogTitleChars((0x52c1955b xor 0x51f71b3f) + 13).concatToString().intern()),
        text = RichText(spotlightDialogTextChars((-116 - 189784886) xor 0xc12e41ac.toInt()).concatToString().intern()),
        null,
        null,
        null,
        closeText = spotlightDialogCloseChars((0x53a1e3a4 xor 0x3b3fdb6c) + 16).concatToString().intern(),
        body = {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // Rows follow the enum's declaration order and use page.name, the constant's name,
                // as label. The divider is dropped only at lastIndex: with four entries, indices 0
                // to 2 get a divider and index 3 does not. Each row's small button has the same
                // label from trailingButtonChars, because its key is a constant expression.
                SpotlightPage.entries.forEachIndexed { index, page ->
                    ListCellUDS(
                        label = ListCellUDSLabel.Label(page.name),
                        trailing = ListCellUDSTrailing.ButtonSmall(
                            trailingButtonChars(319439307 + 101030364 + 89).concatToString().intern()
                        ) {
                            // Passes the row's page to the caller. This lambda does not call
                            // onClose, so the dialog stays open and further pages can be cleared
                            // until it is dismissed.
                            onClearClick.invoke(page)
                        },
                        showDivider = index != SpotlightPage.entries.lastIndex
                    )
                }
            }
        },
        onDismissRequest = onClose,
    )
}

/**
 * Builds the five-character label of the per-page button in the spotlight dialog. Slot 3 is seeded
 * from the key, and each other slot is slot 3 XOR a fixed constant reached through the chain: slot
 * 2 = slot 0 XOR 0x26 = slot 3 XOR 0x22 XOR 0x26 = slot 3 XOR 0x04. Changing the key by XOR with d
 * therefore changes each slot by the low 16 bits of d.
 */
private fun trailingButtonChars(i: Int): CharArray {
    val cs = CharArray(5)
    // The constant is a negative Int. toChar keeps only the low 16 bits of the XOR, so the
    // constant's sign-extended upper half never reaches the char; for example, 0x12345 would
    // become the char with code 0x2345.
    cs[3] = (0xffffdc61.toInt() xor i).toChar()
    cs[0] = (cs[3].code xor 0x22).toChar()
    cs[2] = (cs[0].code xor 0x26).toChar()
    cs[1] = (cs[3].code xor 0xd).toChar()
    cs[4] = (cs[2].code xor 0x17).toChar()
    return cs
}

/**
 * Design-time preview. It renders SettingsScreen inside DesignSystemTheme(false) with a controller
 * from rememberNavController, so navigation calls in the preview have a controller to act on.
 */
@Preview
@Composable
private fun SettingsScreenPreview() {
    DesignSystemTheme(false) {
        SettingsScreen(rememberNavController())
    }
}

/**
 * Row of up to three icon buttons that jump to the biometry, device management or inform-me
 * screens through navigateAndClearScreen. The device button is always present; the other two
 * depend on the flags.
 */
@Composable
private fun ButtonsContent(
    navController: NavHostController,
    showFingerPrint: Boolean,
    showInformMe: Boolean
) {
    // The row takes the theme's contentPadding on its edges. Buttons are laid out from the start
    // in call order.
    Row(
        modifier = Modifier
            .padding(UnifiedDesignSystemTheme.spaces.contentPadding()),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Each button takes weight(1f), so the shown buttons split the row width evenly. With both
        // flags true each of the three buttons gets a third; with both false the device button
        // fills the row.
        if (showFingerPrint) {
            IconButtonWithTextUDS(
                left = R.drawable.ui_ic_fingerprint_2,
                text = stringResource(id = R.string.settings_shortcut_fingerprint),
                modifier = Modifier.weight(1f),
                onClick = { navigateAndClearScreen(navController, NavigationScreen.BiometrySettings) }
            )
        }
        // Unconditional, so the row always has at least one button and never collapses to empty.
        IconButtonWithTextUDS(
            left = R.drawable.ui_ic_mobile_my_devices,
            text = stringResource(id = R.string.settings_shortcut_activate),
            modifier = Modifier.weight(1f),
            onClick = { navigateAndClearScreen(navController, NavigationScreen.DeviceManagement) }
        )
        // Same target screen as the inform-me row in NotificationsContent, but opened through
        // navigateAndClearScreen instead of navigate.
        if (showInformMe) {
            IconButtonWithTextUDS(
                left = R.drawable.ui_ic_notification_outlined,
                text = stringResource(id = R.string.settings_shortcut_alerts),
                modifier = Modifier.weight(1f),
                onClick = { navigateAndClearScreen(navController, NavigationScreen.SettingsInformMe) }
            )
        }
    }
}

// General section of the settings screen: dashboard, balance hiding, screenshots,
// dark mode, language, RSTS and ESG rows.
@Composable
private fun GeneralSettingContent(
    navController: NavHostController,
    @StringRes selectedLanguage: Int,
    blurEnabled: Boolean,
    onBlurChanged: (Boolean) -> Unit,
    showBuildingSavings: Boolean,
    showEsgSection: Boolean,
    screenshotsEnabled: Boolean,
    esgEnabled: Boolean,
    onScreenshotsChanged: (Boolean) -> Unit,
    onEsgChanged: (Boolean) -> Unit,
) {
    // The rows below come in a fixed order and the last two are conditional. The divider flags on
    // the language and RSTS rows therefore have to check which later rows are drawn.
    HeaderWidget(
        title = stringResource(R.string.settings_header_label_show),
        size = WidgetHeaderSize.Large,
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Opens the dashboard settings with navigate(route), which pushes the destination
                // on the back stack, so back returns here.
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.Label(stringResource(R.string.settings_label_dashboard)),
                    trailing = ListCellUDSTrailing.Picker(),
                    showDivider = true,
                    onListCellClick = { navController.navigate(NavigationScreen.DashboardSettings.route) },
                )
                // The switch shows blurEnabled as passed in. A tap anywhere on the cell reports
                // !blurEnabled to the caller and changes nothing locally, so the switch stays put
                // until the caller recomposes with the new value. Example: with blurEnabled false,
                // a tap calls onBlurChanged(true).
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.Label(stringResource(R.string.settings_label_hide_balances)),
                    trailing = ListCellUDSTrailing.Switch(checked = blurEnabled),
                    leading = EmptyLeading,
                    showDivider = true,
                    onListCellClick = { onBlurChanged(!blurEnabled) },
                )
                // Same hoisted-switch pattern as the balance row, fed by screenshotsEnabled and
                // reporting through onScreenshotsChanged.
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.Label(stringResource(R.string.settings_switch_allow_screenshots)),
                    trailing = ListCellUDSTrailing.Switch(checked = screenshotsEnabled),
                    leading = EmptyLeading,
                    showDivider = true,
                    onListCellClick = { onScreenshotsChanged(!screenshotsEnabled) },
                )
                // Dark mode has no switch here; the row opens its own screen by route.
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.Label(stringResource(R.string.settings_link_dark_mode)),
                    trailing = ListCellUDSTrailing.Picker(),
                    showDivider = true,
                    onListCellClick = { navController.navigate(NavigationScreen.SettingsDarkMode.route) },
                )
                // selectedLanguage is a string resource id resolved here, so the trailing label
                // shows the language name in the current locale next to the picker. The divider
                // appears only when a row follows: with showBuildingSavings false and
                // showEsgSection true it is still drawn, and with both false it is not.
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.Label(stringResource(R.string.settings_label_language)),
                    leading = EmptyLeading,
                    trailing = ListCellUDSDualHorizontalItem(
                        first = ListCellUDSTrailing.Label(
                            text = stringResource(selectedLanguage),
                        ),
                        second = ListCellUDSTrailing.Picker(),
                    ),
                    showDivider = showBuildingSavings || showEsgSection,
                    onListCellClick = { navController.navigate(NavigationScreen.SettingsLanguage.route) },
                )
                // RSTS row. Its divider is on only when the ESG row is drawn right after it.
                if (showBuildingSavings) {
                    ListCellUDSLocalized(
                        label = ListCellUDSLabel.Label(stringResource(R.string.settings_link_rsts)),
                        trailing = ListCellUDSTrailing.Picker(),
                        showDivider = showEsgSection,
                        onListCellClick = { navController.navigate(NavigationScreen.BuildingSavingsConsent.route) },
                    )
                }
                // ESG switch, the last possible row. It passes no showDivider, so
                // ListCellUDSLocalized's default applies. A tap reports !esgEnabled through
                // onEsgChanged.
                if (showEsgSection) {
                    ListCellUDSLocalized(
                        label = ListCellUDSLabel.Label(stringResource(R.string.settings_switch_esg)),
                        trailing = ListCellUDSTrailing.Switch(checked = esgEnabled),
                        leading = EmptyLeading,
                        onListCellClick = { onEsgChanged(!esgEnabled) },
                    )
                }
            }
        },
    )
}

/**
 * Debug-only lab section. Each toggle keeps a remembered local copy of one DebugData field and
 * writes the new value back on every tap, so the switch and the field agree after each click. The
 * texts come from the lab text builders below, keyed by constant expressions at each call.
 */
@Composable
internal fun LabContent(navController: NavHostController) {
    // Everything, including the remembered state, lives inside this branch. If the check turns
    // false, the block leaves composition and its remembered values are dropped; when it returns,
    // they are read again from DebugData.
    if (isDebugAllowed()) {
        //region Lab Section
        var showLabPage by remember { mutableStateOf(DebugData.isShowRecomposition) }
        var paymentsIntroSourceAccountSwitchEnabled by remember { mutableStateOf(DebugData.isShowBounds) }
        var paymentsIntroRbExchangeAccountSwitchEnabled by remember { mutableStateOf(DebugData.isShowPadding) }
        var showPaymentAmount by remember { mutableStateOf(DebugData.isShowSemantics) }
        var allowResetTransSummaryInfoVisibility by remember { mutableStateOf(DebugData.isShowLayoutInspector) }
        var showDashboardSettingsCategoryOrder by remember { mutableStateOf(DebugData.isShowTouchTargets) }
        // Holds the selected chip's type. The chip row compares it with each entry of chipData.
        var multiWidgetType by remember { mutableStateOf(DebugData.multiWidgetType) }
        var showClientNumberPartyId by remember { mutableStateOf(DebugData.isShowAlignment) }
        var todayAsNonWorkingDay by remember { mutableStateOf(DebugData.isShowFrames) }
        // The title is a literal, and the trailing lambda is the widget's content, a single column
        // of cells.
        HeaderWidget(title = "Lab 🧪", size = WidgetHeaderSize.Large) {
            Column {
                // Title and caption are built by the char helpers, turned into Strings and
                // interned, and the bear icon has a null content description. A tap flips
                // showLabPage first and then copies the new value to
                // DebugData.isShowRecomposition, so both hold the same value after the click.
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.LabelCaption(
                        String(labPageTitleChars((121 - 407085673) xor 0xd45c88b3.toInt())).intern(),
                        String(labPageCaptionChars((0x1cd3c26a xor 0x85fe3ff) - 14)).intern(),
                    ),
                    leading = ListCellUDSLeading.Icon(painterResource(id = R.drawable.ui_ic_bear), null),
                    trailing = ListCellUDSTrailing.Switch(showLabPage),
                    onListCellClick = {
                        showLabPage = !showLabPage
                        DebugData.isShowRecomposition = showLabPage
                    },
                )
                // Sub-header opening the navigation group. The other group headers below use the
                // same Large size.
                ListSubHeaderUDS(title = String(navigationHeaderChars(1120364733 - 435081644 - 102)).intern(), size = ListSubHeaderSize.Large)
                // Label and route are built by the same call with the same key, so the route
                // navigated to is the text shown. NavController.navigate(route) fails when no
                // destination has that route, so both uses must keep producing a registered route.
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.Label(String(navigationCellLabelChars(2107699532 - 430219166 + 49)).intern()),
                    onListCellClick = { navController.navigate(String(navigationCellLabelChars(2107699532 - 430219166 + 49)).intern()) },
                )
                // Sub-header of the payments group: three labelled switches with captions, then
                // one switch with a plain label.
                ListSubHeaderUDS(title = String(paymentsHeaderChars(256718359 + 1889023054 - 50)).intern(), size = ListSubHeaderSize.Large)
                // Mirrors DebugData.isShowBounds. It uses the same flip-then-write order as the
                // lab switch, so the local value is already updated when it is copied.
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.LabelCaption(
                        String(sourceAccountSwitchTitleChars(218680347 - -140370938 + 70)).intern(),
                        String(sourceAccountSwitchCaptionChars(982912588 - 430691178 + 89)).intern(),
                    ),
                    trailing = ListCellUDSTrailing.Switch(paymentsIntroSourceAccountSwitchEnabled),
                    showDivider = true,
                    onListCellClick = {
                        paymentsIntroSourceAccountSwitchEnabled = !paymentsIntroSourceAccountSwitchEnabled
                        DebugData.isShowBounds = paymentsIntroSourceAccountSwitchEnabled
                    },
                )
                // Mirrors DebugData.isShowPadding through
                // paymentsIntroRbExchangeAccountSwitchEnabled.
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.LabelCaption(
                        String(rbExchangeAccountSwitchTitleChars((0x28c3db91 xor 0x4ad6de46) + 50)).intern(),
                        String(rbExchangeAccountSwitchCaptionChars(1744251760 - 1611711384 + 68)).intern(),
                    ),
                    trailing = ListCellUDSTrailing.Switch(paymentsIntroRbExchangeAccountSwitchEnabled),
                    showDivider = true,
                    onListCellClick = {
                        paymentsIntroRbExchangeAccountSwitchEnabled = !paymentsIntroRbExchangeAccountSwitchEnabled
                        DebugData.isShowPadding = paymentsIntroRbExchangeAccountSwitchEnabled
                    },
                )
                // Mirrors DebugData.isShowFrames through todayAsNonWorkingDay.
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.LabelCaption(
                        String(nonWorkingDaySwitchTitleChars((78 - 500840522) xor 0xf14510f1.toInt())).intern(),
                        String(nonWorkingDaySwitchCaptionChars(1095325517 - -4509793 - 127)).intern(),
                    ),
                    trailing = ListCellUDSTrailing.Switch(todayAsNonWorkingDay),
                    showDivider = true,
                    onListCellClick = {
                        todayAsNonWorkingDay = !todayAsNonWorkingDay
                        DebugData.isShowFrames = todayAsNonWorkingDay
                    },
                )
                // Mirrors DebugData.isShowSemantics. No showDivider is passed here, so the
                // component default applies before the next sub-header.
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.Label(String(paymentAmountSwitchLabelChars((0x436e7057 xor 0xeb06d97) + 49)).intern()),
                    trailing = ListCellUDSTrailing.Switch(showPaymentAmount),
                    onListCellClick = {
                        showPaymentAmount = !showPaymentAmount
                        DebugData.isShowSemantics = showPaymentAmount
                    },
                )
                // Sub-header followed by a single switch.
                ListSubHeaderUDS(title = String(transSummaryHeaderChars(1350893942 - 179067514 - 50)).intern(), size = ListSubHeaderSize.Large)
                // Mirrors DebugData.isShowLayoutInspector through
                // allowResetTransSummaryInfoVisibility.
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.Label(String(transSummarySwitchLabelChars(1073362806 - 743612370 + 11)).intern()),
                    trailing = ListCellUDSTrailing.Switch(allowResetTransSummaryInfoVisibility),
                    onListCellClick = {
                        allowResetTransSummaryInfoVisibility = !allowResetTransSummaryInfoVisibility
                        DebugData.isShowLayoutInspector = allowResetTransSummaryInfoVisibility
                    },
                )
                // Sub-header for the dashboard switch.
                ListSubHeaderUDS(title = String(dashboardHeaderChars((0x67018542 xor 0x1e7dc505) - 35)).intern(), size = ListSubHeaderSize.Large)
                // Mirrors DebugData.isShowTouchTargets through showDashboardSettingsCategoryOrder.
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.LabelCaption(
                        String(dashboardSwitchTitleChars(453633072 - 334034730 + 112)).intern(),
                        String(dashboardSwitchCaptionChars(1696392873 - 361976230 - 60)).intern(),
                    ),
                    trailing = ListCellUDSTrailing.Switch(showDashboardSettingsCategoryOrder),
                    showDivider = true,
                    onListCellClick = {
                        showDashboardSettingsCategoryOrder = !showDashboardSettingsCategoryOrder
                        DebugData.isShowTouchTargets = showDashboardSettingsCategoryOrder
                    },
                )
                //endregion
                //region MultiWidget Section
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.Label(String(multiWidgetLabelChars((-80 - 1876000467) xor 0x8bb7b61c.toInt())).intern()),
                )

                // The scroll state is remembered, so the chip row keeps its horizontal offset
                // across recompositions. Because padding comes after horizontalScroll in the
                // modifier chain, the padding belongs to the scrolled content and moves with it.
                val scrollState = rememberScrollState()
                Row(
                    modifier = Modifier
                        .horizontalScroll(state = scrollState)
                        .padding(
                            start = UnifiedDesignSystemTheme.spaces.spaceSmall(),
                            end = UnifiedDesignSystemTheme.spaces.spaceMedium(),
                            bottom = UnifiedDesignSystemTheme.spaces.spaceSmall(),
                        )
                        .withContentDescription(null),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // One chip per chipData entry, and only chips whose type equals
                    // multiWidgetType use the Selected appearance. A click stores the chip's type
                    // locally and in DebugData.multiWidgetType; the local write recomposes the
                    // row, so the highlight moves.
                    chipData.forEach {
                        ChipUDS(
                            text = it.label,
                            appearance = if (multiWidgetType == it.type) ChipAppearance.Selected else ChipAppearance.Default,
                            onClick = {
                                multiWidgetType = it.type
                                DebugData.multiWidgetType = multiWidgetType
                            },
                        )
                    }
                }
                //endregion

                ListSubHeaderUDS(title = String(clientNumberHeaderChars(685643990 - 221998251 - 95)).intern(), size = ListSubHeaderSize.Large)
                // Mirrors DebugData.isShowAlignment through showClientNumberPartyId.
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.Label(String(clientNumberSwitchLabelChars((83 - 699314201) xor 0xd26acb9c.toInt())).intern()),
                    trailing = ListCellUDSTrailing.Switch(showClientNumberPartyId),
                    onListCellClick = {
                        showClientNumberPartyId = !showClientNumberPartyId
                        DebugData.isShowAlignment = showClientNumberPartyId
                    },
                )
                //region Spotlight Section

                ListSubHeaderUDS(title = String(spotlightHeaderChars(371424737 - 16006616 + 99)).intern(), size = ListSubHeaderSize.Large)
                // Reset row. Its small button takes ResetSpotlightAction directly as the click
                // handler, and the label and button text come from the char helpers.
                ListCellUDSLocalized(label = ListCellUDSLabel.Label(String(spotlightCellLabelChars(421524621 - 84582129 - 125)).intern()), trailing = ListCellUDSTrailing.ButtonSmall(label = String(spotlightButtonChars((0x3b3c247b xor 0x1b5051a9) - 68)).intern(), onClick = ResetSpotlightAction))

                // Kept as a MutableState object read through .value rather than as a delegated
                // var. False means the dialog is not composed.
                val openSectionSpotlightDialog = remember { mutableStateOf(false) }
                // The button only sets the flag. The dialog appears on the next recomposition,
                // through the check below.
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.Label(String(sectionSpotlightCellLabelChars((-76 - 631383009) xor 0xbc72edef.toInt())).intern()),
                    trailing = ListCellUDSTrailing.ButtonSmall(
                        label = String(sectionSpotlightButtonChars(539362719 - -250003922 + 103)).intern(),
                        onClick = {
                            openSectionSpotlightDialog.value = true
                        },
                    ),
                )
                // The dialog is composed while the flag is true. Dismissing it runs onClose, which
                // clears the flag and removes the dialog. Clearing a page goes to the handler that
                // ShowSpotlightPageReference builds from SpotlightManager.
                if (openSectionSpotlightDialog.value) {
                    SpotlightSectionSettingsDialog(
                        onClose = { openSectionSpotlightDialog.value = false },
                        onClearClick = ShowSpotlightPageReference(SpotlightManager),
                    )
                }
                //endregion
            }
        }
    }
}

//region Lab Text Builders
// Each builder fills the characters of one text shown in the lab section.

private fun dashboardHeaderChars(id: Int): CharArray {
    // Nine characters for the dashboard sub-header. Slot 2 is seeded from the key and the rest are
    // chained from it; for example, slot 0 = slot 3 XOR 0x2C = slot 2 XOR 0x1B XOR 0x2C = slot 2
    // XOR 0x37.
    val result = CharArray(9)
    // id XOR the constant becomes the seed char. Only the low 16 bits survive toChar, so the call
    // site's key matters only in those bits.
    result[2] = (id xor 0x4057).toChar()
    result[3] = (result[2].code xor 0x1b).toChar()
    result[0] = (result[3].code xor 0x2c).toChar()
    result[8] = (result[3].code xor 0xc).toChar()
    result[5] = (result[2].code xor 0x1c).toChar()
    result[6] = (result[5].code xor 0xe).toChar()
    result[7] = (result[0].code xor 0x36).toChar()
    result[4] = (result[2].code xor 0x11).toChar()
    // XOR with 0 copies slot 6 into slot 1, so those two positions always hold the same character.
    result[1] = (result[6].code xor 0).toChar()
    return result
}

/**
 * Eight characters for the payments sub-header, seeded at slot 3. Each other slot is slot 3 XOR a
 * fixed value: slot 6 = slot 2 XOR 0x0D and slot 2 = slot 3 XOR 0x14, so slot 6 = slot 3 XOR 0x19.
 */
private fun paymentsHeaderChars(id: Int): CharArray {
    val result = CharArray(8)
    result[3] = (id xor 0x6a5e).toChar()
    result[2] = (result[3].code xor 0x14).toChar()
    result[6] = (result[2].code xor 0xd).toChar()
    // Depends on slot 6 having been written on the line above, so the chain order is part of the
    // result.
    result[4] = (result[6].code xor 0x11).toChar()
    result[1] = (result[2].code xor 0x18).toChar()
    result[7] = (result[2].code xor 0xa).toChar()
    result[0] = (result[6].code xor 0x24).toChar()
    result[5] = (result[4].code xor 0xb).toChar()
    return result
}

/**
 * 28 characters for the payment-amount switch label, seeded at slot 0. A new array is built on
 * each call, so every recomposition that reaches the label rebuilds it before String(...).intern()
 * maps it to the pooled instance.
 */
private fun paymentAmountSwitchLabelChars(id: Int): CharArray {
    val result = CharArray(28)
    result[0] = (id xor 0x1da2).toChar()
    result[13] = (result[0].code xor 0x36).toChar()
    result[21] = (result[0].code xor 0x27).toChar()
    result[10] = (result[21].code xor 0x18).toChar()
    result[3] = (result[10].code xor 0x1b).toChar()
    result[18] = (result[3].code xor 0x18).toChar()
    result[14] = (result[0].code xor 0x37).toChar()
    result[19] = (result[13].code xor 0x10).toChar()
    result[12] = (result[19].code xor 1).toChar()
    result[2] = (result[3].code xor 0x18).toChar()
    result[11] = (result[18].code xor 0xe).toChar()
    result[1] = (result[2].code xor 7).toChar()
    result[17] = (result[3].code xor 0x1a).toChar()
    result[9] = (result[11].code xor 0x14).toChar()
    result[7] = (result[0].code xor 0x3f).toChar()
    result[8] = (result[18].code xor 0xc).toChar()
    result[23] = (result[7].code xor 0x1a).toChar()
    result[15] = (result[17].code xor 0x4d).toChar()
    // XOR 0 copies slot 11, so slots 16 and 11 always match. Slot 4 copies slot 15 the same way
    // two lines below.
    result[16] = (result[11].code xor 0).toChar()
    result[26] = (result[7].code xor 0x19).toChar()
    result[4] = (result[15].code xor 0).toChar()
    result[6] = (result[19].code xor 0x14).toChar()
    result[22] = (result[26].code xor 0x55).toChar()
    result[25] = (result[22].code xor 0x4c).toChar()
    result[27] = (result[7].code xor 9).toChar()
    result[5] = (result[19].code xor 0x16).toChar()
    result[24] = (result[14].code xor 5).toChar()
    result[20] = (result[10].code xor 2).toChar()
    return result
}

/**
 * 38 characters for the non-working-day switch caption, seeded at slot 30 from id XOR 0x275F. Slot
 * 24 is slot 30 XOR 3 and slot 32 is slot 24 XOR 0x0A, so slot 32 = slot 30 XOR 0x09. Each slot
 * written here ends up as slot 30 XOR a constant fixed by its chain.
 */
private fun nonWorkingDaySwitchCaptionChars(id: Int): CharArray {
    val result = CharArray(38)
    result[30] = (id xor 0x275f).toChar()
    result[24] = (result[30].code xor 3).toChar()
    result[32] = (result[24].code xor 0xa).toChar()
    result[17] = (result[32].code xor 0x1e).toChar()
    result[31] = (result[32].code xor 0x18).toChar()
    result[33] = (result[24].code xor 0x1e).toChar()
    result[35] = (result[17].code xor 9).toChar()
    result[22] = (result[35].code xor 7).toChar()
    // Copies slot 31. Slots 15, 21, 36 and 12 are made as plain copies the same way further down.
    result[26] = (result[31].code xor 0).toChar()
    result[6] = (result[17].code xor 0x47).toChar()
    result[20] = (result[26].code xor 7).toChar()
    result[18] = (result[32].code xor 0x59).toChar()
    result[11] = (result[24].code xor 7).toChar()
    result[34] = (result[32].code xor 0x1c).toChar()
    result[9] = (result[35].code xor 0x1c).toChar()
    result[23] = (result[20].code xor 8).toChar()
    result[3] = (result[32].code xor 0x1f).toChar()
    result[27] = (result[22].code xor 7).toChar()
    result[2] = (result[24].code xor 0x16).toChar()
    result[15] = (result[22].code xor 0).toChar()
    result[0] = (result[6].code xor 0x75).toChar()
    result[5] = (result[6].code xor 0x4c).toChar()
    result[25] = (result[5].code xor 0x18).toChar()
    result[16] = (result[31].code xor 0xf).toChar()
    result[37] = (result[35].code xor 0x1d).toChar()
    result[8] = (result[27].code xor 1).toChar()
    result[1] = (result[16].code xor 0x1d).toChar()
    result[10] = (result[25].code xor 0x54).toChar()
    result[7] = (result[24].code xor 0x15).toChar()
    result[14] = (result[22].code xor 0x1d).toChar()
    result[4] = (result[17].code xor 0x12).toChar()
    result[29] = (result[23].code xor 0x4e).toChar()
    result[21] = (result[6].code xor 0).toChar()
    result[36] = (result[25].code xor 0).toChar()
    result[28] = (result[0].code xor 0x21).toChar()
    result[13] = (result[21].code xor 0x53).toChar()
    result[19] = (result[0].code xor 0x3a).toChar()
    result[12] = (result[34].code xor 0).toChar()
    return result
}

/**
 * 28 characters for the non-working-day switch title, seeded at slot 9. The seed's constant is
 * negative, and toChar discards its upper bits.
 */
private fun nonWorkingDaySwitchTitleChars(id: Int): CharArray {
    val result = CharArray(28)
    result[9] = (id xor 0xffffd8d5.toInt()).toChar()
    result[14] = (result[9].code xor 0x4f).toChar()
    result[22] = (result[14].code xor 1).toChar()
    result[10] = (result[9].code xor 0x41).toChar()
    result[8] = (result[22].code xor 0x17).toChar()
    result[16] = (result[8].code xor 0x54).toChar()
    result[11] = (result[14].code xor 0x1c).toChar()
    result[23] = (result[11].code xor 0x14).toChar()
    result[6] = (result[16].code xor 0x49).toChar()
    result[18] = (result[8].code xor 0x16).toChar()
    result[2] = (result[6].code xor 0x10).toChar()
    result[21] = (result[16].code xor 0x44).toChar()
    result[1] = (result[10].code xor 4).toChar()
    result[0] = (result[6].code xor 0x37).toChar()
    result[12] = (result[2].code xor 0x54).toChar()
    result[5] = (result[22].code xor 1).toChar()
    result[15] = (result[6].code xor 0xa).toChar()
    result[26] = (result[11].code xor 0x12).toChar()
    result[25] = (result[14].code xor 0xb).toChar()
    result[4] = (result[23].code xor 0x13).toChar()
    result[13] = (result[5].code xor 1).toChar()
    result[7] = (result[5].code xor 0xe).toChar()
    result[3] = (result[13].code xor 0x4e).toChar()
    result[27] = (result[2].code xor 0xd).toChar()
    // Copies slot 9 into slot 24, so the seed character appears twice.
    result[24] = (result[9].code xor 0).toChar()
    result[20] = (result[1].code xor 0xe).toChar()
    result[17] = (result[11].code xor 4).toChar()
    result[19] = (result[26].code xor 0x13).toChar()
    return result
}

/**
 * 38 characters for the lab-page caption, seeded at slot 24.
 */
private fun labPageCaptionChars(id: Int): CharArray {
    val result = CharArray(38)
    result[24] = (id xor 0x21f3).toChar()
    result[0] = (result[24].code xor 0x27).toChar()
    result[6] = (result[24].code xor 0x15).toChar()
    result[35] = (result[0].code xor 0x31).toChar()
    result[5] = (result[35].code xor 0x2e).toChar()
    result[37] = (result[5].code xor 0x3e).toChar()
    result[2] = (result[35].code xor 0xd).toChar()
    result[11] = (result[35].code xor 5).toChar()
    result[15] = (result[37].code xor 7).toChar()
    result[26] = (result[37].code xor 0x17).toChar()
    result[28] = (result[6].code xor 3).toChar()
    result[17] = (result[6].code xor 0x15).toChar()
    // Slots 1 and 25 are both slot 28 XOR 0x0A, so they always hold the same character. Changing
    // only one of the two formulas would make them differ.
    result[1] = (result[28].code xor 0xa).toChar()
    result[25] = (result[28].code xor 0xa).toChar()
    result[20] = (result[26].code xor 0x45).toChar()
    result[3] = (result[28].code xor 0x15).toChar()
    result[12] = (result[17].code xor 0x11).toChar()
    result[29] = (result[20].code xor 0x4f).toChar()
    result[19] = (result[37].code xor 0x1c).toChar()
    result[8] = (result[26].code xor 0x45).toChar()
    result[31] = (result[37].code xor 6).toChar()
    result[4] = (result[28].code xor 0x42).toChar()
    result[23] = (result[25].code xor 0x48).toChar()
    result[34] = (result[3].code xor 0x57).toChar()
    result[33] = (result[8].code xor 0x4d).toChar()
    result[30] = (result[28].code xor 0x16).toChar()
    result[21] = (result[28].code xor 0xd).toChar()
    result[10] = (result[15].code xor 0x14).toChar()
    result[22] = (result[12].code xor 0xb).toChar()
    result[36] = (result[26].code xor 4).toChar()
    result[27] = (result[11].code xor 0x47).toChar()
    result[14] = (result[23].code xor 0x42).toChar()
    result[32] = (result[34].code xor 0x4f).toChar()
    result[7] = (result[19].code xor 0xc).toChar()
    result[13] = (result[24].code xor 0x54).toChar()
    result[18] = (result[10].code xor 0xe).toChar()
    result[9] = (result[23].code xor 0x50).toChar()
    result[16] = (result[5].code xor 0x38).toChar()
    return result
}

/**
 * 30 characters for the transaction-summary switch label, seeded at slot 7.
 */
private fun transSummarySwitchLabelChars(id: Int): CharArray {
    val result = CharArray(30)
    result[7] = (id xor 0xffff97c0.toInt()).toChar()
    result[20] = (result[7].code xor 0x19).toChar()
    result[29] = (result[20].code xor 0xf).toChar()
    result[19] = (result[29].code xor 0x59).toChar()
    result[12] = (result[20].code xor 0x13).toChar()
    result[1] = (result[29].code xor 0x15).toChar()
    // Slots 21 and 25 both derive from slot 12 XOR 0x0C and therefore match. Slot 27 then copies
    // slot 25 through XOR 0.
    result[21] = (result[12].code xor 0xc).toChar()
    result[25] = (result[12].code xor 0xc).toChar()
    result[26] = (result[20].code xor 0x1a).toChar()
    result[9] = (result[7].code xor 0x1d).toChar()
    result[28] = (result[25].code xor 0x1d).toChar()
    result[3] = (result[28].code xor 0x1b).toChar()
    result[8] = (result[20].code xor 0x56).toChar()
    result[13] = (result[1].code xor 0x18).toChar()
    result[27] = (result[25].code xor 0).toChar()
    result[14] = (result[28].code xor 0x54).toChar()
    result[10] = (result[1].code xor 9).toChar()
    result[4] = (result[19].code xor 0x57).toChar()
    result[17] = (result[29].code xor 0x1f).toChar()
    result[18] = (result[13].code xor 0x1b).toChar()
    result[2] = (result[21].code xor 5).toChar()
    result[6] = (result[19].code xor 0x54).toChar()
    result[5] = (result[10].code xor 0x45).toChar()
    result[23] = (result[6].code xor 0x1d).toChar()
    result[15] = (result[12].code xor 0xc).toChar()
    result[0] = (result[12].code xor 0x24).toChar()
    result[22] = (result[27].code xor 0x1a).toChar()
    result[11] = (result[28].code xor 7).toChar()
    result[16] = (result[22].code xor 0x1d).toChar()
    result[24] = (result[16].code xor 0xc).toChar()
    return result
}

/**
 * 13 characters for the section-spotlight button, seeded at slot 4. Slot 12 is four links away:
 * slot 8 = slot 4 XOR 0x54, then slot 10 = slot 8 XOR 0x1B, then slot 7 = slot 10 XOR 0x0C, then
 * slot 12 = slot 7 XOR 0x10.
 */
private fun sectionSpotlightButtonChars(id: Int): CharArray {
    val result = CharArray(13)
    result[4] = (id xor 0xffffc7f8.toInt()).toChar()
    result[6] = (result[4].code xor 0x45).toChar()
    result[1] = (result[4].code xor 0x48).toChar()
    result[3] = (result[1].code xor 0x1f).toChar()
    result[5] = (result[1].code xor 0x1b).toChar()
    result[11] = (result[5].code xor 0x1d).toChar()
    result[8] = (result[4].code xor 0x54).toChar()
    result[10] = (result[8].code xor 0x1b).toChar()
    result[7] = (result[10].code xor 0xc).toChar()
    result[12] = (result[7].code xor 0x10).toChar()
    result[9] = (result[5].code xor 0x1a).toChar()
    result[2] = (result[5].code xor 0x1c).toChar()
    result[0] = (result[11].code xor 0x3d).toChar()
    return result
}

/**
 * 27 characters for the exchange-account switch title, seeded at slot 20 by id XOR 0x666.
 */
private fun rbExchangeAccountSwitchTitleChars(id: Int): CharArray {
    val result = CharArray(27)
    result[20] = (id xor 0x666).toChar()
    result[16] = (result[20].code xor 0x4f).toChar()
    // Slot 8 and slot 15 are both slot 20 XOR 0x0A and always match. Slots 1 and 11 pair up the
    // same way through XOR 7.
    result[8] = (result[20].code xor 0xa).toChar()
    result[1] = (result[20].code xor 7).toChar()
    result[9] = (result[1].code xor 0x10).toChar()
    result[0] = (result[8].code xor 0x36).toChar()
    result[6] = (result[8].code xor 0x27).toChar()
    result[10] = (result[20].code xor 0xc).toChar()
    result[18] = (result[16].code xor 0x43).toChar()
    result[4] = (result[6].code xor 0x62).toChar()
    result[26] = (result[0].code xor 0x17).toChar()
    result[7] = (result[26].code xor 0x64).toChar()
    result[19] = (result[4].code xor 0x43).toChar()
    result[5] = (result[6].code xor 0x10).toChar()
    result[2] = (result[9].code xor 0x17).toChar()
    result[22] = (result[10].code xor 0xd).toChar()
    result[3] = (result[2].code xor 0x18).toChar()
    result[21] = (result[26].code xor 0x31).toChar()
    result[13] = (result[1].code xor 6).toChar()
    result[15] = (result[20].code xor 0xa).toChar()
    result[11] = (result[20].code xor 7).toChar()
    result[25] = (result[19].code xor 0x2a).toChar()
    result[23] = (result[22].code xor 0x1a).toChar()
    result[14] = (result[23].code xor 0x13).toChar()
    result[24] = (result[14].code xor 0x47).toChar()
    result[17] = (result[25].code xor 0x28).toChar()
    result[12] = (result[16].code xor 0x41).toChar()
    return result
}

/**
 * 19 characters for the dashboard switch title, seeded at slot 14.
 */
private fun dashboardSwitchTitleChars(id: Int): CharArray {
    val result = CharArray(19)
    result[14] = (id xor 0xffffed19.toInt()).toChar()
    result[12] = (result[14].code xor 0x16).toChar()
    result[17] = (result[12].code xor 0x1c).toChar()
    result[15] = (result[14].code xor 0x1d).toChar()
    result[16] = (result[17].code xor 1).toChar()
    result[9] = (result[17].code xor 2).toChar()
    result[11] = (result[17].code xor 0x17).toChar()
    result[0] = (result[11].code xor 0x21).toChar()
    result[3] = (result[0].code xor 0x24).toChar()
    result[6] = (result[12].code xor 0x18).toChar()
    // Copies the seed into slot 10.
    result[10] = (result[14].code xor 0).toChar()
    result[2] = (result[11].code xor 0x1d).toChar()
    result[1] = (result[12].code xor 0x11).toChar()
    result[7] = (result[11].code xor 6).toChar()
    result[13] = (result[14].code xor 0x4f).toChar()
    result[5] = (result[14].code xor 0xc).toChar()
    result[4] = (result[2].code xor 0x4f).toChar()
    result[8] = (result[1].code xor 0xd).toChar()
    result[18] = (result[1].code xor 0x1a).toChar()
    return result
}

/**
 * 53 characters for the source-account switch caption, seeded at slot 26. Slots 17, 2 and 25 are
 * each slot 26 XOR 1 and so are equal, and slots 47 and 39 are both slot 17 XOR 0x1C.
 */
private fun sourceAccountSwitchCaptionChars(id: Int): CharArray {
    val result = CharArray(53)
    result[26] = (id xor 0x3b55).toChar()
    result[17] = (result[26].code xor 1).toChar()
    result[14] = (result[26].code xor 0xf).toChar()
    result[5] = (result[17].code xor 0x1c).toChar()
    result[21] = (result[26].code xor 0x4e).toChar()
    result[2] = (result[26].code xor 1).toChar()
    result[1] = (result[21].code xor 0x48).toChar()
    result[47] = (result[17].code xor 0x1c).toChar()
    result[49] = (result[2].code xor 0x1d).toChar()
    result[20] = (result[5].code xor 7).toChar()
    result[48] = (result[21].code xor 0x43).toChar()
    result[34] = (result[20].code xor 0xd).toChar()
    result[15] = (result[14].code xor 2).toChar()
    result[40] = (result[5].code xor 0x53).toChar()
    result[3] = (result[1].code xor 0x1f).toChar()
    result[23] = (result[2].code xor 0x2b).toChar()
    result[38] = (result[21].code xor 0x54).toChar()
    result[16] = (result[14].code xor 2).toChar()
    result[25] = (result[26].code xor 1).toChar()
    result[11] = (result[14].code xor 4).toChar()
    result[24] = (result[11].code xor 0x45).toChar()
    result[42] = (result[25].code xor 1).toChar()
    result[12] = (result[14].code xor 5).toChar()
    result[4] = (result[16].code xor 0x43).toChar()
    result[19] = (result[1].code xor 6).toChar()
    result[32] = (result[21].code xor 0x70).toChar()
    result[31] = (result[32].code xor 0x70).toChar()
    result[39] = (result[17].code xor 0x1c).toChar()
    result[41] = (result[47].code xor 0x3a).toChar()
    result[18] = (result[49].code xor 7).toChar()
    result[46] = (result[47].code xor 0x53).toChar()
    result[50] = (result[17].code xor 0xa).toChar()
    result[13] = (result[39].code xor 0x53).toChar()
    result[10] = (result[49].code xor 6).toChar()
    result[35] = (result[2].code xor 2).toChar()
    result[37] = (result[3].code xor 0x19).toChar()
    result[8] = (result[12].code xor 1).toChar()
    result[52] = (result[21].code xor 0x4e).toChar()
    result[6] = (result[10].code xor 0x11).toChar()
    result[27] = (result[16].code xor 0x43).toChar()
    result[44] = (result[24].code xor 0x52).toChar()
    result[45] = (result[27].code xor 0x4f).toChar()
    result[36] = (result[27].code xor 0x45).toChar()
    result[9] = (result[52].code xor 0xd).toChar()
    result[7] = (result[16].code xor 0xf).toChar()
    result[0] = (result[17].code xor 0x3c).toChar()
    result[33] = (result[49].code xor 0x13).toChar()
    result[28] = (result[31].code xor 0x54).toChar()
    result[43] = (result[50].code xor 0x11).toChar()
    result[29] = (result[34].code xor 0x11).toChar()
    result[51] = (result[26].code xor 0xb).toChar()
    result[30] = (result[19].code xor 0xb).toChar()
    result[22] = (result[37].code xor 0x27).toChar()
    return result
}

/**
 * 24 characters for the spotlight reset row label, seeded at slot 22.
 */
private fun spotlightCellLabelChars(id: Int): CharArray {
    val result = CharArray(24)
    result[22] = (id xor 0x556b).toChar()
    result[15] = (result[22].code xor 0x1d).toChar()
    result[20] = (result[22].code xor 0x10).toChar()
    result[18] = (result[15].code xor 0x1d).toChar()
    result[2] = (result[15].code xor 0xc).toChar()
    result[10] = (result[20].code xor 0x17).toChar()
    result[14] = (result[20].code xor 8).toChar()
    result[11] = (result[10].code xor 3).toChar()
    result[4] = (result[11].code xor 2).toChar()
    result[3] = (result[10].code xor 0x12).toChar()
    result[13] = (result[11].code xor 4).toChar()
    result[21] = (result[4].code xor 0x13).toChar()
    result[7] = (result[2].code xor 9).toChar()
    result[8] = (result[21].code xor 0xd).toChar()
    // Copies slot 21 into slot 6. Slot 5 later copies slot 9 the same way.
    result[6] = (result[21].code xor 0).toChar()
    result[1] = (result[22].code xor 0x18).toChar()
    result[23] = (result[18].code xor 0x15).toChar()
    result[0] = (result[8].code xor 0x2f).toChar()
    result[16] = (result[10].code xor 0x14).toChar()
    result[19] = (result[3].code xor 0x41).toChar()
    result[12] = (result[18].code xor 0x1b).toChar()
    result[9] = (result[23].code xor 0x41).toChar()
    result[5] = (result[9].code xor 0).toChar()
    result[17] = (result[23].code xor 9).toChar()
    return result
}

/**
 * 52 characters for the dashboard switch caption, seeded at slot 9.
 */
private fun dashboardSwitchCaptionChars(id: Int): CharArray {
    val result = CharArray(52)
    result[9] = (id xor 0xffff94a0.toInt()).toChar()
    result[51] = (result[9].code xor 9).toChar()
    result[41] = (result[9].code xor 0xe).toChar()
    result[21] = (result[41].code xor 7).toChar()
    result[47] = (result[51].code xor 0xd).toChar()
    result[19] = (result[9].code xor 0x47).toChar()
    result[45] = (result[51].code xor 0x4e).toChar()
    // Slots 1, 24 and 30 all equal slot 51 XOR 6, and slots 45 and 26 both equal slot 51 XOR 0x4E,
    // so these positions repeat one another.
    result[1] = (result[51].code xor 6).toChar()
    result[24] = (result[51].code xor 6).toChar()
    result[6] = (result[24].code xor 9).toChar()
    result[10] = (result[1].code xor 7).toChar()
    result[16] = (result[51].code xor 0xa).toChar()
    result[12] = (result[6].code xor 0x18).toChar()
    result[7] = (result[1].code xor 0x1c).toChar()
    result[34] = (result[45].code xor 0x52).toChar()
    result[26] = (result[51].code xor 0x4e).toChar()
    result[28] = (result[7].code xor 0x15).toChar()
    result[48] = (result[9].code xor 0x15).toChar()
    result[30] = (result[51].code xor 6).toChar()
    result[32] = (result[28].code xor 0xe).toChar()
    result[23] = (result[47].code xor 0x17).toChar()
    result[11] = (result[10].code xor 0x1d).toChar()
    result[31] = (result[47].code xor 1).toChar()
    result[37] = (result[12].code xor 0xa).toChar()
    result[42] = (result[7].code xor 0x1a).toChar()
    result[39] = (result[12].code xor 0xd).toChar()
    result[0] = (result[41].code xor 0x3a).toChar()
    result[36] = (result[37].code xor 0x53).toChar()
    result[44] = (result[42].code xor 0x1d).toChar()
    result[20] = (result[9].code xor 0xe).toChar()
    result[5] = (result[30].code xor 0xb).toChar()
    result[14] = (result[5].code xor 0xc).toChar()
    result[8] = (result[21].code xor 0xb).toChar()
    result[27] = (result[42].code xor 0x2a).toChar()
    result[38] = (result[37].code xor 0x16).toChar()
    result[17] = (result[26].code xor 0x45).toChar()
    result[43] = (result[36].code xor 0x47).toChar()
    result[3] = (result[20].code xor 0x1e).toChar()
    result[35] = (result[48].code xor 0x16).toChar()
    result[46] = (result[34].code xor 1).toChar()
    result[50] = (result[12].code xor 0x1c).toChar()
    result[29] = (result[32].code xor 0x1c).toChar()
    result[18] = (result[23].code xor 6).toChar()
    result[2] = (result[43].code xor 8).toChar()
    result[15] = (result[24].code xor 0x1a).toChar()
    // Plain copies through XOR 0: slot 40 repeats slot 7, and on the next line slot 25 repeats
    // slot 8.
    result[40] = (result[7].code xor 0).toChar()
    result[25] = (result[8].code xor 0).toChar()
    result[4] = (result[18].code xor 0x52).toChar()
    result[49] = (result[20].code xor 0xc).toChar()
    result[22] = (result[5].code xor 0x43).toChar()
    result[13] = (result[25].code xor 0x45).toChar()
    result[33] = (result[49].code xor 4).toChar()
    return result
}

/**
 * 11 characters for the navigation sub-header, seeded at slot 3.
 */
private fun navigationHeaderChars(id: Int): CharArray {
    val result = CharArray(11)
    result[3] = (id xor 0xffff96c5.toInt()).toChar()
    result[8] = (result[3].code xor 0xb).toChar()
    result[7] = (result[8].code xor 0x17).toChar()
    result[6] = (result[7].code xor 0x11).toChar()
    result[1] = (result[3].code xor 0x1e).toChar()
    result[2] = (result[6].code xor 6).toChar()
    // slot 9 = slot 7 XOR 0x17 and slot 7 = slot 8 XOR 0x17, so slot 9 always equals slot 8.
    result[9] = (result[7].code xor 0x17).toChar()
    // slot 10 = slot 8 XOR 0x0B = slot 3 XOR 0x0B XOR 0x0B, so slot 10 always equals the seed at
    // slot 3.
    result[10] = (result[8].code xor 0xb).toChar()
    result[4] = (result[3].code xor 0x4e).toChar()
    result[0] = (result[7].code xor 0x3d).toChar()
    result[5] = (result[7].code xor 1).toChar()
    return result
}

/**
 * 27 characters for the multi-widget label, seeded at slot 17.
 */
private fun multiWidgetLabelChars(id: Int): CharArray {
    val result = CharArray(27)
    result[17] = (id xor 0x36ae).toChar()
    result[24] = (result[17].code xor 0xa).toChar()
    // Slots 16 and 11 both come out as slot 24 XOR 0x45. Slots 4 and 6 likewise both take slot 16
    // XOR 0x49.
    result[16] = (result[24].code xor 0x45).toChar()
    result[11] = (result[24].code xor 0x45).toChar()
    result[3] = (result[17].code xor 0x1b).toChar()
    result[4] = (result[16].code xor 0x49).toChar()
    result[6] = (result[16].code xor 0x49).toChar()
    result[8] = (result[6].code xor 0xe).toChar()
    result[9] = (result[6].code xor 0xc).toChar()
    result[20] = (result[17].code xor 0x38).toChar()
    result[14] = (result[24].code xor 0x32).toChar()
    result[7] = (result[4].code xor 0xd).toChar()
    result[0] = (result[4].code xor 0x24).toChar()
    result[15] = (result[11].code xor 9).toChar()
    result[10] = (result[20].code xor 0x23).toChar()
    result[12] = (result[16].code xor 8).toChar()
    result[25] = (result[8].code xor 0x13).toChar()
    result[22] = (result[24].code xor 1).toChar()
    result[13] = (result[0].code xor 0).toChar()
    result[1] = (result[15].code xor 0x5c).toChar()
    result[26] = (result[15].code xor 0x5a).toChar()
    result[23] = (result[22].code xor 3).toChar()
    result[19] = (result[6].code xor 0x49).toChar()
    result[21] = (result[19].code xor 0x49).toChar()
    result[2] = (result[26].code xor 0x1f).toChar()
    result[5] = (result[3].code xor 0x23).toChar()
    result[18] = (result[26].code xor 1).toChar()
    return result
}

/**
 * 13 characters for the client-number sub-header, seeded at slot 1 with a negative constant.
 */
private fun clientNumberHeaderChars(id: Int): CharArray {
    val result = CharArray(13)
    result[1] = (id xor 0xffffaba0.toInt()).toChar()
    result[3] = (result[1].code xor 9).toChar()
    result[0] = (result[1].code xor 0x2f).toChar()
    result[2] = (result[3].code xor 0xc).toChar()
    result[10] = (result[1].code xor 0xe).toChar()
    result[4] = (result[0].code xor 0x2d).toChar()
    result[6] = (result[2].code xor 0x49).toChar()
    result[7] = (result[10].code xor 0xc).toChar()
    result[8] = (result[2].code xor 0x1c).toChar()
    result[11] = (result[0].code xor 0x26).toChar()
    result[12] = (result[7].code xor 0x1c).toChar()
    result[5] = (result[4].code xor 0x1a).toChar()
    result[9] = (result[10].code xor 0xf).toChar()
    return result
}

/**
 * Five characters for the button label on the spotlight reset row, seeded at slot 0. Slot 1 = slot
 * 3 XOR 0x0D = slot 0 XOR 0x22 XOR 0x0D = slot 0 XOR 0x2F.
 */
private fun spotlightButtonChars(id: Int): CharArray {
    val result = CharArray(5)
    result[0] = (id xor 0x75cd).toChar()
    result[3] = (result[0].code xor 0x22).toChar()
    result[1] = (result[3].code xor 0xd).toChar()
    result[4] = (result[0].code xor 0x31).toChar()
    result[2] = (result[0].code xor 0x26).toChar()
    return result
}

/**
 * 14 characters used both as a cell label and as a navigation route, seeded at slot 12.
 */
private fun navigationCellLabelChars(id: Int): CharArray {
    val result = CharArray(14)
    result[12] = (id xor 0x51ad).toChar()
    result[3] = (result[12].code xor 0x1b).toChar()
    result[11] = (result[12].code xor 6).toChar()
    result[10] = (result[3].code xor 7).toChar()
    result[6] = (result[3].code xor 0x1d).toChar()
    result[9] = (result[12].code xor 0x1b).toChar()
    result[1] = (result[10].code xor 1).toChar()
    result[8] = (result[10].code xor 0x4e).toChar()
    result[4] = (result[12].code xor 0x1e).toChar()
    result[5] = (result[11].code xor 0x1d).toChar()
    result[7] = (result[1].code xor 0x16).toChar()
    // Copies slot 1 into slot 13.
    result[13] = (result[1].code xor 0).toChar()
    result[0] = (result[8].code xor 0x6d).toChar()
    result[2] = (result[4].code xor 0xe).toChar()
    return result
}

/**
 * 41 characters for the client-number switch label, seeded at slot 1 with a negative constant.
 */
private fun clientNumberSwitchLabelChars(id: Int): CharArray {
    val result = CharArray(41)
    result[1] = (id xor 0xffff9bce.toInt()).toChar()
    result[38] = (result[1].code xor 0xd).toChar()
    result[30] = (result[38].code xor 8).toChar()
    result[8] = (result[38].code xor 0x11).toChar()
    result[33] = (result[30].code xor 0x1f).toChar()
    result[29] = (result[30].code xor 0x18).toChar()
    // Copies slot 8 into slot 26. Slot 17 is another copy of slot 8 a few lines below.
    result[26] = (result[8].code xor 0).toChar()
    result[10] = (result[30].code xor 0x4d).toChar()
    result[2] = (result[10].code xor 0x4f).toChar()
    result[23] = (result[29].code xor 0x1c).toChar()
    result[14] = (result[33].code xor 0x1d).toChar()
    result[17] = (result[8].code xor 0).toChar()
    result[25] = (result[38].code xor 0xb).toChar()
    result[28] = (result[1].code xor 6).toChar()
    result[5] = (result[8].code xor 4).toChar()
    result[40] = (result[23].code xor 7).toChar()
    result[13] = (result[26].code xor 0x54).toChar()
    result[35] = (result[10].code xor 0x53).toChar()
    result[24] = (result[23].code xor 0xc).toChar()
    result[22] = (result[13].code xor 0x4c).toChar()
    result[39] = (result[10].code xor 0x45).toChar()
    result[31] = (result[33].code xor 0x10).toChar()
    result[18] = (result[5].code xor 0x18).toChar()
    result[20] = (result[17].code xor 0x54).toChar()
    result[0] = (result[23].code xor 0x3a).toChar()
    result[12] = (result[17].code xor 0x30).toChar()
    result[27] = (result[29].code xor 0x55).toChar()
    result[32] = (result[12].code xor 0x21).toChar()
    result[36] = (result[5].code xor 0x13).toChar()
    result[3] = (result[25].code xor 0x19).toChar()
    result[37] = (result[29].code xor 7).toChar()
    result[9] = (result[38].code xor 0x1c).toChar()
    result[15] = (result[5].code xor 0x1e).toChar()
    result[16] = (result[12].code xor 0x64).toChar()
    result[6] = (result[25].code xor 0xf).toChar()
    result[21] = (result[13].code xor 0x63).toChar()
    result[7] = (result[13].code xor 0x52).toChar()
    result[4] = (result[14].code xor 0x4f).toChar()
    result[34] = (result[15].code xor 0x4e).toChar()
    result[11] = (result[1].code xor 0x21).toChar()
    result[19] = (result[7].code xor 0x17).toChar()
    return result
}

/**
 * 13 characters for the lab-page title, seeded at slot 12.
 */
private fun labPageTitleChars(id: Int): CharArray {
    val result = CharArray(13)
    result[12] = (id xor 0xffffd6c6.toInt()).toChar()
    result[2] = (result[12].code xor 0xa).toChar()
    result[1] = (result[12].code xor 0xd).toChar()
    result[11] = (result[1].code xor 0xf).toChar()
    result[9] = (result[12].code xor 0x15).toChar()
    result[3] = (result[2].code xor 0x18).toChar()
    result[6] = (result[9].code xor 0x11).toChar()
    result[4] = (result[2].code xor 0x4f).toChar()
    result[10] = (result[4].code xor 0x41).toChar()
    result[0] = (result[11].code xor 0x34).toChar()
    result[7] = (result[1].code xor 0xa).toChar()
    result[5] = (result[1].code xor 0x24).toChar()
    result[8] = (result[3].code xor 0x57).toChar()
    return result
}

/**
 * 56 characters for the exchange-account caption, seeded at slot 3.
 */
private fun rbExchangeAccountSwitchCaptionChars(id: Int): CharArray {
    val result = CharArray(56)
    result[3] = (id xor 0x686b).toChar()
    result[16] = (result[3].code xor 0x57).toChar()
    result[18] = (result[16].code xor 0x43).toChar()
    result[12] = (result[18].code xor 2).toChar()
    result[26] = (result[18].code xor 0x27).toChar()
    // Slots 49, 4 and 7 all equal slot 12 XOR 0x41. Further down, slots 27, 34 and 30 all equal
    // slot 18 XOR 0x43.
    result[49] = (result[12].code xor 0x41).toChar()
    result[4] = (result[12].code xor 0x41).toChar()
    result[7] = (result[12].code xor 0x41).toChar()
    result[0] = (result[12].code xor 0x32).toChar()
    result[36] = (result[26].code xor 0x25).toChar()
    result[29] = (result[18].code xor 0xd).toChar()
    result[42] = (result[36].code xor 0x12).toChar()
    result[46] = (result[0].code xor 0x27).toChar()
    result[43] = (result[46].code xor 0x54).toChar()
    result[13] = (result[29].code xor 0).toChar()
    result[14] = (result[0].code xor 0x34).toChar()
    result[51] = (result[13].code xor 0xd).toChar()
    result[39] = (result[16].code xor 0x45).toChar()
    result[37] = (result[49].code xor 0x59).toChar()
    result[27] = (result[18].code xor 0x43).toChar()
    result[31] = (result[42].code xor 7).toChar()
    result[33] = (result[36].code xor 4).toChar()
    result[21] = (result[26].code xor 0x31).toChar()
    result[28] = (result[14].code xor 8).toChar()
    result[52] = (result[31].code xor 6).toChar()
    result[25] = (result[18].code xor 0x2a).toChar()
    result[15] = (result[7].code xor 0x45).toChar()
    result[40] = (result[28].code xor 1).toChar()
    result[17] = (result[12].code xor 0).toChar()
    result[5] = (result[3].code xor 0x25).toChar()
    result[34] = (result[18].code xor 0x43).toChar()
    result[9] = (result[28].code xor 0x17).toChar()
    result[41] = (result[12].code xor 0x15).toChar()
    result[24] = (result[3].code xor 0x57).toChar()
    result[32] = (result[3].code xor 0x1f).toChar()
    result[2] = (result[52].code xor 0x1d).toChar()
    result[48] = (result[21].code xor 0x1a).toChar()
    result[8] = (result[29].code xor 0xb).toChar()
    result[30] = (result[18].code xor 0x43).toChar()
    result[50] = (result[41].code xor 7).toChar()
    result[55] = (result[32].code xor 6).toChar()
    result[45] = (result[16].code xor 0x4e).toChar()
    result[10] = (result[27].code xor 0x43).toChar()
    result[38] = (result[50].code xor 0x1e).toChar()
    result[22] = (result[21].code xor 0x1b).toChar()
    result[44] = (result[16].code xor 0x69).toChar()
    result[11] = (result[48].code xor 7).toChar()
    result[6] = (result[55].code xor 0x2c).toChar()
    result[19] = (result[15].code xor 6).toChar()
    result[54] = (result[11].code xor 0xd).toChar()
    result[1] = (result[26].code xor 0x2c).toChar()
    result[23] = (result[54].code xor 0x11).toChar()
    result[20] = (result[11].code xor 7).toChar()
    result[47] = (result[12].code xor 0x13).toChar()
    result[35] = (result[21].code xor 0x25).toChar()
    result[53] = (result[33].code xor 0).toChar()
    return result
}

/**
 * 15 characters for the source-account switch title, seeded at slot 10.
 */
private fun sourceAccountSwitchTitleChars(id: Int): CharArray {
    val result = CharArray(15)
    result[10] = (id xor 0xffffb035.toInt()).toChar()
    // Slots 12 and 4 both equal slot 10 XOR 0x4E.
    result[12] = (result[10].code xor 0x4e).toChar()
    result[4] = (result[10].code xor 0x4e).toChar()
    result[3] = (result[4].code xor 0x57).toChar()
    result[2] = (result[10].code xor 1).toChar()
    result[13] = (result[2].code xor 0x26).toChar()
    result[7] = (result[3].code xor 0x14).toChar()
    result[8] = (result[13].code xor 0x26).toChar()
    result[14] = (result[3].code xor 0x33).toChar()
    result[0] = (result[13].code xor 0x1a).toChar()
    result[11] = (result[12].code xor 0x54).toChar()
    result[6] = (result[11].code xor 0x17).toChar()
    result[5] = (result[0].code xor 0x32).toChar()
    result[1] = (result[11].code xor 0x1c).toChar()
    result[9] = (result[2].code xor 0x1a).toChar()
    return result
}

/**
 * Nine characters for the spotlight sub-header, seeded at slot 1.
 */
private fun spotlightHeaderChars(id: Int): CharArray {
    val result = CharArray(9)
    result[1] = (id xor 0x401c).toChar()
    result[2] = (result[1].code xor 0x1f).toChar()
    result[4] = (result[1].code xor 0x1c).toChar()
    result[3] = (result[4].code xor 0x18).toChar()
    result[6] = (result[2].code xor 8).toChar()
    result[7] = (result[2].code xor 7).toChar()
    result[8] = (result[6].code xor 0x13).toChar()
    result[0] = (result[2].code xor 0x3c).toChar()
    result[5] = (result[7].code xor 1).toChar()
    return result
}

/**
 * 23 characters for the section-spotlight row label, seeded at slot 15.
 */
private fun sectionSpotlightCellLabelChars(id: Int): CharArray {
    val result = CharArray(23)
    result[15] = (id xor 0x361c).toChar()
    result[4] = (result[15].code xor 0x52).toChar()
    result[9] = (result[15].code xor 0x54).toChar()
    // Slots 1 and 10 both equal slot 15 XOR 0x4C, and slots 14 and 19 are both copies of slot 9.
    result[1] = (result[15].code xor 0x4c).toChar()
    result[3] = (result[9].code xor 0x15).toChar()
    result[16] = (result[9].code xor 7).toChar()
    result[14] = (result[9].code xor 0).toChar()
    result[10] = (result[15].code xor 0x4c).toChar()
    result[7] = (result[3].code xor 0x11).toChar()
    result[21] = (result[3].code xor 0xe).toChar()
    result[12] = (result[1].code xor 0xb).toChar()
    result[5] = (result[4].code xor 0x52).toChar()
    result[2] = (result[7].code xor 0x15).toChar()
    result[13] = (result[1].code xor 4).toChar()
    result[6] = (result[3].code xor 0x12).toChar()
    result[0] = (result[21].code xor 0x2c).toChar()
    result[17] = (result[16].code xor 0x16).toChar()
    result[22] = (result[6].code xor 0x1d).toChar()
    result[8] = (result[21].code xor 0).toChar()
    result[11] = (result[10].code xor 5).toChar()
    result[18] = (result[21].code xor 0xc).toChar()
    result[19] = (result[9].code xor 0).toChar()
    result[20] = (result[22].code xor 7).toChar()
    return result
}

/**
 * 23 characters for the transaction-summary sub-header, seeded at slot 2.
 */
private fun transSummaryHeaderChars(id: Int): CharArray {
    val result = CharArray(23)
    result[2] = (id xor 0xffffa6ab.toInt()).toChar()
    result[21] = (result[2].code xor 2).toChar()
    result[18] = (result[2].code xor 0x12).toChar()
    result[3] = (result[21].code xor 0xd).toChar()
    result[10] = (result[3].code xor 0).toChar()
    result[13] = (result[21].code xor 0x10).toChar()
    // Slots 19, 14 and 16 all equal slot 21 XOR 0x17. Slots 10, 11 and 8 are plain copies of slots
    // 3, 13 and 17.
    result[19] = (result[21].code xor 0x17).toChar()
    result[11] = (result[13].code xor 0).toChar()
    result[7] = (result[3].code xor 0x1a).toChar()
    result[5] = (result[18].code xor 0x12).toChar()
    result[9] = (result[2].code xor 0xe).toChar()
    result[20] = (result[18].code xor 0x1a).toChar()
    result[14] = (result[21].code xor 0x17).toChar()
    result[22] = (result[5].code xor 0x12).toChar()
    result[17] = (result[7].code xor 0x1d).toChar()
    result[0] = (result[21].code xor 0x37).toChar()
    result[16] = (result[21].code xor 0x17).toChar()
    result[12] = (result[5].code xor 0x41).toChar()
    result[8] = (result[17].code xor 0).toChar()
    result[4] = (result[7].code xor 7).toChar()
    result[15] = (result[0].code xor 0x35).toChar()
    result[6] = (result[2].code xor 2).toChar()
    result[1] = (result[9].code xor 0x1d).toChar()
    return result
}
//endregion

/**
 * Other section of the settings screen: the credit register (ZEK), the mobility service and the
 * system settings of the app.
 */
@Composable
private fun OtherSettingsContent(controller: NavHostController) {
    // Read from LocalContext so the app-settings handler can be built from the Android context.
    // The handlers of the first two rows are built from the controller instead.
    val context = LocalContext.current
    // Three rows in a fixed order. The first two set showDivider to true; the last passes none and
    // so gets the component's default.
    HeaderWidget(
        title = stringResource(R.string.settings_header_label_other),
        size = WidgetHeaderSize.Large,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // onListCellClick receives the handler object from OpenZekAction(controller) rather
            // than an inline lambda.
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(stringResource(R.string.zek_settings_title)),
                trailing = ListCellUDSTrailing.Picker(),
                showDivider = true,
                onListCellClick = OpenZekAction(controller),
            )
            // The mobility row works the same way, with its handler built by
            // OpenMobilityIntroAction from the controller.
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(stringResource(R.string.mobility_header)),
                trailing = ListCellUDSTrailing.Picker(),
                showDivider = true,
                onListCellClick = OpenMobilityIntroAction(controller),
            )
            // OpenAppSettingsAction is built from the context captured above, not from the
            // controller.
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(stringResource(R.string.settings_link_app_settings)),
                trailing = ListCellUDSTrailing.Picker(),
                onListCellClick = OpenAppSettingsAction(context),
            )
        }
    }
}

// The character tables of the spotlight dialog's texts are not in the repository; these return an
// opaque stable key from the seed.
private fun spotlightDialogTitleChars(seed: Int): CharArray =
    ("settings.spotlight.title." + Integer.toHexString(seed)).toCharArray()

/**
 * Returns "settings.spotlight.text." followed by the seed in unsigned hex. Integer.toHexString(-1)
 * gives "ffffffff" and toHexString(255) gives "ff", so a negative seed yields eight digits and no
 * minus sign. The title helper above follows the same scheme with its own prefix.
 */
private fun spotlightDialogTextChars(seed: Int): CharArray =
    ("settings.spotlight.text." + Integer.toHexString(seed)).toCharArray()

/**
 * Same scheme with the close prefix. After concatToString().intern() the result becomes the
 * dialog's closeText.
 */
private fun spotlightDialogCloseChars(seed: Int): CharArray =
    ("settings.spotlight.close." + Integer.toHexString(seed)).toCharArray()

@Composable
private fun NotificationsContent(
    navController: NavHostController,
    showInformMe: Boolean
) {
    // Header with up to two rows. The inform-me row, when present, always shows a divider, because
    // the offers row always follows it.
    HeaderWidget(
        title = stringResource(
            id = R.string.settings_header_label_notifications
        ),
        size = WidgetHeaderSize.Large
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Same destination as the inform-me shortcut in ButtonsContent, but opened here with a
            // plain navigate, so back returns to settings.
            if (showInformMe) {
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.Label(
                        text = stringResource(
                            id = R.string.settings_label_notifications_inform_me
                        )
                    ),
                    trailing = ListCellUDSTrailing.Picker(),
                    showDivider = true,
                    onListCellClick = {
                        navController.navigate(
                            route = NavigationScreen.SettingsInformMe.route
                        )
                    }
                )
            }
            // Always present and last, so its divider is switched off explicitly.
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(
                    text = stringResource(
                        id = R.string.settings_label_notifications_offers
                    )
                ),
                trailing = ListCellUDSTrailing.Picker(),
                showDivider = false,
                onListCellClick = {
                    navController.navigate(
                        route = NavigationScreen.SettingsMarketing.route
                    )
                }
            )
        }
    }
}

// Security section of the settings screen: builds the security settings rows
// (fingerprint, spin change, limits, preferred client, activations, reactivation
// and widget) under a header. Only rows that follow another row show a divider.
@Composable
private fun SecurityContent(
  controller: NavHostController,
  showFingerPrint: Boolean,
  preferredClientName: String?,
  reactivationEnabled: Boolean,
  reactivationFeatureEnabled: Boolean,
  limitManagementAvailable: Boolean,
  showPayMeWidgetSection: Boolean,
) {

  // Header with a title only, since subtitle is null. The column holds up to seven rows. The
  // preferred-client and activations rows are always shown, so the fingerprint, SPIN and limits
  // rows above them set showDivider to true unconditionally.
  HeaderWidget(
    title = stringResource(id = R.string.settings_header_label_login),
    subtitle = null,
    size = WidgetHeaderSize.Large,
  ) {

    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {

      // Opens the same biometry screen as the fingerprint shortcut; both depend on
      // showFingerPrint.
      if (showFingerPrint) {
        ListCellUDSLocalized(
          label = ListCellUDSLabel.Label(text = stringResource(id = R.string.settings_link_fingerprint)),
          trailing = ListCellUDSTrailing.Picker(),
          showDivider = true,
          onListCellClick = OpenBiometrySettingsAction(controller),
        )
      }
      // Always shown. Its handler comes from OpenSpinChangePinAction(controller).
      ListCellUDSLocalized(
        label = ListCellUDSLabel.Label(text = stringResource(id = R.string.settings_label_change_SPIN)),
        trailing = ListCellUDSTrailing.Picker(),
        showDivider = true,
        onListCellClick = OpenSpinChangePinAction(controller),
      )
      // Shown only when limitManagementAvailable is true. Its divider is always on, because the
      // preferred-client row follows.
      if (limitManagementAvailable) {
        ListCellUDSLocalized(
          label = ListCellUDSLabel.Label(text = stringResource(id = R.string.limits_title)),
          trailing = ListCellUDSTrailing.Picker(),
          showDivider = true,
          onListCellClick = OpenPaymentLimitAction(controller),
        )
      }
      // Shows the preferred client name next to a picker. A null name becomes an empty label; the
      // row itself stays.
      ListCellUDSLocalized(
        label = ListCellUDSLabel.Label(text = stringResource(id = R.string.context_preferred_title)),
        trailing = ListCellUDSDualHorizontalItem(first = ListCellUDSTrailing.Label(text = preferredClientName ?: ""), second = ListCellUDSTrailing.Picker()),
        showDivider = true,
        onListCellClick = OpenPreferredContextSettingsAction(controller),
      )
      // The divider depends on whether a row follows. With reactivationFeatureEnabled false and
      // showPayMeWidgetSection true the divider is shown; with both false it is not, since
      // activations is then the last row.
      ListCellUDSLocalized(
        label = ListCellUDSLabel.Label(text = stringResource(id = R.string.settings_link_activations)),
        trailing = ListCellUDSTrailing.Picker(),
        showDivider = reactivationFeatureEnabled || showPayMeWidgetSection,
        onListCellClick = OpenDeviceManagementAction(controller),
      )
      // The switch shows reactivationEnabled as given. A tap does not flip it locally but hands
      // the current value and the controller to OpenReactivationChangeCertificationAction, so the
      // switch changes only when the caller passes a new value. Its divider is on only if the
      // widget row follows.
      if (reactivationFeatureEnabled) {
        ListCellUDSLocalized(
          label = ListCellUDSLabel.Label(text = stringResource(id = R.string.settings_switch_reactivation)),
          trailing = ListCellUDSTrailing.Switch(checked = reactivationEnabled),
          onListCellClick = OpenReactivationChangeCertificationAction(
            reactivationEnabled = reactivationEnabled,
            navController = controller,
          ),
          showDivider = showPayMeWidgetSection,
        )
      }
      // The last possible row, so its divider is off.
      if (showPayMeWidgetSection) {
        ListCellUDSLocalized(
          label = ListCellUDSLabel.Label(text = stringResource(id = R.string.settings_link_widget)),
          trailing = ListCellUDSTrailing.Picker(),
          showDivider = false,
          onListCellClick = OpenSettingsWidgetsAction(controller),
        )
      }
    }
  }
}

// Private helpers that each build a CharArray from an integer key by XOR-chaining its slots.

private fun buildXorChars84(i: Int): CharArray {
   // 84-character builder seeded at slot 44 from 0x6f79 XOR i. slot 82 = slot 32 XOR 0x4D and slot
   // 32 = slot 44 XOR 0x5B, so slot 82 = slot 44 XOR 0x16. In the same way, each slot written here
   // is the seed XOR a constant fixed by its chain.
   val cs = CharArray(84)
   cs[44] = (0x6f79 xor i).toChar()
   cs[32] = (cs[44].code xor 0x5b).toChar()
   cs[82] = (cs[32].code xor 0x4d).toChar()
   cs[49] = (cs[32].code xor 0x07).toChar()
   cs[9] = (cs[32].code xor 0x01).toChar()
   // XOR 0 copies slot 49 into slot 12. Slots 9 and 7 are both slot 32 XOR 0x01 and so are equal.
   cs[12] = (cs[49].code xor 0x00).toChar()
   cs[1] = (cs[32].code xor 0x1a).toChar()
   cs[21] = (cs[9].code xor 0x1b).toChar()
   cs[0] = (cs[44].code xor 0x4d).toChar()
   cs[17] = (cs[21].code xor 0x0c).toChar()
   cs[4] = (cs[44].code xor 0x54).toChar()
   cs[23] = (cs[9].code xor 0x15).toChar()
   cs[57] = (cs[44].code xor 0x4b).toChar()
   cs[83] = (cs[32].code xor 0x5c).toChar()
   cs[65] = (cs[49].code xor 0x06).toChar()
   cs[81] = (cs[0].code xor 0x56).toChar()
   cs[19] = (cs[12].code xor 0x1f).toChar()
   cs[15] = (cs[82].code xor 0x42).toChar()
   cs[30] = (cs[12].code xor 0x13).toChar()
   cs[77] = (cs[4].code xor 0x11).toChar()
   cs[5] = (cs[12].code xor 0x17).toChar()
   cs[39] = (cs[65].code xor 0x00).toChar()
   cs[48] = (cs[77].code xor 0x1e).toChar()
   cs[37] = (cs[1].code xor 0x0a).toChar()
   cs[25] = (cs[4].code xor 0x16).toChar()
   cs[59] = (cs[44].code xor 0x5a).toChar()
   cs[76] = (cs[5].code xor 0x4b).toChar()
   cs[75] = (cs[48].code xor 0x1b).toChar()
   cs[73] = (cs[9].code xor 0x11).toChar()
   cs[67] = (cs[4].code xor 0x14).toChar()
   cs[50] = (cs[82].code xor 0x51).toChar()
   cs[74] = (cs[83].code xor 0x4c).toChar()
   cs[34] = (cs[23].code xor 0x04).toChar()
   cs[53] = (cs[50].code xor 0x2a).toChar()
   cs[71] = (cs[34].code xor 0x06).toChar()
   cs[61] = (cs[21].code xor 0x47).toChar()
   cs[38] = (cs[39].code xor 0x00).toChar()
   cs[2] = (cs[37].code xor 0x08).toChar()
   cs[22] = (cs[19].code xor 0x1e).toChar()
   cs[33] = (cs[48].code xor 0x07).toChar()
   cs[40] = (cs[81].code xor 0x5c).toChar()
   cs[7] = (cs[32].code xor 0x01).toChar()
   cs[35] = (cs[38].code xor 0x5a).toChar()
   cs[26] = (cs[23].code xor 0x04).toChar()
   cs[70] = (cs[75].code xor 0x3d).toChar()
   cs[51] = (cs[30].code xor 0x15).toChar()
   cs[18] = (cs[40].code xor 0x06).toChar()
   cs[68] = (cs[77].code xor 0x0c).toChar()
   cs[43] = (cs[32].code xor 0x06).toChar()
   cs[64] = (cs[57].code xor 0x11).toChar()
   cs[45] = (cs[67].code xor 0x3d).toChar()
   cs[63] = (cs[68].code xor 0x02).toChar()
   cs[20] = (cs[32].code xor 0x05).toChar()
   cs[27] = (cs[25].code xor 0x42).toChar()
   cs[66] = (cs[44].code xor 0x47).toChar()
   cs[54] = (cs[73].code xor 0x0a).toChar()
   cs[24] = (cs[50].code xor 0x0b).toChar()
   cs[60] = (cs[54].code xor 0x4f).toChar()
   cs[55] = (cs[70].code xor 0x3d).toChar()
   cs[52] = (cs[48].code xor 0x0c).toChar()
   cs[10] = (cs[18].code xor 0x16).toChar()
   cs[6] = (cs[2].code xor 0x03).toChar()
   cs[72] = (cs[22].code xor 0x01).toChar()
   cs[29] = (cs[50].code xor 0x0c).toChar()
   cs[62] = (cs[26].code xor 0x36).toChar()
   cs[80] = (cs[7].code xor 0x45).toChar()
   cs[28] = (cs[59].code xor 0x12).toChar()
   cs[41] = (cs[82].code xor 0x56).toChar()
   cs[47] = (cs[1].code xor 0x0c).toChar()
   cs[14] = (cs[35].code xor 0x4d).toChar()
   cs[42] = (cs[74].code xor 0x02).toChar()
   cs[56] = (cs[12].code xor 0x06).toChar()
   cs[36] = (cs[59].code xor 0x07).toChar()
   cs[11] = (cs[48].code xor 0x5b).toChar()
   cs[46] = (cs[39].code xor 0x11).toChar()
   cs[13] = (cs[24].code xor 0x00).toChar()
   cs[58] = (cs[11].code xor 0x40).toChar()
   cs[16] = (cs[55].code xor 0x40).toChar()
   cs[3] = (cs[39].code xor 0x5a).toChar()
   cs[78] = (cs[6].code xor 0x1a).toChar()
   cs[79] = (cs[5].code xor 0x5f).toChar()
   cs[69] = (cs[40].code xor 0x1a).toChar()
   cs[31] = (cs[30].code xor 0x15).toChar()
   cs[8] = (cs[65].code xor 0x1d).toChar()
   return cs
}

/**
 * 87 characters seeded at slot 75. The constant is negative, and toChar drops its upper bits.
 */
private fun buildXorChars87(i: Int): CharArray {
   val cs = CharArray(87)
   cs[75] = (0xffffe0f1.toInt() xor i).toChar()
   cs[19] = (cs[75].code xor 0x1f).toChar()
   // Slots 43 and 50 both equal slot 75 XOR 0x01, and slots 3 and 35 both equal slot 43 XOR 0x5D,
   // so each pair always matches.
   cs[43] = (cs[75].code xor 0x01).toChar()
   cs[73] = (cs[19].code xor 0x3e).toChar()
   cs[31] = (cs[19].code xor 0x19).toChar()
   cs[84] = (cs[19].code xor 0x55).toChar()
   cs[23] = (cs[19].code xor 0x0c).toChar()
   cs[40] = (cs[84].code xor 0x51).toChar()
   cs[54] = (cs[40].code xor 0x07).toChar()
   cs[39] = (cs[84].code xor 0x4c).toChar()
   cs[3] = (cs[43].code xor 0x5d).toChar()
   cs[25] = (cs[23].code xor 0x0d).toChar()
   cs[24] = (cs[54].code xor 0x0c).toChar()
   cs[15] = (cs[31].code xor 0x0e).toChar()
   cs[74] = (cs[75].code xor 0x11).toChar()
   cs[7] = (cs[74].code xor 0x17).toChar()
   cs[65] = (cs[39].code xor 0x27).toChar()
   cs[50] = (cs[75].code xor 0x01).toChar()
   cs[8] = (cs[54].code xor 0x07).toChar()
   cs[76] = (cs[54].code xor 0x0b).toChar()
   cs[38] = (cs[24].code xor 0x16).toChar()
   cs[20] = (cs[38].code xor 0x04).toChar()
   cs[58] = (cs[15].code xor 0x14).toChar()
   cs[35] = (cs[43].code xor 0x5d).toChar()
   cs[32] = (cs[40].code xor 0x1c).toChar()
   cs[48] = (cs[35].code xor 0x43).toChar()
   cs[70] = (cs[74].code xor 0x0d).toChar()
   cs[14] = (cs[43].code xor 0x10).toChar()
   cs[30] = (cs[84].code xor 0x59).toChar()
   cs[21] = (cs[23].code xor 0x0e).toChar()
   cs[2] = (cs[50].code xor 0x1e).toChar()
   cs[59] = (cs[30].code xor 0x15).toChar()
   cs[85] = (cs[14].code xor 0x52).toChar()
   cs[22] = (cs[38].code xor 0x07).toChar()
   cs[29] = (cs[31].code xor 0x11).toChar()
   cs[86] = (cs[3].code xor 0x07).toChar()
   cs[77] = (cs[48].code xor 0x08).toChar()
   cs[9] = (cs[85].code xor 0x45).toChar()
   // Plain copies through XOR 0: slot 60 repeats slot 76, and a few lines down slot 16 repeats
   // slot 3.
   cs[60] = (cs[76].code xor 0x00).toChar()
   cs[56] = (cs[20].code xor 0x33).toChar()
   cs[6] = (cs[31].code xor 0x1a).toChar()
   cs[61] = (cs[22].code xor 0x1d).toChar()
   cs[16] = (cs[3].code xor 0x00).toChar()
   cs[63] = (cs[3].code xor 0x0e).toChar()
   cs[49] = (cs[70].code xor 0x07).toChar()
   cs[0] = (cs[20].code xor 0x13).toChar()
   cs[81] = (cs[48].code xor 0x19).toChar()
   cs[5] = (cs[21].code xor 0x0a).toChar()
   cs[44] = (cs[63].code xor 0x0e).toChar()
   cs[28] = (cs[15].code xor 0x1c).toChar()
   cs[80] = (cs[54].code xor 0x05).toChar()
   cs[13] = (cs[85].code xor 0x53).toChar()
   cs[68] = (cs[74].code xor 0x17).toChar()
   cs[55] = (cs[48].code xor 0x1e).toChar()
   cs[82] = (cs[39].code xor 0x4e).toChar()
   cs[1] = (cs[13].code xor 0x0d).toChar()
   cs[62] = (cs[5].code xor 0x11).toChar()
   cs[18] = (cs[59].code xor 0x1b).toChar()
   cs[41] = (cs[82].code xor 0x54).toChar()
   cs[4] = (cs[77].code xor 0x1f).toChar()
   cs[10] = (cs[0].code xor 0x1a).toChar()
   cs[45] = (cs[82].code xor 0x6a).toChar()
   cs[67] = (cs[13].code xor 0x16).toChar()
   cs[36] = (cs[85].code xor 0x42).toChar()
   cs[26] = (cs[16].code xor 0x4b).toChar()
   cs[47] = (cs[68].code xor 0x06).toChar()
   cs[17] = (cs[8].code xor 0x0a).toChar()
   cs[33] = (cs[14].code xor 0x11).toChar()
   cs[69] = (cs[70].code xor 0x07).toChar()
   cs[12] = (cs[0].code xor 0x11).toChar()
   cs[37] = (cs[22].code xor 0x16).toChar()
   cs[53] = (cs[56].code xor 0x2c).toChar()
   cs[64] = (cs[48].code xor 0x45).toChar()
   cs[71] = (cs[54].code xor 0x09).toChar()
   cs[66] = (cs[9].code xor 0x11).toChar()
   cs[72] = (cs[74].code xor 0x10).toChar()
   cs[83] = (cs[50].code xor 0x47).toChar()
   cs[27] = (cs[66].code xor 0x4b).toChar()
   cs[34] = (cs[70].code xor 0x0b).toChar()
   cs[51] = (cs[26].code xor 0x16).toChar()
   cs[11] = (cs[37].code xor 0x4b).toChar()
   cs[79] = (cs[74].code xor 0x4d).toChar()
   cs[52] = (cs[39].code xor 0x1d).toChar()
   cs[78] = (cs[60].code xor 0x0b).toChar()
   cs[57] = (cs[73].code xor 0x3c).toChar()
   cs[42] = (cs[44].code xor 0x49).toChar()
   cs[46] = (cs[16].code xor 0x4b).toChar()
   return cs
}

/**
 * 28 characters seeded at slot 7 from 0x55aa XOR i.
 */
private fun buildXorChars28A(i: Int): CharArray {
   val cs = CharArray(28)
   cs[7] = (0x55aa xor i).toChar()
   cs[8] = (cs[7].code xor 0x20).toChar()
   cs[11] = (cs[8].code xor 0x36).toChar()
   // Slots 16 and 20 both equal slot 8 XOR 0x32. Further down, slot 12 copies slot 1 and slot 24
   // copies slot 25.
   cs[16] = (cs[8].code xor 0x32).toChar()
   cs[13] = (cs[8].code xor 0x3d).toChar()
   cs[17] = (cs[11].code xor 0x08).toChar()
   cs[22] = (cs[16].code xor 0x56).toChar()
   cs[20] = (cs[8].code xor 0x32).toChar()
   cs[4] = (cs[22].code xor 0x5e).toChar()
   cs[2] = (cs[7].code xor 0x07).toChar()
   cs[25] = (cs[13].code xor 0x40).toChar()
   cs[3] = (cs[8].code xor 0x27).toChar()
   cs[1] = (cs[20].code xor 0x04).toChar()
   cs[12] = (cs[1].code xor 0x00).toChar()
   cs[27] = (cs[13].code xor 0x47).toChar()
   cs[24] = (cs[25].code xor 0x00).toChar()
   cs[14] = (cs[7].code xor 0x57).toChar()
   cs[6] = (cs[16].code xor 0x06).toChar()
   cs[23] = (cs[4].code xor 0x41).toChar()
   cs[9] = (cs[3].code xor 0x17).toChar()
   cs[10] = (cs[20].code xor 0x13).toChar()
   cs[5] = (cs[9].code xor 0x0d).toChar()
   cs[0] = (cs[17].code xor 0x3e).toChar()
   cs[18] = (cs[24].code xor 0x4c).toChar()
   cs[21] = (cs[5].code xor 0x4a).toChar()
   cs[19] = (cs[17].code xor 0x09).toChar()
   cs[26] = (cs[7].code xor 0x5d).toChar()
   cs[15] = (cs[2].code xor 0x18).toChar()
   return cs
}

/**
 * 28 characters seeded at slot 7 with a negative constant.
 */
private fun buildXorChars28B(i: Int): CharArray {
   val cs = CharArray(28)
   cs[7] = (0xffff883b.toInt() xor i).toChar()
   cs[12] = (cs[7].code xor 0x16).toChar()
   cs[24] = (cs[12].code xor 0x4b).toChar()
   cs[18] = (cs[12].code xor 0x07).toChar()
   cs[9] = (cs[7].code xor 0x10).toChar()
   cs[0] = (cs[12].code xor 0x36).toChar()
   cs[16] = (cs[24].code xor 0x4f).toChar()
   cs[2] = (cs[9].code xor 0x17).toChar()
   cs[15] = (cs[2].code xor 0x18).toChar()
   cs[26] = (cs[9].code xor 0x4d).toChar()
   cs[1] = (cs[26].code xor 0x4b).toChar()
   cs[20] = (cs[1].code xor 0x04).toChar()
   cs[17] = (cs[9].code xor 0x0e).toChar()
   cs[5] = (cs[17].code xor 0x03).toChar()
   cs[25] = (cs[16].code xor 0x4f).toChar()
   // Copies slot 5 into slot 13. Slot 3 later copies slot 2 the same way.
   cs[13] = (cs[5].code xor 0x00).toChar()
   cs[8] = (cs[5].code xor 0x3d).toChar()
   cs[27] = (cs[16].code xor 0x48).toChar()
   cs[10] = (cs[12].code xor 0x17).toChar()
   cs[22] = (cs[18].code xor 0x51).toChar()
   cs[6] = (cs[20].code xor 0x06).toChar()
   cs[3] = (cs[2].code xor 0x00).toChar()
   cs[23] = (cs[25].code xor 0x06).toChar()
   cs[21] = (cs[27].code xor 0x0d).toChar()
   cs[11] = (cs[2].code xor 0x11).toChar()
   cs[19] = (cs[12].code xor 0x01).toChar()
   cs[14] = (cs[17].code xor 0x49).toChar()
   cs[4] = (cs[23].code xor 0x41).toChar()
   return cs
}

/**
 * 28 characters seeded at slot 14 from 0x3fd2 XOR i.
 */
private fun buildXorChars28C(i: Int): CharArray {
   val cs = CharArray(28)
   cs[14] = (0x3fd2 xor i).toChar()
   cs[20] = (cs[14].code xor 0x45).toChar()
   cs[26] = (cs[14].code xor 0x0a).toChar()
   cs[15] = (cs[20].code xor 0x0d).toChar()
   cs[24] = (cs[15].code xor 0x42).toChar()
   cs[4] = (cs[26].code xor 0x47).toChar()
   cs[9] = (cs[20].code xor 0x02).toChar()
   cs[2] = (cs[14].code xor 0x50).toChar()
   cs[19] = (cs[15].code xor 0x08).toChar()
   cs[13] = (cs[4].code xor 0x07).toChar()
   cs[18] = (cs[24].code xor 0x4c).toChar()
   cs[8] = (cs[14].code xor 0x77).toChar()
   cs[11] = (cs[18].code xor 0x07).toChar()
   // Copies slot 13 into slot 5.
   cs[5] = (cs[13].code xor 0x00).toChar()
   cs[27] = (cs[19].code xor 0x4d).toChar()
   cs[25] = (cs[5].code xor 0x40).toChar()
   cs[23] = (cs[14].code xor 0x0c).toChar()
   cs[17] = (cs[26].code xor 0x43).toChar()
   cs[21] = (cs[5].code xor 0x4a).toChar()
   cs[16] = (cs[23].code xor 0x49).toChar()
   cs[1] = (cs[17].code xor 0x08).toChar()
   cs[12] = (cs[20].code xor 0x04).toChar()
   cs[3] = (cs[17].code xor 0x19).toChar()
   cs[6] = (cs[13].code xor 0x09).toChar()
   cs[22] = (cs[19].code xor 0x5d).toChar()
   cs[7] = (cs[11].code xor 0x16).toChar()
   cs[0] = (cs[12].code xor 0x36).toChar()
   cs[10] = (cs[12].code xor 0x17).toChar()
   return cs
}

/**
 * 82 characters seeded at slot 51. On the next line, slot 67 copies the seed.
 */
private fun buildXorChars82(i: Int): CharArray {
   val cs = CharArray(82)
   cs[51] = (0x63c8 xor i).toChar()
   cs[67] = (cs[51].code xor 0x00).toChar()
   cs[61] = (cs[67].code xor 0x34).toChar()
   // Slots 39, 63 and 48 all equal slot 67 XOR 0x13, and therefore the seed XOR 0x13.
   cs[39] = (cs[67].code xor 0x13).toChar()
   cs[69] = (cs[39].code xor 0x27).toChar()
   cs[26] = (cs[39].code xor 0x11).toChar()
   cs[62] = (cs[26].code xor 0x00).toChar()
   cs[71] = (cs[62].code xor 0x17).toChar()
   cs[21] = (cs[51].code xor 0x08).toChar()
   cs[64] = (cs[39].code xor 0x00).toChar()
   cs[42] = (cs[39].code xor 0x13).toChar()
   cs[53] = (cs[21].code xor 0x3c).toChar()
   cs[6] = (cs[51].code xor 0x09).toChar()
   cs[50] = (cs[42].code xor 0x09).toChar()
   cs[10] = (cs[61].code xor 0x2a).toChar()
   cs[8] = (cs[21].code xor 0x06).toChar()
   cs[28] = (cs[64].code xor 0x12).toChar()
   cs[36] = (cs[8].code xor 0x1a).toChar()
   cs[19] = (cs[28].code xor 0x0b).toChar()
   cs[54] = (cs[61].code xor 0x30).toChar()
   cs[34] = (cs[26].code xor 0x00).toChar()
   cs[15] = (cs[67].code xor 0x1d).toChar()
   cs[7] = (cs[69].code xor 0x27).toChar()
   cs[63] = (cs[67].code xor 0x13).toChar()
   cs[59] = (cs[53].code xor 0x73).toChar()
   cs[45] = (cs[53].code xor 0x00).toChar()
   cs[66] = (cs[69].code xor 0x3d).toChar()
   cs[52] = (cs[66].code xor 0x1d).toChar()
   cs[37] = (cs[50].code xor 0x0b).toChar()
   cs[46] = (cs[51].code xor 0x02).toChar()
   cs[58] = (cs[7].code xor 0x1a).toChar()
   cs[48] = (cs[67].code xor 0x13).toChar()
   cs[29] = (cs[64].code xor 0x11).toChar()
   cs[47] = (cs[42].code xor 0x13).toChar()
   cs[41] = (cs[21].code xor 0x01).toChar()
   cs[77] = (cs[6].code xor 0x1a).toChar()
   cs[13] = (cs[48].code xor 0x16).toChar()
   cs[70] = (cs[47].code xor 0x17).toChar()
   cs[33] = (cs[39].code xor 0x06).toChar()
   cs[32] = (cs[8].code xor 0x1c).toChar()
   cs[30] = (cs[41].code xor 0x0f).toChar()
   cs[5] = (cs[33].code xor 0x17).toChar()
   cs[14] = (cs[7].code xor 0x17).toChar()
   cs[78] = (cs[53].code xor 0x69).toChar()
   cs[38] = (cs[5].code xor 0x11).toChar()
   cs[40] = (cs[5].code xor 0x0c).toChar()
   cs[35] = (cs[53].code xor 0x7d).toChar()
   cs[43] = (cs[32].code xor 0x06).toChar()
   cs[0] = (cs[43].code xor 0x10).toChar()
   cs[24] = (cs[30].code xor 0x03).toChar()
   cs[65] = (cs[78].code xor 0x53).toChar()
   cs[57] = (cs[78].code xor 0x5f).toChar()
   cs[27] = (cs[36].code xor 0x5d).toChar()
   cs[12] = (cs[14].code xor 0x11).toChar()
   cs[23] = (cs[37].code xor 0x04).toChar()
   cs[44] = (cs[63].code xor 0x5a).toChar()
   cs[16] = (cs[26].code xor 0x4b).toChar()
   cs[9] = (cs[5].code xor 0x11).toChar()
   cs[75] = (cs[7].code xor 0x5a).toChar()
   cs[79] = (cs[33].code xor 0x44).toChar()
   cs[11] = (cs[5].code xor 0x4b).toChar()
   cs[1] = (cs[63].code xor 0x1b).toChar()
   cs[73] = (cs[5].code xor 0x00).toChar()
   cs[76] = (cs[45].code xor 0x38).toChar()
   cs[68] = (cs[71].code xor 0x01).toChar()
   cs[56] = (cs[73].code xor 0x00).toChar()
   cs[72] = (cs[16].code xor 0x4b).toChar()
   cs[3] = (cs[69].code xor 0x7d).toChar()
   cs[80] = (cs[65].code xor 0x5e).toChar()
   cs[25] = (cs[13].code xor 0x0e).toChar()
   cs[74] = (cs[70].code xor 0x0d).toChar()
   cs[17] = (cs[74].code xor 0x0d).toChar()
   cs[4] = (cs[52].code xor 0x09).toChar()
   cs[18] = (cs[4].code xor 0x15).toChar()
   cs[81] = (cs[10].code xor 0x50).toChar()
   cs[31] = (cs[36].code xor 0x07).toChar()
   cs[22] = (cs[64].code xor 0x07).toChar()
   cs[20] = (cs[43].code xor 0x03).toChar()
   cs[60] = (cs[29].code xor 0x4d).toChar()
   cs[2] = (cs[25].code xor 0x01).toChar()
   cs[49] = (cs[36].code xor 0x1a).toChar()
   cs[55] = (cs[17].code xor 0x11).toChar()
   return cs
}

/**
 * 12 characters seeded at slot 3 from 0x1a05 XOR i. slot 8 = slot 9 XOR 0x05 = slot 1 XOR 0x07 XOR
 * 0x05 = slot 3 XOR 0x02 XOR 0x02, so slot 8 always equals slot 3.
 */
private fun buildXorChars12(i: Int): CharArray {
   val cs = CharArray(12)
   cs[3] = (0x1a05 xor i).toChar()
   cs[10] = (cs[3].code xor 0x0f).toChar()
   cs[1] = (cs[3].code xor 0x02).toChar()
   cs[9] = (cs[1].code xor 0x07).toChar()
   cs[0] = (cs[10].code xor 0x0c).toChar()
   cs[8] = (cs[9].code xor 0x05).toChar()
   cs[4] = (cs[10].code xor 0x06).toChar()
   cs[11] = (cs[4].code xor 0x0e).toChar()
   cs[5] = (cs[9].code xor 0x08).toChar()
   cs[2] = (cs[4].code xor 0x26).toChar()
   cs[6] = (cs[2].code xor 0x31).toChar()
   cs[7] = (cs[0].code xor 0x2c).toChar()
   return cs
}

// Private helpers that each build and fill a CharArray from an integer key.

private fun deriveCharsA(i: Int): CharArray {
    // 28 characters seeded at slot 27 from 4323 XOR i; the constants here are written in decimal.
    // Slots 3 and 2 are both slot 27 XOR 93 and always match.
    val cs = CharArray(28)
    cs[27] = (4323 xor i).toChar()
    cs[3] = (cs[27].code xor 93).toChar()
    cs[17] = (cs[27].code xor 68).toChar()
    cs[2] = (cs[27].code xor 93).toChar()
    cs[18] = (cs[17].code xor 15).toChar()
    cs[0] = (cs[18].code xor 49).toChar()
    cs[21] = (cs[2].code xor 80).toChar()
    cs[20] = (cs[21].code xor 69).toChar()
    cs[9] = (cs[18].code xor 1).toChar()
    cs[16] = (cs[2].code xor 21).toChar()
    cs[24] = (cs[0].code xor 125).toChar()
    cs[4] = (cs[17].code xor 4).toChar()
    cs[13] = (cs[24].code xor 64).toChar()
    cs[1] = (cs[20].code xor 4).toChar()
    cs[26] = (cs[21].code xor 10).toChar()
    cs[5] = (cs[1].code xor 11).toChar()
    cs[11] = (cs[18].code xor 7).toChar()
    cs[15] = (cs[16].code xor 13).toChar()
    cs[7] = (cs[15].code xor 31).toChar()
    cs[12] = (cs[4].code xor 12).toChar()
    cs[19] = (cs[2].code xor 16).toChar()
    cs[14] = (cs[18].code xor 70).toChar()
    cs[22] = (cs[3].code xor 65).toChar()
    cs[8] = (cs[26].code xor 125).toChar()
    cs[23] = (cs[26].code xor 6).toChar()
    cs[25] = (cs[20].code xor 79).toChar()
    cs[6] = (cs[7].code xor 20).toChar()
    cs[10] = (cs[6].code xor 21).toChar()
    return cs
}

/**
 * 99 characters, the largest array in these helpers, seeded at slot 36 from -19313 XOR i. toChar
 * keeps only the low 16 bits of that XOR.
 */
private fun deriveCharsB(i: Int): CharArray {
    val cs = CharArray(99)
    cs[36] = (-19313 xor i).toChar()
    cs[71] = (cs[36].code xor 18).toChar()
    cs[48] = (cs[36].code xor 7).toChar()
    cs[9] = (cs[71].code xor 21).toChar()
    cs[22] = (cs[71].code xor 18).toChar()
    cs[34] = (cs[36].code xor 22).toChar()
    cs[95] = (cs[48].code xor 67).toChar()
    cs[50] = (cs[22].code xor 26).toChar()
    cs[90] = (cs[36].code xor 29).toChar()
    cs[30] = (cs[9].code xor 21).toChar()
    cs[69] = (cs[71].code xor 37).toChar()
    cs[17] = (cs[50].code xor 10).toChar()
    cs[14] = (cs[48].code xor 23).toChar()
    // Copies slot 48 into slot 7. Slots 0, 79, 26, 31, 56, 85 and 70 are further plain copies made
    // through XOR 0.
    cs[7] = (cs[48].code xor 0).toChar()
    cs[3] = (cs[50].code xor 71).toChar()
    cs[94] = (cs[17].code xor 89).toChar()
    cs[87] = (cs[14].code xor 17).toChar()
    cs[11] = (cs[90].code xor 64).toChar()
    cs[98] = (cs[36].code xor 90).toChar()
    cs[78] = (cs[22].code xor 22).toChar()
    cs[32] = (cs[71].code xor 20).toChar()
    cs[92] = (cs[87].code xor 25).toChar()
    cs[52] = (cs[50].code xor 1).toChar()
    cs[43] = (cs[11].code xor 93).toChar()
    cs[64] = (cs[69].code xor 48).toChar()
    cs[66] = (cs[32].code xor 27).toChar()
    cs[55] = (cs[43].code xor 22).toChar()
    cs[2] = (cs[52].code xor 5).toChar()
    cs[0] = (cs[17].code xor 0).toChar()
    cs[96] = (cs[78].code xor 87).toChar()
    cs[16] = (cs[78].code xor 75).toChar()
    cs[61] = (cs[11].code xor 125).toChar()
    cs[84] = (cs[0].code xor 16).toChar()
    cs[79] = (cs[64].code xor 0).toChar()
    cs[20] = (cs[9].code xor 4).toChar()
    cs[1] = (cs[43].code xor 28).toChar()
    cs[28] = (cs[32].code xor 19).toChar()
    cs[57] = (cs[14].code xor 23).toChar()
    cs[26] = (cs[55].code xor 0).toChar()
    cs[45] = (cs[3].code xor 125).toChar()
    cs[76] = (cs[43].code xor 91).toChar()
    cs[88] = (cs[98].code xor 76).toChar()
    cs[33] = (cs[20].code xor 2).toChar()
    cs[58] = (cs[36].code xor 26).toChar()
    cs[59] = (cs[96].code xor 93).toChar()
    cs[44] = (cs[0].code xor 77).toChar()
    cs[25] = (cs[33].code xor 30).toChar()
    cs[63] = (cs[16].code xor 90).toChar()
    cs[10] = (cs[17].code xor 26).toChar()
    cs[82] = (cs[96].code xor 92).toChar()
    cs[35] = (cs[52].code xor 70).toChar()
    cs[97] = (cs[50].code xor 80).toChar()
    cs[89] = (cs[82].code xor 11).toChar()
    cs[18] = (cs[71].code xor 14).toChar()
    cs[72] = (cs[64].code xor 24).toChar()
    cs[80] = (cs[43].code xor 7).toChar()
    cs[41] = (cs[98].code xor 71).toChar()
    cs[8] = (cs[32].code xor 28).toChar()
    cs[91] = (cs[48].code xor 90).toChar()
    cs[46] = (cs[76].code xor 88).toChar()
    cs[12] = (cs[90].code xor 28).toChar()
    cs[38] = (cs[25].code xor 24).toChar()
    cs[62] = (cs[72].code xor 9).toChar()
    cs[21] = (cs[55].code xor 10).toChar()
    cs[39] = (cs[62].code xor 17).toChar()
    cs[77] = (cs[35].code xor 125).toChar()
    cs[31] = (cs[9].code xor 0).toChar()
    cs[24] = (cs[26].code xor 7).toChar()
    cs[15] = (cs[18].code xor 21).toChar()
    cs[27] = (cs[79].code xor 90).toChar()
    cs[19] = (cs[20].code xor 29).toChar()
    cs[81] = (cs[27].code xor 71).toChar()
    cs[51] = (cs[69].code xor 35).toChar()
    cs[37] = (cs[97].code xor 92).toChar()
    cs[65] = (cs[92].code xor 2).toChar()
    cs[86] = (cs[10].code xor 26).toChar()
    cs[6] = (cs[63].code xor 26).toChar()
    cs[29] = (cs[2].code xor 8).toChar()
    cs[42] = (cs[33].code xor 21).toChar()
    cs[40] = (cs[3].code xor 71).toChar()
    cs[47] = (cs[32].code xor 26).toChar()
    cs[4] = (cs[80].code xor 14).toChar()
    cs[73] = (cs[84].code xor 28).toChar()
    cs[83] = (cs[32].code xor 18).toChar()
    cs[49] = (cs[40].code xor 5).toChar()
    cs[93] = (cs[43].code xor 7).toChar()
    cs[13] = (cs[86].code xor 1).toChar()
    cs[54] = (cs[20].code xor 35).toChar()
    cs[56] = (cs[14].code xor 0).toChar()
    cs[74] = (cs[71].code xor 6).toChar()
    cs[53] = (cs[29].code xor 17).toChar()
    cs[67] = (cs[47].code xor 8).toChar()
    cs[85] = (cs[77].code xor 0).toChar()
    cs[23] = (cs[32].code xor 20).toChar()
    cs[68] = (cs[19].code xor 30).toChar()
    cs[75] = (cs[27].code xor 14).toChar()
    cs[70] = (cs[65].code xor 0).toChar()
    cs[5] = (cs[20].code xor 21).toChar()
    cs[60] = (cs[92].code xor 5).toChar()
    return cs
}

/**
 * 29 characters seeded at slot 3 with a negative constant.
 */
private fun deriveCharsC(i: Int): CharArray {
    val cs = CharArray(29)
    cs[3] = (-28447 xor i).toChar()
    cs[23] = (cs[3].code xor 68).toChar()
    cs[27] = (cs[3].code xor 90).toChar()
    cs[18] = (cs[27].code xor 76).toChar()
    cs[11] = (cs[18].code xor 7).toChar()
    cs[8] = (cs[11].code xor 54).toChar()
    cs[14] = (cs[18].code xor 70).toChar()
    cs[2] = (cs[18].code xor 22).toChar()
    cs[28] = (cs[18].code xor 75).toChar()
    cs[20] = (cs[2].code xor 21).toChar()
    cs[16] = (cs[18].code xor 3).toChar()
    cs[6] = (cs[2].code xor 19).toChar()
    cs[19] = (cs[23].code xor 84).toChar()
    cs[4] = (cs[27].code xor 71).toChar()
    cs[22] = (cs[23].code xor 1).toChar()
    cs[21] = (cs[22].code xor 21).toChar()
    cs[0] = (cs[21].code xor 119).toChar()
    cs[24] = (cs[20].code xor 73).toChar()
    cs[1] = (cs[0].code xor 54).toChar()
    // Slots 25 and 26 both equal slot 0 XOR 125. Slot 12 copies slot 11 a few lines below.
    cs[25] = (cs[0].code xor 125).toChar()
    cs[5] = (cs[22].code xor 95).toChar()
    cs[15] = (cs[21].code xor 72).toChar()
    cs[10] = (cs[6].code xor 21).toChar()
    cs[13] = (cs[23].code xor 94).toChar()
    cs[26] = (cs[0].code xor 125).toChar()
    cs[12] = (cs[11].code xor 0).toChar()
    cs[7] = (cs[11].code xor 22).toChar()
    cs[9] = (cs[20].code xor 2).toChar()
    cs[17] = (cs[6].code xor 10).toChar()
    return cs
}

/**
 * 90 characters seeded at slot 72 from -200 XOR i.
 */
private fun deriveCharsD(i: Int): CharArray {
    val cs = CharArray(90)
    cs[72] = (-200 xor i).toChar()
    // Slots 64, 56, 79 and 34 all equal slot 72 XOR 12, and slot 29 then copies slot 64.
    cs[64] = (cs[72].code xor 12).toChar()
    cs[19] = (cs[72].code xor 4).toChar()
    cs[24] = (cs[72].code xor 11).toChar()
    cs[46] = (cs[19].code xor 8).toChar()
    cs[8] = (cs[46].code xor 12).toChar()
    cs[84] = (cs[24].code xor 22).toChar()
    cs[54] = (cs[46].code xor 6).toChar()
    cs[68] = (cs[19].code xor 62).toChar()
    cs[28] = (cs[8].code xor 15).toChar()
    cs[30] = (cs[24].code xor 3).toChar()
    cs[56] = (cs[72].code xor 12).toChar()
    cs[29] = (cs[64].code xor 0).toChar()
    cs[25] = (cs[8].code xor 5).toChar()
    cs[18] = (cs[25].code xor 3).toChar()
    cs[17] = (cs[29].code xor 6).toChar()
    cs[38] = (cs[54].code xor 23).toChar()
    cs[65] = (cs[29].code xor 18).toChar()
    cs[78] = (cs[54].code xor 17).toChar()
    cs[73] = (cs[72].code xor 7).toChar()
    cs[12] = (cs[73].code xor 28).toChar()
    cs[14] = (cs[72].code xor 10).toChar()
    cs[79] = (cs[72].code xor 12).toChar()
    cs[43] = (cs[29].code xor 22).toChar()
    cs[36] = (cs[28].code xor 21).toChar()
    cs[71] = (cs[24].code xor 22).toChar()
    cs[88] = (cs[54].code xor 90).toChar()
    cs[50] = (cs[36].code xor 29).toChar()
    cs[27] = (cs[68].code xor 125).toChar()
    cs[34] = (cs[72].code xor 12).toChar()
    cs[57] = (cs[73].code xor 11).toChar()
    cs[60] = (cs[65].code xor 5).toChar()
    cs[31] = (cs[79].code xor 17).toChar()
    cs[26] = (cs[31].code xor 17).toChar()
    cs[1] = (cs[65].code xor 24).toChar()
    cs[74] = (cs[72].code xor 14).toChar()
    cs[83] = (cs[64].code xor 14).toChar()
    cs[47] = (cs[27].code xor 90).toChar()
    cs[48] = (cs[34].code xor 17).toChar()
    cs[81] = (cs[28].code xor 8).toChar()
    cs[0] = (cs[47].code xor 23).toChar()
    cs[45] = (cs[29].code xor 54).toChar()
    cs[49] = (cs[47].code xor 29).toChar()
    cs[21] = (cs[26].code xor 10).toChar()
    cs[23] = (cs[29].code xor 4).toChar()
    cs[52] = (cs[84].code xor 7).toChar()
    cs[40] = (cs[38].code xor 29).toChar()
    cs[53] = (cs[14].code xor 48).toChar()
    cs[75] = (cs[46].code xor 22).toChar()
    cs[61] = (cs[1].code xor 10).toChar()
    cs[89] = (cs[46].code xor 76).toChar()
    cs[32] = (cs[45].code xor 38).toChar()
    cs[55] = (cs[25].code xor 30).toChar()
    cs[16] = (cs[36].code xor 93).toChar()
    cs[6] = (cs[65].code xor 25).toChar()
    cs[76] = (cs[48].code xor 39).toChar()
    cs[82] = (cs[57].code xor 75).toChar()
    cs[35] = (cs[27].code xor 0).toChar()
    cs[77] = (cs[14].code xor 0).toChar()
    cs[58] = (cs[40].code xor 7).toChar()
    cs[13] = (cs[55].code xor 16).toChar()
    cs[22] = (cs[73].code xor 29).toChar()
    cs[37] = (cs[21].code xor 10).toChar()
    cs[66] = (cs[0].code xor 67).toChar()
    cs[33] = (cs[73].code xor 28).toChar()
    cs[11] = (cs[81].code xor 64).toChar()
    cs[87] = (cs[24].code xor 87).toChar()
    cs[20] = (cs[8].code xor 25).toChar()
    cs[70] = (cs[16].code xor 90).toChar()
    cs[4] = (cs[74].code xor 29).toChar()
    cs[51] = (cs[37].code xor 2).toChar()
    cs[3] = (cs[49].code xor 71).toChar()
    cs[15] = (cs[30].code xor 27).toChar()
    cs[42] = (cs[77].code xor 4).toChar()
    cs[80] = (cs[73].code xor 11).toChar()
    cs[85] = (cs[68].code xor 105).toChar()
    cs[39] = (cs[6].code xor 26).toChar()
    cs[2] = (cs[15].code xor 23).toChar()
    cs[86] = (cs[64].code xor 82).toChar()
    cs[63] = (cs[32].code xor 28).toChar()
    cs[59] = (cs[57].code xor 53).toChar()
    cs[5] = (cs[24].code xor 7).toChar()
    cs[10] = (cs[1].code xor 22).toChar()
    cs[67] = (cs[83].code xor 67).toChar()
    cs[62] = (cs[80].code xor 19).toChar()
    cs[44] = (cs[48].code xor 90).toChar()
    cs[41] = (cs[43].code xor 29).toChar()
    cs[7] = (cs[19].code xor 25).toChar()
    cs[9] = (cs[36].code xor 7).toChar()
    cs[69] = (cs[48].code xor 17).toChar()
    return cs
}

/**
 * 28 characters seeded at slot 27 with a negative constant.
 */
private fun deriveCharsE(i: Int): CharArray {
    val cs = CharArray(28)
    cs[27] = (-14207 xor i).toChar()
    cs[2] = (cs[27].code xor 93).toChar()
    cs[22] = (cs[2].code xor 69).toChar()
    // XOR 0 makes slot 3 a copy of slot 2. Slots 12 and 1 both equal slot 15 XOR 9, and slot 11
    // copies slot 1.
    cs[3] = (cs[2].code xor 0).toChar()
    cs[15] = (cs[27].code xor 69).toChar()
    cs[26] = (cs[3].code xor 90).toChar()
    cs[20] = (cs[15].code xor 13).toChar()
    cs[12] = (cs[15].code xor 9).toChar()
    cs[19] = (cs[22].code xor 85).toChar()
    cs[1] = (cs[15].code xor 9).toChar()
    cs[14] = (cs[20].code xor 69).toChar()
    cs[5] = (cs[2].code xor 26).toChar()
    cs[17] = (cs[20].code xor 12).toChar()
    cs[11] = (cs[1].code xor 0).toChar()
    cs[16] = (cs[3].code xor 21).toChar()
    cs[18] = (cs[16].code xor 3).toChar()
    cs[8] = (cs[3].code xor 39).toChar()
    cs[7] = (cs[26].code xor 93).toChar()
    cs[6] = (cs[18].code xor 5).toChar()
    cs[21] = (cs[18].code xor 70).toChar()
    cs[25] = (cs[8].code xor 125).toChar()
    cs[23] = (cs[12].code xor 77).toChar()
    cs[24] = (cs[17].code xor 67).toChar()
    cs[9] = (cs[26].code xor 77).toChar()
    cs[4] = (cs[1].code xor 12).toChar()
    cs[13] = (cs[21].code xor 74).toChar()
    cs[10] = (cs[19].code xor 22).toChar()
    cs[0] = (cs[1].code xor 54).toChar()
    return cs
}

/**
 * 83 characters seeded at slot 61 from 8968 XOR i.
 */
private fun deriveCharsF(i: Int): CharArray {
    val cs = CharArray(83)
    cs[61] = (8968 xor i).toChar()
    cs[79] = (cs[61].code xor 96).toChar()
    cs[22] = (cs[79].code xor 64).toChar()
    cs[58] = (cs[22].code xor 7).toChar()
    // Copies slot 22 into slot 68. Slots 3, 64, 31 and 55 are more plain copies further on.
    cs[68] = (cs[22].code xor 0).toChar()
    cs[81] = (cs[61].code xor 103).toChar()
    cs[80] = (cs[68].code xor 65).toChar()
    cs[25] = (cs[80].code xor 94).toChar()
    cs[44] = (cs[79].code xor 29).toChar()
    cs[1] = (cs[58].code xor 27).toChar()
    cs[60] = (cs[25].code xor 68).toChar()
    cs[47] = (cs[1].code xor 27).toChar()
    cs[36] = (cs[80].code xor 65).toChar()
    cs[38] = (cs[25].code xor 24).toChar()
    cs[49] = (cs[36].code xor 28).toChar()
    cs[15] = (cs[36].code xor 9).toChar()
    cs[2] = (cs[60].code xor 69).toChar()
    cs[53] = (cs[80].code xor 93).toChar()
    cs[18] = (cs[25].code xor 3).toChar()
    cs[3] = (cs[44].code xor 0).toChar()
    cs[64] = (cs[58].code xor 0).toChar()
    cs[54] = (cs[36].code xor 29).toChar()
    cs[31] = (cs[58].code xor 0).toChar()
    cs[76] = (cs[18].code xor 4).toChar()
    cs[13] = (cs[76].code xor 9).toChar()
    cs[33] = (cs[25].code xor 30).toChar()
    cs[27] = (cs[81].code xor 26).toChar()
    cs[7] = (cs[54].code xor 26).toChar()
    cs[66] = (cs[76].code xor 5).toChar()
    cs[39] = (cs[81].code xor 64).toChar()
    cs[5] = (cs[15].code xor 31).toChar()
    cs[32] = (cs[38].code xor 1).toChar()
    cs[48] = (cs[1].code xor 27).toChar()
    cs[77] = (cs[3].code xor 90).toChar()
    cs[57] = (cs[13].code xor 12).toChar()
    cs[35] = (cs[57].code xor 64).toChar()
    cs[0] = (cs[61].code xor 48).toChar()
    cs[40] = (cs[2].code xor 4).toChar()
    cs[62] = (cs[22].code xor 22).toChar()
    cs[51] = (cs[49].code xor 28).toChar()
    cs[43] = (cs[47].code xor 7).toChar()
    cs[72] = (cs[36].code xor 22).toChar()
    cs[41] = (cs[0].code xor 13).toChar()
    cs[34] = (cs[72].code xor 0).toChar()
    cs[59] = (cs[43].code xor 83).toChar()
    cs[82] = (cs[57].code xor 71).toChar()
    cs[42] = (cs[34].code xor 2).toChar()
    cs[69] = (cs[40].code xor 58).toChar()
    cs[63] = (cs[27].code xor 90).toChar()
    cs[12] = (cs[72].code xor 23).toChar()
    cs[78] = (cs[41].code xor 84).toChar()
    cs[55] = (cs[31].code xor 0).toChar()
    cs[24] = (cs[79].code xor 81).toChar()
    cs[45] = (cs[40].code xor 43).toChar()
    cs[26] = (cs[81].code xor 81).toChar()
    cs[52] = (cs[22].code xor 48).toChar()
    cs[71] = (cs[61].code xor 33).toChar()
    cs[4] = (cs[43].code xor 9).toChar()
    cs[10] = (cs[47].code xor 13).toChar()
    cs[17] = (cs[31].code xor 23).toChar()
    cs[46] = (cs[2].code xor 24).toChar()
    cs[14] = (cs[41].code xor 13).toChar()
    cs[67] = (cs[25].code xor 11).toChar()
    cs[74] = (cs[69].code xor 61).toChar()
    cs[65] = (cs[49].code xor 6).toChar()
    cs[9] = (cs[72].code xor 17).toChar()
    cs[37] = (cs[78].code xor 95).toChar()
    cs[75] = (cs[0].code xor 77).toChar()
    cs[19] = (cs[12].code xor 31).toChar()
    cs[50] = (cs[25].code xor 2).toChar()
    cs[29] = (cs[60].code xor 77).toChar()
    cs[23] = (cs[32].code xor 20).toChar()
    cs[56] = (cs[22].code xor 22).toChar()
    cs[21] = (cs[43].code xor 28).toChar()
    cs[28] = (cs[25].code xor 10).toChar()
    cs[70] = (cs[44].code xor 77).toChar()
    cs[6] = (cs[79].code xor 93).toChar()
    cs[8] = (cs[50].code xor 7).toChar()
    cs[16] = (cs[46].code xor 91).toChar()
    cs[11] = (cs[57].code xor 64).toChar()
    cs[20] = (cs[40].code xor 25).toChar()
    cs[30] = (cs[58].code xor 21).toChar()
    cs[73] = (cs[74].code xor 11).toChar()
    return cs
}

/**
 * Returns a new zero-length CharArray whatever v is, so indexing its result throws
 * ArrayIndexOutOfBoundsException.
 */
private fun emptyCharsA(v: Int) = charArrayOf()

/**
 * Same as emptyCharsA: salt has no effect on the result.
 */
private fun emptyCharsB(salt: Int) = charArrayOf()

// Each decoder rebuilds an obfuscated char array by chaining XORs from a single seeded slot.
private fun decodeXorChars13(salt: Int): CharArray {
    // 13 characters seeded at slot 10 with a negative constant.
    val b = CharArray(13)
    b[10] = (salt xor 0xFFFFB535.toInt()).toChar()
    b[2] = (b[10].code xor 0x1A).toChar()
    b[11] = (b[10].code xor 0x09).toChar()
    b[4] = (b[2].code xor 0x19).toChar()
    b[12] = (b[10].code xor 0x1E).toChar()
    b[1] = (b[11].code xor 0x04).toChar()
    b[0] = (b[4].code xor 0x01).toChar()
    b[6] = (b[0].code xor 0x1A).toChar()
    b[7] = (b[6].code xor 0x06).toChar()
    b[3] = (b[11].code xor 0x26).toChar()
    // slot 9 = slot 2 XOR 0x1A and slot 2 = slot 10 XOR 0x1A, so slot 9 always equals the seed at
    // slot 10.
    b[9] = (b[2].code xor 0x1A).toChar()
    b[8] = (b[7].code xor 0x1D).toChar()
    b[5] = (b[3].code xor 0x2D).toChar()
    return b
}

/**
 * 90 characters seeded at slot 89 from salt XOR -25172.
 */
private fun decodeXorChars90(salt: Int): CharArray {
    val s = CharArray(90)
    s[89] = (salt xor -25172).toChar()
    s[4] = (s[89].code xor 0x53).toChar()
    s[52] = (s[4].code xor 0x29).toChar()
    s[42] = (s[52].code xor 0x34).toChar()
    s[77] = (s[4].code xor 0x19).toChar()
    s[83] = (s[77].code xor 0x08).toChar()
    s[82] = (s[4].code xor 0x54).toChar()
    s[64] = (s[4].code xor 0x14).toChar()
    s[28] = (s[42].code xor 0x01).toChar()
    s[88] = (s[64].code xor 0x56).toChar()
    // Copies slot 64 into slot 73. Slots 31 and 62 both equal slot 89 XOR 0x5D, and slots 16 and
    // 11 both equal slot 48 XOR 0x4B.
    s[73] = (s[64].code xor 0x00).toChar()
    s[20] = (s[88].code xor 0x48).toChar()
    s[43] = (s[83].code xor 0x18).toChar()
    s[48] = (s[42].code xor 0x02).toChar()
    s[87] = (s[89].code xor 0x19).toChar()
    s[45] = (s[64].code xor 0x29).toChar()
    s[12] = (s[82].code xor 0x5C).toChar()
    s[31] = (s[89].code xor 0x5D).toChar()
    s[5] = (s[83].code xor 0x0E).toChar()
    s[29] = (s[12].code xor 0x17).toChar()
    s[62] = (s[89].code xor 0x5D).toChar()
    s[23] = (s[42].code xor 0x06).toChar()
    s[72] = (s[20].code xor 0x19).toChar()
    s[25] = (s[87].code xor 0x5C).toChar()
    s[2] = (s[48].code xor 0x08).toChar()
    s[15] = (s[48].code xor 0x1F).toChar()
    s[59] = (s[83].code xor 0x28).toChar()
    s[67] = (s[4].code xor 0x52).toChar()
    s[74] = (s[29].code xor 0x02).toChar()
    s[16] = (s[48].code xor 0x4B).toChar()
    s[47] = (s[42].code xor 0x09).toChar()
    s[55] = (s[74].code xor 0x13).toChar()
    s[78] = (s[88].code xor 0x4A).toChar()
    s[35] = (s[43].code xor 0x5D).toChar()
    s[70] = (s[28].code xor 0x12).toChar()
    s[53] = (s[64].code xor 0x0B).toChar()
    s[1] = (s[59].code xor 0x2C).toChar()
    s[32] = (s[23].code xor 0x14).toChar()
    s[63] = (s[42].code xor 0x02).toChar()
    s[33] = (s[28].code xor 0x14).toChar()
    s[24] = (s[83].code xor 0x09).toChar()
    s[85] = (s[29].code xor 0x5F).toChar()
    s[51] = (s[20].code xor 0x1C).toChar()
    s[11] = (s[48].code xor 0x4B).toChar()
    s[7] = (s[87].code xor 0x44).toChar()
    s[80] = (s[52].code xor 0x36).toChar()
    s[46] = (s[70].code xor 0x11).toChar()
    s[8] = (s[25].code xor 0x05).toChar()
    s[68] = (s[7].code xor 0x27).toChar()
    s[40] = (s[42].code xor 0x0E).toChar()
    s[61] = (s[20].code xor 0x1E).toChar()
    s[81] = (s[64].code xor 0x00).toChar()
    s[57] = (s[48].code xor 0x0B).toChar()
    s[36] = (s[51].code xor 0x1F).toChar()
    s[76] = (s[52].code xor 0x00).toChar()
    s[3] = (s[33].code xor 0x5C).toChar()
    s[54] = (s[15].code xor 0x0E).toChar()
    s[19] = (s[87].code xor 0x5D).toChar()
    s[79] = (s[73].code xor 0x0B).toChar()
    s[30] = (s[80].code xor 0x04).toChar()
    s[71] = (s[20].code xor 0x04).toChar()
    s[26] = (s[7].code xor 0x11).toChar()
    s[10] = (s[25].code xor 0x15).toChar()
    s[86] = (s[11].code xor 0x1A).toChar()
    s[41] = (s[2].code xor 0x03).toChar()
    s[49] = (s[88].code xor 0x4A).toChar()
    s[17] = (s[85].code xor 0x59).toChar()
    s[56] = (s[81].code xor 0x07).toChar()
    s[65] = (s[77].code xor 0x17).toChar()
    s[66] = (s[76].code xor 0x73).toChar()
    s[9] = (s[25].code xor 0x18).toChar()
    s[13] = (s[10].code xor 0x1B).toChar()
    s[44] = (s[65].code xor 0x5A).toChar()
    s[0] = (s[51].code xor 0x0F).toChar()
    s[34] = (s[19].code xor 0x08).toChar()
    s[21] = (s[57].code xor 0x01).toChar()
    s[50] = (s[10].code xor 0x18).toChar()
    s[22] = (s[78].code xor 0x01).toChar()
    s[6] = (s[30].code xor 0x0F).toChar()
    s[27] = (s[70].code xor 0x5A).toChar()
    s[38] = (s[85].code xor 0x4E).toChar()
    s[84] = (s[53].code xor 0x11).toChar()
    s[18] = (s[51].code xor 0x03).toChar()
    s[14] = (s[21].code xor 0x0C).toChar()
    s[75] = (s[82].code xor 0x5D).toChar()
    s[37] = (s[10].code xor 0x1C).toChar()
    s[58] = (s[45].code xor 0x20).toChar()
    s[39] = (s[12].code xor 0x06).toChar()
    s[69] = (s[33].code xor 0x17).toChar()
    s[60] = (s[67].code xor 0x47).toChar()
    return s
}

/**
 * 28 characters seeded at slot 6 from salt XOR 0x78E4.
 */
private fun decodeXorChars28A(salt: Int): CharArray {
    val a = CharArray(28)
    a[6] = (salt xor 0x78E4).toChar()
    a[12] = (a[6].code xor 0x02).toChar()
    // Slots 3 and 2 both equal slot 12 XOR 0x11, so they match.
    a[3] = (a[12].code xor 0x11).toChar()
    a[20] = (a[12].code xor 0x04).toChar()
    a[23] = (a[6].code xor 0x4F).toChar()
    a[9] = (a[20].code xor 0x02).toChar()
    a[17] = (a[9].code xor 0x0E).toChar()
    a[19] = (a[3].code xor 0x10).toChar()
    a[4] = (a[23].code xor 0x41).toChar()
    a[2] = (a[12].code xor 0x11).toChar()
    a[18] = (a[17].code xor 0x0F).toChar()
    a[10] = (a[9].code xor 0x11).toChar()
    a[11] = (a[2].code xor 0x11).toChar()
    a[0] = (a[6].code xor 0x34).toChar()
    a[24] = (a[19].code xor 0x4A).toChar()
    a[14] = (a[0].code xor 0x77).toChar()
    a[1] = (a[10].code xor 0x17).toChar()
    a[21] = (a[17].code xor 0x49).toChar()
    a[25] = (a[0].code xor 0x7D).toChar()
    a[16] = (a[18].code xor 0x03).toChar()
    a[27] = (a[19].code xor 0x4D).toChar()
    a[7] = (a[14].code xor 0x57).toChar()
    a[15] = (a[23].code xor 0x44).toChar()
    a[22] = (a[12].code xor 0x55).toChar()
    a[13] = (a[6].code xor 0x09).toChar()
    a[5] = (a[10].code xor 0x1C).toChar()
    a[8] = (a[24].code xor 0x7D).toChar()
    // slot 26 = slot 8 XOR 0x7D and slot 8 = slot 24 XOR 0x7D, so slot 26 always equals slot 24.
    a[26] = (a[8].code xor 0x7D).toChar()
    return a
}

/**
 * 23 characters seeded at slot 13.
 */
private fun decodeXorChars23(salt: Int): CharArray {
    val r = CharArray(23)
    r[13] = (salt xor -29159).toChar()
    r[4] = (r[13].code xor 0x1A).toChar()
    r[9] = (r[13].code xor 0x1C).toChar()
    // Copies slot 9 into slot 19, and slot 14 copies slot 19 three lines later, so slots 9, 19 and
    // 14 are identical.
    r[19] = (r[9].code xor 0x00).toChar()
    r[7] = (r[13].code xor 0x18).toChar()
    r[22] = (r[7].code xor 0x1E).toChar()
    r[14] = (r[19].code xor 0x00).toChar()
    r[8] = (r[19].code xor 0x1B).toChar()
    r[11] = (r[7].code xor 0x19).toChar()
    r[2] = (r[11].code xor 0x0C).toChar()
    r[0] = (r[2].code xor 0x26).toChar()
    r[3] = (r[7].code xor 0x11).toChar()
    r[6] = (r[0].code xor 0x30).toChar()
    r[12] = (r[6].code xor 0x14).toChar()
    r[1] = (r[14].code xor 0x18).toChar()
    r[21] = (r[3].code xor 0x0E).toChar()
    r[17] = (r[4].code xor 0x17).toChar()
    r[18] = (r[19].code xor 0x17).toChar()
    r[20] = (r[11].code xor 0x00).toChar()
    r[16] = (r[21].code xor 0x1C).toChar()
    r[10] = (r[13].code xor 0x04).toChar()
    r[5] = (r[21].code xor 0x4F).toChar()
    r[15] = (r[10].code xor 0x4C).toChar()
    return r
}

/**
 * 89 characters seeded at slot 30.
 */
private fun decodeXorChars89(salt: Int): CharArray {
    val b = CharArray(89)
    b[30] = (salt xor -5108).toChar()
    b[81] = (b[30].code xor 0x4F).toChar()
    // Slots 21 and 18 both equal slot 81 XOR 0x41. Further down, slots 61, 64 and 69 all equal
    // slot 30 XOR 0x15.
    b[21] = (b[81].code xor 0x41).toChar()
    b[18] = (b[81].code xor 0x41).toChar()
    b[39] = (b[21].code xor 0x1B).toChar()
    b[32] = (b[21].code xor 0x1A).toChar()
    b[19] = (b[21].code xor 0x02).toChar()
    b[79] = (b[39].code xor 0x11).toChar()
    b[56] = (b[18].code xor 0x01).toChar()
    b[52] = (b[19].code xor 0x0C).toChar()
    b[26] = (b[30].code xor 0x04).toChar()
    b[16] = (b[56].code xor 0x40).toChar()
    b[74] = (b[32].code xor 0x06).toChar()
    b[36] = (b[16].code xor 0x5D).toChar()
    b[55] = (b[56].code xor 0x01).toChar()
    b[7] = (b[32].code xor 0x01).toChar()
    b[5] = (b[21].code xor 0x0A).toChar()
    b[61] = (b[30].code xor 0x15).toChar()
    b[35] = (b[21].code xor 0x41).toChar()
    b[2] = (b[7].code xor 0x19).toChar()
    b[66] = (b[52].code xor 0x49).toChar()
    b[15] = (b[7].code xor 0x0E).toChar()
    b[41] = (b[26].code xor 0x0B).toChar()
    b[9] = (b[61].code xor 0x00).toChar()
    b[0] = (b[66].code xor 0x4B).toChar()
    b[22] = (b[30].code xor 0x12).toChar()
    b[67] = (b[32].code xor 0x26).toChar()
    b[54] = (b[21].code xor 0x06).toChar()
    b[13] = (b[18].code xor 0x0D).toChar()
    b[45] = (b[21].code xor 0x21).toChar()
    b[1] = (b[36].code xor 0x1C).toChar()
    b[85] = (b[0].code xor 0x50).toChar()
    b[14] = (b[30].code xor 0x02).toChar()
    b[40] = (b[22].code xor 0x1A).toChar()
    b[86] = (b[22].code xor 0x45).toChar()
    b[65] = (b[16].code xor 0x0E).toChar()
    b[23] = (b[79].code xor 0x04).toChar()
    b[62] = (b[61].code xor 0x11).toChar()
    b[64] = (b[30].code xor 0x15).toChar()
    b[33] = (b[21].code xor 0x1D).toChar()
    b[59] = (b[40].code xor 0x06).toChar()
    b[43] = (b[74].code xor 0x00).toChar()
    b[12] = (b[52].code xor 0x13).toChar()
    b[8] = (b[52].code xor 0x08).toChar()
    b[3] = (b[7].code xor 0x5A).toChar()
    b[6] = (b[5].code xor 0x0B).toChar()
    b[44] = (b[16].code xor 0x00).toChar()
    b[25] = (b[6].code xor 0x02).toChar()
    b[68] = (b[52].code xor 0x04).toChar()
    b[47] = (b[55].code xor 0x1B).toChar()
    b[77] = (b[0].code xor 0x11).toChar()
    b[69] = (b[30].code xor 0x15).toChar()
    b[88] = (b[47].code xor 0x5D).toChar()
    b[20] = (b[69].code xor 0x04).toChar()
    b[51] = (b[68].code xor 0x06).toChar()
    b[73] = (b[55].code xor 0x08).toChar()
    b[60] = (b[54].code xor 0x07).toChar()
    b[27] = (b[79].code xor 0x4B).toChar()
    b[49] = (b[23].code xor 0x07).toChar()
    b[57] = (b[85].code xor 0x40).toChar()
    b[29] = (b[32].code xor 0x10).toChar()
    b[84] = (b[64].code xor 0x4E).toChar()
    b[24] = (b[44].code xor 0x4C).toChar()
    b[37] = (b[27].code xor 0x4B).toChar()
    b[63] = (b[2].code xor 0x03).toChar()
    b[48] = (b[39].code xor 0x1D).toChar()
    b[50] = (b[21].code xor 0x06).toChar()
    b[34] = (b[51].code xor 0x06).toChar()
    b[71] = (b[62].code xor 0x0C).toChar()
    b[53] = (b[61].code xor 0x00).toChar()
    b[80] = (b[67].code xor 0x3D).toChar()
    b[82] = (b[66].code xor 0x43).toChar()
    b[38] = (b[40].code xor 0x1D).toChar()
    b[58] = (b[66].code xor 0x6B).toChar()
    b[87] = (b[66].code xor 0x11).toChar()
    b[10] = (b[67].code xor 0x2A).toChar()
    b[31] = (b[15].code xor 0x0E).toChar()
    b[4] = (b[56].code xor 0x14).toChar()
    b[28] = (b[1].code xor 0x09).toChar()
    b[76] = (b[23].code xor 0x02).toChar()
    b[75] = (b[26].code xor 0x36).toChar()
    b[42] = (b[56].code xor 0x09).toChar()
    b[46] = (b[6].code xor 0x01).toChar()
    b[17] = (b[38].code xor 0x17).toChar()
    b[70] = (b[52].code xor 0x15).toChar()
    b[72] = (b[74].code xor 0x1D).toChar()
    b[11] = (b[71].code xor 0x47).toChar()
    b[78] = (b[3].code xor 0x4B).toChar()
    b[83] = (b[9].code xor 0x00).toChar()
    return b
}

/**
 * 83 characters seeded at slot 68.
 */
private fun decodeXorChars83(salt: Int): CharArray {
    val c = CharArray(83)
    c[68] = (salt xor -5165).toChar()
    c[65] = (c[68].code xor 0x1A).toChar()
    c[42] = (c[68].code xor 0x14).toChar()
    c[73] = (c[65].code xor 0x0C).toChar()
    c[38] = (c[73].code xor 0x11).toChar()
    c[69] = (c[65].code xor 0x3A).toChar()
    c[27] = (c[69].code xor 0x7D).toChar()
    c[75] = (c[73].code xor 0x4B).toChar()
    c[22] = (c[38].code xor 0x07).toChar()
    c[76] = (c[73].code xor 0x0E).toChar()
    c[10] = (c[68].code xor 0x0A).toChar()
    c[70] = (c[38].code xor 0x17).toChar()
    c[44] = (c[76].code xor 0x45).toChar()
    c[5] = (c[42].code xor 0x02).toChar()
    c[47] = (c[75].code xor 0x5A).toChar()
    c[11] = (c[5].code xor 0x4B).toChar()
    c[2] = (c[5].code xor 0x08).toChar()
    c[66] = (c[22].code xor 0x1D).toChar()
    c[60] = (c[5].code xor 0x4D).toChar()
    c[80] = (c[65].code xor 0x5F).toChar()
    c[9] = (c[47].code xor 0x00).toChar()
    c[56] = (c[22].code xor 0x16).toChar()
    c[14] = (c[42].code xor 0x04).toChar()
    c[25] = (c[2].code xor 0x01).toChar()
    c[71] = (c[65].code xor 0x1B).toChar()
    c[8] = (c[70].code xor 0x0A).toChar()
    c[29] = (c[65].code xor 0x0C).toChar()
    c[74] = (c[42].code xor 0x09).toChar()
    c[55] = (c[38].code xor 0x06).toChar()
    c[20] = (c[14].code xor 0x13).toChar()
    c[34] = (c[10].code xor 0x1C).toChar()
    // Copies slot 9 into slot 64. Slots 63 and 48 are further copies of slot 64, so all four
    // match.
    c[64] = (c[9].code xor 0x00).toChar()
    c[30] = (c[9].code xor 0x15).toChar()
    c[26] = (c[55].code xor 0x17).toChar()
    c[78] = (c[55].code xor 0x48).toChar()
    c[37] = (c[9].code xor 0x11).toChar()
    c[39] = (c[26].code xor 0x11).toChar()
    c[12] = (c[34].code xor 0x17).toChar()
    c[15] = (c[68].code xor 0x09).toChar()
    c[4] = (c[5].code xor 0x1F).toChar()
    c[49] = (c[11].code xor 0x47).toChar()
    c[61] = (c[37].code xor 0x36).toChar()
    c[21] = (c[42].code xor 0x08).toChar()
    c[63] = (c[64].code xor 0x00).toChar()
    c[31] = (c[26].code xor 0x11).toChar()
    c[19] = (c[5].code xor 0x08).toChar()
    c[17] = (c[49].code xor 0x0A).toChar()
    c[35] = (c[65].code xor 0x47).toChar()
    c[79] = (c[47].code xor 0x46).toChar()
    c[57] = (c[4].code xor 0x1F).toChar()
    c[18] = (c[63].code xor 0x1B).toChar()
    c[53] = (c[39].code xor 0x27).toChar()
    c[62] = (c[9].code xor 0x11).toChar()
    c[36] = (c[5].code xor 0x16).toChar()
    c[81] = (c[42].code xor 0x54).toChar()
    c[77] = (c[65].code xor 0x1D).toChar()
    c[59] = (c[63].code xor 0x54).toChar()
    c[1] = (c[70].code xor 0x0C).toChar()
    c[40] = (c[74].code xor 0x07).toChar()
    c[50] = (c[29].code xor 0x0B).toChar()
    c[46] = (c[53].code xor 0x36).toChar()
    c[23] = (c[56].code xor 0x04).toChar()
    c[32] = (c[37].code xor 0x10).toChar()
    c[45] = (c[79].code xor 0x61).toChar()
    c[13] = (c[53].code xor 0x31).toChar()
    c[67] = (c[22].code xor 0x14).toChar()
    c[82] = (c[37].code xor 0x4C).toChar()
    c[28] = (c[36].code xor 0x15).toChar()
    c[43] = (c[2].code xor 0x1E).toChar()
    c[6] = (c[69].code xor 0x3D).toChar()
    c[54] = (c[76].code xor 0x08).toChar()
    c[51] = (c[37].code xor 0x02).toChar()
    c[7] = (c[79].code xor 0x46).toChar()
    c[16] = (c[76].code xor 0x45).toChar()
    c[58] = (c[14].code xor 0x0D).toChar()
    c[48] = (c[64].code xor 0x00).toChar()
    c[52] = (c[5].code xor 0x16).toChar()
    c[33] = (c[65].code xor 0x1B).toChar()
    c[24] = (c[56].code xor 0x07).toChar()
    c[0] = (c[80].code xor 0x55).toChar()
    c[3] = (c[43].code xor 0x5D).toChar()
    c[72] = (c[1].code xor 0x0A).toChar()
    c[41] = (c[77].code xor 0x1A).toChar()
    return c
}

/**
 * 28 characters seeded at slot 13.
 */
private fun decodeXorChars28B(salt: Int): CharArray {
    val a = CharArray(28)
    a[13] = (salt xor -16799).toChar()
    a[0] = (a[13].code xor 0x3D).toChar()
    a[23] = (a[13].code xor 0x46).toChar()
    a[18] = (a[23].code xor 0x4A).toChar()
    a[10] = (a[18].code xor 0x10).toChar()
    a[3] = (a[13].code xor 0x1A).toChar()
    a[9] = (a[0].code xor 0x30).toChar()
    a[25] = (a[3].code xor 0x5A).toChar()
    a[19] = (a[13].code xor 0x0A).toChar()
    a[15] = (a[19].code xor 0x08).toChar()
    a[27] = (a[18].code xor 0x4B).toChar()
    a[6] = (a[0].code xor 0x34).toChar()
    // Slots 16 and 20 both equal slot 3 XOR 0x15.
    a[16] = (a[3].code xor 0x15).toChar()
    a[11] = (a[6].code xor 0x02).toChar()
    a[5] = (a[15].code xor 0x02).toChar()
    a[21] = (a[16].code xor 0x45).toChar()
    a[20] = (a[3].code xor 0x15).toChar()
    a[1] = (a[21].code xor 0x41).toChar()
    a[17] = (a[1].code xor 0x08).toChar()
    a[7] = (a[25].code xor 0x5D).toChar()
    a[2] = (a[11].code xor 0x11).toChar()
    a[22] = (a[18].code xor 0x56).toChar()
    a[26] = (a[17].code xor 0x43).toChar()
    a[24] = (a[23].code xor 0x06).toChar()
    a[12] = (a[6].code xor 0x02).toChar()
    a[14] = (a[1].code xor 0x41).toChar()
    a[8] = (a[17].code xor 0x3E).toChar()
    a[4] = (a[2].code xor 0x1D).toChar()
    return a
}

// File-level helpers of the settings screen. Each private function builds a character
// array from an integer key by filling slots from earlier ones.
private fun unmaskSevenChars(key: Int): CharArray {
    // Seven characters seeded at slot 6 and chained through slots 1, 5 and 3 to slot 0. The XOR
    // constants combine as 11 XOR 29 XOR 31 XOR 3 = 10, so slot 0 = slot 6 XOR 10.
    val chars = CharArray(7)
    chars[6] = ((0x1cc3 xor key).toChar())
    chars[2] = ((chars[6].code xor 38).toChar())
    chars[4] = ((chars[2].code xor 44).toChar())
    chars[1] = ((chars[6].code xor 11).toChar())
    chars[5] = ((chars[1].code xor 29).toChar())
    chars[3] = ((chars[5].code xor 31).toChar())
    chars[0] = ((chars[3].code xor 3).toChar())
    return chars
}

/**
 * 78 characters seeded at slot 64 from 0x72ac XOR key.
 */
private fun unmaskSeventyEightChars(key: Int): CharArray {
    val chars = CharArray(78)
    chars[64] = ((0x72ac xor key).toChar())
    chars[8] = ((chars[64].code xor 58).toChar())
    chars[3] = ((chars[64].code xor 125).toChar())
    chars[62] = ((chars[8].code xor 14).toChar())
    chars[15] = ((chars[64].code xor 41).toChar())
    chars[10] = ((chars[3].code xor 87).toChar())
    chars[55] = ((chars[64].code xor 123).toChar())
    chars[75] = ((chars[64].code xor 97).toChar())
    // Slots 7 and 59 both equal slot 15 XOR 14, and slot 38 copies slot 59, so all three match.
    chars[7] = ((chars[15].code xor 14).toChar())
    chars[29] = ((chars[8].code xor 12).toChar())
    chars[59] = ((chars[15].code xor 14).toChar())
    chars[38] = ((chars[59].code xor 0).toChar())
    chars[61] = ((chars[10].code xor 23).toChar())
    chars[47] = ((chars[62].code xor 5).toChar())
    chars[51] = ((chars[3].code xor 75).toChar())
    chars[18] = ((chars[75].code xor 93).toChar())
    chars[12] = ((chars[55].code xor 90).toChar())
    chars[45] = ((chars[47].code xor 46).toChar())
    chars[43] = ((chars[61].code xor 29).toChar())
    chars[20] = ((chars[15].code xor 10).toChar())
    chars[73] = ((chars[51].code xor 95).toChar())
    chars[4] = ((chars[55].code xor 82).toChar())
    chars[41] = ((chars[15].code xor 20).toChar())
    chars[65] = ((chars[10].code xor 26).toChar())
    chars[39] = ((chars[7].code xor 0).toChar())
    chars[49] = ((chars[7].code xor 23).toChar())
    chars[22] = ((chars[15].code xor 9).toChar())
    chars[30] = ((chars[38].code xor 21).toChar())
    chars[28] = ((chars[41].code xor 8).toChar())
    chars[71] = ((chars[47].code xor 9).toChar())
    chars[60] = ((chars[45].code xor 37).toChar())
    chars[27] = ((chars[12].code xor 92).toChar())
    chars[1] = ((chars[22].code xor 28).toChar())
    chars[16] = ((chars[65].code xor 77).toChar())
    chars[21] = ((chars[30].code xor 14).toChar())
    chars[67] = ((chars[28].code xor 3).toChar())
    chars[48] = ((chars[67].code xor 54).toChar())
    chars[35] = ((chars[45].code xor 98).toChar())
    chars[9] = ((chars[62].code xor 19).toChar())
    chars[37] = ((chars[12].code xor 23).toChar())
    chars[52] = ((chars[39].code xor 17).toChar())
    chars[17] = ((chars[47].code xor 1).toChar())
    chars[72] = ((chars[10].code xor 13).toChar())
    chars[44] = ((chars[43].code xor 93).toChar())
    chars[33] = ((chars[37].code xor 23).toChar())
    chars[68] = ((chars[35].code xor 75).toChar())
    chars[36] = ((chars[22].code xor 0).toChar())
    chars[70] = ((chars[18].code xor 65).toChar())
    chars[42] = ((chars[51].code xor 2).toChar())
    chars[19] = ((chars[71].code xor 6).toChar())
    chars[31] = ((chars[12].code xor 6).toChar())
    chars[6] = ((chars[33].code xor 28).toChar())
    chars[57] = ((chars[47].code xor 7).toChar())
    chars[53] = ((chars[55].code xor 70).toChar())
    chars[0] = ((chars[72].code xor 23).toChar())
    chars[77] = ((chars[55].code xor 1).toChar())
    chars[32] = ((chars[8].code xor 28).toChar())
    chars[66] = ((chars[42].code xor 21).toChar())
    chars[24] = ((chars[71].code xor 9).toChar())
    chars[40] = ((chars[12].code xor 27).toChar())
    chars[76] = ((chars[57].code xor 82).toChar())
    chars[2] = ((chars[29].code xor 8).toChar())
    chars[46] = ((chars[51].code xor 4).toChar())
    chars[13] = ((chars[41].code xor 12).toChar())
    chars[54] = ((chars[30].code xor 65).toChar())
    chars[69] = ((chars[60].code xor 7).toChar())
    chars[14] = ((chars[21].code xor 12).toChar())
    chars[63] = ((chars[37].code xor 22).toChar())
    chars[58] = ((chars[36].code xor 7).toChar())
    chars[5] = ((chars[15].code xor 31).toChar())
    chars[11] = ((chars[45].code xor 98).toChar())
    chars[25] = ((chars[8].code xor 5).toChar())
    chars[56] = ((chars[8].code xor 58).toChar())
    chars[74] = ((chars[3].code xor 31).toChar())
    chars[50] = ((chars[72].code xor 6).toChar())
    chars[26] = ((chars[62].code xor 2).toChar())
    chars[34] = ((chars[60].code xor 12).toChar())
    chars[23] = ((chars[38].code xor 21).toChar())
    return chars
}

/**
 * 13 characters seeded at slot 11.
 */
private fun unmaskThirteenChars(key: Int): CharArray {
    val chars = CharArray(13)
    chars[11] = ((0x6699 xor key).toChar())
    chars[2] = ((chars[11].code xor 19).toChar())
    chars[9] = ((chars[2].code xor 26).toChar())
    chars[0] = ((chars[11].code xor 11).toChar())
    chars[3] = ((chars[0].code xor 45).toChar())
    chars[5] = ((chars[2].code xor 24).toChar())
    chars[6] = ((chars[3].code xor 55).toChar())
    chars[1] = ((chars[11].code xor 4).toChar())
    chars[8] = ((chars[2].code xor 25).toChar())
    chars[4] = ((chars[1].code xor 14).toChar())
    chars[10] = ((chars[6].code xor 24).toChar())
    // Slots 12 and 7 both equal slot 4 XOR 29.
    chars[12] = ((chars[4].code xor 29).toChar())
    chars[7] = ((chars[4].code xor 29).toChar())
    return chars
}

/**
 * 64 characters seeded at slot 10 with a negative constant.
 */
private fun unmaskSixtyFourChars(key: Int): CharArray {
    val chars = CharArray(64)
    chars[10] = ((0xffffdbcd.toInt() xor key).toChar())
    chars[61] = ((chars[10].code xor 11).toChar())
    chars[36] = ((chars[61].code xor 24).toChar())
    // Slots 47, 20, 52 and 62 all equal slot 61 XOR 11, which is slot 10 XOR 11 XOR 11: the seed
    // itself.
    chars[47] = ((chars[61].code xor 11).toChar())
    chars[20] = ((chars[61].code xor 11).toChar())
    chars[53] = ((chars[47].code xor 9).toChar())
    chars[45] = ((chars[10].code xor 51).toChar())
    chars[52] = ((chars[61].code xor 11).toChar())
    chars[34] = ((chars[53].code xor 8).toChar())
    chars[44] = ((chars[61].code xor 2).toChar())
    chars[37] = ((chars[53].code xor 5).toChar())
    chars[14] = ((chars[36].code xor 25).toChar())
    chars[16] = ((chars[14].code xor 10).toChar())
    chars[24] = ((chars[47].code xor 4).toChar())
    chars[2] = ((chars[37].code xor 73).toChar())
    chars[0] = ((chars[10].code xor 43).toChar())
    chars[51] = ((chars[34].code xor 0).toChar())
    chars[23] = ((chars[20].code xor 18).toChar())
    chars[63] = ((chars[2].code xor 82).toChar())
    chars[50] = ((chars[24].code xor 14).toChar())
    chars[26] = ((chars[24].code xor 65).toChar())
    chars[7] = ((chars[10].code xor 40).toChar())
    chars[8] = ((chars[36].code xor 25).toChar())
    chars[22] = ((chars[8].code xor 79).toChar())
    chars[25] = ((chars[61].code xor 29).toChar())
    chars[35] = ((chars[34].code xor 68).toChar())
    chars[27] = ((chars[52].code xor 21).toChar())
    chars[62] = ((chars[61].code xor 11).toChar())
    chars[40] = ((chars[24].code xor 45).toChar())
    chars[19] = ((chars[34].code xor 10).toChar())
    chars[9] = ((chars[53].code xor 8).toChar())
    chars[28] = ((chars[16].code xor 23).toChar())
    chars[46] = ((chars[19].code xor 7).toChar())
    chars[58] = ((chars[24].code xor 4).toChar())
    chars[43] = ((chars[0].code xor 47).toChar())
    chars[12] = ((chars[37].code xor 58).toChar())
    chars[56] = ((chars[61].code xor 1).toChar())
    chars[11] = ((chars[24].code xor 13).toChar())
    chars[18] = ((chars[26].code xor 87).toChar())
    chars[3] = ((chars[8].code xor 57).toChar())
    chars[31] = ((chars[53].code xor 5).toChar())
    chars[55] = ((chars[22].code xor 84).toChar())
    chars[17] = ((chars[19].code xor 33).toChar())
    chars[39] = ((chars[14].code xor 79).toChar())
    chars[59] = ((chars[63].code xor 61).toChar())
    chars[41] = ((chars[11].code xor 3).toChar())
    chars[1] = ((chars[16].code xor 10).toChar())
    chars[48] = ((chars[26].code xor 87).toChar())
    chars[32] = ((chars[7].code xor 41).toChar())
    chars[33] = ((chars[34].code xor 1).toChar())
    chars[4] = ((chars[10].code xor 12).toChar())
    chars[38] = ((chars[19].code xor 15).toChar())
    chars[6] = ((chars[16].code xor 18).toChar())
    chars[15] = ((chars[28].code xor 0).toChar())
    chars[5] = ((chars[0].code xor 43).toChar())
    chars[21] = ((chars[15].code xor 0).toChar())
    chars[42] = ((chars[45].code xor 53).toChar())
    chars[30] = ((chars[7].code xor 59).toChar())
    chars[57] = ((chars[58].code xor 23).toChar())
    chars[54] = ((chars[37].code xor 58).toChar())
    chars[60] = ((chars[45].code xor 33).toChar())
    chars[29] = ((chars[1].code xor 0).toChar())
    chars[49] = ((chars[61].code xor 35).toChar())
    chars[13] = ((chars[50].code xor 27).toChar())
    return chars
}

/**
 * 28 characters seeded at slot 13 with a negative constant.
 */
private fun unmaskTwentyEightChars(key: Int): CharArray {
    val chars = CharArray(28)
    chars[13] = ((0xffffa565.toInt() xor key).toChar())
    chars[27] = ((chars[13].code xor 71).toChar())
    chars[9] = ((chars[27].code xor 74).toChar())
    chars[17] = ((chars[9].code xor 14).toChar())
    chars[21] = ((chars[17].code xor 73).toChar())
    chars[26] = ((chars[9].code xor 77).toChar())
    chars[12] = ((chars[9].code xor 6).toChar())
    chars[18] = ((chars[13].code xor 12).toChar())
    chars[22] = ((chars[26].code xor 28).toChar())
    chars[5] = ((chars[21].code xor 74).toChar())
    chars[11] = ((chars[17].code xor 8).toChar())
    chars[7] = ((chars[12].code xor 22).toChar())
    // Copies slot 21 into slot 14.
    chars[14] = ((chars[21].code xor 0).toChar())
    chars[3] = ((chars[12].code xor 17).toChar())
    chars[2] = ((chars[9].code xor 23).toChar())
    chars[25] = ((chars[14].code xor 10).toChar())
    chars[20] = ((chars[11].code xor 4).toChar())
    chars[4] = ((chars[2].code xor 29).toChar())
    chars[15] = ((chars[22].code xor 94).toChar())
    chars[16] = ((chars[18].code xor 3).toChar())
    chars[10] = ((chars[3].code xor 6).toChar())
    chars[8] = ((chars[12].code xor 54).toChar())
    chars[23] = ((chars[25].code xor 6).toChar())
    chars[0] = ((chars[27].code xor 122).toChar())
    chars[1] = ((chars[17].code xor 8).toChar())
    chars[19] = ((chars[10].code xor 22).toChar())
    chars[24] = ((chars[1].code xor 75).toChar())
    chars[6] = ((chars[21].code xor 67).toChar())
    return chars
}

/**
 * 79 characters seeded at slot 1.
 */
private fun unmaskSeventyNineChars(key: Int): CharArray {
    val chars = CharArray(79)
    chars[1] = ((0xffffc8fa.toInt() xor key).toChar())
    chars[35] = ((chars[1].code xor 65).toChar())
    chars[40] = ((chars[1].code xor 6).toChar())
    // Slots 69 and 5 both equal slot 35 XOR 75, slots 73 and 54 both equal slot 35 XOR 90, and
    // slot 31 copies slot 73.
    chars[69] = ((chars[35].code xor 75).toChar())
    chars[55] = ((chars[69].code xor 69).toChar())
    chars[73] = ((chars[35].code xor 90).toChar())
    chars[25] = ((chars[40].code xor 5).toChar())
    chars[77] = ((chars[35].code xor 25).toChar())
    chars[56] = ((chars[25].code xor 68).toChar())
    chars[23] = ((chars[56].code xor 73).toChar())
    chars[4] = ((chars[77].code xor 77).toChar())
    chars[63] = ((chars[73].code xor 19).toChar())
    chars[54] = ((chars[35].code xor 90).toChar())
    chars[71] = ((chars[63].code xor 73).toChar())
    chars[31] = ((chars[73].code xor 0).toChar())
    chars[19] = ((chars[4].code xor 23).toChar())
    chars[53] = ((chars[19].code xor 3).toChar())
    chars[70] = ((chars[1].code xor 1).toChar())
    chars[5] = ((chars[35].code xor 75).toChar())
    chars[36] = ((chars[73].code xor 7).toChar())
    chars[43] = ((chars[69].code xor 22).toChar())
    chars[61] = ((chars[36].code xor 26).toChar())
    chars[27] = ((chars[61].code xor 71).toChar())
    chars[76] = ((chars[5].code xor 84).toChar())
    chars[60] = ((chars[23].code xor 21).toChar())
    chars[14] = ((chars[56].code xor 75).toChar())
    chars[64] = ((chars[60].code xor 7).toChar())
    chars[50] = ((chars[25].code xor 2).toChar())
    chars[30] = ((chars[5].code xor 4).toChar())
    chars[7] = ((chars[69].code xor 17).toChar())
    chars[17] = ((chars[27].code xor 77).toChar())
    chars[2] = ((chars[60].code xor 25).toChar())
    chars[24] = ((chars[23].code xor 3).toChar())
    chars[32] = ((chars[40].code xor 28).toChar())
    chars[0] = ((chars[63].code xor 4).toChar())
    chars[13] = ((chars[77].code xor 85).toChar())
    chars[74] = ((chars[61].code xor 83).toChar())
    chars[38] = ((chars[24].code xor 22).toChar())
    chars[66] = ((chars[0].code xor 0).toChar())
    chars[68] = ((chars[7].code xor 17).toChar())
    chars[65] = ((chars[25].code xor 63).toChar())
    chars[75] = ((chars[54].code xor 65).toChar())
    chars[11] = ((chars[54].code xor 90).toChar())
    chars[52] = ((chars[0].code xor 6).toChar())
    chars[48] = ((chars[77].code xor 116).toChar())
    chars[45] = ((chars[55].code xor 108).toChar())
    chars[59] = ((chars[14].code xor 23).toChar())
    chars[26] = ((chars[75].code xor 80).toChar())
    chars[39] = ((chars[26].code xor 17).toChar())
    chars[62] = ((chars[7].code xor 26).toChar())
    chars[29] = ((chars[53].code xor 11).toChar())
    chars[6] = ((chars[56].code xor 70).toChar())
    chars[58] = ((chars[25].code xor 9).toChar())
    chars[57] = ((chars[27].code xor 125).toChar())
    chars[44] = ((chars[29].code xor 75).toChar())
    chars[15] = ((chars[39].code xor 14).toChar())
    chars[12] = ((chars[77].code xor 69).toChar())
    chars[51] = ((chars[31].code xor 0).toChar())
    chars[33] = ((chars[56].code xor 90).toChar())
    chars[8] = ((chars[26].code xor 12).toChar())
    chars[49] = ((chars[43].code xor 28).toChar())
    chars[47] = ((chars[59].code xor 22).toChar())
    chars[67] = ((chars[74].code xor 72).toChar())
    chars[28] = ((chars[48].code xor 37).toChar())
    chars[22] = ((chars[66].code xor 16).toChar())
    chars[37] = ((chars[38].code xor 17).toChar())
    chars[21] = ((chars[19].code xor 2).toChar())
    chars[16] = ((chars[14].code xor 77).toChar())
    chars[3] = ((chars[53].code xor 64).toChar())
    chars[18] = ((chars[24].code xor 13).toChar())
    chars[9] = ((chars[36].code xor 7).toChar())
    chars[34] = ((chars[43].code xor 22).toChar())
    chars[10] = ((chars[70].code xor 23).toChar())
    chars[72] = ((chars[9].code xor 31).toChar())
    chars[41] = ((chars[51].code xor 26).toChar())
    chars[46] = ((chars[54].code xor 21).toChar())
    chars[42] = ((chars[59].code xor 19).toChar())
    chars[20] = ((chars[17].code xor 19).toChar())
    chars[78] = ((chars[45].code xor 101).toChar())
    return chars
}
