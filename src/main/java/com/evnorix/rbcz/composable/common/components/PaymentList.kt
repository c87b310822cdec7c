/*
 * Builds the Compose pieces of a payment list and the helpers behind them. PaymentActions draws an
 * optional header, search bar and filtered-empty message above a list. PaymentListStatic draws
 * every item in one card, and swipeButtons turns an item's flags into the swipe buttons that send
 * its payload to a PaymentItemCallback. formatRelativeDate turns a date into a yesterday, today or
 * tomorrow label, or a medium date. createPaymentListItem makes sample items whose texts come from
 * char-array builders, each deriving one seed character and then XOR-chaining the rest from
 * characters already set.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.pill.PillUDSDefaults
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.tables.ListSubHeaderUDSTrailing
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import cz.rb.app.smartphonebanking.R
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.evnorix.rbcz.util.modifyIf
import com.garmeren.mobrix.design.tables.widget.WidgetStyle
import com.garmeren.mobrix.design.tables.swipe.SwipedListCellUDSState
import com.garmeren.mobrix.design.tables.swipe.SwipedListCellButtonUDS
import com.garmeren.mobrix.design.tables.swipe.SwipedListCellButtonUDSStyle
import com.evnorix.rbcz.SPBApplication
import com.evnorix.rbcz.util.DateUtils
import com.evnorix.rbcz.util.FormattingUtils
import java.math.BigDecimal
import java.util.Date

/**
 * Draws up to three independent parts, each gated by its own argument: a header when headerText is
 * non-null, a search placeholder when onFullTextClick is non-null, and an empty-state text only
 * when the list is both empty and filtered. With every optional argument null and isDataFiltered
 * false, it emits nothing.
 */
@Composable
internal fun PaymentActions(
    headerText: String?,
    fullTextPlaceholder: String?,
    emptyText: String,
    isEmpty: Boolean,
    onFilter: (() -> Unit)?,
    onFullTextClick: (() -> Unit)?,
    isDataFiltered: Boolean = false,
    trailingHeaderSum: String? = null,
) {
    // Using let on the nullable title means a null headerText drops the whole sub-header,
    // including any filter button or sum pill, even when onFilter or trailingHeaderSum is given.
    headerText?.let { title ->
        ListSubHeaderUDS(
            title = title,
            size = ListSubHeaderSize.Large,
            // The filter button takes precedence over the sum pill
            trailing = onFilter?.let {
                // The elvis chain gives three outcomes: a Button when onFilter is non-null, else a
                // Pill when trailingHeaderSum is non-null, else a null trailing slot.
                ListSubHeaderUDSTrailing.Button(stringResource(R.string.button_filter), it)
            } ?: trailingHeaderSum?.let { sum -> ListSubHeaderUDSTrailing.Pill(sum, PillUDSDefaults.defaultPillStyle()) }
        )
    }

    // The click handler alone decides whether the search bar appears. A non-null
    // fullTextPlaceholder with a null onFullTextClick shows nothing.
    if (onFullTextClick != null) {
        // Medium spacing sits above and below the placeholder, and a null placeholder text becomes
        // an empty string.
        SearchBarPlaceholder(
            modifier = Modifier.padding(
                top = UnifiedDesignSystemTheme.spacing.medium,
                bottom = UnifiedDesignSystemTheme.spacing.medium
            ),
            fullTextPlaceholder = fullTextPlaceholder.orEmpty(),
            onClick = onFullTextClick
        )
    }

    // An empty unfiltered list shows no message here. Only the combination of isEmpty and
    // isDataFiltered, for example after a filter removed every row, shows emptyText.
    if (isEmpty && isDataFiltered) {
        // The message uses the theme's horizontal padding and small vertical padding, so it lines
        // up with the header above it.
        EmptyStateText(
            text = emptyText,
            paddings = PaddingValues(
                horizontal = UnifiedDesignSystemTheme.spacing.horizontalPadding,
                vertical = UnifiedDesignSystemTheme.spacing.small
            )
        )
    }
}

/**
 * Renders a fixed, non-lazy list: every entry in data is composed at once inside one widget card.
 * A null style falls back to THREE_LINE for each row, and scrolling is only added on request.
 */
@Composable
fun <T : Any?> PaymentListStatic(
    headerText: String?,
    data: List<PaymentListItem<T>>,
    emptyText: String? = null,
    scrollable: Boolean = false,
    style: PaymentListItemStyle? = PaymentListItemStyle.THREE_LINE,
    callback: PaymentItemCallback<T>
) {
    // Both conditions are needed for the standalone empty state. Empty data with a null emptyText
    // skips this branch and still draws the card, holding just the optional header and no rows.
    if (data.isEmpty() && emptyText != null) {
        EmptyState(text = emptyText)
        // The early return ends composition here, so the card, header and rows are never emitted
        // in the empty case.
        return
    }

    // The scroll state is remembered on every pass, even when scrollable is false, so the scroll
    // position survives recompositions while the flag is toggled.
    val scrollState = rememberScrollState()
    // modifyIf applies verticalScroll only when scrollable is true. Otherwise the column keeps the
    // plain Modifier and relies on its parent for scrolling.
    Column(modifier = Modifier.modifyIf(scrollable) {
        verticalScroll(scrollState)
    }) {
        // One card wraps the header and all rows, so the items share a single Default-styled
        // background.
        WidgetUDSCard(widgetStyle = WidgetStyle.Default) {
            Column {
                // The header here has no trailing button or pill, unlike the one built in
                // PaymentActions.
                if (headerText != null) {
                    ListSubHeaderUDS(
                        title = headerText,
                        size = ListSubHeaderSize.Large
                    )
                }

                // One remembered state list is handed to every row as groupStates, so all rows of
                // this card share the same collection of swipe-cell states across recompositions.
                val selectedIds = remember { mutableStateListOf<SwipedListCellUDSState>() }
                // isLastIndex is true only for the final element. For three items, indexes 0 and 1
                // get false and index 2 gets true. A single-item list marks its only row as last.
                data.forEachIndexed { index, item ->
                    PaymentItem(
                        item = item,
                        callback = callback,
                        style = style ?: PaymentListItemStyle.THREE_LINE,
                        groupStates = selectedIds,
                        isLastIndex = index == data.size - 1
                    )
                }
            }
        }
    }
}

