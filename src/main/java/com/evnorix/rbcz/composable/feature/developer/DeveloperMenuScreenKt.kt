/*
 * Renders a developer menu screen inside the shared scaffold. It has a list of menu items that
 * navigate to route constants or call the view model, a sub-menu whose buttons expand a bottom
 * sheet or copy a token to the clipboard, and a bottom sheet holding a time picker plus a button
 * that opens a confirmation dialog. The sheet state, the picker state and the dialog flag are all
 * remembered in the composable. The sheet button, the dialog text and the view model call
 * therefore all read the same picker values. Every visible label is built at composition time by a
 * private helper below, which turns an Int key into a CharArray that is wrapped in a String and
 * interned.
 */
package com.evnorix.rbcz.composable.feature.developer

import android.content.ClipData
import android.content.ClipboardManager
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetValue
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerDefaults
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.garmeren.mobrix.Mobrix
import com.garmeren.mobrix.design.button.ButtonStyle
import com.garmeren.mobrix.design.layout.bottomSheetConfig
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import com.evnorix.rbcz.composable.common.components.menuItem
import com.evnorix.rbcz.composable.common.dialog.DecisionDialogButtonContent
import com.evnorix.rbcz.composable.common.dialog.DecisionDialog
import com.evnorix.rbcz.util.dateToLocalDate
import cz.rb.app.smartphonebanking.R
import java.util.Date
import kotlinx.coroutines.launch

/**
 * Draws the screen. navController is used by the scaffold and by every navigation item.
 * onBackPress is handed to the scaffold as its openDrawer action, not as a back handler, because
 * the back button is switched off. The view model defaults to the Hilt instance of the current
 * ViewModelStoreOwner, so a caller can pass its own instead.
 */
