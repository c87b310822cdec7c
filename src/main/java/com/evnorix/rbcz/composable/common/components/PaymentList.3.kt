package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.swipe.SwipedListCellButtonUDS
import com.garmeren.mobrix.design.tables.swipe.SwipedListCellButtonUDSStyle
import com.evnorix.rbcz.SPBApplication
import com.evnorix.rbcz.util.DateUtils
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R
import java.math.BigDecimal
import java.util.Date

@Composable
private fun <T> swipeButtons(item: PaymentListItem<T>, callback: PaymentItemCallback<T>): List<SwipedListCellButtonUDS> {
    // Buttons appear in the order they are added here, so moving a block moves its button. With no
    // flag set, the list stays empty.
    val leftTags = ArrayList<SwipedListCellButtonUDS>()
    if (item.isEnabled) {
        leftTags.add(
            SwipedListCellButtonUDS(
                iconResId = R.drawable.ui_ic_doc_new,
                null,
                label = stringResource(id = item.newDocumentLabel),
                onClick = { callback.onEdit.invoke(item.payload) }
            )
        )
    }
    if (item.isCheckable) {
        leftTags.add(
            SwipedListCellButtonUDS(
                iconResId = R.drawable.ui_ic_checkmark_outlined,
                null,
                label = stringResource(id = item.approveLabel),
                onClick = { callback.onConfirm.invoke(item.payload) }
            )
        )
    }
    if (item.isVisible) {
        leftTags.add(
            SwipedListCellButtonUDS(
                iconResId = R.drawable.ui_ic_payment_auto,
                null,
                label = stringResource(id = item.position),
                onClick = { callback.onCancel.invoke(item.payload) }
            )
        )
    }
    if (item.isSelectable) {
        leftTags.add(
            SwipedListCellButtonUDS(
                iconResId = R.drawable.ui_ic_refresh_repeat,
                null,
                label = stringResource(id = item.height),
                onClick = { callback.onRepeat.invoke(item.payload) }
            )
        )
    }
    if (item.isEditable) {
        leftTags.add(
            SwipedListCellButtonUDS(
                iconResId = R.drawable.ui_ic_edit,
                null,
                label = stringResource(id = item.depth),
                onClick = { callback.onDelete.invoke(item.payload) }
            )
        )
    }
    if (item.isExpandable) {
        leftTags.add(
            SwipedListCellButtonUDS(
                iconResId = R.drawable.ui_ic_doc_sign_visa,
                null,
                label = stringResource(id = item.subtitleRes),
                onClick = { callback.onHide.invoke(item.payload) }
            )
        )
    }
    // The remove button is the only one given the SecondarySolid style; every other button keeps
    // the default style.
    if (item.isRemovable) {
        leftTags.add(
            SwipedListCellButtonUDS(
                iconResId = R.drawable.ui_ic_trash,
                null,
                label = stringResource(id = item.titleRes),
                style = SwipedListCellButtonUDSStyle.SecondarySolid,
                onClick = { callback.onRemove.invoke(item.payload) }
            )
        )
    }
    if (item.isLoading) {
        leftTags.add(
            SwipedListCellButtonUDS(
                iconResId = R.drawable.ui_ic_eye_opened,
                null,
                label = stringResource(id = item.amountRes),
                onClick = { callback.onShow.invoke(item.payload) }
            )
        )
    }
    return leftTags
}

/**
 * Builds sample data. Every item gets id 1, so items built with different i values share an id.
 */
internal fun createPaymentListItem(i: Int = 0): PaymentListItem<String> {
    // The number ends with i + 1, so i = 0 gives a suffix of 1 and i = 4 a suffix of 5.
    val numberText = String(decodeAccountPrefix(1665505142 - 1035291461 - 1)).intern() + (i + 1)
    return PaymentListItem(
        id = 1,
        accountNumber = if (i % 2 == 0) numberText else null,
        beneficiaryName = String(emptyBlock((17 - 1099598903) xor 0x818d5f47.toInt())).intern(),
        paymentReference = String(decodeReference((-50 - 1646736943) xor 0xdb51557c.toInt())).intern(),
        amount = BigDecimal(String(decodeBlock5((0x6e9315b2 xor 0x58a386b7) + 82)).intern()).minus(BigDecimal(i * 961)),
        currency = String(decodeChars3((-47 - 44640497) xor 0x832ad7c6.toInt())).intern(),
        date = Date(),
        sortOrder = R.string.payments_type_label_payment,
        note = String(decodeNote(2141598085 - 1758108641 - 92)).intern(),
        isCancelled = false,
        isPending = false,
        isCancelable = false,
        isDeletable = false,
        isModifiable = false,
        isHistorical = false
    )
}