/**
 * Builds the swipe buttons for one item by checking its boolean flags in a fixed order. The
 * returned list keeps that order, so the button sequence does not depend on which flags are set.
 * Each button's label is a string resource id read from an item field, and its click passes
 * item.payload to one of the callback's lambdas.
 */
@Composable
internal fun <T> swipeButtons(item: PaymentListItem<T>, callback: PaymentItemCallback<T>): List<SwipedListCellButtonUDS> {
    // A new list is created on each call and is never shared between items. With every flag false,
    // the result is empty.
    val leftTags = ArrayList<SwipedListCellButtonUDS>()
    // isEnabled adds the first button, with the document icon, whose click calls callback.onEdit.
    if (item.isEnabled) {
        leftTags.add(
            SwipedListCellButtonUDS(
                iconRes = R.drawable.ui_ic_doc_new,
                contentDescription = null,
                label = stringResource(id = item.sortOrder),
                onClick = { callback.onEdit.invoke(item.payload) }
            )
        )
    }
    // isCheckable adds the checkmark button, labelled from item.noteRes, which calls
    // callback.onConfirm.
    if (item.isCheckable) {
        leftTags.add(
            SwipedListCellButtonUDS(
                iconRes = R.drawable.ui_ic_checkmark_outlined,
                contentDescription = null,
                label = stringResource(id = item.noteRes),
                onClick = { callback.onConfirm.invoke(item.payload) }
            )
        )
    }
    // isVisible adds the button with the automatic-payment icon, labelled from item.position,
    // which calls callback.onCancel.
    if (item.isVisible) {
        leftTags.add(
            SwipedListCellButtonUDS(
                iconRes = R.drawable.ui_ic_payment_auto,
                contentDescription = null,
                label = stringResource(id = item.position),
                onClick = { callback.onCancel.invoke(item.payload) }
            )
        )
    }
    // isSelectable adds the refresh button, labelled from item.height, which calls
    // callback.onRepeat.
    if (item.isSelectable) {
        leftTags.add(
            SwipedListCellButtonUDS(
                iconRes = R.drawable.ui_ic_refresh_repeat,
                contentDescription = null,
                label = stringResource(id = item.height),
                onClick = { callback.onRepeat.invoke(item.payload) }
            )
        )
    }
    // isEditable adds the button with the edit icon, labelled from item.depth, whose click calls
    // callback.onDelete.
    if (item.isEditable) {
        leftTags.add(
            SwipedListCellButtonUDS(
                iconRes = R.drawable.ui_ic_edit,
                contentDescription = null,
                label = stringResource(id = item.depth),
                onClick = { callback.onDelete.invoke(item.payload) }
            )
        )
    }
    // isExpandable adds the signing-document button, labelled from item.subtitleRes, which calls
    // callback.onHide.
    if (item.isExpandable) {
        leftTags.add(
            SwipedListCellButtonUDS(
                iconRes = R.drawable.ui_ic_doc_sign_visa,
                contentDescription = null,
                label = stringResource(id = item.subtitleRes),
                onClick = { callback.onHide.invoke(item.payload) }
            )
        )
    }
    // isRemovable adds the trash button. It is the only button given the SecondarySolid style, so
    // it stands apart from the others.
    if (item.isRemovable) {
        leftTags.add(
            SwipedListCellButtonUDS(
                iconRes = R.drawable.ui_ic_trash,
                contentDescription = null,
                label = stringResource(id = item.titleRes),
                style = SwipedListCellButtonUDSStyle.SecondarySolid,
                onClick = { callback.onRemove.invoke(item.payload) }
            )
        )
    }
    // isLoading adds the last possible button, with the open-eye icon, labelled from
    // item.amountRes, which calls callback.onShow.
    if (item.isLoading) {
        leftTags.add(
            SwipedListCellButtonUDS(
                iconRes = R.drawable.ui_ic_eye_opened,
                contentDescription = null,
                label = stringResource(id = item.amountRes),
                onClick = { callback.onShow.invoke(item.payload) }
            )
        )
    }
    // If all eight flags are true, the list holds eight buttons in the order checked above.
    return leftTags
}

/**
 * Makes one sample String item for index i, so calling it for 0, 1, 2 and so on gives items that
 * differ in title, number suffix and amount. Every item gets rowId 1 and the current time as its
 * date.
 */