@Composable
fun DeveloperMenuScreen(
    navController: NavController,
    onBackPress: () -> Unit,
    viewModel: DeveloperMenuViewModel = hiltViewModel(),
) {
    // Read once during composition so the clipboard click handler can use it later; a composition
    // local cannot be read inside a plain click callback.
    val context = LocalContext.current
    // Scope bound to this composition. The sheet's expand and hide are suspend calls, so click
    // handlers launch them here, and they are cancelled if the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // The sheet starts hidden, so the time picker and the clear button are only reachable after
    // the sub-menu's main button expands it.
    val bottomSheetState = rememberBottomSheetStateUDS(SheetValue.Hidden)
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = bottomSheetState)
    // Drives the decision dialog: the sheet button sets it, and either dialog button clears it.
    // remember keeps it across recompositions but not across configuration changes, so a recreated
    // activity starts with the dialog closed.
    var showClearLogDialog by remember { mutableStateOf(false) }
    // Picker state with library defaults. The sheet's TimePicker, the dialog message and the
    // clearLogLogs call all share it, so whatever the user last selected is what gets formatted
    // and passed on.
    val timeState = rememberTimePickerState()
    // LiveData observed as Compose state. The initial false covers frames before the LiveData
    // holds a value. The non-null assertion on the scaffold's loading argument requires that the
    // LiveData never emits null.
    val loading by viewModel.loading.observeAsState(false)
    // The trailing lambda after the named arguments is the scaffold's main content; menuBody and
    // bottomSheetConfig are separate slots that the scaffold places itself.
    RbScaffold(shouldHaveTopAppBar = true,
            shouldHaveBottomNavigation = true,
            shouldHaveBackButton = false,
            navController = navController,
            shouldHaveDrawerMenu = true,
            openDrawer = onBackPress,
            bottomSheetConfig = bottomSheetConfig(
                {
                    // bottomSheetConfig gets three lambdas in order: this one with the picker, one
                    // with the clear button column, and an empty one, followed by the scaffold
                    // state the sheet is bound to. The fourteen colors are passed by position, so
                    // their order must match the parameter order of TimePickerDefaults.colors.
                    // Swapping two lines recolors a different part of the picker.
                    TimePicker(
                        state = timeState,
                        modifier = Modifier.fillMaxSize(),
                        colors = TimePickerDefaults.colors(
                            UnifiedDesignSystemTheme.colors.dialBackground,
                            UnifiedDesignSystemTheme.colors.foreground,
                            UnifiedDesignSystemTheme.colors.foreground,
                            UnifiedDesignSystemTheme.colors.selectedBackground,
                            UnifiedDesignSystemTheme.colors.foreground,
                            UnifiedDesignSystemTheme.colors.foreground,
                            UnifiedDesignSystemTheme.colors.selectedBackground,
                            UnifiedDesignSystemTheme.colors.foreground,
                            UnifiedDesignSystemTheme.colors.foreground,
                            UnifiedDesignSystemTheme.colors.foreground,
                            UnifiedDesignSystemTheme.colors.selectedBackground,
                            UnifiedDesignSystemTheme.colors.dialBackground,
                            UnifiedDesignSystemTheme.colors.foreground,
                            UnifiedDesignSystemTheme.colors.foreground,
                        )
                    )
                },
                {
                    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        // The label is rebuilt on each recomposition: the key expression is
                        // evaluated, a new CharArray is filled, and intern returns the pooled
                        // String for equal text.
                        ScaffoldMainButton(
                                text = String(clearLogButtonChars((0x402520bc xor 0x9d057f8) + 54)).intern(),
                                modifier = Modifier.padding(bottom = UnifiedDesignSystemTheme.spaces.buttonSpacing),
                                onClick = {
                                    coroutineScope.launch {
                                        // hide() suspends until the sheet animation ends, but it
                                        // runs in a launched coroutine. The flag below is
                                        // therefore set at once, and the dialog can appear while
                                        // the sheet is still closing.
                                        bottomSheetScaffoldState.bottomSheetState.hide()
                                    }
                                    showClearLogDialog = true
                                }
                        )
                    }
                },
                {},
                bottomSheetScaffoldState,
                sheetGesturesEnabled = true
            ),
            title = String(screenTitleChars(1053670405 + 273131691 - 111)).intern(),
            menuBody = {
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        // Opens the sheet holding the time picker. expand() is a suspend call,
                        // hence the launch in the remembered scope.
                        ScaffoldMainButton(
                                text = String(menuMainButtonChars(926932298 - 858020532 - 111)).intern(),
                                onClick = {
                                    coroutineScope.launch {
                                        bottomSheetScaffoldState.bottomSheetState.expand()
                                    }
                                }
                        )
                        // ContextCompat.getSystemService returns null when the service is
                        // unavailable; the elvis then returns from the click lambda and nothing is
                        // copied. Otherwise a plain-text clip with a fixed label and the value of
                        // Mobrix.fcmToken replaces the current primary clip.
                        ScaffoldSubButton(
                                text = String(menuSubButtonChars((-18 - 1421471284) xor 0xe8027249.toInt())).intern(),
                                onClick = {
                                    val clipboard: ClipboardManager = ContextCompat.getSystemService(
                                            context,
                                            ClipboardManager::class.java
                                    )
                                            ?: return@ScaffoldSubButton
                                    val clip = ClipData.newPlainText("fcm token", Mobrix.fcmToken)
                                    clipboard.setPrimaryClip(clip)
                                }
                        )
                    }
                }
            },
            loading = loading!!
    ) {
        // The dialog is composed only while the flag is true. Everything in this block is
        // recomputed on each recomposition, so the message always reflects the picker's current
        // hour and minute.
        if (showClearLogDialog) {
            // A format pattern from a helper key, applied separately to the hour and to the
            // minute. The hex constants in key expressions like this one need toInt(), because
            // Kotlin types a hex literal above Int.MAX_VALUE as Long.
            val timeFormat = String(timePartFormatChars((109 - 1637557838) xor 0xfff7c00a.toInt())).intern()
            // String.format without an explicit Locale formats with the device's default locale.
            val hour = String.format(timeFormat, timeState.hour)
            val minute = String.format(timeFormat, timeState.minute)
            // Hour, a one-character separator and minute are joined. The result is both shown in
            // the message and compared with a fixed text two lines below.
            val selectedTime: String = hour + String(timeSeparatorChars(1512238854 - 1005054161 + 88)).intern() + minute
            // Current moment. Only its calendar date, through dateToLocalDate, reaches the
            // message, so the scheduled text always names the current day.
            val date = Date()
            // The picker has no unset state of its own. A selected time equal to this fixed text
            // is treated as no time chosen and picks the immediate message. The same Boolean goes
            // to clearLogLogs, so picking exactly that time follows the unscheduled branch.
            val isTimeSelected = selectedTime != String(unsetTimeChars((-23 - 884589752) xor 0xe680b5e3.toInt())).intern()
            val message =
                if (isTimeSelected)
                    // Scheduled text is built as prefix, the toString() of the converted date, a
                    // one-character separator, the joined time, then a suffix.
                    String(scheduledMessagePrefixChars(1615219306 - 982648737 + 36)).intern() +
                        date.dateToLocalDate().toString() +
                        String(dateTimeSeparatorChars((0x40100632 xor 0x7649fca5) + 54)).intern() +
                        selectedTime +
                        String(scheduledMessageSuffixChars((22 - 1523718848) xor 0xd0295858.toInt())).intern()
                else String(immediateMessageChars(545408236 + 281906156 + 26)).intern()

            // Both buttons clear the flag, which removes the dialog on the next recomposition. The
            // Danger-styled right button first calls clearLogLogs with the Boolean and the live
            // picker state object, so the view model reads hour and minute from that object rather
            // than from the formatted strings.
            DecisionDialog(
                title = String(clearLogDialogTitleChars(358023553 + 1524993362 + 19)).intern(),
                text = message,
                rightButton = DecisionDialogButtonContent(
                    text = String(confirmClearButtonChars((0x7c857d1c xor 0x227dd6d7) + 49)).intern(),
                    style = ButtonStyle.Danger,
                    onClick = {
                        viewModel.clearLogLogs(isTimeSelected, timeState)
                        showClearLogDialog = false
                    }
                ),
                leftButton = DecisionDialogButtonContent(
                    text = String(dismissClearButtonChars(783842858 - -576468789 + 74)).intern(),
                    style = ButtonStyle.Contained,
                    onClick = {
                        showClearLogDialog = false
                    }
                )
            )
        }
        // Menu items in display order. The first seven navigate by route; the last two call the
        // view model and stay on this screen. The debug feature and server logs items share one
        // icon.
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier = Modifier.fillMaxWidth()) {
            menuItem(String(developerTestItemChars((-64 - 1591896504) xor 0xf5f7072b.toInt())).intern(), R.drawable.ui_ic_wrench, onClick = {
                navController.navigate(DEVELOPER_TEST_SCREEN_ROUTE_NAME)
            })

            menuItem(String(environmentItemChars(588997548 + 652798453 + 83)).intern(), R.drawable.ui_ic_web_site, onClick = {
                navController.navigate(ENVIRONMENT_SCREEN_ROUTE_NAME)
            })

            menuItem(String(debugFeatureItemChars((0x5234171c xor 0x75eb2380) - 109)).intern(), R.drawable.ui_ic_heart_broken, onClick = {
                navController.navigate(DEBUG_FEATURE_SCREEN_ROUTE_NAME)
            })

            // This route, like the PersDataRef item's, comes from a constants object rather than a
            // top-level route constant.
            menuItem(String(serverLogsItemChars((122 - 1121501) xor 0x8831eb37.toInt())).intern(), R.drawable.ui_ic_heart_broken, onClick = {
                navController.navigate(ServerLogsScreenConstants.ROUTE_NAME)
            })

            menuItem(String(myCaptionItemChars(504553901 + 1396695554 + 105)).intern(), R.drawable.ui_ic_cat, onClick = {
                navController.navigate(MY_CAPTION_SCREEN_ROUTE_NAME)
            })

            menuItem(String(deviceInfoItemChars(182573090 - -811125192 - 21)).intern(), R.drawable.ui_ic_mobile, onClick = {
                navController.navigate(DEVICE_INFO_SCREEN_ROUTE_NAME)
            })

            menuItem(String(persDataRefItemChars((0x6a8425e2 xor 0x31936319) - 72)).intern(), R.drawable.ui_ic_book, onClick = {
                navController.navigate(PersDataRefScreenConstants.ROUTE_NAME)
            })

            // Calls makeErrorInApp on the view model; nothing here navigates, so any visible
            // effect is decided there.
            menuItem(String(makeErrorItemChars((-110 - 1437252041) xor 0xf29d9126.toInt())).intern(), R.drawable.ui_ic_download, onClick = {
                viewModel.makeErrorInApp()
            })

            // Calls printFcm on the view model. It is separate from the sub-menu button that
            // copies the token to the clipboard.
            menuItem(String(printFcmItemChars((-40 - 632902534) xor 0xcb9c6d39.toInt())).intern(), R.drawable.ui_ic_notification_outlined, onClick = {
                viewModel.printFcm()
            })
        }
    }
}

