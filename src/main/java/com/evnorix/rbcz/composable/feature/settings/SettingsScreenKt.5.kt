package com.evnorix.rbcz.composable.feature.settings

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.controls.ChipUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.spotlight.SpotlightManager
import com.evnorix.rbcz.composable.debug.DebugData
import com.evnorix.rbcz.composable.debug.chipData
import com.evnorix.rbcz.composable.debug.isDebugAllowed
import com.evnorix.rbcz.composable.utils.withContentDescription
import cz.rb.app.smartphonebanking.R

/**
 * Lab section of the settings screen. Every switch mirrors one DebugData flag, and the chip row
 * stores a multi-widget type.
 */
@Composable
private fun LabContent(navController: NavHostController) {
    // When isDebugAllowed() is false, nothing below is composed and no DebugData value is read or
    // written.
    if (isDebugAllowed()) {
        //region Lab Section
        var showLabPage by remember { mutableStateOf(DebugData.instance.isShowRecomposition()) }
        // Like the lab-page switch above, each of these states takes its start value from
        // DebugData only on first composition, because remember caches it. A change made to
        // DebugData elsewhere will not move these switches until the section leaves and re-enters
        // composition.
        var paymentsIntroSourceAccountSwitchEnabled by remember { mutableStateOf(DebugData.instance.isShowBounds()) }
        var paymentsIntroRbExchangeAccountSwitchEnabled by remember { mutableStateOf(DebugData.instance.isShowPadding()) }
        var showPaymentAmount by remember { mutableStateOf(DebugData.instance.isShowSemantics()) }
        var allowResetTransSummaryInfoVisibility by remember { mutableStateOf(DebugData.instance.isShowLayoutInspector()) }
        var showDashboardSettingsCategoryOrder by remember { mutableStateOf(DebugData.instance.isShowTouchTargets()) }
        // This is not a Boolean. It holds whatever getMultiWidgetType() returns and is compared
        // with each chip's type below.
        var multiWidgetType by remember { mutableStateOf(DebugData.instance.getMultiWidgetType()) }
        var showClientNumberPartyId by remember { mutableStateOf(DebugData.instance.isShowAlignment()) }
        var todayAsNonWorkingDay by remember { mutableStateOf(DebugData.instance.isShowFrames()) }
        // All lab rows sit in one Column under this header, so their order on screen is the order
        // written here.
        HeaderWidget(title = "Lab 🧪", size = WidgetHeaderSize.Large) {
            Column {
                // Every switch cell below follows the same pattern. The local state is flipped
                // first, then the stored flag is set from the flipped value, so the switch and
                // DebugData hold the same value after a tap.
                ListCellUDSLocalized(
                    mainLabel = ListCellUDSLabel.LabelCaption(
                        String(labPageTitleChars((121 - 407085673) xor 0xd45c88b3.toInt())).intern(),
                        String(labPageCaptionChars((0x1cd3c26a xor 0x85fe3ff) - 14)).intern(),
                    ),
                    leading = ListCellUDSLeading.Icon(painterResource(id = R.drawable.ui_ic_bear)),
                    trailing = ListCellUDSTrailing.Switch(showLabPage),
                    horizontalPadding = 0.dp,
                    onClick = {
                        showLabPage = !showLabPage
                        DebugData.instance.setShowRecomposition(value = showLabPage)
                    },
                )
                // The header text is rebuilt from its builder on every recomposition, and intern()
                // hands back the pooled instance of that text.
                ListSubHeaderUDS(title = String(navigationHeaderChars(1120364733 - 435081644 - 102)).intern(), size = ListSubHeaderSize.Large)
                // The label and the route come from the same builder call with the same argument.
                // If one changes and the other does not, the row shows one text but navigates to
                // another. navigate() throws IllegalArgumentException when no destination in the
                // graph matches the route.
                ListCellUDSLocalized(
                    mainLabel = ListCellUDSLabel.Label(String(navigationCellLabelChars(2107699532 - 430219166 + 49)).intern()),
                    onClick = { navController.navigate(String(navigationCellLabelChars(2107699532 - 430219166 + 49)).intern()) },
                )
                // Payments group. The next four cells keep their flags in DebugData's bounds,
                // padding, frames and semantics setters, in that order.
                ListSubHeaderUDS(title = String(paymentsHeaderChars(256718359 + 1889023054 - 50)).intern(), size = ListSubHeaderSize.Large)
                // This switch reads isShowBounds() and writes setShowBounds(), so these two calls
                // must stay paired with this state.
                ListCellUDSLocalized(
                    mainLabel = ListCellUDSLabel.LabelCaption(
                        String(sourceAccountSwitchTitleChars(218680347 - -140370938 + 70)).intern(),
                        String(sourceAccountSwitchCaptionChars(982912588 - 430691178 + 89)).intern(),
                    ),
                    trailing = ListCellUDSTrailing.Switch(paymentsIntroSourceAccountSwitchEnabled),
                    horizontalPadding = 0.dp,
                    isDivider = true,
                    onClick = {
                        paymentsIntroSourceAccountSwitchEnabled = !paymentsIntroSourceAccountSwitchEnabled
                        DebugData.instance.setShowBounds(value = paymentsIntroSourceAccountSwitchEnabled)
                    },
                )
                // This switch reads isShowPadding() and writes setShowPadding().
                ListCellUDSLocalized(
                    mainLabel = ListCellUDSLabel.LabelCaption(
                        String(rbExchangeAccountSwitchTitleChars((0x28c3db91 xor 0x4ad6de46) + 50)).intern(),
                        String(rbExchangeAccountSwitchCaptionChars(1744251760 - 1611711384 + 68)).intern(),
                    ),
                    trailing = ListCellUDSTrailing.Switch(paymentsIntroRbExchangeAccountSwitchEnabled),
                    horizontalPadding = 0.dp,
                    isDivider = true,
                    onClick = {
                        paymentsIntroRbExchangeAccountSwitchEnabled = !paymentsIntroRbExchangeAccountSwitchEnabled
                        DebugData.instance.setShowPadding(value = paymentsIntroRbExchangeAccountSwitchEnabled)
                    },
                )
                // This switch reads isShowFrames() and writes setShowFrames().
                ListCellUDSLocalized(
                    mainLabel = ListCellUDSLabel.LabelCaption(
                        String(nonWorkingDaySwitchTitleChars((78 - 500840522) xor 0xf14510f1.toInt())).intern(),
                        String(nonWorkingDaySwitchCaptionChars(1095325517 - -4509793 - 127)).intern(),
                    ),
                    trailing = ListCellUDSTrailing.Switch(todayAsNonWorkingDay),
                    horizontalPadding = 0.dp,
                    isDivider = true,
                    onClick = {
                        todayAsNonWorkingDay = !todayAsNonWorkingDay
                        DebugData.instance.setShowFrames(value = todayAsNonWorkingDay)
                    },
                )
                // This switch reads isShowSemantics() and writes setShowSemantics(). It has no
                // divider, which closes the payments group.
                ListCellUDSLocalized(
                    mainLabel = ListCellUDSLabel.Label(String(paymentAmountSwitchLabelChars((0x436e7057 xor 0xeb06d97) + 49)).intern()),
                    trailing = ListCellUDSTrailing.Switch(showPaymentAmount),
                    horizontalPadding = 0.dp,
                    onClick = {
                        showPaymentAmount = !showPaymentAmount
                        DebugData.instance.setShowSemantics(value = showPaymentAmount)
                    },
                )
                // The transaction-summary group holds a single switch.
                ListSubHeaderUDS(title = String(transSummaryHeaderChars(1350893942 - 179067514 - 50)).intern(), size = ListSubHeaderSize.Large)
                // This switch reads isShowLayoutInspector() and writes setShowLayoutInspector().
                ListCellUDSLocalized(
                    mainLabel = ListCellUDSLabel.Label(String(transSummarySwitchLabelChars(1073362806 - 743612370 + 11)).intern()),
                    trailing = ListCellUDSTrailing.Switch(allowResetTransSummaryInfoVisibility),
                    horizontalPadding = 0.dp,
                    onClick = {
                        allowResetTransSummaryInfoVisibility = !allowResetTransSummaryInfoVisibility
                        DebugData.instance.setShowLayoutInspector(value = allowResetTransSummaryInfoVisibility)
                    },
                )
                // The dashboard group holds a single switch.
                ListSubHeaderUDS(title = String(dashboardHeaderChars((0x67018542 xor 0x1e7dc505) - 35)).intern(), size = ListSubHeaderSize.Large)
                // This switch reads isShowTouchTargets() and writes setShowTouchTargets().
                ListCellUDSLocalized(
                    mainLabel = ListCellUDSLabel.LabelCaption(
                        String(dashboardSwitchTitleChars(453633072 - 334034730 + 112)).intern(),
                        String(dashboardSwitchCaptionChars(1696392873 - 361976230 - 60)).intern(),
                    ),
                    trailing = ListCellUDSTrailing.Switch(showDashboardSettingsCategoryOrder),
                    horizontalPadding = 0.dp,
                    isDivider = true,
                    onClick = {
                        showDashboardSettingsCategoryOrder = !showDashboardSettingsCategoryOrder
                        DebugData.instance.setShowTouchTargets(value = showDashboardSettingsCategoryOrder)
                    },
                )
                //endregion
                //region MultiWidget Section
                ListCellUDSLocalized(
                    mainLabel = ListCellUDSLabel.Label(String(multiWidgetLabelChars((-80 - 1876000467) xor 0x8bb7b61c.toInt())).intern()),
                    horizontalPadding = 0.dp,
                )

                // The scroll state is remembered, so the chip row keeps its offset across
                // recompositions.
                val scrollState = rememberScrollState()
                // The padding comes after horizontalScroll in the chain, so it pads the scrolled
                // content rather than the viewport. The start and end gaps scroll away together
                // with the chips.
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
                    // Only the chip whose type equals multiWidgetType shows as selected. A tap
                    // stores that type both locally and in DebugData, and tapping the selected
                    // chip again stores the same type again. An empty chipData leaves the row
                    // empty.
                    chipData.forEach {
                        ChipUDS(
                            label = it.label,
                            isSelected = multiWidgetType == it.type,
                            onClick = {
                                multiWidgetType = it.type
                                DebugData.instance.setMultiWidgetType(type = multiWidgetType)
                            },
                        )
                    }
                }
                //endregion

                ListSubHeaderUDS(title = String(clientNumberHeaderChars(685643990 - 221998251 - 95)).intern(), size = ListSubHeaderSize.Large)
                // This switch reads isShowAlignment() and writes setShowAlignment().
                ListCellUDSLocalized(
                    mainLabel = ListCellUDSLabel.Label(String(clientNumberSwitchLabelChars((83 - 699314201) xor 0xd26acb9c.toInt())).intern()),
                    trailing = ListCellUDSTrailing.Switch(showClientNumberPartyId),
                    horizontalPadding = 0.dp,
                    onClick = {
                        showClientNumberPartyId = !showClientNumberPartyId
                        DebugData.instance.setShowAlignment(value = showClientNumberPartyId)
                    },
                )
                //region Spotlight Section

                ListSubHeaderUDS(title = String(spotlightHeaderChars(371424737 - 16006616 + 99)).intern(), size = ListSubHeaderSize.Large)
                // This button only ever passes true to setEnabled. Nothing in this section turns
                // the spotlight off.
                ListCellUDSLocalized(mainLabel = ListCellUDSLabel.Label(String(spotlightCellLabelChars(421524621 - 84582129 - 125)).intern()), trailing = ListCellUDSTrailing.ButtonSmall(label = String(spotlightButtonChars((0x3b3c247b xor 0x1b5051a9) - 68)).intern(), onClick = { SpotlightManager.instance.setEnabled(enabled = true) }), horizontalPadding = 0.dp)

                // The dialog flag starts false whenever this section enters composition. Plain
                // remember does not keep it across a configuration change.
                val openSectionSpotlightDialog = remember { mutableStateOf(false) }
                ListCellUDSLocalized(
                    mainLabel = ListCellUDSLabel.Label(String(sectionSpotlightCellLabelChars((-76 - 631383009) xor 0xbc72edef.toInt())).intern()),
                    trailing = ListCellUDSTrailing.ButtonSmall(
                        label = String(sectionSpotlightButtonChars(539362719 - -250003922 + 103)).intern(),
                        onClick = {
                            openSectionSpotlightDialog.value = true
                        },
                    ),
                    horizontalPadding = 0.dp,
                )
                // The dialog is composed only while the flag is true, and onDismiss clears the
                // flag. onSpotlight hands SpotlightManager's setSectionEnabled over directly, so
                // the dialog's choice goes straight to the manager.
                if (openSectionSpotlightDialog.value) {
                    SpotlightSectionSettingsDialog(
                        onDismiss = { openSectionSpotlightDialog.value = false },
                        onSpotlight = SpotlightManager.instance::setSectionEnabled,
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
    val result = CharArray(9)
    result[2] = (id xor 0x4057).toChar()
    result[3] = (result[2].code xor 0x1b).toChar()
    result[0] = (result[3].code xor 0x2c).toChar()
    result[8] = (result[3].code xor 0xc).toChar()
    result[5] = (result[2].code xor 0x1c).toChar()
    result[6] = (result[5].code xor 0xe).toChar()
    result[7] = (result[0].code xor 0x36).toChar()
    result[4] = (result[2].code xor 0x11).toChar()
    // Xor with 0 copies slot 6 into slot 1, so this line must stay after the line that writes slot
    // 6.
    result[1] = (result[6].code xor 0).toChar()
    return result
}

/**
 * Eight characters, seeded at slot 3. Every slot is written exactly once, and each line reads only
 * slots written above it.
 */
private fun paymentsHeaderChars(id: Int): CharArray {
    val result = CharArray(8)
    result[3] = (id xor 0x6a5e).toChar()
    result[2] = (result[3].code xor 0x14).toChar()
    result[6] = (result[2].code xor 0xd).toChar()
    result[4] = (result[6].code xor 0x11).toChar()
    result[1] = (result[2].code xor 0x18).toChar()
    result[7] = (result[2].code xor 0xa).toChar()
    result[0] = (result[6].code xor 0x24).toChar()
    result[5] = (result[4].code xor 0xb).toChar()
    return result
}

/**
 * Twenty-eight characters, seeded at slot 0. Changing the seed constant changes every character,
 * because all slots chain back to slot 0.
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
    // Slot 16 is a plain copy of slot 11.
    result[16] = (result[11].code xor 0).toChar()
    result[26] = (result[7].code xor 0x19).toChar()
    // Slot 4 is a plain copy of slot 15, so it must run after slot 15 is written.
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
 * Thirty-eight characters, seeded at slot 30, which is not the first slot. Slot 0 is filled only
 * later, from slot 6.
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
    // The xor 0 lines in this builder are copies, so equal characters appear wherever such a copy
    // is made.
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
 * The mask's upper 16 bits flip bits that toChar() then drops. Only the low 16 bits of the mask
 * and of id affect the seeded character.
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
    result[24] = (result[9].code xor 0).toChar()
    result[20] = (result[1].code xor 0xe).toChar()
    result[17] = (result[11].code xor 4).toChar()
    result[19] = (result[26].code xor 0x13).toChar()
    return result
}

/**
 * Thirty-eight characters, seeded at slot 24.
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
    // This line and the next apply the same xor to slot 28, so slots 1 and 25 always hold the same
    // character.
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
 * Thirty characters, seeded at slot 7. The ffff-prefixed mask matters only through its low 16
 * bits.
 */
private fun transSummarySwitchLabelChars(id: Int): CharArray {
    val result = CharArray(30)
    result[7] = (id xor 0xffff97c0.toInt()).toChar()
    result[20] = (result[7].code xor 0x19).toChar()
    result[29] = (result[20].code xor 0xf).toChar()
    result[19] = (result[29].code xor 0x59).toChar()
    result[12] = (result[20].code xor 0x13).toChar()
    result[1] = (result[29].code xor 0x15).toChar()
    // This line and the next give slots 21 and 25 the same character.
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
 * Thirteen characters, seeded at slot 4. Slot 0 is written last because it depends on slot 11.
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
 * Twenty-seven characters, seeded at slot 20. Slots 8 and 15 share one derivation, and so do slots
 * 1 and 11.
 */
private fun rbExchangeAccountSwitchTitleChars(id: Int): CharArray {
    val result = CharArray(27)
    result[20] = (id xor 0x666).toChar()
    result[16] = (result[20].code xor 0x4f).toChar()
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
 * Nineteen characters, seeded at slot 14. Only the low 16 bits of the mask reach the result.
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
    // Slot 10 is a plain copy of the seeded slot 14.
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
 * Fifty-three characters, seeded at slot 26. Slots 17, 2 and 25 are each slot 26 xor 1, so all
 * three are equal.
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
 * Twenty-four characters, seeded at slot 22.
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
    result[6] = (result[21].code xor 0).toChar()
    result[1] = (result[22].code xor 0x18).toChar()
    result[23] = (result[18].code xor 0x15).toChar()
    result[0] = (result[8].code xor 0x2f).toChar()
    result[16] = (result[10].code xor 0x14).toChar()
    result[19] = (result[3].code xor 0x41).toChar()
    result[12] = (result[18].code xor 0x1b).toChar()
    result[9] = (result[23].code xor 0x41).toChar()
    // Slot 5 copies slot 9, so it must follow the line that writes slot 9.
    result[5] = (result[9].code xor 0).toChar()
    result[17] = (result[23].code xor 9).toChar()
    return result
}

/**
 * Fifty-two characters, seeded at slot 9. Slots 1, 24 and 30 are each slot 51 xor 6, so they are
 * equal.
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
 * Eleven characters, seeded at slot 3. The mask counts only through its low 16 bits.
 */
private fun navigationHeaderChars(id: Int): CharArray {
    val result = CharArray(11)
    result[3] = (id xor 0xffff96c5.toInt()).toChar()
    result[8] = (result[3].code xor 0xb).toChar()
    result[7] = (result[8].code xor 0x17).toChar()
    result[6] = (result[7].code xor 0x11).toChar()
    result[1] = (result[3].code xor 0x1e).toChar()
    result[2] = (result[6].code xor 6).toChar()
    result[9] = (result[7].code xor 0x17).toChar()
    result[10] = (result[8].code xor 0xb).toChar()
    result[4] = (result[3].code xor 0x4e).toChar()
    result[0] = (result[7].code xor 0x3d).toChar()
    result[5] = (result[7].code xor 1).toChar()
    return result
}

/**
 * Twenty-seven characters, seeded at slot 17. Slots 16 and 11 share one derivation, and so do
 * slots 4 and 6.
 */
private fun multiWidgetLabelChars(id: Int): CharArray {
    val result = CharArray(27)
    result[17] = (id xor 0x36ae).toChar()
    result[24] = (result[17].code xor 0xa).toChar()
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
 * Thirteen characters, seeded at slot 1. Slot 9 is filled last, from slot 10.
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
 * Five characters, seeded at slot 0. Every other slot depends on slot 0, directly or through slot
 * 3.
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
 * Fourteen characters, seeded at slot 12. The call site uses this result both as the cell label
 * and as the navigation route.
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
    result[13] = (result[1].code xor 0).toChar()
    result[0] = (result[8].code xor 0x6d).toChar()
    result[2] = (result[4].code xor 0xe).toChar()
    return result
}

/**
 * Forty-one characters, seeded at slot 1. Slots 26 and 17 are both plain copies of slot 8.
 */
private fun clientNumberSwitchLabelChars(id: Int): CharArray {
    val result = CharArray(41)
    result[1] = (id xor 0xffff9bce.toInt()).toChar()
    result[38] = (result[1].code xor 0xd).toChar()
    result[30] = (result[38].code xor 8).toChar()
    result[8] = (result[38].code xor 0x11).toChar()
    result[33] = (result[30].code xor 0x1f).toChar()
    result[29] = (result[30].code xor 0x18).toChar()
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
 * Thirteen characters, seeded at slot 12. Slot 8 is derived from slot 3, so it must run after slot
 * 3 is written.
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
 * Fifty-six characters, seeded at slot 3. Slots 49, 4 and 7 are each slot 12 xor 0x41, so they are
 * equal.
 */
private fun rbExchangeAccountSwitchCaptionChars(id: Int): CharArray {
    val result = CharArray(56)
    result[3] = (id xor 0x686b).toChar()
    result[16] = (result[3].code xor 0x57).toChar()
    result[18] = (result[16].code xor 0x43).toChar()
    result[12] = (result[18].code xor 2).toChar()
    result[26] = (result[18].code xor 0x27).toChar()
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
 * Fifteen characters, seeded at slot 10. Slots 12 and 4 share one derivation, so they are equal.
 */
private fun sourceAccountSwitchTitleChars(id: Int): CharArray {
    val result = CharArray(15)
    result[10] = (id xor 0xffffb035.toInt()).toChar()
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
 * Nine characters, seeded at slot 1.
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
 * Twenty-three characters, seeded at slot 15. Slots 1 and 10 are equal, and slots 14 and 19 both
 * copy slot 9.
 */
private fun sectionSpotlightCellLabelChars(id: Int): CharArray {
    val result = CharArray(23)
    result[15] = (id xor 0x361c).toChar()
    result[4] = (result[15].code xor 0x52).toChar()
    result[9] = (result[15].code xor 0x54).toChar()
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
 * Twenty-three characters, seeded at slot 2. Slot 10 copies slot 3, and slot 11 copies slot 13.
 */
private fun transSummaryHeaderChars(id: Int): CharArray {
    val result = CharArray(23)
    result[2] = (id xor 0xffffa6ab.toInt()).toChar()
    result[21] = (result[2].code xor 2).toChar()
    result[18] = (result[2].code xor 0x12).toChar()
    result[3] = (result[21].code xor 0xd).toChar()
    result[10] = (result[3].code xor 0).toChar()
    result[13] = (result[21].code xor 0x10).toChar()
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