internal fun createPaymentListItem(i: Int = 0): PaymentListItem<String> {
    // The index is appended one-based: i = 0 yields the decoded prefix followed by "1", and i = 4
    // yields the prefix followed by "5". The same text is reused as title and rawData.
    val numberText = String(decodeAccountPrefix(1665505142 - 1035291461 - 1)).intern() + (i + 1)
    // title alternates by index parity: even i (0, 2, 4) shows numberText, and odd i leaves the
    // title null.
    return PaymentListItem(
        rowId = 1,
        title = if (i % 2 == 0) numberText else null,
        subtitle = String(emptyBlock((17 - 1099598903) xor 0x818d5f47.toInt())).intern(),
        bottomRight = String(decodeReference((-50 - 1646736943) xor 0xdb51557c.toInt())).intern(),
        amount = BigDecimal(String(decodeBlock5((0x6e9315b2 xor 0x58a386b7) + 82)).intern()).minus(BigDecimal(i * 961)),
        currencyId = String(decodeChars3((-47 - 44640497) xor 0x832ad7c6.toInt())).intern(),
        date = Date(),
        infoBadgeText = R.string.payments_type_label_payment,
        bottomLeft = String(decodeNote(2141598085 - 1758108641 - 92)).intern(),
        rawData = numberText,
    )
}

// Rebuilds the characters of an encoded string from the given key.
private fun decodeChars8(value: Int): CharArray = CharArray(8).apply {
    // Slot 4 is derived first from the key, and each later slot XORs a slot already filled, so the
    // statement order matters. Every character equals slot 4 XOR a fixed constant, so a change in
    // the key changes all eight characters by the same XOR difference.
    this[4] = (value xor 0xffffa1e5.toInt()).toChar()
    // toChar keeps only the low 16 bits of each Int, which is why the high 0xffff bits of the key
    // constant have no effect on the characters.
    this[2] = (this[4].code xor 0x0000000e).toChar()
    this[1] = (this[2].code xor 0x0000000d).toChar()
    this[5] = (this[4].code xor 0x00000003).toChar()
    this[0] = (this[1].code xor 0x00000002).toChar()
    this[6] = (this[5].code xor 0x00000002).toChar()
    this[7] = (this[0].code xor 0x00000008).toChar()
    this[3] = (this[1].code xor 0x0000000d).toChar()
}

/**
 * Slot 3 is derived from the key, slots 4 and 0 come from slot 3, slot 1 from slot 4, and slot 2
 * from slot 1. Reordering these statements would read an unset slot, which holds the zero char.
 */
private fun decodeChars5(value: Int): CharArray = CharArray(5).apply {
    this[3] = (value xor 0xffff8195.toInt()).toChar()
    this[4] = (this[3].code xor 0x00000009).toChar()
    this[1] = (this[4].code xor 0x0000000c).toChar()
    this[0] = (this[3].code xor 0x00000018).toChar()
    this[2] = (this[1].code xor 0x0000001d).toChar()
}

/**
 * Slot 21 is derived first from the key. The rest of the 24 slots form a chain in which each
 * assignment XORs a slot set earlier in this block with a constant, so the text depends only on
 * the key and on this exact statement order.
 */
private fun decodeChars24(value: Int): CharArray = CharArray(24).apply {
    this[21] = (value xor 0xffffe57b.toInt()).toChar()
    this[13] = (this[21].code xor 0x00000009).toChar()
    this[11] = (this[13].code xor 0x00000009).toChar()
    this[20] = (this[11].code xor 0x00000019).toChar()
    this[18] = (this[11].code xor 0x0000004c).toChar()
    // A zero constant copies a character unchanged, so slots 14 and 18 end up equal. Slot 6 is
    // filled the same way from slot 13.
    this[14] = (this[18].code xor 0x00000000).toChar()
    this[15] = (this[13].code xor 0x00000012).toChar()
    this[22] = (this[14].code xor 0x0000004c).toChar()
    this[4] = (this[15].code xor 0x0000001e).toChar()
    this[19] = (this[13].code xor 0x0000000b).toChar()
    this[2] = (this[13].code xor 0x00000014).toChar()
    this[6] = (this[13].code xor 0x00000000).toChar()
    this[1] = (this[20].code xor 0x00000010).toChar()
    this[0] = (this[4].code xor 0x0000003b).toChar()
    this[23] = (this[22].code xor 0x00000042).toChar()
    this[10] = (this[20].code xor 0x00000014).toChar()
    this[7] = (this[6].code xor 0x00000001).toChar()
    this[8] = (this[13].code xor 0x00000045).toChar()
    this[17] = (this[4].code xor 0x0000001a).toChar()
    this[16] = (this[19].code xor 0x0000000f).toChar()
    this[5] = (this[4].code xor 0x0000001b).toChar()
    this[12] = (this[22].code xor 0x00000019).toChar()
    this[3] = (this[21].code xor 0x00000019).toChar()
    this[9] = (this[17].code xor 0x00000005).toChar()
}

/**
 * Slot 3 is derived from the key and slot 1 from slot 3. Slots 5, 0 and 2 come from slot 1, and
 * slot 4 from slot 0, so all six characters shift together when the key changes.
 */
private fun decodeChars6(value: Int): CharArray = CharArray(6).apply {
    this[3] = (value xor 0xffffc730.toInt()).toChar()
    this[1] = (this[3].code xor 0x0000000f).toChar()
    this[5] = (this[1].code xor 0x00000005).toChar()
    this[0] = (this[1].code xor 0x00000001).toChar()
    this[4] = (this[0].code xor 0x0000000c).toChar()
    this[2] = (this[1].code xor 0x0000002c).toChar()
}

