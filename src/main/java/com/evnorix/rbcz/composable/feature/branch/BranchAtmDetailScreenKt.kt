/*
 * Renders the detail screen for a selected map point, handling the ATMBranch.Branch and
 * ATMBranch.ATM cases, together with the pieces that screen uses: an address header, a description
 * card, opening-hours cards, a list row with an info icon and a close-only alert dialog.
 * BranchAtmDetailContent holds the screen state. One flag swaps the full scaffold for an empty one
 * once back navigation starts, and three remembered values carry the tooltip dialog's title,
 * message and visibility. An ATM tooltip click arrives as two string resource ids, which are
 * resolved through the Context and stored, and the dialog reads the stored text until it is
 * dismissed. The remaining private functions each fill a CharArray through XOR chains from an
 * integer seed, and ListCellWithTooltip turns one such array into the info icon's content
 * description.
 */
package com.evnorix.rbcz.composable.feature.branch

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.evnorix.rbcz.api.model.branches.ATMBranch
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.RbScaffoldEmptyScreen
import com.evnorix.rbcz.composable.common.components.popBackStackIfPossible
import com.evnorix.rbcz.composable.feature.appointments.create.appointment.navigateToNewAppointmentPage1
import cz.rb.app.smartphonebanking.R
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.TextHtml
import com.garmeren.mobrix.design.pill.PillUDSDefaults
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDSTrailing
import com.evnorix.rbcz.api.model.branches.ATMBranchOpeningDays
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.tables.ListCellUDSDualHorizontalItem
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.evnorix.rbcz.composable.common.components.EmptyLeading
import com.evnorix.rbcz.composable.common.dialog.RbAlertDialog

/**
 * Screen entry point. The NavHostController serves both back navigation and the appointment flow.
 * context defaults to the composition's LocalContext and is used both by the address section and
 * to resolve tooltip string ids. showOpenBranchDetailLink is passed through unchanged to the
 * address section.
 */
@SuppressLint("RememberReturnType")
@Composable
internal fun BranchAtmDetailContent(
    navController: NavHostController,
    context: Context = LocalContext.current,
    atmBranch: ATMBranch,
    showOpenBranchDetailLink: Boolean,
) {
    // The address section receives this callback. It opens the first page of the new-appointment
    // flow with the same atmBranch object, so that flow starts from the point the user is viewing.
    val onCreateAppointment: () -> Unit = {
        navigateToNewAppointmentPage1(navController, atmBranch)
    }

    // Remembered so it survives recomposition. It starts false, and the only place in this code
    // that changes it is onNavigateUp, which sets it to true and never back to false.
    var emptyScreen by remember { mutableStateOf(false) }
    // The flag is set before the pop, so any recomposition while this destination is still on
    // screen draws the empty scaffold instead of rebuilding the full content. The scaffold gets
    // this lambda as its up action, so leaving through the top bar follows the same order.
    val onNavigateUp: () -> Unit = {
        emptyScreen = true
        popBackStackIfPossible(navController)
    }

    // Only ATMBranch.Branch selects the branch title. Every other subtype, ATMBranch.ATM included,
    // takes the else branch and gets the ATM title. Both scaffolds below receive this same title,
    // so the bar text does not change when the empty screen replaces the content.
    val title = if (atmBranch is ATMBranch.Branch) {
        stringResource(R.string.map_detail_title_branch)
    } else {
        stringResource(R.string.map_detail_title_atm)
    }

    // Once navigation back has started, only the empty scaffold is shown.
    if (emptyScreen) {
        RbScaffoldEmptyScreen(title = title)
    } else {
        // Full screen. The first positional argument is passed as true. The screen receives
        // onNavigateUp rather than a direct pop, so the empty-screen flag is set on this path as
        // well.
        RbScaffold(
            true,
            title = title,
            navController = navController,
            onNavigateUp = onNavigateUp
        ) {
            // The dialog state lives inside the scaffold's content lambda, so it is remembered for
            // as long as that content stays composed and is dropped with it. Title and message
            // start as empty strings, and only the ATM tooltip callback fills them, always before
            // the visibility flag is set.
            var dialogVisible by remember { mutableStateOf(false) }
            var dialogTitle by remember { mutableStateOf("") }
            var dialogMessage by remember { mutableStateOf("") }

            // Stacks the address header above the type-specific section, aligned to the top and
            // start edges.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Address section. BranchAtmDetailScreenContent is called with the point, the
                // context, the link flag and the appointment callback. The trailing () then
                // invokes the value it returns at once, so whatever that value emits lands inside
                // this header's content slot.
                HeaderWidget(
                    title = stringResource(R.string.map_detail_label_address),
                    size = WidgetHeaderSize.Large,
                    showDivider = false,
                    content = {
                        BranchAtmDetailScreenContent(
                            atmBranch = atmBranch,
                            context = context,
                            showOpenBranchDetailLink = showOpenBranchDetailLink,
                            onCreateAppointment = onCreateAppointment
                        )()
                    }
                )

                // Branches get BranchContent, and ATMs get AtmContent, the only branch wired to
                // the dialog. The tooltip callback resolves both ids with context.getString at
                // click time and stores plain Strings. Title and message are written before
                // dialogVisible becomes true, so the dialog's first composition already has both
                // values.
                when (atmBranch) {
                    is ATMBranch.Branch -> BranchContent(branch = atmBranch)
                    is ATMBranch.ATM -> AtmContent(
                        atm = atmBranch,
                        onTooltipClick = { titleRes, messageRes ->
                            dialogTitle = context.getString(titleRes)
                            dialogMessage = context.getString(messageRes)
                            dialogVisible = true
                        }
                    )
                }
            }

            // The dialog is composed only while dialogVisible is true. Dismissal only clears that
            // flag, so the last title and message stay in state until the next tooltip click
            // overwrites them.
            if (dialogVisible) {
                // remember keeps one lambda instance while this block stays composed, so
                // TooltipAlertDialog gets the same callback object on every recomposition. Once
                // the block leaves composition the lambda is discarded, and the next time the
                // dialog opens a new one is created.
                val dialogDismissed: () -> Unit = remember { { dialogVisible = false } }
                TooltipAlertDialog(dialogTitle, dialogMessage, dialogDismissed)
            }
        }
    }
}

// Header widget titled "description" that shows the branch description text in a column.
@Composable
internal fun BranchDescriptionContent(branchDescription: String) {
    // Description card with no subtitle. The raw branchDescription string goes straight to
    // TextHtml as its text, without any processing here.
    HeaderWidget(
        title = stringResource(R.string.map_detail_label_description),
        subtitle = null,
    ) {
        Column {
            // Fills the card width with the theme's content padding on every side and uses the
            // theme's body typography.
            TextHtml(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(UnifiedDesignSystemTheme.spacing.contentPadding),
                text = branchDescription,
                style = UnifiedDesignSystemTheme.typography.body,
            )
        }
    }
}

/**
 * Widget card with the branch opening hours; shows a "now open" pill while the branch is open.
 */
@Composable
internal fun BranchOpeningTimesContent(
    openingDaysBranch: ATMBranchOpeningDays,
) {
    // Card that shows a large subheader followed by one block of opening-hours rows for the
    // branch.
    WidgetUDSCard {
        Column {
            ListSubHeaderUDS(
                title = stringResource(R.string.map_detail_label_opening_hours_branch),
                size = ListSubHeaderSize.Large,
                trailing = if (openingDaysBranch.isOpen()) {
                    // The pill is built only when isOpen() returns true. Otherwise trailing is
                    // null and the subheader has nothing at its end. isOpen() is called during
                    // composition, so each recomposition of this function asks again.
                    ListSubHeaderUDSTrailing.Pill(
                        stringResource(R.string.map_detail_label_opening_hours_now_open),
                        PillUDSDefaults.successPillStyle(),
                    )
                } else {
                    null
                },
            )
            // Receives only the openingDays list. The open check above is not passed down, so the
            // rows and the pill are worked out separately from the same ATMBranchOpeningDays
            // value.
            renderOpeningTimes(openingDaysBranch.openingDays)
        }
    }
}