// Each of the following builds an obfuscated text from its key.

private fun screenTitleChars(i: Int): CharArray {
    val cs = CharArray(17)
    // Only this slot reads the key. Every other slot is this slot XOR a fixed constant, so
    // changing the key by some XOR difference shifts every character by that same difference.
    cs[4] = (0x642d xor i).toChar()
    cs[9] = (cs[4].code xor 0x4c).toChar()
    cs[11] = (cs[9].code xor 0x4f).toChar()
    cs[3] = (cs[4].code xor 9).toChar()
    cs[6] = (cs[9].code xor 0x50).toChar()
    cs[15] = (cs[3].code xor 9).toChar()
    cs[14] = (cs[9].code xor 0x4f).toChar()
    cs[0] = (cs[6].code xor 0x34).toChar()
    cs[2] = (cs[0].code xor 0x32).toChar()
    cs[1] = (cs[14].code xor 0xa).toChar()
    cs[12] = (cs[0].code xor 0x2a).toChar()
    cs[10] = (cs[9].code xor 0x43).toChar()
    cs[13] = (cs[2].code xor 5).toChar()
    // XOR with 0 copies slot 11 unchanged, so slots 5 and 11 always match; the same holds for
    // slots 16 and 1.
    cs[5] = (cs[11].code xor 0).toChar()
    cs[16] = (cs[1].code xor 0).toChar()
    cs[8] = (cs[11].code xor 0x1d).toChar()
    cs[7] = (cs[6].code xor 0x15).toChar()
    return cs
}