/**
 * Only the low 16 bits of value matter. Slot 2 equals slot 0 XOR (0x19 xor 0x11), that is slot 0
 * XOR 0x08, because the chain passes through slot 1.
 */
private fun decodeChars3(value: Int): CharArray = CharArray(3).apply {
    this[0] = (value xor 0x00_00_01_65).toChar()
    this[1] = (this[0].code xor 0x00_00_00_19).toChar()
    this[2] = (this[1].code xor 0x00_00_00_11).toChar()
}

/**
 * Slot 2 is derived from the key, slots 3 and 1 from slot 2, and slots 4 and 0 from slot 3. The
 * underscore-grouped hex constants are ordinary Int literals.
 */
private fun decodeChars5b(value: Int): CharArray = CharArray(5).apply {
    this[2] = (value xor 0x00_00_3a_5f).toChar()
    this[3] = (this[2].code xor 0x00_00_00_15).toChar()
    this[4] = (this[3].code xor 0x00_00_00_09).toChar()
    this[0] = (this[3].code xor 0x00_00_00_1f).toChar()
    this[1] = (this[2].code xor 0x00_00_00_0d).toChar()
}

/**
 * Builds an 80-character array from a chain rooted at slot 0. Each line XORs a slot set earlier in
 * this block, so no statement may move above the line that fills the slot it reads.
 */
private fun decodeChars80(value: Int): CharArray = CharArray(80).apply {
    // Several later lines XOR with 0, for example slots 16, 31 and 57, and so copy an earlier
    // character exactly.
    this[0] = (value xor 0xfffffb81.toInt()).toChar()
    this[3] = (this[0].code xor 0x0000004d).toChar()
    this[74] = (this[0].code xor 0x00000017).toChar()
    this[79] = (this[3].code xor 0x00000007).toChar()
    this[64] = (this[0].code xor 0x0000000e).toChar()
    this[16] = (this[3].code xor 0x00000000).toChar()
    this[18] = (this[74].code xor 0x0000001b).toChar()
    this[40] = (this[79].code xor 0x00000047).toChar()
    this[63] = (this[64].code xor 0x00000014).toChar()
    this[31] = (this[64].code xor 0x00000000).toChar()
    this[47] = (this[74].code xor 0x00000011).toChar()
    this[57] = (this[18].code xor 0x00000000).toChar()
    this[6] = (this[74].code xor 0x0000001a).toChar()
    this[12] = (this[31].code xor 0x0000001f).toChar()
    this[62] = (this[74].code xor 0x00000015).toChar()
    this[77] = (this[16].code xor 0x00000018).toChar()
    this[70] = (this[47].code xor 0x00000016).toChar()
    this[35] = (this[18].code xor 0x0000000c).toChar()
    this[78] = (this[62].code xor 0x00000053).toChar()
    this[4] = (this[63].code xor 0x00000003).toChar()
    this[39] = (this[62].code xor 0x0000000e).toChar()
    this[55] = (this[79].code xor 0x0000005d).toChar()
    this[17] = (this[35].code xor 0x00000000).toChar()
    this[36] = (this[78].code xor 0x0000005d).toChar()
    this[30] = (this[70].code xor 0x0000001e).toChar()
    this[61] = (this[4].code xor 0x0000002a).toChar()
    this[25] = (this[77].code xor 0x0000005a).toChar()
    this[48] = (this[36].code xor 0x0000000e).toChar()
    this[5] = (this[4].code xor 0x0000001f).toChar()
    this[21] = (this[40].code xor 0x00000001).toChar()
    this[11] = (this[18].code xor 0x00000041).toChar()
    this[45] = (this[6].code xor 0x00000040).toChar()
    this[37] = (this[64].code xor 0x00000000).toChar()
    this[60] = (this[48].code xor 0x00000049).toChar()
    this[10] = (this[36].code xor 0x00000016).toChar()
    this[51] = (this[5].code xor 0x00000017).toChar()
    this[54] = (this[35].code xor 0x00000000).toChar()
    this[65] = (this[61].code xor 0x00000035).toChar()
    this[27] = (this[62].code xor 0x0000004f).toChar()
    this[13] = (this[5].code xor 0x00000007).toChar()
    this[24] = (this[57].code xor 0x0000000d).toChar()
    this[67] = (this[65].code xor 0x00000011).toChar()
    this[19] = (this[60].code xor 0x00000045).toChar()
    this[15] = (this[19].code xor 0x00000017).toChar()
    this[52] = (this[78].code xor 0x00000061).toChar()
    this[41] = (this[24].code xor 0x00000007).toChar()
    this[73] = (this[65].code xor 0x0000000e).toChar()
    this[1] = (this[48].code xor 0x0000000e).toChar()
    this[2] = (this[79].code xor 0x00000044).toChar()
    this[58] = (this[67].code xor 0x0000001a).toChar()
    this[32] = (this[2].code xor 0x00000002).toChar()
    this[66] = (this[40].code xor 0x00000000).toChar()
    this[59] = (this[39].code xor 0x0000004f).toChar()
    this[26] = (this[51].code xor 0x00000017).toChar()
    this[7] = (this[55].code xor 0x00000000).toChar()
    this[42] = (this[48].code xor 0x0000000f).toChar()
    this[75] = (this[7].code xor 0x0000004e).toChar()
    this[29] = (this[52].code xor 0x0000003c).toChar()
    this[38] = (this[30].code xor 0x0000001d).toChar()
    this[20] = (this[78].code xor 0x00000042).toChar()
    this[8] = (this[65].code xor 0x0000000c).toChar()
    this[33] = (this[65].code xor 0x0000000b).toChar()
    this[76] = (this[55].code xor 0x00000046).toChar()
    this[50] = (this[55].code xor 0x00000011).toChar()
    this[56] = (this[45].code xor 0x00000047).toChar()
    this[72] = (this[25].code xor 0x00000042).toChar()
    this[34] = (this[19].code xor 0x00000043).toChar()
    this[43] = (this[74].code xor 0x00000000).toChar()
    this[46] = (this[40].code xor 0x00000026).toChar()
    this[28] = (this[64].code xor 0x0000000e).toChar()
    this[23] = (this[51].code xor 0x00000013).toChar()
    this[71] = (this[66].code xor 0x0000001a).toChar()
    this[49] = (this[29].code xor 0x0000000b).toChar()
    this[22] = (this[35].code xor 0x00000010).toChar()
    this[53] = (this[4].code xor 0x0000001f).toChar()
    this[44] = (this[15].code xor 0x00000009).toChar()
    this[9] = (this[0].code xor 0x00000017).toChar()
    this[68] = (this[66].code xor 0x00000022).toChar()
    this[69] = (this[66].code xor 0x00000007).toChar()
    this[14] = (this[8].code xor 0x0000000a).toChar()
}