/**
 * Follows the same layout as BranchOpeningTimesContent, but uses the cash-desk title and gives the
 * column an explicit top and start arrangement. It takes its own ATMBranchOpeningDays value, so
 * the cash desk's rows and pill depend only on that value and not on the branch's.
 */
@Composable
internal fun CashDeskOpeningTimesContent(openingDaysCashdesk: ATMBranchOpeningDays) {
    WidgetUDSCard {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            ListSubHeaderUDS(
                title = stringResource(R.string.map_detail_label_opening_hours_cashdesk),
                size = ListSubHeaderSize.Large,
                // "Now open" pill is shown only while the cash desk is open
                trailing = if (openingDaysCashdesk.isOpen()) {
                    ListSubHeaderUDSTrailing.Pill(
                        stringResource(R.string.map_detail_label_opening_hours_now_open),
                        PillUDSDefaults.successPillStyle()
                    )
                } else {
                    null
                }
            )
            // Same row rendering as the branch card, fed from the cash desk's own openingDays
            // list.
            renderOpeningTimes(openingDaysCashdesk.openingDays)
        }
    }
}

/**
 * List row with the caption as its label. On the trailing side, a text label is paired with an
 * info icon button. Tapping the icon only invokes onTooltipClick, so the caller decides what, if
 * anything, appears. showDivider defaults to true.
 */
@Composable
internal fun ListCellWithTooltip(
    caption: String,
    label: String,
    onTooltipClick: () -> Unit,
    showDivider: Boolean = true
) {
    // EmptyLeading fills the leading slot. The trailing pair puts the text label first and the
    // icon action second. The icon's content description is a String built from the four-character
    // array that decryptChunkThree returns for the integer expression passed to it, where
    // subtracting a negative literal adds its magnitude. intern() then returns the pooled String
    // instance equal to that value.
    ListCellUDSLocalized(
        label = ListCellUDSLabel.Label(caption),
        leading = EmptyLeading,
        trailing = ListCellUDSDualHorizontalItem(
            first = ListCellUDSTrailing.Label(label),
            second = ListCellUDSTrailing.IconAction(
                icon = painterResource(id = R.drawable.ui_ic_info_outlined),
                contentDescription = String(decryptChunkThree(1317982612 - -200361484 - 71)).intern(),
                iconTint = UnifiedDesignSystemTheme.colors.iconTint,
                onClick = onTooltipClick
            )
        ),
        showDivider = showDivider
    )
}

/**
 * Alert dialog used for ATM tooltips, with a title, body text and a single button labelled with
 * the close string. onYesClick is wired to that button's onClick. BranchAtmDetailContent passes a
 * callback that only hides the dialog, so the button and dismissal both just close it.
 */
@Composable
private fun TooltipAlertDialog(
    title: String,
    text: String,
    onYesClick: () -> Unit,
) {
    // Title and text are passed positionally as the first two arguments. The button label is
    // resolved here from a string resource rather than supplied by the caller.
    RbAlertDialog(
        title,
        text,
        stringResource(id = R.string.button_close),
        onClick = onYesClick
    )
}

// Rebuilds an obfuscated character table from the given key.
private fun buildSmallXorChars(key: Int): CharArray {
    // Slot 8 is the only one taken directly from key, through XOR with 0x3B2A. Every later slot is
    // an earlier slot XOR a constant, so all values trace back to the key. toChar keeps the low 16
    // bits, so only the key's low 16 bits affect the table.
    val d = CharArray(13)
    d[8] = (0x3B2A xor key).toChar()
    d[11] = (d[8].code xor 0xA).toChar()
    d[0] = (d[11].code xor 0xB).toChar()
    d[7] = (d[8].code xor 0x1D).toChar()
    d[9] = (d[7].code xor 0x1E).toChar()
    d[5] = (d[8].code xor 0x01).toChar()
    d[12] = (d[0].code xor 0x1C).toChar()
    // Uses the same source slot and the same constant as d[9] two lines up, so d[9] and d[10]
    // always hold the same character.
    d[10] = (d[7].code xor 0x1E).toChar()
    d[1] = (d[5].code xor 0x0F).toChar()
    d[6] = (d[7].code xor 0x06).toChar()
    d[2] = (d[9].code xor 0x1A).toChar()
    d[3] = (d[5].code xor 0x2D).toChar()
    d[4] = (d[10].code xor 0x03).toChar()
    return d
}

/**
 * Fills a 64-character table. Slot 26 is key XOR 0x04CB, and each other index from 0 to 63 is
 * written exactly once, as an earlier slot XOR a constant. Since every value goes back to the key
 * through XORs alone, XOR-ing the key with some m flips the same low 16 bits in every slot.
 */
private fun buildLargeXorChars(key: Int): CharArray {
    val d = CharArray(64)
    d[26] = (0x04CB xor key).toChar()
    // XOR with 0x00 copies slot 26, so d[22] equals d[26]. Later, d[24] repeats d[38]'s formula,
    // d[22] xor 0x41, so d[24] equals d[38] too.
    d[22] = (d[26].code xor 0x00).toChar()
    d[12] = (d[22].code xor 0x73).toChar()
    d[13] = (d[22].code xor 0x54).toChar()
    d[17] = (d[22].code xor 0x6F).toChar()
    d[48] = (d[13].code xor 0x03).toChar()
    d[38] = (d[22].code xor 0x41).toChar()
    d[32] = (d[13].code xor 0x10).toChar()
    d[58] = (d[22].code xor 0x45).toChar()
    d[50] = (d[13].code xor 0x1B).toChar()
    d[27] = (d[50].code xor 0x1F).toChar()
    d[44] = (d[48].code xor 0x1B).toChar()
    d[16] = (d[27].code xor 0x15).toChar()
    d[31] = (d[44].code xor 0x05).toChar()
    d[11] = (d[50].code xor 0x03).toChar()
    d[15] = (d[11].code xor 0x1E).toChar()
    d[40] = (d[12].code xor 0x1F).toChar()
    d[54] = (d[26].code xor 0x73).toChar()
    d[63] = (d[12].code xor 0x21).toChar()
    d[0] = (d[11].code xor 0x22).toChar()
    d[23] = (d[16].code xor 0x12).toChar()
    d[24] = (d[22].code xor 0x41).toChar()
    d[53] = (d[38].code xor 0x0D).toChar()
    d[35] = (d[54].code xor 0x73).toChar()
    d[28] = (d[32].code xor 0x16).toChar()
    d[49] = (d[38].code xor 0x2C).toChar()
    d[34] = (d[12].code xor 0x37).toChar()
    d[7] = (d[15].code xor 0x3F).toChar()
    d[3] = (d[53].code xor 0x3A).toChar()
    d[57] = (d[31].code xor 0x1B).toChar()
    d[2] = (d[28].code xor 0x52).toChar()
    d[29] = (d[57].code xor 0x1D).toChar()
    d[6] = (d[54].code xor 0x24).toChar()
    d[20] = (d[3].code xor 0x33).toChar()
    d[45] = (d[32].code xor 0x32).toChar()
    d[61] = (d[63].code xor 0x1C).toChar()
    // XOR with 0x00, so d[10] is a copy of d[20].
    d[10] = (d[20].code xor 0x00).toChar()
    d[30] = (d[7].code xor 0x3B).toChar()
    d[42] = (d[30].code xor 0x15).toChar()
    d[25] = (d[6].code xor 0x04).toChar()
    d[4] = (d[57].code xor 0x1B).toChar()
    d[46] = (d[3].code xor 0x3F).toChar()
    d[21] = (d[42].code xor 0x11).toChar()
    d[8] = (d[34].code xor 0x0B).toChar()
    d[14] = (d[25].code xor 0x1C).toChar()
    d[56] = (d[26].code xor 0x4F).toChar()
    d[47] = (d[25].code xor 0x16).toChar()
    d[55] = (d[6].code xor 0x03).toChar()
    // XOR with 0x00, so d[36] is a copy of d[30].
    d[36] = (d[30].code xor 0x00).toChar()
    d[60] = (d[22].code xor 0x57).toChar()
    d[62] = (d[7].code xor 0x28).toChar()
    d[41] = (d[30].code xor 0x19).toChar()
    d[19] = (d[14].code xor 0x01).toChar()
    d[18] = (d[11].code xor 0x1B).toChar()
    d[37] = (d[40].code xor 0x25).toChar()
    d[1] = (d[11].code xor 0x03).toChar()
    d[39] = (d[27].code xor 0x50).toChar()
    d[51] = (d[31].code xor 0x0D).toChar()
    d[59] = (d[58].code xor 0x2A).toChar()
    d[52] = (d[13].code xor 0x11).toChar()
    d[33] = (d[50].code xor 0x0A).toChar()
    d[5] = (d[22].code xor 0x45).toChar()
    d[43] = (d[15].code xor 0x13).toChar()
    d[9] = (d[16].code xor 0x01).toChar()
    return d
}