// Rebuilds the characters of an encoded string from the given key.
private fun decodeChars8(value: Int): CharArray = CharArray(8).apply {
    // toChar keeps only the low 16 bits of the xor result, so the upper bits of the key have no
    // effect.
    this[4] = (value xor 0xffffa1e5.toInt()).toChar()
    // Each slot is computed from a slot filled on an earlier line. Keep the statements in this
    // order, or a line will read a slot that is still zero.
    this[2] = (this[4].code xor 0x0000000e).toChar()
    this[1] = (this[2].code xor 0x0000000d).toChar()
    this[5] = (this[4].code xor 0x00000003).toChar()
    this[0] = (this[1].code xor 0x00000002).toChar()
    this[6] = (this[5].code xor 0x00000002).toChar()
    this[7] = (this[0].code xor 0x00000008).toChar()
    this[3] = (this[1].code xor 0x0000000d).toChar()
}

private fun decodeChars5(value: Int): CharArray = CharArray(5).apply {
    // Only this first slot depends on the key. The other four come from fixed xor steps on slots
    // already written.
    this[3] = (value xor 0xffff8195.toInt()).toChar()
    this[4] = (this[3].code xor 0x00000009).toChar()
    this[1] = (this[4].code xor 0x0000000c).toChar()
    this[0] = (this[3].code xor 0x00000018).toChar()
    this[2] = (this[1].code xor 0x0000001d).toChar()
}

private fun decodeChars24(value: Int): CharArray = CharArray(24).apply {
    // Slot 21 is seeded first because every other slot traces back to it. Each later line reads
    // only slots assigned above it.
    this[21] = (value xor 0xffffe57b.toInt()).toChar()
    this[13] = (this[21].code xor 0x00000009).toChar()
    this[11] = (this[13].code xor 0x00000009).toChar()
    this[20] = (this[11].code xor 0x00000019).toChar()
    this[18] = (this[11].code xor 0x0000004c).toChar()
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

private fun decodeChars6(value: Int): CharArray = CharArray(6).apply {
    // Slot 3 is the seed. The following lines depend on one another, so their order is fixed.
    this[3] = (value xor 0xffffc730.toInt()).toChar()
    this[1] = (this[3].code xor 0x0000000f).toChar()
    this[5] = (this[1].code xor 0x00000005).toChar()
    this[0] = (this[1].code xor 0x00000001).toChar()
    this[4] = (this[0].code xor 0x0000000c).toChar()
    this[2] = (this[1].code xor 0x0000002c).toChar()
}

private fun decodeChars3(value: Int): CharArray = CharArray(3).apply {
    // The constant is positive here, so the whole xor result is passed to toChar, which keeps the
    // low 16 bits.
    this[0] = (value xor 0x00_00_01_65).toChar()
    this[1] = (this[0].code xor 0x00_00_00_19).toChar()
    this[2] = (this[1].code xor 0x00_00_00_11).toChar()
}

private fun decodeChars5b(value: Int): CharArray = CharArray(5).apply {
    // Slot 2 is filled from the key first, because slots 3, 4, 0 and 1 are all derived from it.
    this[2] = (value xor 0x00_00_3a_5f).toChar()
    this[3] = (this[2].code xor 0x00_00_00_15).toChar()
    this[4] = (this[3].code xor 0x00_00_00_09).toChar()
    this[0] = (this[3].code xor 0x00_00_00_1f).toChar()
    this[1] = (this[2].code xor 0x00_00_00_0d).toChar()
}

private fun decodeChars80(value: Int): CharArray = CharArray(80).apply {
    // Slot 0 is the only slot taken from the key. Each of the other 79 lines reads a slot written
    // earlier, so this order must stay.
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
 * Uses the application instance rather than a composition, so it can be called outside composable
 * code.
 */
fun formatRelativeDate(date: Date): String {
    val context = SPBApplication.getInstance()
    // daysFromToday returns a Long. Only -1, 0 and 1 get words; any other distance falls back to a
    // medium date format.
    val days = DateUtils.daysFromToday(date)
    return when (days) {
        -1L -> context.getString(R.string.label_yesterday)
        0L -> context.getString(R.string.label_today)
        1L -> context.getString(R.string.label_tomorrow)
        else -> FormattingUtils.mediumDate().format(date)
    }
}