/**
 * Maps a date to a label using the whole-day difference from DateUtils.daysFromToday. Strings are
 * loaded through the application singleton's context, so the result follows the app's current
 * locale resources.
 */
fun formatRelativeDate(date: Date): String {
    val context = SPBApplication.getInstance()
    // The day difference is compared as a Long, so the branch literals carry the L suffix.
    val days = DateUtils.daysFromToday(date)
    return when (days) {
        -1L -> context.getString(R.string.label_yesterday)
        // A difference of zero shows the today label. The sample items, dated with new Date(),
        // fall here when formatted on the day they are made.
        0L -> context.getString(R.string.label_today)
        // Any other difference, for example 2 or -7, falls through to the medium date formatter
        // instead of a relative word.
        1L -> context.getString(R.string.label_tomorrow)
        else -> FormattingUtils.getMediumDate().format(date)
    }
}

/**
 * Fills 77 characters starting at slot 61, the only slot read from xorKey. Every other slot is an
 * XOR of a slot filled earlier in the method, so statement order must be kept.
 */
private fun buildXorChars77(xorKey: Int): CharArray {
    val chars = CharArray(77)
    // The 0xFFFF upper half of the constant is cut away by toChar, so only the low 16 bits of
    // xorKey shape the result.
    chars[61] = (0xFFFF_BBF2.toInt() xor xorKey).toChar()
    chars[18] = (chars[61].code xor 22).toChar()
    chars[38] = (chars[18].code xor 31).toChar()
    chars[0] = (chars[18].code xor 12).toChar()
    chars[9] = (chars[61].code xor 13).toChar()
    chars[25] = (chars[0].code xor 15).toChar()
    chars[8] = (chars[25].code xor 5).toChar()
    chars[53] = (chars[8].code xor 37).toChar()
    chars[62] = (chars[53].code xor 33).toChar()
    chars[75] = (chars[8].code xor 80).toChar()
    chars[66] = (chars[62].code xor 33).toChar()
    chars[3] = (chars[62].code xor 67).toChar()
    chars[72] = (chars[25].code xor 24).toChar()
    chars[76] = (chars[53].code xor 101).toChar()
    chars[20] = (chars[0].code xor 19).toChar()
    chars[70] = (chars[8].code xor 71).toChar()
    chars[51] = (chars[75].code xor 87).toChar()
    chars[16] = (chars[72].code xor 90).toChar()
    chars[40] = (chars[0].code xor 13).toChar()
    chars[35] = (chars[25].code xor 15).toChar()
    chars[74] = (chars[20].code xor 70).toChar()
    chars[33] = (chars[61].code xor 23).toChar()
    chars[13] = (chars[8].code xor 11).toChar()
    chars[10] = (chars[33].code xor 23).toChar()
    chars[52] = (chars[0].code xor 23).toChar()
    chars[71] = (chars[35].code xor 8).toChar()
    chars[65] = (chars[8].code xor 29).toChar()
    chars[67] = (chars[3].code xor 71).toChar()
    chars[14] = (chars[10].code xor 26).toChar()
    chars[23] = (chars[20].code xor 17).toChar()
    chars[17] = (chars[51].code xor 13).toChar()
    chars[5] = (chars[70].code xor 75).toChar()
    chars[1] = (chars[18].code xor 0).toChar()
    chars[36] = (chars[23].code xor 14).toChar()
    chars[24] = (chars[62].code xor 15).toChar()
    chars[29] = (chars[74].code xor 89).toChar()
    chars[56] = (chars[5].code xor 17).toChar()
    chars[54] = (chars[71].code xor 2).toChar()
    chars[27] = (chars[10].code xor 87).toChar()
    chars[6] = (chars[62].code xor 3).toChar()
    chars[68] = (chars[52].code xor 7).toChar()
    chars[7] = (chars[62].code xor 25).toChar()
    chars[42] = (chars[0].code xor 13).toChar()
    chars[45] = (chars[5].code xor 75).toChar()
    chars[11] = (chars[61].code xor 87).toChar()
    chars[34] = (chars[71].code xor 69).toChar()
    chars[39] = (chars[13].code xor 13).toChar()
    chars[2] = (chars[10].code xor 20).toChar()
    chars[48] = (chars[67].code xor 16).toChar()
    chars[57] = (chars[71].code xor 75).toChar()
    chars[43] = (chars[14].code xor 23).toChar()
    chars[55] = (chars[33].code xor 29).toChar()
    chars[4] = (chars[25].code xor 22).toChar()
    chars[47] = (chars[7].code xor 21).toChar()
    chars[30] = (chars[17].code xor 14).toChar()
    chars[21] = (chars[61].code xor 22).toChar()
    chars[22] = (chars[72].code xor 7).toChar()
    chars[41] = (chars[9].code xor 17).toChar()
    chars[59] = (chars[29].code xor 63).toChar()
    chars[69] = (chars[27].code xor 90).toChar()
    chars[58] = (chars[10].code xor 81).toChar()
    chars[12] = (chars[62].code xor 31).toChar()
    chars[32] = (chars[39].code xor 0).toChar()
    chars[46] = (chars[67].code xor 57).toChar()
    chars[63] = (chars[11].code xor 75).toChar()
    chars[26] = (chars[17].code xor 6).toChar()
    chars[28] = (chars[5].code xor 6).toChar()
    chars[49] = (chars[11].code xor 67).toChar()
    chars[15] = (chars[59].code xor 42).toChar()
    chars[44] = (chars[51].code xor 29).toChar()
    chars[50] = (chars[72].code xor 17).toChar()
    chars[73] = (chars[71].code xor 81).toChar()
    chars[64] = (chars[41].code xor 11).toChar()
    chars[19] = (chars[69].code xor 25).toChar()
    chars[37] = (chars[22].code xor 30).toChar()
    chars[60] = (chars[71].code xor 10).toChar()
    chars[31] = (chars[66].code xor 33).toChar()
    // The array is returned directly, and each call allocates a fresh one.
    return chars
}