/**
 * Fills a 35-character table seeded at slot 0. 0xFFFFC7BA.toInt() is a negative Int whose upper 16
 * bits are all ones. After the XOR with key, toChar drops everything above bit 15, so those upper
 * bits never reach the result.
 */
private fun buildMediumXorChars(key: Int): CharArray {
    val d = CharArray(35)
    d[0] = (0xFFFFC7BA.toInt() xor key).toChar()
    // From here on, each slot is derived from one already written above. The order of these lines
    // is therefore part of the result, not just layout.
    d[11] = (d[0].code xor 0x36).toChar()
    d[27] = (d[11].code xor 0x15).toChar()
    d[7] = (d[27].code xor 0x15).toChar()
    d[9] = (d[27].code xor 0x25).toChar()
    d[19] = (d[7].code xor 0x11).toChar()
    d[2] = (d[0].code xor 0x23).toChar()
    d[31] = (d[7].code xor 0x5A).toChar()
    d[14] = (d[31].code xor 0x42).toChar()
    d[8] = (d[11].code xor 0x19).toChar()
    d[29] = (d[7].code xor 0x44).toChar()
    d[30] = (d[27].code xor 0x49).toChar()
    d[12] = (d[31].code xor 0x4F).toChar()
    d[33] = (d[8].code xor 0x43).toChar()
    d[20] = (d[9].code xor 0x2A).toChar()
    d[5] = (d[2].code xor 0x09).toChar()
    d[13] = (d[7].code xor 0x1D).toChar()
    d[25] = (d[33].code xor 0x4C).toChar()
    d[10] = (d[8].code xor 0x08).toChar()
    d[15] = (d[7].code xor 0x27).toChar()
    d[28] = (d[10].code xor 0x41).toChar()
    d[16] = (d[0].code xor 0x21).toChar()
    d[17] = (d[29].code xor 0x42).toChar()
    d[1] = (d[8].code xor 0x1F).toChar()
    d[3] = (d[2].code xor 0x0F).toChar()
    d[34] = (d[11].code xor 0x5D).toChar()
    d[26] = (d[9].code xor 0x20).toChar()
    d[18] = (d[29].code xor 0x55).toChar()
    d[6] = (d[10].code xor 0x24).toChar()
    d[24] = (d[19].code xor 0x08).toChar()
    d[22] = (d[30].code xor 0x44).toChar()
    d[21] = (d[12].code xor 0x45).toChar()
    // XOR with 0x00, so d[32] is a copy of d[31].
    d[32] = (d[31].code xor 0x00).toChar()
    d[4] = (d[33].code xor 0x4D).toChar()
    d[23] = (d[8].code xor 0x0C).toChar()
    return d
}

/**
 * Fills a 98-character table seeded at slot 61 from 0xFFFFC7C5 XOR key. As in buildMediumXorChars,
 * toChar truncation discards the constant's all-ones upper half and the key's upper 16 bits.
 */
private fun buildLargestXorChars(key: Int): CharArray {
    val d = CharArray(98)
    d[61] = (0xFFFFC7C5.toInt() xor key).toChar()
    d[89] = (d[61].code xor 0x01).toChar()
    d[82] = (d[61].code xor 0x06).toChar()
    d[94] = (d[89].code xor 0x5C).toChar()
    d[78] = (d[82].code xor 0x2D).toChar()
    d[6] = (d[78].code xor 0x2A).toChar()
    d[23] = (d[94].code xor 0x53).toChar()
    d[83] = (d[6].code xor 0x02).toChar()
    d[2] = (d[78].code xor 0x29).toChar()
    d[62] = (d[94].code xor 0x5C).toChar()
    d[35] = (d[78].code xor 0x6A).toChar()
    // XOR with 0x00, so d[46] is a copy of d[89].
    d[46] = (d[89].code xor 0x00).toChar()
    d[72] = (d[2].code xor 0x03).toChar()
    d[18] = (d[2].code xor 0x02).toChar()
    d[74] = (d[94].code xor 0x5A).toChar()
    d[3] = (d[23].code xor 0x4F).toChar()
    d[39] = (d[3].code xor 0x40).toChar()
    d[65] = (d[23].code xor 0x0F).toChar()
    // d[85] here and d[52] five lines below both take d[94] xor 0x51. d[17] later copies d[52], so
    // all three slots hold the same character.
    d[85] = (d[94].code xor 0x51).toChar()
    d[4] = (d[89].code xor 0x14).toChar()
    // d[8] and d[57], two lines below, both take d[83] xor 0x05, so they are equal.
    d[8] = (d[83].code xor 0x05).toChar()
    d[73] = (d[82].code xor 0x0A).toChar()
    d[57] = (d[83].code xor 0x05).toChar()
    d[52] = (d[94].code xor 0x51).toChar()
    d[59] = (d[74].code xor 0x06).toChar()
    d[66] = (d[85].code xor 0x17).toChar()
    d[26] = (d[78].code xor 0x21).toChar()
    d[51] = (d[52].code xor 0x10).toChar()
    d[7] = (d[74].code xor 0x1C).toChar()
    d[24] = (d[46].code xor 0x0C).toChar()
    d[30] = (d[74].code xor 0x09).toChar()
    d[17] = (d[52].code xor 0x00).toChar()
    d[70] = (d[18].code xor 0x1D).toChar()
    d[12] = (d[7].code xor 0x06).toChar()
    d[45] = (d[89].code xor 0x0F).toChar()
    d[91] = (d[8].code xor 0x02).toChar()
    d[64] = (d[70].code xor 0x17).toChar()
    d[9] = (d[64].code xor 0x11).toChar()
    d[10] = (d[64].code xor 0x1C).toChar()
    d[19] = (d[89].code xor 0x03).toChar()
    d[63] = (d[46].code xor 0x1A).toChar()
    d[95] = (d[23].code xor 0x58).toChar()
    d[76] = (d[89].code xor 0x1A).toChar()
    d[21] = (d[24].code xor 0x0D).toChar()
    d[48] = (d[19].code xor 0x05).toChar()
    d[47] = (d[59].code xor 0x0D).toChar()
    d[32] = (d[7].code xor 0x01).toChar()
    d[44] = (d[91].code xor 0x19).toChar()
    d[43] = (d[12].code xor 0x30).toChar()
    d[87] = (d[94].code xor 0x57).toChar()
    d[90] = (d[74].code xor 0x46).toChar()
    d[0] = (d[61].code xor 0x0C).toChar()
    d[96] = (d[8].code xor 0x5A).toChar()
    d[5] = (d[57].code xor 0x0C).toChar()
    d[16] = (d[21].code xor 0x41).toChar()
    d[53] = (d[66].code xor 0x06).toChar()
    d[28] = (d[96].code xor 0x55).toChar()
    d[60] = (d[96].code xor 0x70).toChar()
    d[13] = (d[7].code xor 0x16).toChar()
    d[56] = (d[30].code xor 0x15).toChar()
    d[22] = (d[12].code xor 0x01).toChar()
    d[93] = (d[53].code xor 0x48).toChar()
    d[41] = (d[9].code xor 0x1C).toChar()
    d[11] = (d[17].code xor 0x4D).toChar()
    d[68] = (d[65].code xor 0x46).toChar()
    // XOR with 0x00, so d[92] is a copy of d[9].
    d[92] = (d[9].code xor 0x00).toChar()
    d[88] = (d[13].code xor 0x07).toChar()
    d[40] = (d[19].code xor 0x0E).toChar()
    d[55] = (d[53].code xor 0x02).toChar()
    d[29] = (d[8].code xor 0x0C).toChar()
    d[37] = (d[13].code xor 0x10).toChar()
    d[80] = (d[18].code xor 0x1B).toChar()
    d[33] = (d[23].code xor 0x13).toChar()
    d[14] = (d[43].code xor 0x21).toChar()
    d[54] = (d[72].code xor 0x07).toChar()
    // XOR with 0x00, so d[38] is a copy of d[30].
    d[38] = (d[30].code xor 0x00).toChar()
    d[69] = (d[60].code xor 0x01).toChar()
    d[42] = (d[85].code xor 0x4D).toChar()
    d[67] = (d[85].code xor 0x43).toChar()
    d[75] = (d[60].code xor 0x02).toChar()
    d[58] = (d[17].code xor 0x0C).toChar()
    d[31] = (d[57].code xor 0x1D).toChar()
    d[20] = (d[10].code xor 0x09).toChar()
    d[15] = (d[72].code xor 0x14).toChar()
    // XOR with 0x00, so d[50] is a copy of d[29].
    d[50] = (d[29].code xor 0x00).toChar()
    d[84] = (d[3].code xor 0x7D).toChar()
    d[1] = (d[19].code xor 0x02).toChar()
    d[27] = (d[29].code xor 0x4B).toChar()
    d[86] = (d[96].code xor 0x41).toChar()
    d[79] = (d[56].code xor 0x11).toChar()
    d[36] = (d[91].code xor 0x09).toChar()
    d[97] = (d[21].code xor 0x46).toChar()
    d[71] = (d[64].code xor 0x04).toChar()
    d[77] = (d[27].code xor 0x43).toChar()
    d[49] = (d[71].code xor 0x25).toChar()
    d[81] = (d[51].code xor 0x12).toChar()
    d[34] = (d[54].code xor 0x0C).toChar()
    d[25] = (d[6].code xor 0x02).toChar()
    return d
}