private fun clearLogButtonChars(i: Int): CharArray {
    // Five slots seeded at slot 4. Slot 3 is read from slot 2 and slot 0 from slot 3, so those
    // three lines must keep their order.
    val cs = CharArray(5)
    cs[4] = (0x7708 xor i).toChar()
    cs[2] = (cs[4].code xor 0x17).toChar()
    cs[1] = (cs[4].code xor 0x1e).toChar()
    cs[3] = (cs[2].code xor 4).toChar()
    cs[0] = (cs[3].code xor 0x22).toChar()
    return cs
}

private fun menuMainButtonChars(i: Int): CharArray {
    val cs = CharArray(10)
    // The seed constant has its upper 16 bits set after toInt() of a Long-sized literal. toChar
    // drops them, so only the low 16 bits of constant XOR key matter.
    cs[7] = (0xffff8248.toInt() xor i).toChar()
    cs[3] = (cs[7].code xor 0xe).toChar()
    cs[5] = (cs[3].code xor 0x41).toChar()
    cs[6] = (cs[5].code xor 0x4c).toChar()
    cs[1] = (cs[7].code xor 3).toChar()
    cs[2] = (cs[7].code xor 0xa).toChar()
    cs[0] = (cs[6].code xor 0x2f).toChar()
    cs[8] = (cs[6].code xor 0xb).toChar()
    cs[4] = (cs[5].code xor 0x52).toChar()
    cs[9] = (cs[3].code xor 0x12).toChar()
    return cs
}

private fun menuSubButtonChars(i: Int): CharArray {
    val cs = CharArray(11)
    // Slots 8 and 3 are equal through XOR with 0. Slot 4 is derived from slot 8 and so depends on
    // slot 3 as well.
    cs[3] = (0x639c xor i).toChar()
    cs[8] = (cs[3].code xor 0).toChar()
    cs[6] = (cs[3].code xor 0x4f).toChar()
    cs[1] = (cs[6].code xor 0x58).toChar()
    cs[2] = (cs[3].code xor 0x1f).toChar()
    cs[5] = (cs[2].code xor 4).toChar()
    cs[9] = (cs[3].code xor 8).toChar()
    cs[0] = (cs[3].code xor 0x2a).toChar()
    cs[10] = (cs[5].code xor 7).toChar()
    cs[7] = (cs[0].code xor 0x29).toChar()
    cs[4] = (cs[8].code xor 0x1d).toChar()
    return cs
}

private fun confirmClearButtonChars(i: Int): CharArray {
    val cs = CharArray(11)
    // Eleven slots seeded at slot 9. Chains run deep: slot 7 comes from 5, from 1, from 3, from 2,
    // from 9. Folding those constants, 0xe xor 0x43 xor 0x42 xor 0x1d xor 0x12 equals 0, so slot 7
    // always equals slot 9.
    cs[9] = (0xffffab9d.toInt() xor i).toChar()
    cs[2] = (cs[9].code xor 0xe).toChar()
    cs[3] = (cs[2].code xor 0x43).toChar()
    cs[4] = (cs[2].code xor 0x4f).toChar()
    cs[0] = (cs[3].code xor 0x6d).toChar()
    cs[6] = (cs[2].code xor 2).toChar()
    cs[1] = (cs[3].code xor 0x42).toChar()
    cs[5] = (cs[1].code xor 0x1d).toChar()
    cs[7] = (cs[5].code xor 0x12).toChar()
    cs[8] = (cs[0].code xor 0x3b).toChar()
    cs[10] = (cs[1].code xor 0x1a).toChar()
    return cs
}