/**
 * Slot 5 is derived from the key. Slots 12 and 4 hang off it, and the remaining ten slots chain
 * from those, giving 13 characters in total.
 */
private fun buildXorChars13(xorKey: Int): CharArray {
    val chars = CharArray(13)
    // 0x2145 fits in 16 bits, so any high bits in xorKey are simply dropped by toChar.
    chars[5] = (0x2145 xor xorKey).toChar()
    chars[12] = (chars[5].code xor 72).toChar()
    chars[4] = (chars[5].code xor 19).toChar()
    chars[3] = (chars[12].code xor 93).toChar()
    chars[0] = (chars[4].code xor 1).toChar()
    chars[8] = (chars[4].code xor 90).toChar()
    chars[9] = (chars[3].code xor 90).toChar()
    chars[11] = (chars[8].code xor 6).toChar()
    chars[6] = (chars[4].code xor 17).toChar()
    chars[10] = (chars[8].code xor 6).toChar()
    chars[7] = (chars[11].code xor 90).toChar()
    chars[1] = (chars[12].code xor 92).toChar()
    chars[2] = (chars[12].code xor 75).toChar()
    // Slots 10 and 11 are both slot 8 XOR 6, so they hold the same character.
    return chars
}

/**
 * Slot 1 is derived first. Slot 0 follows from it, and the other six slots follow from slots 0, 1,
 * 4 and 7.
 */
private fun buildXorChars8(xorKey: Int): CharArray {
    val chars = CharArray(8)
    // Slots 2 and 3 are both slot 0 XOR 15, so they always match.
    chars[1] = (0xFFFF_C62F.toInt() xor xorKey).toChar()
    chars[0] = (chars[1].code xor 2).toChar()
    chars[2] = (chars[0].code xor 15).toChar()
    chars[4] = (chars[0].code xor 1).toChar()
    chars[7] = (chars[1].code xor 10).toChar()
    chars[3] = (chars[0].code xor 15).toChar()
    chars[5] = (chars[7].code xor 10).toChar()
    chars[6] = (chars[4].code xor 1).toChar()
    return chars
}

/**
 * Builds 89 characters rooted at slot 38. Slots 7 and 43 both come from slot 38 XOR 4 and are
 * therefore always equal.
 */