// Character-table decoders for the screen's encoded strings: each fills its table from a seed
// and then derives every other slot from one already filled.
private fun decryptChunkOne(seed: Int): CharArray {
    val result = CharArray(92)
    result[60] = (0xFFFF9380.toInt() xor seed).toChar()
    result[22] = (result[60].code xor 0x14).toChar()
    result[14] = (result[22].code xor 0x10).toChar()
    result[23] = (result[60].code xor 0x06).toChar()
    result[78] = (result[60].code xor 0x34).toChar()
    result[30] = (result[22].code xor 0x12).toChar()
    result[56] = (result[30].code xor 0x08).toChar()
    // XOR with 0x00 copies result[30]. result[56] above and result[8] below both take result[30]
    // xor 0x08, so those two also match each other.
    result[65] = (result[30].code xor 0x00).toChar()
    result[13] = (result[56].code xor 0x0B).toChar()
    result[4] = (result[60].code xor 0x1D).toChar()
    result[57] = (result[14].code xor 0x02).toChar()
    result[24] = (result[56].code xor 0x0B).toChar()
    result[88] = (result[4].code xor 0x4E).toChar()
    result[85] = (result[4].code xor 0x11).toChar()
    result[8] = (result[30].code xor 0x08).toChar()
    result[81] = (result[14].code xor 0x06).toChar()
    result[20] = (result[81].code xor 0x15).toChar()
    result[15] = (result[30].code xor 0x1B).toChar()
    result[66] = (result[22].code xor 0x1D).toChar()
    result[52] = (result[30].code xor 0x04).toChar()
    result[70] = (result[88].code xor 0x40).toChar()
    result[63] = (result[70].code xor 0x36).toChar()
    result[86] = (result[65].code xor 0x15).toChar()
    result[12] = (result[86].code xor 0x06).toChar()
    result[58] = (result[85].code xor 0x07).toChar()
    result[69] = (result[13].code xor 0x23).toChar()
    result[25] = (result[14].code xor 0x0F).toChar()
    result[44] = (result[24].code xor 0x0D).toChar()
    result[38] = (result[69].code xor 0x20).toChar()
    result[29] = (result[23].code xor 0x04).toChar()
    result[64] = (result[81].code xor 0x17).toChar()
    result[72] = (result[52].code xor 0x21).toChar()
    result[75] = (result[23].code xor 0x00).toChar()
    result[9] = (result[44].code xor 0x1B).toChar()
    result[55] = (result[22].code xor 0x37).toChar()
    result[90] = (result[66].code xor 0x5E).toChar()
    // result[31] copies result[9]. result[84] and result[35] further down both take result[31] xor
    // 0x5A, so they are equal.
    result[31] = (result[9].code xor 0x00).toChar()
    result[77] = (result[78].code xor 0x3F).toChar()
    result[27] = (result[88].code xor 0x1A).toChar()
    result[33] = (result[4].code xor 0x08).toChar()
    result[34] = (result[27].code xor 0x4B).toChar()
    result[83] = (result[25].code xor 0x02).toChar()
    result[2] = (result[33].code xor 0x1F).toChar()
    result[76] = (result[9].code xor 0x1D).toChar()
    result[80] = (result[64].code xor 0x00).toChar()
    result[17] = (result[44].code xor 0x0C).toChar()
    result[47] = (result[27].code xor 0x5A).toChar()
    result[28] = (result[81].code xor 0x03).toChar()
    result[3] = (result[15].code xor 0x54).toChar()
    result[84] = (result[31].code xor 0x5A).toChar()
    result[16] = (result[9].code xor 0x5A).toChar()
    result[49] = (result[20].code xor 0x00).toChar()
    result[89] = (result[17].code xor 0x53).toChar()
    result[6] = (result[56].code xor 0x07).toChar()
    result[32] = (result[17].code xor 0x16).toChar()
    result[43] = (result[17].code xor 0x37).toChar()
    result[35] = (result[31].code xor 0x5A).toChar()
    result[91] = (result[29].code xor 0x4C).toChar()
    result[79] = (result[56].code xor 0x0A).toChar()
    result[18] = (result[23].code xor 0x0E).toChar()
    result[42] = (result[2].code xor 0x43).toChar()
    result[45] = (result[66].code xor 0x01).toChar()
    result[40] = (result[15].code xor 0x19).toChar()
    result[11] = (result[90].code xor 0x1E).toChar()
    result[37] = (result[22].code xor 0x01).toChar()
    result[68] = (result[80].code xor 0x1A).toChar()
    result[51] = (result[14].code xor 0x0F).toChar()
    result[61] = (result[18].code xor 0x4F).toChar()
    result[48] = (result[34].code xor 0x0C).toChar()
    result[5] = (result[75].code xor 0x04).toChar()
    result[46] = (result[90].code xor 0x5C).toChar()
    result[21] = (result[66].code xor 0x01).toChar()
    result[82] = (result[48].code xor 0x0C).toChar()
    result[1] = (result[45].code xor 0x00).toChar()
    result[39] = (result[58].code xor 0x02).toChar()
    result[71] = (result[80].code xor 0x1F).toChar()
    result[59] = (result[63].code xor 0x2D).toChar()
    result[62] = (result[18].code xor 0x47).toChar()
    result[41] = (result[33].code xor 0x1A).toChar()
    result[74] = (result[69].code xor 0x35).toChar()
    result[36] = (result[15].code xor 0x18).toChar()
    result[50] = (result[5].code xor 0x24).toChar()
    result[67] = (result[44].code xor 0x0C).toChar()
    result[54] = (result[55].code xor 0x30).toChar()
    result[53] = (result[17].code xor 0x11).toChar()
    result[87] = (result[65].code xor 0x5B).toChar()
    result[0] = (result[46].code xor 0x0F).toChar()
    result[10] = (result[62].code xor 0x51).toChar()
    result[73] = (result[13].code xor 0x07).toChar()
    result[7] = (result[78].code xor 0x27).toChar()
    result[19] = (result[54].code xor 0x19).toChar()
    result[26] = (result[30].code xor 0x04).toChar()
    return result
}

/**
 * Fills a 102-character result seeded at slot 28, which is the seed XOR 0x530B. Only the seed's
 * low 16 bits survive toChar.
 */