private fun makeErrorItemChars(i: Int): CharArray {
    val cs = CharArray(14)
    // Fourteen slots seeded at slot 3. Slot 8 copies slot 4 through XOR with 0, and slot 4 comes
    // from slot 12, which comes from slot 6, so those lines must stay in this order.
    cs[3] = (0xffffd48e.toInt() xor i).toChar()
    cs[6] = (cs[3].code xor 0x41).toChar()
    cs[12] = (cs[6].code xor 0x47).toChar()
    cs[5] = (cs[6].code xor 0x45).toChar()
    cs[11] = (cs[3].code xor 0xf).toChar()
    cs[2] = (cs[3].code xor 5).toChar()
    cs[4] = (cs[12].code xor 0x13).toChar()
    cs[7] = (cs[5].code xor 0x16).toChar()
    cs[13] = (cs[2].code xor 0x17).toChar()
    cs[8] = (cs[4].code xor 0).toChar()
    cs[9] = (cs[13].code xor 1).toChar()
    cs[10] = (cs[9].code xor 0x1b).toChar()
    cs[1] = (cs[9].code xor 2).toChar()
    cs[0] = (cs[2].code xor 0x31).toChar()
    return cs
}

private fun developerTestItemChars(i: Int): CharArray {
    val cs = CharArray(11)
    // Eleven slots seeded at slot 2. Slot 8 reads slot 10, which reads slot 1, so slot 1 and slot
    // 10 must be filled first.
    cs[2] = (0xffff9151.toInt() xor i).toChar()
    cs[6] = (cs[2].code xor 6).toChar()
    cs[0] = (cs[2].code xor 0x31).toChar()
    cs[7] = (cs[0].code xor 0x63).toChar()
    cs[5] = (cs[7].code xor 0x4e).toChar()
    cs[1] = (cs[2].code xor 7).toChar()
    cs[10] = (cs[1].code xor 0x12).toChar()
    cs[9] = (cs[2].code xor 0x1d).toChar()
    cs[8] = (cs[10].code xor 0xb).toChar()
    cs[3] = (cs[5].code xor 0x1c).toChar()
    cs[4] = (cs[9].code xor 0xa).toChar()
    return cs
}

private fun dismissClearButtonChars(i: Int): CharArray {
    val cs = CharArray(8)
    // Eight slots seeded at slot 0. The slot-6 constant 0x13b is wider than a byte and also flips
    // bit 8. The result still fits a Char because both operands stay below 0x10000.
    cs[0] = (0xffffb5e7.toInt() xor i).toChar()
    cs[3] = (cs[0].code xor 0x6e).toChar()
    cs[6] = (cs[3].code xor 0x13b).toChar()
    cs[4] = (cs[0].code xor 0x34).toChar()
    cs[7] = (cs[4].code xor 0xe).toChar()
    cs[1] = (cs[7].code xor 0x11).toChar()
    cs[2] = (cs[4].code xor 0x56).toChar()
    cs[5] = (cs[7].code xor 4).toChar()
    return cs
}

private fun debugFeatureItemChars(i: Int): CharArray {
    val cs = CharArray(9)
    // Nine slots seeded at slot 3. Slot 8 comes from slot 2, which comes from slot 0, so both must
    // be set before the last line.
    cs[3] = (0x345c xor i).toChar()
    cs[7] = (cs[3].code xor 0x1c).toChar()
    cs[4] = (cs[7].code xor 7).toChar()
    cs[5] = (cs[7].code xor 0x4f).toChar()
    cs[0] = (cs[3].code xor 0x30).toChar()
    cs[6] = (cs[5].code xor 0x4c).toChar()
    cs[1] = (cs[4].code xor 0x1a).toChar()
    cs[2] = (cs[0].code xor 0x22).toChar()
    cs[8] = (cs[2].code xor 6).toChar()
    return cs
}

private fun environmentItemChars(i: Int): CharArray {
    val cs = CharArray(11)
    // Eleven slots seeded at slot 1. Slot 7 goes through 10 and 8, and slot 4 through 9 and 0 and
    // 8.
    cs[1] = (0x4d80 xor i).toChar()
    cs[8] = (cs[1].code xor 0x13).toChar()
    cs[6] = (cs[1].code xor 0x1b).toChar()
    cs[0] = (cs[8].code xor 0x2f).toChar()
    cs[10] = (cs[8].code xor 0x15).toChar()
    cs[7] = (cs[10].code xor 0x15).toChar()
    cs[5] = (cs[10].code xor 0x3e).toChar()
    cs[9] = (cs[0].code xor 0x2d).toChar()
    cs[2] = (cs[8].code xor 0x13).toChar()
    cs[3] = (cs[10].code xor 2).toChar()
    cs[4] = (cs[9].code xor 0x45).toChar()
    return cs
}