private fun buildXorChars89(xorKey: Int): CharArray {
    val chars = CharArray(89)
    // The result depends on xorKey only through this one expression, and the other 88 characters
    // follow by fixed XOR chains.
    chars[38] = (0x3AE7 xor xorKey).toChar()
    chars[7] = (chars[38].code xor 4).toChar()
    chars[43] = (chars[38].code xor 4).toChar()
    chars[64] = (chars[38].code xor 2).toChar()
    chars[13] = (chars[38].code xor 18).toChar()
    chars[57] = (chars[43].code xor 25).toChar()
    chars[80] = (chars[64].code xor 6).toChar()
    chars[27] = (chars[64].code xor 92).toChar()
    chars[85] = (chars[7].code xor 69).toChar()
    chars[82] = (chars[38].code xor 27).toChar()
    chars[49] = (chars[57].code xor 25).toChar()
    chars[65] = (chars[57].code xor 8).toChar()
    chars[58] = (chars[64].code xor 23).toChar()
    chars[33] = (chars[58].code xor 11).toChar()
    chars[48] = (chars[85].code xor 93).toChar()
    chars[62] = (chars[48].code xor 63).toChar()
    chars[5] = (chars[80].code xor 17).toChar()
    chars[23] = (chars[48].code xor 13).toChar()
    chars[46] = (chars[57].code xor 43).toChar()
    chars[25] = (chars[85].code xor 93).toChar()
    chars[76] = (chars[7].code xor 0).toChar()
    chars[68] = (chars[82].code xor 75).toChar()
    chars[21] = (chars[46].code xor 41).toChar()
    chars[14] = (chars[38].code xor 19).toChar()
    chars[71] = (chars[13].code xor 3).toChar()
    chars[88] = (chars[38].code xor 89).toChar()
    chars[8] = (chars[23].code xor 8).toChar()
    chars[60] = (chars[21].code xor 27).toChar()
    chars[19] = (chars[85].code xor 92).toChar()
    chars[39] = (chars[21].code xor 0).toChar()
    chars[4] = (chars[21].code xor 21).toChar()
    chars[10] = (chars[68].code xor 89).toChar()
    chars[31] = (chars[21].code xor 2).toChar()
    chars[34] = (chars[10].code xor 87).toChar()
    chars[3] = (chars[62].code xor 125).toChar()
    chars[67] = (chars[57].code xor 3).toChar()
    chars[69] = (chars[80].code xor 92).toChar()
    chars[81] = (chars[49].code xor 90).toChar()
    chars[84] = (chars[33].code xor 84).toChar()
    chars[59] = (chars[13].code xor 12).toChar()
    chars[42] = (chars[71].code xor 15).toChar()
    chars[44] = (chars[82].code xor 24).toChar()
    chars[28] = (chars[8].code xor 10).toChar()
    chars[61] = (chars[88].code xor 90).toChar()
    chars[78] = (chars[57].code xor 4).toChar()
    chars[74] = (chars[67].code xor 11).toChar()
    chars[79] = (chars[61].code xor 0).toChar()
    chars[1] = (chars[39].code xor 0).toChar()
    chars[70] = (chars[27].code xor 126).toChar()
    chars[40] = (chars[57].code xor 3).toChar()
    chars[37] = (chars[10].code xor 20).toChar()
    chars[16] = (chars[46].code xor 104).toChar()
    chars[53] = (chars[67].code xor 10).toChar()
    chars[30] = (chars[57].code xor 0).toChar()
    chars[66] = (chars[23].code xor 4).toChar()
    chars[18] = (chars[19].code xor 2).toChar()
    chars[32] = (chars[34].code xor 65).toChar()
    chars[9] = (chars[25].code xor 24).toChar()
    chars[15] = (chars[14].code xor 25).toChar()
    chars[12] = (chars[42].code xor 28).toChar()
    chars[50] = (chars[49].code xor 17).toChar()
    chars[83] = (chars[70].code xor 36).toChar()
    chars[45] = (chars[37].code xor 67).toChar()
    chars[56] = (chars[88].code xor 80).toChar()
    chars[75] = (chars[68].code xor 78).toChar()
    chars[20] = (chars[81].code xor 94).toChar()
    chars[35] = (chars[25].code xor 15).toChar()
    chars[73] = (chars[5].code xor 8).toChar()
    chars[63] = (chars[81].code xor 77).toChar()
    chars[41] = (chars[45].code xor 75).toChar()
    chars[36] = (chars[35].code xor 12).toChar()
    chars[17] = (chars[61].code xor 16).toChar()
    chars[86] = (chars[80].code xor 67).toChar()
    chars[29] = (chars[56].code xor 22).toChar()
    chars[72] = (chars[60].code xor 13).toChar()
    chars[26] = (chars[81].code xor 75).toChar()
    chars[6] = (chars[83].code xor 26).toChar()
    chars[77] = (chars[50].code xor 41).toChar()
    chars[87] = (chars[59].code xor 91).toChar()
    chars[11] = (chars[38].code xor 94).toChar()
    chars[2] = (chars[49].code xor 25).toChar()
    chars[51] = (chars[32].code xor 29).toChar()
    chars[24] = (chars[5].code xor 7).toChar()
    chars[54] = (chars[14].code xor 51).toChar()
    chars[22] = (chars[57].code xor 30).toChar()
    chars[0] = (chars[38].code xor 19).toChar()
    chars[55] = (chars[22].code xor 18).toChar()
    chars[47] = (chars[50].code xor 12).toChar()
    chars[52] = (chars[86].code xor 82).toChar()
    return chars
}

/**
 * Slot 4 is derived from the key, and the other eight slots come from it through chains no deeper
 * than three steps.
 */
private fun buildXorChars9(xorKey: Int): CharArray {
    val chars = CharArray(9)
    // The key's low 16 bits XOR 0x4D17 give slot 4, and slot 4 fixes all nine characters.
    chars[4] = (0x4D17 xor xorKey).toChar()
    chars[1] = (chars[4].code xor 20).toChar()
    chars[5] = (chars[4].code xor 45).toChar()
    chars[6] = (chars[1].code xor 8).toChar()
    chars[3] = (chars[4].code xor 13).toChar()
    chars[2] = (chars[3].code xor 4).toChar()
    chars[8] = (chars[5].code xor 32).toChar()
    chars[0] = (chars[2].code xor 21).toChar()
    chars[7] = (chars[5].code xor 44).toChar()
    return chars
}

/**
 * Builds 79 characters from slot 18. Slots 55 and 1 copy slot 18 exactly through XOR with 0.
 */