private fun decryptChunkTwo(seed: Int): CharArray {
    val result = CharArray(102)
    result[28] = (0x530B xor seed).toChar()
    // result[39], result[76] on the next line and result[46] further down all take result[28] xor
    // 0x08, so these three slots always match.
    result[39] = (result[28].code xor 0x08).toChar()
    result[76] = (result[28].code xor 0x08).toChar()
    result[80] = (result[28].code xor 0x12).toChar()
    result[33] = (result[28].code xor 0x14).toChar()
    result[51] = (result[39].code xor 0x03).toChar()
    result[91] = (result[76].code xor 0x0B).toChar()
    result[42] = (result[33].code xor 0x5C).toChar()
    result[45] = (result[91].code xor 0x04).toChar()
    result[90] = (result[91].code xor 0x17).toChar()
    result[26] = (result[90].code xor 0x17).toChar()
    result[19] = (result[76].code xor 0x03).toChar()
    result[75] = (result[51].code xor 0x0C).toChar()
    result[12] = (result[42].code xor 0x5C).toChar()
    result[0] = (result[19].code xor 0x0E).toChar()
    result[93] = (result[12].code xor 0x1C).toChar()
    // XOR with 0x00, so result[81] is a copy of result[19].
    result[81] = (result[19].code xor 0x00).toChar()
    result[60] = (result[39].code xor 0x1C).toChar()
    result[67] = (result[91].code xor 0x13).toChar()
    result[86] = (result[76].code xor 0x07).toChar()
    result[36] = (result[51].code xor 0x0F).toChar()
    result[23] = (result[0].code xor 0x02).toChar()
    result[53] = (result[45].code xor 0x04).toChar()
    result[4] = (result[53].code xor 0x1F).toChar()
    result[1] = (result[39].code xor 0x01).toChar()
    result[92] = (result[42].code xor 0x4B).toChar()
    result[58] = (result[91].code xor 0x36).toChar()
    result[74] = (result[76].code xor 0x1C).toChar()
    result[29] = (result[81].code xor 0x08).toChar()
    result[24] = (result[75].code xor 0x03).toChar()
    result[70] = (result[36].code xor 0x15).toChar()
    result[61] = (result[76].code xor 0x0B).toChar()
    result[13] = (result[33].code xor 0x10).toChar()
    result[63] = (result[45].code xor 0x0F).toChar()
    result[15] = (result[80].code xor 0x0E).toChar()
    result[66] = (result[28].code xor 0x03).toChar()
    result[9] = (result[45].code xor 0x15).toChar()
    result[50] = (result[13].code xor 0x16).toChar()
    result[21] = (result[58].code xor 0x3C).toChar()
    result[46] = (result[28].code xor 0x08).toChar()
    result[57] = (result[24].code xor 0x0E).toChar()
    result[56] = (result[57].code xor 0x05).toChar()
    result[73] = (result[57].code xor 0x2E).toChar()
    result[98] = (result[26].code xor 0x51).toChar()
    result[38] = (result[70].code xor 0x16).toChar()
    result[14] = (result[26].code xor 0x06).toChar()
    result[68] = (result[39].code xor 0x07).toChar()
    result[6] = (result[29].code xor 0x0B).toChar()
    result[48] = (result[73].code xor 0x2A).toChar()
    result[31] = (result[45].code xor 0x15).toChar()
    result[54] = (result[21].code xor 0x1B).toChar()
    result[62] = (result[46].code xor 0x0B).toChar()
    result[84] = (result[61].code xor 0x11).toChar()
    result[95] = (result[68].code xor 0x02).toChar()
    result[49] = (result[84].code xor 0x35).toChar()
    result[96] = (result[1].code xor 0x1B).toChar()
    result[10] = (result[46].code xor 0x17).toChar()
    result[82] = (result[91].code xor 0x21).toChar()
    result[35] = (result[23].code xor 0x4F).toChar()
    result[43] = (result[74].code xor 0x30).toChar()
    result[8] = (result[14].code xor 0x0A).toChar()
    result[22] = (result[35].code xor 0x5D).toChar()
    result[59] = (result[21].code xor 0x0C).toChar()
    result[17] = (result[9].code xor 0x17).toChar()
    result[78] = (result[63].code xor 0x06).toChar()
    result[18] = (result[15].code xor 0x15).toChar()
    result[34] = (result[17].code xor 0x06).toChar()
    result[37] = (result[96].code xor 0x06).toChar()
    result[85] = (result[29].code xor 0x04).toChar()
    result[5] = (result[18].code xor 0x0A).toChar()
    result[3] = (result[12].code xor 0x5C).toChar()
    result[32] = (result[24].code xor 0x17).toChar()
    result[55] = (result[9].code xor 0x15).toChar()
    result[88] = (result[14].code xor 0x30).toChar()
    result[20] = (result[88].code xor 0x23).toChar()
    result[30] = (result[62].code xor 0x04).toChar()
    result[97] = (result[96].code xor 0x4E).toChar()
    result[25] = (result[9].code xor 0x18).toChar()
    result[16] = (result[32].code xor 0x5B).toChar()
    result[47] = (result[62].code xor 0x06).toChar()
    result[11] = (result[67].code xor 0x58).toChar()
    result[89] = (result[15].code xor 0x19).toChar()
    // XOR with 0x00, so result[7] is a copy of result[54].
    result[7] = (result[54].code xor 0x00).toChar()
    result[87] = (result[19].code xor 0x01).toChar()
    result[69] = (result[75].code xor 0x04).toChar()
    result[100] = (result[73].code xor 0x73).toChar()
    result[77] = (result[57].code xor 0x0F).toChar()
    result[83] = (result[57].code xor 0x09).toChar()
    result[101] = (result[45].code xor 0x48).toChar()
    result[52] = (result[8].code xor 0x2D).toChar()
    result[40] = (result[54].code xor 0x17).toChar()
    result[64] = (result[84].code xor 0x24).toChar()
    result[65] = (result[24].code xor 0x10).toChar()
    result[2] = (result[60].code xor 0x1F).toChar()
    result[99] = (result[46].code xor 0x5F).toChar()
    result[72] = (result[85].code xor 0x49).toChar()
    result[79] = (result[84].code xor 0x35).toChar()
    result[44] = (result[3].code xor 0x5C).toChar()
    result[71] = (result[52].code xor 0x64).toChar()
    result[94] = (result[79].code xor 0x6F).toChar()
    result[41] = (result[36].code xor 0x0A).toChar()
    result[27] = (result[52].code xor 0x6A).toChar()
    return result
}

/**
 * Builds the four-character array whose String becomes the info icon's content description in
 * ListCellWithTooltip. Slot 2 is the seed XOR 0x1737, and slots 3, 0 and 1 are slot 2 XOR 0x09,
 * 0x1C and 0x07. All four indices are therefore written, and they differ by fixed amounts whatever
 * the seed: slot 0 XOR slot 1 is always 0x1C xor 0x07 = 0x1B.
 */
private fun decryptChunkThree(seed: Int): CharArray {
    val result = CharArray(4)
    result[2] = (0x1737 xor seed).toChar()
    result[3] = (result[2].code xor 0x09).toChar()
    result[0] = (result[2].code xor 0x1C).toChar()
    result[1] = (result[2].code xor 0x07).toChar()
    return result
}

/**
 * Fills a 94-character result seeded at slot 13, which is the seed XOR 0x7E6E. Every later slot is
 * derived from one assigned on an earlier line.
 */