private fun scheduledMessagePrefixChars(i: Int): CharArray {
    val cs = CharArray(18)
    // Eighteen slots seeded at slot 7. Slots 4 and 17 use the same expression, slot 6 XOR 0x54, so
    // they always hold the same character.
    cs[7] = (0x428c xor i).toChar()
    cs[0] = (cs[7].code xor 0x2d).toChar()
    cs[6] = (cs[7].code xor 0x15).toChar()
    cs[16] = (cs[7].code xor 0x6b).toChar()
    cs[15] = (cs[7].code xor 0xe).toChar()
    cs[5] = (cs[15].code xor 0x1c).toChar()
    cs[3] = (cs[6].code xor 0xd).toChar()
    cs[13] = (cs[3].code xor 0x18).toChar()
    cs[12] = (cs[3].code xor 0x59).toChar()
    cs[2] = (cs[6].code xor 0x13).toChar()
    cs[10] = (cs[5].code xor 0x1a).toChar()
    cs[1] = (cs[2].code xor 8).toChar()
    cs[4] = (cs[6].code xor 0x54).toChar()
    cs[17] = (cs[6].code xor 0x54).toChar()
    cs[9] = (cs[2].code xor 0x14).toChar()
    cs[11] = (cs[17].code xor 0x45).toChar()
    cs[8] = (cs[0].code xor 0x3e).toChar()
    cs[14] = (cs[13].code xor 0xa).toChar()
    return cs
}

private fun serverLogsItemChars(i: Int): CharArray {
    val cs = CharArray(12)
    // The seed constant here is below 0x1000 rather than a full 16-bit value. The scheme is the
    // same: twelve slots seeded at slot 3.
    cs[3] = (0x8dc xor i).toChar()
    cs[8] = (cs[3].code xor 0x56).toChar()
    cs[11] = (cs[3].code xor 0x11).toChar()
    cs[4] = (cs[3].code xor 0x1f).toChar()
    cs[1] = (cs[8].code xor 0x52).toChar()
    cs[2] = (cs[4].code xor 0xc).toChar()
    cs[6] = (cs[2].code xor 0x10).toChar()
    cs[0] = (cs[3].code xor 0x26).toChar()
    cs[10] = (cs[8].code xor 0x4f).toChar()
    cs[9] = (cs[11].code xor 0xb).toChar()
    cs[5] = (cs[2].code xor 0xa).toChar()
    cs[7] = (cs[2].code xor 0x16).toChar()
    return cs
}

private fun printFcmItemChars(i: Int): CharArray {
    val cs = CharArray(23)
    // Twenty-three slots seeded at slot 11. Slot 6 copies slot 0 through XOR with 0, and slot 0
    // comes from slot 1, which comes from slot 20.
    cs[11] = (0xffffc104.toInt() xor i).toChar()
    cs[15] = (cs[11].code xor 6).toChar()
    cs[21] = (cs[11].code xor 1).toChar()
    cs[18] = (cs[15].code xor 0x1d).toChar()
    cs[9] = (cs[18].code xor 0x54).toChar()
    cs[8] = (cs[18].code xor 0x27).toChar()
    cs[16] = (cs[8].code xor 0x30).toChar()
    cs[20] = (cs[18].code xor 0x1b).toChar()
    cs[22] = (cs[9].code xor 0x53).toChar()
    cs[1] = (cs[20].code xor 0xa).toChar()
    cs[19] = (cs[22].code xor 0x1a).toChar()
    cs[12] = (cs[16].code xor 0x17).toChar()
    cs[0] = (cs[1].code xor 0x36).toChar()
    cs[7] = (cs[1].code xor 0x24).toChar()
    cs[13] = (cs[1].code xor 0xc).toChar()
    cs[4] = (cs[21].code xor 0x1e).toChar()
    cs[17] = (cs[11].code xor 0xe).toChar()
    cs[2] = (cs[1].code xor 0x11).toChar()
    cs[6] = (cs[0].code xor 0).toChar()
    cs[10] = (cs[20].code xor 1).toChar()
    cs[3] = (cs[11].code xor 0x1a).toChar()
    cs[5] = (cs[20].code xor 0x4f).toChar()
    cs[14] = (cs[17].code xor 7).toChar()
    return cs
}