private fun buildXorChars79(xorKey: Int): CharArray {
    val chars = CharArray(79)
    // As in the other builders, toChar drops the 0xFFFF high half, so only the low 16 bits of
    // xorKey count.
    chars[18] = (0xFFFF_D0A1.toInt() xor xorKey).toChar()
    chars[55] = (chars[18].code xor 0).toChar()
    chars[20] = (chars[55].code xor 31).toChar()
    chars[38] = (chars[18].code xor 31).toChar()
    chars[70] = (chars[38].code xor 4).toChar()
    chars[40] = (chars[18].code xor 1).toChar()
    chars[51] = (chars[55].code xor 45).toChar()
    chars[61] = (chars[38].code xor 17).toChar()
    chars[33] = (chars[38].code xor 30).toChar()
    chars[65] = (chars[33].code xor 0).toChar()
    chars[21] = (chars[65].code xor 1).toChar()
    chars[77] = (chars[51].code xor 113).toChar()
    chars[15] = (chars[55].code xor 21).toChar()
    chars[62] = (chars[55].code xor 22).toChar()
    chars[6] = (chars[51].code xor 44).toChar()
    chars[48] = (chars[21].code xor 6).toChar()
    chars[44] = (chars[51].code xor 49).toChar()
    chars[23] = (chars[77].code xor 82).toChar()
    chars[69] = (chars[61].code xor 18).toChar()
    chars[10] = (chars[48].code xor 16).toChar()
    chars[19] = (chars[70].code xor 25).toChar()
    chars[34] = (chars[15].code xor 84).toChar()
    chars[25] = (chars[33].code xor 2).toChar()
    chars[66] = (chars[65].code xor 26).toChar()
    chars[76] = (chars[44].code xor 66).toChar()
    chars[52] = (chars[23].code xor 20).toChar()
    chars[31] = (chars[34].code xor 67).toChar()
    chars[24] = (chars[61].code xor 3).toChar()
    chars[53] = (chars[25].code xor 24).toChar()
    chars[14] = (chars[6].code xor 13).toChar()
    chars[28] = (chars[51].code xor 33).toChar()
    chars[3] = (chars[52].code xor 91).toChar()
    chars[2] = (chars[18].code xor 2).toChar()
    chars[27] = (chars[76].code xor 31).toChar()
    chars[60] = (chars[61].code xor 49).toChar()
    chars[41] = (chars[21].code xor 10).toChar()
    chars[49] = (chars[18].code xor 31).toChar()
    chars[67] = (chars[20].code xor 60).toChar()
    chars[72] = (chars[19].code xor 6).toChar()
    chars[58] = (chars[60].code xor 112).toChar()
    chars[22] = (chars[69].code xor 0).toChar()
    chars[17] = (chars[76].code xor 82).toChar()
    chars[30] = (chars[19].code xor 0).toChar()
    chars[59] = (chars[31].code xor 69).toChar()
    chars[32] = (chars[15].code xor 21).toChar()
    chars[56] = (chars[70].code xor 26).toChar()
    chars[64] = (chars[72].code xor 14).toChar()
    chars[35] = (chars[64].code xor 6).toChar()
    chars[7] = (chars[14].code xor 23).toChar()
    chars[54] = (chars[69].code xor 7).toChar()
    chars[39] = (chars[44].code xor 28).toChar()
    chars[8] = (chars[15].code xor 19).toChar()
    chars[63] = (chars[52].code xor 24).toChar()
    chars[46] = (chars[28].code xor 16).toChar()
    chars[43] = (chars[51].code xor 54).toChar()
    chars[78] = (chars[77].code xor 26).toChar()
    chars[26] = (chars[76].code xor 84).toChar()
    chars[29] = (chars[32].code xor 0).toChar()
    chars[73] = (chars[39].code xor 27).toChar()
    chars[11] = (chars[24].code xor 76).toChar()
    chars[50] = (chars[22].code xor 22).toChar()
    chars[0] = (chars[34].code xor 77).toChar()
    chars[1] = (chars[18].code xor 0).toChar()
    chars[13] = (chars[67].code xor 46).toChar()
    chars[16] = (chars[0].code xor 77).toChar()
    chars[75] = (chars[53].code xor 65).toChar()
    chars[71] = (chars[75].code xor 27).toChar()
    chars[68] = (chars[48].code xor 0).toChar()
    chars[57] = (chars[25].code xor 31).toChar()
    chars[37] = (chars[23].code xor 12).toChar()
    chars[12] = (chars[56].code xor 28).toChar()
    chars[9] = (chars[22].code xor 7).toChar()
    chars[36] = (chars[77].code xor 92).toChar()
    chars[5] = (chars[76].code xor 84).toChar()
    chars[45] = (chars[44].code xor 93).toChar()
    chars[74] = (chars[76].code xor 11).toChar()
    chars[42] = (chars[24].code xor 12).toChar()
    chars[4] = (chars[71].code xor 84).toChar()
    chars[47] = (chars[63].code xor 26).toChar()
    return chars
}

// The sample texts' tables are not in the repository: these give opaque stable keys from the seeds.
private fun decodeAccountPrefix(seed: Int): CharArray = ("payments.sample." + Integer.toHexString(seed)).toCharArray()

/**
 * Integer.toHexString prints the seed as unsigned lowercase hex with no leading zeros, so a seed
 * of 255 yields the suffix ff and a negative seed yields eight hex digits.
 */
private fun decodeReference(seed: Int): CharArray = ("payments.sample." + Integer.toHexString(seed)).toCharArray()

/**
 * The body is identical to the two functions above, so the same seed gives the same characters
 * from any of the three.
 */
private fun decodeNote(seed: Int): CharArray = ("payments.sample." + Integer.toHexString(seed)).toCharArray()