private fun decryptChunkFour(seed: Int): CharArray {
    val result = CharArray(94)
    result[13] = (0x7E6E xor seed).toChar()
    // result[31] and result[9] further down both take result[13] xor 0x16. result[54] then copies
    // result[31] with XOR 0x00, so the three slots are equal.
    result[31] = (result[13].code xor 0x16).toChar()
    result[51] = (result[13].code xor 0x0F).toChar()
    result[92] = (result[31].code xor 0x44).toChar()
    // XOR with 0x00, so result[2] is a copy of result[51].
    result[2] = (result[51].code xor 0x00).toChar()
    result[11] = (result[92].code xor 0x1E).toChar()
    result[22] = (result[92].code xor 0x43).toChar()
    result[54] = (result[31].code xor 0x00).toChar()
    result[90] = (result[92].code xor 0x0A).toChar()
    result[46] = (result[13].code xor 0x0C).toChar()
    result[16] = (result[51].code xor 0x43).toChar()
    result[58] = (result[54].code xor 0x27).toChar()
    result[8] = (result[90].code xor 0x53).toChar()
    result[66] = (result[11].code xor 0x6C).toChar()
    result[33] = (result[13].code xor 0x10).toChar()
    result[35] = (result[46].code xor 0x40).toChar()
    result[65] = (result[35].code xor 0x06).toChar()
    result[5] = (result[2].code xor 0x08).toChar()
    result[87] = (result[46].code xor 0x40).toChar()
    result[89] = (result[35].code xor 0x5A).toChar()
    result[48] = (result[33].code xor 0x1A).toChar()
    result[9] = (result[13].code xor 0x16).toChar()
    result[38] = (result[11].code xor 0x4F).toChar()
    result[59] = (result[46].code xor 0x0D).toChar()
    result[6] = (result[65].code xor 0x46).toChar()
    result[70] = (result[51].code xor 0x0E).toChar()
    result[83] = (result[6].code xor 0x1C).toChar()
    result[84] = (result[89].code xor 0x11).toChar()
    result[4] = (result[2].code xor 0x17).toChar()
    result[52] = (result[90].code xor 0x7E).toChar()
    result[36] = (result[52].code xor 0x26).toChar()
    result[40] = (result[52].code xor 0x27).toChar()
    result[81] = (result[36].code xor 0x31).toChar()
    result[30] = (result[90].code xor 0x5B).toChar()
    result[77] = (result[81].code xor 0x27).toChar()
    result[34] = (result[70].code xor 0x06).toChar()
    result[26] = (result[8].code xor 0x0C).toChar()
    result[29] = (result[81].code xor 0x36).toChar()
    result[55] = (result[48].code xor 0x09).toChar()
    result[85] = (result[16].code xor 0x4B).toChar()
    result[68] = (result[9].code xor 0x15).toChar()
    // XOR with 0x00, so result[62] is a copy of result[26].
    result[62] = (result[26].code xor 0x00).toChar()
    result[45] = (result[81].code xor 0x32).toChar()
    result[74] = (result[70].code xor 0x0E).toChar()
    result[1] = (result[6].code xor 0x01).toChar()
    result[88] = (result[22].code xor 0x18).toChar()
    result[93] = (result[8].code xor 0x40).toChar()
    result[0] = (result[84].code xor 0x06).toChar()
    result[7] = (result[16].code xor 0x5A).toChar()
    result[57] = (result[58].code xor 0x3F).toChar()
    result[50] = (result[58].code xor 0x27).toChar()
    result[42] = (result[77].code xor 0x5A).toChar()
    result[18] = (result[6].code xor 0x01).toChar()
    result[17] = (result[6].code xor 0x0D).toChar()
    result[19] = (result[93].code xor 0x44).toChar()
    result[20] = (result[6].code xor 0x1E).toChar()
    result[12] = (result[1].code xor 0x1D).toChar()
    result[37] = (result[55].code xor 0x13).toChar()
    result[49] = (result[29].code xor 0x24).toChar()
    result[43] = (result[68].code xor 0x23).toChar()
    result[32] = (result[7].code xor 0x01).toChar()
    result[47] = (result[35].code xor 0x4D).toChar()
    result[21] = (result[13].code xor 0x0D).toChar()
    result[56] = (result[36].code xor 0x0B).toChar()
    result[41] = (result[54].code xor 0x1C).toChar()
    result[10] = (result[7].code xor 0x0D).toChar()
    result[80] = (result[8].code xor 0x05).toChar()
    result[61] = (result[56].code xor 0x0C).toChar()
    result[44] = (result[26].code xor 0x17).toChar()
    result[79] = (result[88].code xor 0x02).toChar()
    result[23] = (result[8].code xor 0x08).toChar()
    result[73] = (result[19].code xor 0x19).toChar()
    result[25] = (result[10].code xor 0x15).toChar()
    result[91] = (result[4].code xor 0x4C).toChar()
    result[67] = (result[4].code xor 0x08).toChar()
    result[71] = (result[32].code xor 0x1D).toChar()
    result[39] = (result[26].code xor 0x0B).toChar()
    result[75] = (result[20].code xor 0x34).toChar()
    result[69] = (result[74].code xor 0x03).toChar()
    result[14] = (result[5].code xor 0x06).toChar()
    result[78] = (result[29].code xor 0x04).toChar()
    result[76] = (result[43].code xor 0x27).toChar()
    result[60] = (result[14].code xor 0x11).toChar()
    result[64] = (result[25].code xor 0x4C).toChar()
    result[28] = (result[5].code xor 0x03).toChar()
    // XOR with 0x00, so result[53] is a copy of result[76].
    result[53] = (result[76].code xor 0x00).toChar()
    result[15] = (result[51].code xor 0x17).toChar()
    result[82] = (result[12].code xor 0x11).toChar()
    result[24] = (result[52].code xor 0x26).toChar()
    result[86] = (result[15].code xor 0x14).toChar()
    result[27] = (result[47].code xor 0x4D).toChar()
    result[63] = (result[1].code xor 0x01).toChar()
    result[72] = (result[37].code xor 0x33).toChar()
    result[3] = (result[72].code xor 0x6F).toChar()
    return result
}