private fun clearLogDialogTitleChars(i: Int): CharArray {
    val cs = CharArray(19)
    // Nineteen slots seeded at slot 9. Slot 0 depends on 11, then 13, then 18, then 9, so all
    // those lines stay above it.
    cs[9] = (0xffff8e9c.toInt() xor i).toChar()
    cs[18] = (cs[9].code xor 0x45).toChar()
    cs[8] = (cs[9].code xor 0x1b).toChar()
    cs[15] = (cs[8].code xor 6).toChar()
    cs[16] = (cs[8].code xor 0x18).toChar()
    cs[13] = (cs[18].code xor 0x53).toChar()
    cs[3] = (cs[18].code xor 0x4b).toChar()
    cs[2] = (cs[8].code xor 4).toChar()
    cs[1] = (cs[2].code xor 0xd).toChar()
    cs[12] = (cs[18].code xor 0x1f).toChar()
    cs[7] = (cs[16].code xor 0x14).toChar()
    cs[11] = (cs[13].code xor 0x18).toChar()
    cs[0] = (cs[11].code xor 0x37).toChar()
    cs[10] = (cs[3].code xor 0x15).toChar()
    cs[14] = (cs[3].code xor 0x1b).toChar()
    cs[6] = (cs[2].code xor 0x16).toChar()
    cs[5] = (cs[6].code xor 0x53).toChar()
    cs[4] = (cs[1].code xor 0xd).toChar()
    cs[17] = (cs[8].code xor 0x41).toChar()
    return cs
}

private fun myCaptionItemChars(i: Int): CharArray {
    val cs = CharArray(10)
    // Ten slots seeded at slot 6. Slots 1 and 8 are both slot 6 XOR 0x4f, so they are always
    // equal.
    cs[6] = (0xffffc438.toInt() xor i).toChar()
    cs[1] = (cs[6].code xor 0x4f).toChar()
    cs[4] = (cs[6].code xor 0x41).toChar()
    cs[9] = (cs[4].code xor 6).toChar()
    cs[8] = (cs[6].code xor 0x4f).toChar()
    cs[0] = (cs[6].code xor 0x6c).toChar()
    cs[3] = (cs[4].code xor 2).toChar()
    cs[5] = (cs[3].code xor 0x17).toChar()
    cs[7] = (cs[1].code xor 3).toChar()
    cs[2] = (cs[8].code xor 8).toChar()
    return cs
}

private fun persDataRefItemChars(i: Int): CharArray {
    val cs = CharArray(13)
    // Thirteen slots seeded at slot 11. Slot 9 reads slot 10, so the slot-10 line must precede it.
    cs[11] = (0x46c7 xor i).toChar()
    cs[8] = (cs[11].code xor 0x15).toChar()
    cs[1] = (cs[11].code xor 7).toChar()
    cs[7] = (cs[1].code xor 0x15).toChar()
    cs[4] = (cs[7].code xor 0x46).toChar()
    cs[5] = (cs[4].code xor 0x44).toChar()
    cs[2] = (cs[7].code xor 3).toChar()
    cs[12] = (cs[8].code xor 0x12).toChar()
    cs[10] = (cs[8].code xor 0xd).toChar()
    cs[9] = (cs[10].code xor 0x19).toChar()
    cs[0] = (cs[8].code xor 0x34).toChar()
    cs[6] = (cs[8].code xor 4).toChar()
    cs[3] = (cs[7].code xor 0x14).toChar()
    return cs
}

private fun unsetTimeChars(i: Int): CharArray {
    val cs = CharArray(5)
    // Slots 1, 3 and 4 copy slot 0 through XOR with 0, and slot 2 differs from it by 0xa. This
    // five-character result is the fixed text compared with the formatted picker time in the
    // dialog.
    cs[0] = (0xffff8ee2.toInt() xor i).toChar()
    cs[1] = (cs[0].code xor 0).toChar()
    cs[4] = (cs[0].code xor 0).toChar()
    cs[3] = (cs[1].code xor 0).toChar()
    cs[2] = (cs[0].code xor 0xa).toChar()
    return cs
}

private fun timeSeparatorChars(i: Int): CharArray {
    // A single character, and the key is its only input. It becomes the separator placed between
    // the formatted hour and minute.
    return charArrayOf((0x6b7 xor i).toChar())
}

private fun timePartFormatChars(i: Int): CharArray {
    val cs = CharArray(4)
    // Four characters used as the format pattern for both the hour and the minute, seeded at slot
    // 3.
    cs[3] = (0x1a71 xor i).toChar()
    cs[1] = (cs[3].code xor 0x54).toChar()
    cs[0] = (cs[1].code xor 0x15).toChar()
    cs[2] = (cs[3].code xor 0x56).toChar()
    return cs
}