// Each function fills a character table by chaining XORs from the given seed.
private fun buildCharTable94(seed: Int): CharArray {
    // Fills 94 slots seeded at index 8, with constants written in decimal. -12666 is negative, so
    // its bits above 15 are all ones, and toChar removes them together with the seed's upper bits.
    val charArray = CharArray(94)
    charArray[8] = (seed xor -12666).toChar()
    charArray[27] = (charArray[8].code xor 71).toChar()
    charArray[51] = (charArray[27].code xor 67).toChar()
    charArray[43] = (charArray[8].code xor 43).toChar()
    charArray[70] = (charArray[8].code xor 10).toChar()
    // XOR with 0 copies charArray[70]. Likewise [6] copies [69] and [7] copies [77] further down.
    charArray[0] = (charArray[70].code xor 0).toChar()
    charArray[67] = (charArray[51].code xor 31).toChar()
    charArray[73] = (charArray[43].code xor 54).toChar()
    charArray[80] = (charArray[27].code xor 66).toChar()
    charArray[17] = (charArray[67].code xor 17).toChar()
    charArray[4] = (charArray[0].code xor 25).toChar()
    charArray[20] = (charArray[80].code xor 28).toChar()
    charArray[69] = (charArray[8].code xor 7).toChar()
    charArray[6] = (charArray[69].code xor 0).toChar()
    charArray[49] = (charArray[80].code xor 45).toChar()
    charArray[14] = (charArray[4].code xor 25).toChar()
    charArray[76] = (charArray[73].code xor 17).toChar()
    charArray[29] = (charArray[43].code xor 39).toChar()
    charArray[78] = (charArray[49].code xor 32).toChar()
    // charArray[30] here and charArray[38] later both take charArray[8] xor 8, so the two slots
    // are equal.
    charArray[30] = (charArray[8].code xor 8).toChar()
    charArray[77] = (charArray[6].code xor 26).toChar()
    charArray[41] = (charArray[49].code xor 41).toChar()
    charArray[56] = (charArray[41].code xor 1).toChar()
    charArray[35] = (charArray[70].code xor 77).toChar()
    charArray[66] = (charArray[4].code xor 56).toChar()
    charArray[10] = (charArray[35].code xor 87).toChar()
    charArray[36] = (charArray[27].code xor 76).toChar()
    charArray[75] = (charArray[78].code xor 37).toChar()
    charArray[74] = (charArray[80].code xor 1).toChar()
    charArray[62] = (charArray[66].code xor 39).toChar()
    charArray[86] = (charArray[77].code xor 26).toChar()
    charArray[15] = (charArray[30].code xor 27).toChar()
    charArray[64] = (charArray[29].code xor 69).toChar()
    charArray[61] = (charArray[56].code xor 12).toChar()
    charArray[19] = (charArray[56].code xor 4).toChar()
    charArray[9] = (charArray[76].code xor 17).toChar()
    charArray[44] = (charArray[19].code xor 31).toChar()
    charArray[88] = (charArray[75].code xor 47).toChar()
    charArray[11] = (charArray[43].code xor 108).toChar()
    charArray[2] = (charArray[44].code xor 31).toChar()
    charArray[53] = (charArray[75].code xor 33).toChar()
    // charArray[82] and charArray[40] further down both take charArray[78] xor 2, so they match.
    charArray[82] = (charArray[78].code xor 2).toChar()
    charArray[65] = (charArray[43].code xor 106).toChar()
    charArray[21] = (charArray[17].code xor 12).toChar()
    charArray[59] = (charArray[80].code xor 15).toChar()
    charArray[32] = (charArray[4].code xor 15).toChar()
    charArray[3] = (charArray[62].code xor 75).toChar()
    charArray[12] = (charArray[9].code xor 6).toChar()
    charArray[45] = (charArray[14].code xor 2).toChar()
    charArray[22] = (charArray[20].code xor 3).toChar()
    charArray[7] = (charArray[77].code xor 0).toChar()
    charArray[42] = (charArray[80].code xor 66).toChar()
    charArray[83] = (charArray[17].code xor 17).toChar()
    charArray[68] = (charArray[12].code xor 19).toChar()
    charArray[54] = (charArray[29].code xor 17).toChar()
    charArray[85] = (charArray[2].code xor 8).toChar()
    charArray[79] = (charArray[12].code xor 27).toChar()
    charArray[60] = (charArray[32].code xor 7).toChar()
    charArray[37] = (charArray[78].code xor 19).toChar()
    charArray[81] = (charArray[29].code xor 54).toChar()
    charArray[13] = (charArray[7].code xor 22).toChar()
    charArray[38] = (charArray[8].code xor 8).toChar()
    charArray[26] = (charArray[17].code xor 6).toChar()
    charArray[58] = (charArray[10].code xor 42).toChar()
    charArray[5] = (charArray[19].code xor 8).toChar()
    charArray[92] = (charArray[56].code xor 80).toChar()
    charArray[28] = (charArray[21].code xor 9).toChar()
    charArray[24] = (charArray[4].code xor 24).toChar()
    charArray[89] = (charArray[38].code xor 21).toChar()
    charArray[52] = (charArray[28].code xor 34).toChar()
    charArray[25] = (charArray[49].code xor 45).toChar()
    charArray[18] = (charArray[66].code xor 45).toChar()
    charArray[40] = (charArray[78].code xor 2).toChar()
    charArray[34] = (charArray[52].code xor 33).toChar()
    charArray[63] = (charArray[82].code xor 13).toChar()
    charArray[46] = (charArray[42].code xor 64).toChar()
    charArray[47] = (charArray[83].code xor 17).toChar()
    charArray[57] = (charArray[42].code xor 66).toChar()
    charArray[93] = (charArray[11].code xor 7).toChar()
    charArray[71] = (charArray[0].code xor 11).toChar()
    charArray[72] = (charArray[14].code xor 34).toChar()
    charArray[23] = (charArray[71].code xor 9).toChar()
    charArray[31] = (charArray[4].code xor 14).toChar()
    charArray[33] = (charArray[3].code xor 92).toChar()
    charArray[39] = (charArray[22].code xor 29).toChar()
    charArray[50] = (charArray[44].code xor 6).toChar()
    charArray[1] = (charArray[67].code xor 29).toChar()
    charArray[90] = (charArray[61].code xor 95).toChar()
    charArray[55] = (charArray[36].code xor 3).toChar()
    charArray[87] = (charArray[9].code xor 90).toChar()
    charArray[16] = (charArray[13].code xor 76).toChar()
    charArray[84] = (charArray[93].code xor 76).toChar()
    charArray[48] = (charArray[34].code xor 13).toChar()
    charArray[91] = (charArray[56].code xor 94).toChar()
    return charArray
}

/**
 * Fills 84 slots seeded at index 7 from the seed XOR -2382. As above, only the low 16 bits survive
 * the conversion to Char.
 */
private fun buildCharTable84(seed: Int): CharArray {
    val charArray = CharArray(84)
    charArray[7] = (seed xor -2382).toChar()
    charArray[45] = (charArray[7].code xor 25).toChar()
    charArray[8] = (charArray[45].code xor 4).toChar()
    charArray[16] = (charArray[7].code xor 90).toChar()
    charArray[54] = (charArray[8].code xor 65).toChar()
    charArray[9] = (charArray[16].code xor 90).toChar()
    charArray[22] = (charArray[8].code xor 26).toChar()
    charArray[28] = (charArray[22].code xor 21).toChar()
    charArray[43] = (charArray[28].code xor 39).toChar()
    charArray[14] = (charArray[43].code xor 34).toChar()
    charArray[50] = (charArray[9].code xor 17).toChar()
    charArray[48] = (charArray[50].code xor 11).toChar()
    charArray[23] = (charArray[28].code xor 7).toChar()
    charArray[4] = (charArray[43].code xor 59).toChar()
    charArray[13] = (charArray[14].code xor 1).toChar()
    charArray[38] = (charArray[43].code xor 32).toChar()
    charArray[67] = (charArray[7].code xor 21).toChar()
    charArray[71] = (charArray[7].code xor 23).toChar()
    charArray[3] = (charArray[67].code xor 79).toChar()
    charArray[44] = (charArray[67].code xor 21).toChar()
    // charArray[5], [73] and [29] all take charArray[71] xor 6. charArray[17] is [5] xor 6, and 6
    // xor 6 = 0, so [17] ends up equal to [71] itself.
    charArray[5] = (charArray[71].code xor 6).toChar()
    charArray[52] = (charArray[22].code xor 7).toChar()
    charArray[27] = (charArray[23].code xor 79).toChar()
    charArray[53] = (charArray[54].code xor 8).toChar()
    charArray[65] = (charArray[28].code xor 3).toChar()
    charArray[74] = (charArray[48].code xor 11).toChar()
    charArray[19] = (charArray[48].code xor 3).toChar()
    charArray[30] = (charArray[27].code xor 79).toChar()
    charArray[81] = (charArray[50].code xor 84).toChar()
    charArray[60] = (charArray[16].code xor 70).toChar()
    charArray[37] = (charArray[45].code xor 31).toChar()
    charArray[20] = (charArray[27].code xor 94).toChar()
    charArray[46] = (charArray[38].code xor 34).toChar()
    charArray[63] = (charArray[43].code xor 44).toChar()
    charArray[83] = (charArray[23].code xor 72).toChar()
    charArray[25] = (charArray[5].code xor 9).toChar()
    charArray[51] = (charArray[67].code xor 15).toChar()
    charArray[17] = (charArray[5].code xor 6).toChar()
    charArray[73] = (charArray[71].code xor 6).toChar()
    charArray[31] = (charArray[65].code xor 17).toChar()
    charArray[49] = (charArray[81].code xor 69).toChar()
    charArray[59] = (charArray[63].code xor 14).toChar()
    charArray[6] = (charArray[43].code xor 47).toChar()
    charArray[21] = (charArray[28].code xor 9).toChar()
    // XOR with 0, so charArray[12] is a copy of charArray[37].
    charArray[12] = (charArray[37].code xor 0).toChar()
    charArray[34] = (charArray[8].code xor 12).toChar()
    charArray[33] = (charArray[59].code xor 17).toChar()
    charArray[2] = (charArray[34].code xor 8).toChar()
    charArray[18] = (charArray[53].code xor 79).toChar()
    charArray[72] = (charArray[53].code xor 82).toChar()
    charArray[1] = (charArray[63].code xor 2).toChar()
    charArray[24] = (charArray[81].code xor 83).toChar()
    charArray[15] = (charArray[18].code xor 21).toChar()
    charArray[55] = (charArray[31].code xor 54).toChar()
    charArray[70] = (charArray[60].code xor 59).toChar()
    charArray[36] = (charArray[22].code xor 17).toChar()
    charArray[35] = (charArray[33].code xor 92).toChar()
    charArray[41] = (charArray[5].code xor 13).toChar()
    charArray[76] = (charArray[7].code xor 90).toChar()
    charArray[68] = (charArray[25].code xor 5).toChar()
    charArray[47] = (charArray[41].code xor 7).toChar()
    charArray[78] = (charArray[6].code xor 26).toChar()
    charArray[29] = (charArray[71].code xor 6).toChar()
    charArray[39] = (charArray[41].code xor 6).toChar()
    charArray[58] = (charArray[22].code xor 29).toChar()
    charArray[82] = (charArray[5].code xor 87).toChar()
    charArray[66] = (charArray[51].code xor 26).toChar()
    charArray[26] = (charArray[13].code xor 7).toChar()
    charArray[80] = (charArray[54].code xor 27).toChar()
    charArray[62] = (charArray[72].code xor 6).toChar()
    charArray[42] = (charArray[55].code xor 108).toChar()
    charArray[57] = (charArray[62].code xor 21).toChar()
    charArray[75] = (charArray[52].code xor 26).toChar()
    charArray[77] = (charArray[78].code xor 31).toChar()
    charArray[0] = (charArray[41].code xor 11).toChar()
    charArray[79] = (charArray[52].code xor 78).toChar()
    charArray[40] = (charArray[68].code xor 10).toChar()
    charArray[11] = (charArray[47].code xor 65).toChar()
    charArray[61] = (charArray[36].code xor 35).toChar()
    charArray[32] = (charArray[22].code xor 6).toChar()
    charArray[69] = (charArray[41].code xor 4).toChar()
    charArray[10] = (charArray[2].code xor 20).toChar()
    charArray[64] = (charArray[33].code xor 54).toChar()
    charArray[56] = (charArray[21].code xor 29).toChar()
    return charArray
}

/**
 * Fills 93 slots seeded at the last index, 92, from the seed XOR -18997. Later slots chain back to
 * that seed slot.
 */
private fun buildCharTable93(seed: Int): CharArray {
    val charArray = CharArray(93)
    charArray[92] = (seed xor -18997).toChar()
    charArray[74] = (charArray[92].code xor 76).toChar()
    // charArray[52] is [74] xor 12. [83] and [26] are [52] xor 12, and 12 xor 12 = 0, so both
    // equal [74]. Likewise [8], being [74] xor 12, equals [52].
    charArray[52] = (charArray[74].code xor 12).toChar()
    charArray[65] = (charArray[52].code xor 27).toChar()
    charArray[43] = (charArray[74].code xor 41).toChar()
    charArray[83] = (charArray[52].code xor 12).toChar()
    charArray[68] = (charArray[65].code xor 17).toChar()
    charArray[51] = (charArray[83].code xor 50).toChar()
    charArray[79] = (charArray[43].code xor 31).toChar()
    charArray[4] = (charArray[68].code xor 25).toChar()
    charArray[77] = (charArray[43].code xor 37).toChar()
    charArray[35] = (charArray[79].code xor 125).toChar()
    charArray[8] = (charArray[74].code xor 12).toChar()
    charArray[67] = (charArray[65].code xor 28).toChar()
    charArray[26] = (charArray[52].code xor 12).toChar()
    charArray[91] = (charArray[68].code xor 82).toChar()
    charArray[0] = (charArray[92].code xor 74).toChar()
    charArray[33] = (charArray[77].code xor 27).toChar()
    charArray[15] = (charArray[65].code xor 8).toChar()
    charArray[42] = (charArray[68].code xor 77).toChar()
    charArray[44] = (charArray[15].code xor 19).toChar()
    charArray[40] = (charArray[77].code xor 10).toChar()
    charArray[47] = (charArray[44].code xor 42).toChar()
    charArray[66] = (charArray[33].code xor 19).toChar()
    charArray[31] = (charArray[77].code xor 29).toChar()
    charArray[53] = (charArray[52].code xor 29).toChar()
    charArray[86] = (charArray[77].code xor 2).toChar()
    charArray[27] = (charArray[44].code xor 71).toChar()
    charArray[1] = (charArray[67].code xor 1).toChar()
    charArray[14] = (charArray[15].code xor 25).toChar()
    charArray[28] = (charArray[74].code xor 3).toChar()
    charArray[41] = (charArray[4].code xor 18).toChar()
    charArray[55] = (charArray[68].code xor 55).toChar()
    charArray[18] = (charArray[86].code xor 4).toChar()
    charArray[78] = (charArray[86].code xor 7).toChar()
    charArray[46] = (charArray[1].code xor 27).toChar()
    charArray[81] = (charArray[83].code xor 23).toChar()
    charArray[63] = (charArray[66].code xor 73).toChar()
    charArray[60] = (charArray[26].code xor 12).toChar()
    charArray[36] = (charArray[0].code xor 1).toChar()
    charArray[21] = (charArray[91].code xor 94).toChar()
    charArray[70] = (charArray[33].code xor 51).toChar()
    charArray[29] = (charArray[44].code xor 12).toChar()
    // XOR with 0, so charArray[17] copies [40]. [69] later copies [41], and [71] copies [53], in
    // the same way.
    charArray[17] = (charArray[40].code xor 0).toChar()
    charArray[13] = (charArray[42].code xor 76).toChar()
    charArray[10] = (charArray[31].code xor 13).toChar()
    charArray[64] = (charArray[0].code xor 33).toChar()
    charArray[2] = (charArray[92].code xor 68).toChar()
    charArray[39] = (charArray[28].code xor 8).toChar()
    charArray[82] = (charArray[0].code xor 6).toChar()
    charArray[89] = (charArray[47].code xor 112).toChar()
    charArray[30] = (charArray[41].code xor 9).toChar()
    charArray[87] = (charArray[44].code xor 29).toChar()
    charArray[58] = (charArray[47].code xor 47).toChar()
    charArray[19] = (charArray[21].code xor 2).toChar()
    charArray[61] = (charArray[14].code xor 19).toChar()
    charArray[23] = (charArray[47].code xor 34).toChar()
    charArray[62] = (charArray[51].code xor 119).toChar()
    charArray[84] = (charArray[30].code xor 15).toChar()
    charArray[50] = (charArray[8].code xor 5).toChar()
    charArray[37] = (charArray[58].code xor 30).toChar()
    charArray[5] = (charArray[89].code xor 86).toChar()
    charArray[73] = (charArray[78].code xor 40).toChar()
    charArray[48] = (charArray[61].code xor 21).toChar()
    charArray[9] = (charArray[65].code xor 6).toChar()
    charArray[11] = (charArray[14].code xor 77).toChar()
    charArray[69] = (charArray[41].code xor 0).toChar()
    charArray[76] = (charArray[39].code xor 15).toChar()
    charArray[56] = (charArray[73].code xor 43).toChar()
    charArray[59] = (charArray[13].code xor 22).toChar()
    charArray[32] = (charArray[53].code xor 1).toChar()
    charArray[85] = (charArray[62].code xor 14).toChar()
    charArray[16] = (charArray[39].code xor 64).toChar()
    charArray[88] = (charArray[30].code xor 91).toChar()
    charArray[7] = (charArray[77].code xor 29).toChar()
    charArray[45] = (charArray[84].code xor 29).toChar()
    charArray[22] = (charArray[39].code xor 29).toChar()
    charArray[6] = (charArray[15].code xor 20).toChar()
    charArray[90] = (charArray[67].code xor 86).toChar()
    charArray[71] = (charArray[53].code xor 0).toChar()
    charArray[3] = (charArray[28].code xor 72).toChar()
    charArray[38] = (charArray[48].code xor 4).toChar()
    charArray[54] = (charArray[15].code xor 18).toChar()
    charArray[24] = (charArray[37].code xor 16).toChar()
    charArray[20] = (charArray[52].code xor 25).toChar()
    charArray[12] = (charArray[69].code xor 26).toChar()
    // charArray[49] and charArray[25] three lines below both take charArray[59] xor 24, so they
    // hold the same character.
    charArray[49] = (charArray[59].code xor 24).toChar()
    charArray[75] = (charArray[6].code xor 26).toChar()
    charArray[80] = (charArray[19].code xor 14).toChar()
    charArray[25] = (charArray[59].code xor 24).toChar()
    charArray[72] = (charArray[14].code xor 14).toChar()
    charArray[34] = (charArray[51].code xor 50).toChar()
    charArray[57] = (charArray[85].code xor 65).toChar()
    return charArray
}