private fun immediateMessageChars(i: Int): CharArray {
    val cs = CharArray(32)
    // Thirty-two slots seeded at slot 6. Some constants are wider than a byte. For example, slot
    // 19 is slot 6 XOR 0xc9 XOR 0x188 XOR 0x117, which folds to slot 6 XOR 0x56, so bit 8 cancels.
    // Slots 20 and 26 share the expression slot 5 XOR 0x18, and slot 21 copies slot 7.
    cs[6] = (0xffffd0d2.toInt() xor i).toChar()
    cs[30] = (cs[6].code xor 0xc9).toChar()
    cs[1] = (cs[30].code xor 0x188).toChar()
    cs[12] = (cs[30].code xor 0x8b).toChar()
    cs[5] = (cs[6].code xor 0x59).toChar()
    cs[20] = (cs[5].code xor 0x18).toChar()
    cs[19] = (cs[1].code xor 0x117).toChar()
    cs[2] = (cs[12].code xor 7).toChar()
    cs[28] = (cs[6].code xor 0x41).toChar()
    cs[9] = (cs[1].code xor 0x106).toChar()
    cs[13] = (cs[20].code xor 0x14).toChar()
    cs[7] = (cs[2].code xor 9).toChar()
    cs[17] = (cs[5].code xor 0xd).toChar()
    cs[26] = (cs[5].code xor 0x18).toChar()
    cs[16] = (cs[19].code xor 0x56).toChar()
    cs[10] = (cs[7].code xor 0x15).toChar()
    cs[15] = (cs[30].code xor 0x13).toChar()
    cs[22] = (cs[19].code xor 0x19).toChar()
    cs[25] = (cs[19].code xor 0x1b).toChar()
    cs[4] = (cs[19].code xor 0x1d).toChar()
    cs[31] = (cs[26].code xor 0x4f).toChar()
    cs[3] = (cs[19].code xor 2).toChar()
    cs[11] = (cs[25].code xor 0x4d).toChar()
    cs[0] = (cs[13].code xor 0x23).toChar()
    cs[21] = (cs[7].code xor 0).toChar()
    cs[27] = (cs[0].code xor 0x2c).toChar()
    cs[24] = (cs[11].code xor 0x5a).toChar()
    cs[8] = (cs[5].code xor 0x16).toChar()
    cs[14] = (cs[17].code xor 0x10).toChar()
    cs[18] = (cs[31].code xor 0x5c).toChar()
    cs[23] = (cs[21].code xor 0x4c).toChar()
    cs[29] = (cs[10].code xor 0x17).toChar()
    return cs
}

private fun scheduledMessageSuffixChars(i: Int): CharArray {
    val cs = CharArray(16)
    // Sixteen slots seeded at slot 4. This text is appended after the selected time in the
    // scheduled message.
    cs[4] = (0xffffbd6a.toInt() xor i).toChar()
    cs[15] = (cs[4].code xor 0x4a).toChar()
    cs[2] = (cs[4].code xor 6).toChar()
    cs[5] = (cs[4].code xor 0x11).toChar()
    cs[0] = (cs[4].code xor 0x6e).toChar()
    cs[1] = (cs[0].code xor 0x2a).toChar()
    cs[6] = (cs[4].code xor 0x44).toChar()
    cs[11] = (cs[1].code xor 0x5a).toChar()
    cs[9] = (cs[4].code xor 9).toChar()
    cs[3] = (cs[15].code xor 0x5b).toChar()
    cs[13] = (cs[6].code xor 0x4e).toChar()
    cs[7] = (cs[4].code xor 0x12).toChar()
    cs[8] = (cs[2].code xor 0x1b).toChar()
    cs[14] = (cs[2].code xor 7).toChar()
    cs[12] = (cs[9].code xor 0xc).toChar()
    cs[10] = (cs[6].code xor 0x41).toChar()
    return cs
}

private fun deviceInfoItemChars(i: Int): CharArray {
    val cs = CharArray(11)
    // Eleven slots seeded at slot 4. Slots 1 and 5 are both slot 4 XOR 6, so they always match.
    cs[4] = (0xffffa1b6.toInt() xor i).toChar()
    cs[5] = (cs[4].code xor 6).toChar()
    cs[8] = (cs[4].code xor 0xd).toChar()
    cs[10] = (cs[5].code xor 0xa).toChar()
    cs[0] = (cs[5].code xor 0x21).toChar()
    cs[1] = (cs[4].code xor 6).toChar()
    cs[2] = (cs[4].code xor 0x15).toChar()
    cs[7] = (cs[10].code xor 6).toChar()
    cs[3] = (cs[0].code xor 0x2d).toChar()
    cs[6] = (cs[0].code xor 0x64).toChar()
    cs[9] = (cs[10].code xor 9).toChar()
    return cs
}

private fun dateTimeSeparatorChars(i: Int): CharArray {
    // One character placed between the date and the time in the scheduled message. As in the seed
    // lines above, toChar drops the upper 16 bits of the Long-sized constant.
    return charArrayOf((0xfffffaed.toInt() xor i).toChar())
}
