/*
 * Holds one row of a payment list and provides a loading row for a lazy list. PaymentListItem is
 * immutable: its constructor copies positional arguments into fields, some under different names,
 * and sets contentType to null and highlighted to false. equals and hashCode read the same 35
 * fields in the same order, so items that compare equal also hash alike. toString joins those
 * field values with labels that private decoder functions rebuild from integer seeds through XOR
 * chains on every call. PaymentListLoadingItem is an object whose invoke draws the loading spinner
 * row.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.annotation.StringRes
import cz.rb.app.smartphonebanking.R
import java.math.BigDecimal
import java.util.Date

/**
 * A singleton with operator invoke, so a lazy list's item block can call it like a composable
 * function and get the spinner row.
 */
internal object PaymentListLoadingItem {
    // Composable content that renders nothing.
    val emptyContent: @Composable () -> Unit = {}

    /**
     * Operator invoke lets callers write PaymentListLoadingItem(scope) like a composable call.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // All of the row's drawing comes from loadingSpinnerItem, which is called with no
        // arguments, so the row looks the same no matter which LazyItemScope it is given.
        loadingSpinnerItem()
    }
}

/**
 * Row model that is never mutated after construction. Every field is a val set once in the
 * constructor, so any change to a row means building a new instance. The list can then compare the
 * old and new instances with equals to see whether the row changed.
 */
class PaymentListItem<T> : KeyedItem {
    /**
     * Row identity taken from the rowId argument. The id property also returns it, and it is the
     * first value that equals and hashCode read.
     */
    override val key: Any
    /**
     * Nullable display text. In equals, two null titles count as equal, and in hashCode a null
     * title adds 0.
     */
    val title: String?
    val subtitle: String?
    val note: String?
    val amount: BigDecimal?
    val currency: String?
    val date: Date?
    val reference: String?
    val labelRes: Int?
    val textColor: PaymentListItemTextColor
    /**
     * Generic row data taken from rawData. Equality and hashing call T's own equals and hashCode,
     * so a payload type that compares by reference makes two otherwise identical rows unequal.
     */
    val payload: T
    /**
     * Always set to null by the constructor and not read by equals or hashCode.
     */
    override val contentType: Any?
    private val clickable: Boolean
    /**
     * Private flag that the public isEnabled getter exposes. The same pattern (private val plus a
     * public is-getter) holds for each Boolean flag below that has a getter.
     */
    private val enabled: Boolean
    private val visible: Boolean
    private val selectable: Boolean
    private val editable: Boolean
    private val removable: Boolean
    /**
     * Private flag for expanding the row; the public isExpandable getter returns it.
     */
    private val expandable: Boolean
    private val checkable: Boolean
    private val loading: Boolean
    /**
     * Holds the constructor's showRightArrow argument; isDimmed returns it.
     */
    private val dimmed: Boolean
    /**
     * Free-form nullable string that toString prints and equals compares. A null tag hashes to 0.
     */
    val tag: String?
    val sortOrder: Int
    /**
     * The constructor's default for position is an R.string id. The resource build assigns that
     * number, so it is not an index into the list.
     */
    val position: Int
    /**
     * Like position, the default here is an R.string id, not a size in pixels or dp.
     */
    val height: Int
    /**
     * Receives the constructor's editRes argument.
     */
    val depth: Int
    /**
     * Receives the constructor's deleteRes argument.
     */
    val titleRes: Int
    val subtitleRes: Int
    val noteRes: Int
    val amountRes: Int
    /**
     * Private and compared in equals; isFlagged returns it.
     */
    private val flagged: Boolean
    /**
     * Private, with no public getter. It is still compared in equals, hashed, and printed by
     * toString.
     */
    private val archived: Boolean
    /**
     * Nullable extra text. It takes part in equality and hashing like the other strings.
     */
    val extraInfo: String?
    val extraNote: String?
    private val highlighted: Boolean
    /**
     * Private; isPinned returns it. It is the last field compared in equals and the last one mixed
     * into hashCode.
     */
    private val pinned: Boolean

    /**
     * Alias for key, so callers can read the identity without going through the KeyedItem property
     * name.
     */
    val id: Any
        get() = key

    /**
     * Returns highlighted. Since the constructor sets highlighted to false, any item it builds
     * reports isSticky as false.
     */
    override val isSticky: Boolean
        get() = highlighted

    /**
     * Returns the field filled from showRightArrow. The flag keeps that argument's value even
     * though the getter has a different name.
     */
    val isDimmed: Boolean
        get() = dimmed

    /**
     * Returns the pinned constructor argument unchanged.
     */
    val isPinned: Boolean
        get() = pinned

    /**
     * Returns the flagged constructor argument unchanged.
     */
    val isFlagged: Boolean
        get() = flagged

    /**
     * Returns the field filled from withDelete.
     */
    val isRemovable: Boolean
        get() = removable

    /**
     * Returns visible. Its constructor default is false, so a caller has to pass visible = true
     * for this to be true.
     */
    val isVisible: Boolean
        get() = visible

    /**
     * Returns enabled. Like visible, it defaults to false in the constructor.
     */
    val isEnabled: Boolean
        get() = enabled

    /**
     * Returns the field filled from withEdit.
     */
    val isEditable: Boolean
        get() = editable

    /**
     * Returns selectable; the constructor defaults it to false.
     */
    val isSelectable: Boolean
        get() = selectable

    /**
     * Returns clickable, the only flag whose constructor default is true.
     */
    val isClickable: Boolean
        get() = clickable

    /**
     * Returns loading; the constructor defaults it to false.
     */
    val isLoading: Boolean
        get() = loading

    /**
     * Returns expandable; the constructor defaults it to false.
     */
    val isExpandable: Boolean
        get() = expandable

    /**
     * Returns checkable; the constructor defaults it to false.
     */
    val isCheckable: Boolean
        get() = checkable

    /**
     * Structural equality over 35 fields. The list of fields must stay in step with hashCode:
     * adding a field to one and not the other breaks the rule that equal items share a hash code.
     */
    override fun equals(other: Any?): Boolean {
        // A reference check first, so comparing an item with itself skips all field comparisons.
        if (this === other) return true
        // The star projection accepts a PaymentListItem of any T, so items with different payload
        // types are compared field by field and can only differ through payload.equals.
        if (other !is PaymentListItem<*>) return false
        // The && chain stops at the first mismatch. Each == is null-safe, so two nulls match.
        // amount uses BigDecimal.equals, which also checks scale, so 1.0 and 1.00 are not equal.
        return key == other.key &&
            title == other.title &&
            subtitle == other.subtitle &&
            note == other.note &&
            amount == other.amount &&
            currency == other.currency &&
            date == other.date &&
            reference == other.reference &&
            labelRes == other.labelRes &&
            textColor == other.textColor &&
            payload == other.payload &&
            clickable == other.clickable &&
            enabled == other.enabled &&
            visible == other.visible &&
            selectable == other.selectable &&
            editable == other.editable &&
            removable == other.removable &&
            expandable == other.expandable &&
            checkable == other.checkable &&
            loading == other.loading &&
            dimmed == other.dimmed &&
            tag == other.tag &&
            sortOrder == other.sortOrder &&
            position == other.position &&
            height == other.height &&
            depth == other.depth &&
            titleRes == other.titleRes &&
            subtitleRes == other.subtitleRes &&
            noteRes == other.noteRes &&
            amountRes == other.amountRes &&
            flagged == other.flagged &&
            archived == other.archived &&
            extraInfo == other.extraInfo &&
            extraNote == other.extraNote &&
            pinned == other.pinned
    }

    /**
     * Combines the fields equals compares, in the same order, using the usual multiply-by-31
     * scheme. This keeps hashing consistent with equals.
     */
    override fun hashCode(): Int {
        // Starts from the key's hash. key is non-null (Any), so this call cannot hit a null
        // receiver.
        var result = key.hashCode()
        // For a nullable String, Kotlin's Any?.hashCode() returns 0 on null. With a key hash of 7
        // and a null title, the result becomes 31 * 7 + 0 = 217.
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + note.hashCode()
        // BigDecimal.hashCode depends on scale as well as value, which matches equals treating 1.0
        // and 1.00 as different.
        result = 31 * result + amount.hashCode()
        result = 31 * result + currency.hashCode()
        // Date hashes from its millisecond time, so two Date objects for the same instant give the
        // same value here.
        result = 31 * result + date.hashCode()
        result = 31 * result + reference.hashCode()
        result = 31 * result + labelRes.hashCode()
        result = 31 * result + textColor.hashCode()
        // Uses the payload's own hashCode. A null payload (possible when T is nullable)
        // contributes 0.
        result = 31 * result + payload.hashCode()
        // Boolean.hashCode on the JVM gives 1231 for true and 1237 for false, so every flag shifts
        // the result whether it is set or not.
        result = 31 * result + clickable.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + visible.hashCode()
        result = 31 * result + selectable.hashCode()
        result = 31 * result + editable.hashCode()
        result = 31 * result + removable.hashCode()
        result = 31 * result + expandable.hashCode()
        result = 31 * result + checkable.hashCode()
        result = 31 * result + loading.hashCode()
        result = 31 * result + dimmed.hashCode()
        result = 31 * result + tag.hashCode()
        // Int fields are added directly, without calling hashCode, because an Int's hash is its
        // own value.
        result = 31 * result + sortOrder
        result = 31 * result + position
        result = 31 * result + height
        result = 31 * result + depth
        // Adds the value that came from deleteRes, which is stored in titleRes.
        result = 31 * result + titleRes
        result = 31 * result + subtitleRes
        result = 31 * result + noteRes
        result = 31 * result + amountRes
        result = 31 * result + flagged.hashCode()
        result = 31 * result + archived.hashCode()
        result = 31 * result + extraInfo.hashCode()
        result = 31 * result + extraNote.hashCode()
        result = 31 * result + pinned.hashCode()
        // The repeated multiply and add can overflow Int and wrap around silently. That is
        // expected; only consistency with equals matters.
        return result
    }

    // The field labels are rebuilt at runtime from encoded character tables.
    override fun toString(): String {
        // Every label is decoded again on each call, then interned so equal labels share one
        // pooled String instance. Each seed is a constant Int expression. Hex literals above
        // Int.MAX_VALUE are Long in Kotlin, hence the toInt() before the xor. A null field prints
        // as null through string concatenation. The chain ends with the one-character
        // decodeChunk25.
        return String(decodeChunk22((39 - 1456951839) xor 0x9e42cc4f.toInt())).intern() + key +
            String(decodeChunk21((92 - 83295022) xor 0xd6abbbdd.toInt())).intern() + title +
            String(decodeChunk2((-56 - 1671521861) xor 0x89470e95.toInt())).intern() + subtitle +
            String(decodeChunk37((-91 - 1701932959) xor 0xe84226ab.toInt())).intern() + note +
            String(decodeChunk14((0x416fb07b xor 0xf78f5db) + 113)).intern() + amount +
            String(decodeChunk7((0x25198e42 xor 0x4d6d4ca) - 118)).intern() + currency +
            String(decodeChunk33(2044465608 - 1140007625 + 92)).intern() + date +
            String(decodeChunk27((0x14f500ea xor 0x36a6dae0) - 76)).intern() + reference +
            String(decodeChunk30(1858813544 - 1266135775 - 88)).intern() + labelRes +
            String(decodeChunk6((0x3a40ba48 xor 0x4dc350d) + 126)).intern() + textColor +
            String(decodeChunk4((83 - 1411201898) xor 0xc7ecabcc.toInt())).intern() + payload +
            String(decodeChunk28((0x1c9d8cfd xor 0x36fd0b7a) + 3)).intern() + clickable +
            String(decodeChunk10(390928876 - -383377766 + 80)).intern() + enabled +
            String(decodeChunk23(1310731143 - 507873956 + 56)).intern() + visible +
            String(decodeChunk11(1249641062 - 872533501 - 128)).intern() + selectable +
            String(decodeChunk8((0x5ff163de xor 0x344598b5) - 80)).intern() + editable +
            String(decodeChunk18(630676948 - -417583433 - 60)).intern() + removable +
            String(decodeChunk36((-15 - 229308021) xor 0xe46d41ca.toInt())).intern() + expandable +
            String(decodeChunk38(1753055935 - 541598464 + 98)).intern() + checkable +
            String(decodeChunk35((0x77e9b116 xor 0x4837d391) - 27)).intern() + loading +
            String(decodeChunk13((0x6c07340d xor 0x1412b933) + 38)).intern() + dimmed +
            String(decodeChunk29(671625263 - -142100685 - 16)).intern() + tag +
            String(decodeChunk1((65 - 1807257199) xor 0xb49b821e.toInt())).intern() + sortOrder +
            String(decodeChunk20((0x7324d022 xor 0x5f1902fe) + 9)).intern() + position +
            String(decodeChunk12(1194952845 - 441657153 - 4)).intern() + height +
            String(decodeChunk19(1641712831 - 621118203 - 23)).intern() + depth +
            String(decodeChunk31((114 - 1696989566) xor 0xf9a7e973.toInt())).intern() + titleRes +
            String(decodeChunk3(534280855 - 341168631 - 3)).intern() + subtitleRes +
            String(decodeChunk26((0x79615d2e xor 0x1993955b) - 59)).intern() + noteRes +
            String(decodeChunk24(1900073042 - 449791653 - 115)).intern() + amountRes +
            String(decodeChunk32(659737045 + 674119421 - 109)).intern() + flagged +
            String(decodeChunk17(1382329452 - 942006429 - 123)).intern() + archived +
            String(decodeChunk34((0x6fdcbc3 xor 0x44313f58) + 58)).intern() + extraInfo +
            String(decodeChunk9((-55 - 1919269728) xor 0xc336382e.toInt())).intern() + extraNote +
            String(decodeChunk16((-86 - 1770576770) xor 0xb436a9ec.toInt())).intern() + pinned +
            String(decodeChunk25((-105 - 801672244) xor 0xb5ae0470.toInt())).intern()
    }

    /**
     * Parameters are positional. bottomRight and infoBadgeTextColor have defaults but sit before the
     * required infoBadgeText and rawData, so skipping them needs named arguments from infoBadgeText
     * onward. infoBadgeText
     * must be a string resource id or null, and the annotation lets lint check that. Only
     * clickable defaults to true; every other flag defaults to false. The integer defaults for
     * sortOrder through amountRes are R.string resource ids, not counts or sizes, and their
     * numeric values are assigned by the resource build.
     */
    constructor(rowId: Any, title: String?, subtitle: String?, bottomLeft: String?, amount: BigDecimal?, currencyId: String?, date: Date?, bottomRight: String? = null, @StringRes infoBadgeText: Int?, infoBadgeTextColor: PaymentListItemTextColor = PaymentListItemTextColor.DEFAULT, rawData: T, clickable: Boolean = true, enabled: Boolean = false, visible: Boolean = false, selectable: Boolean = false, withEdit: Boolean = false, withDelete: Boolean = false, expandable: Boolean = false, checkable: Boolean = false, loading: Boolean = false, showRightArrow: Boolean = false, tag: String? = null, sortOrder: Int = R.string.payment_detail_button_create_template, position: Int = R.string.payment_detail_button_standing_order, height: Int = R.string.payment_detail_button_repeat, editRes: Int = R.string.payment_templates_button_edit, deleteRes: Int = R.string.payment_detail_button_cancel, subtitleRes: Int = R.string.payment_detail_button_sign, noteRes: Int = R.string.payment_templates_button_use, amountRes: Int = R.string.recipients_swipe_activate, flagged: Boolean = false, archived: Boolean = false, extraInfo: String? = null, extraNote: String? = null, pinned: Boolean = false) : super() {
        // The constructor copies each argument into its field. Where names differ, the comments
        // below record which argument feeds which field.
        this.key = rowId
        this.title = title
        this.subtitle = subtitle
        // note receives bottomLeft.
        this.note = bottomLeft
        this.amount = amount
        this.currency = currencyId
        this.date = date
        // reference receives bottomRight.
        this.reference = bottomRight
        // labelRes receives the nullable @StringRes infoBadgeText, so a null means the row has no
        // such resource.
        this.labelRes = infoBadgeText
        // textColor receives infoBadgeTextColor, which defaults to
        // PaymentListItemTextColor.DEFAULT.
        this.textColor = infoBadgeTextColor
        // payload receives rawData unchanged. The item holds the same reference the caller passed
        // in.
        this.payload = rawData
        this.clickable = clickable
        this.enabled = enabled
        this.visible = visible
        this.selectable = selectable
        // editable receives withEdit.
        this.editable = withEdit
        // removable receives withDelete.
        this.removable = withDelete
        this.expandable = expandable
        this.checkable = checkable
        this.loading = loading
        // dimmed receives showRightArrow, so isDimmed reports that argument.
        this.dimmed = showRightArrow
        this.tag = tag
        this.sortOrder = sortOrder
        this.position = position
        this.height = height
        // depth receives editRes.
        this.depth = editRes
        // titleRes receives deleteRes.
        this.titleRes = deleteRes
        this.subtitleRes = subtitleRes
        this.noteRes = noteRes
        this.amountRes = amountRes
        this.flagged = flagged
        this.archived = archived
        this.extraInfo = extraInfo
        this.extraNote = extraNote
        this.pinned = pinned
        // Not a constructor parameter. Every item built here has a null contentType.
        this.contentType = null
        // Not a constructor parameter. It is fixed to false, which makes isSticky false.
        this.highlighted = false
    }

    // Each decoder rebuilds a label from its seed through a chain of XORs.
    private fun decodeChunk1(seed: Int): CharArray {
        val chars = CharArray(22)
        // toChar keeps only the low 16 bits of the Int, so the upper bits of the seed have no
        // effect on the root character.
        chars[12] = (0xf3a0 xor seed).toChar()
        chars[13] = (chars[12].code xor 0xd).toChar()
        chars[21] = (chars[13].code xor 0x5c).toChar()
        chars[10] = (chars[12].code xor 1).toChar()
        chars[16] = (chars[10].code xor 0x3f).toChar()
        chars[19] = (chars[13].code xor 0x28).toChar()
        chars[1] = (chars[21].code xor 0x1d).toChar()
        chars[7] = (chars[13].code xor 4).toChar()
        chars[9] = (chars[21].code xor 0x58).toChar()
        chars[14] = (chars[7].code xor 0x11).toChar()
        chars[20] = (chars[13].code xor 5).toChar()
        chars[6] = (chars[1].code xor 0x54).toChar()
        chars[5] = (chars[20].code xor 5).toChar()
        chars[0] = (chars[21].code xor 0x11).toChar()
        chars[15] = (chars[16].code xor 0x37).toChar()
        chars[3] = (chars[16].code xor 0x20).toChar()
        chars[17] = (chars[19].code xor 0x2c).toChar()
        chars[11] = (chars[0].code xor 0x5c).toChar()
        chars[8] = (chars[17].code xor 0x31).toChar()
        chars[2] = (chars[1].code xor 0x43).toChar()
        chars[4] = (chars[11].code xor 0x15).toChar()
        chars[18] = (chars[20].code xor 0x17).toChar()
        return chars
    }

    /**
     * Builds the 10-char label printed before subtitle. Slot 0 is the root, seeded from 0x973a.
     * Slots 2, 3 and 4 are linked by single-bit XORs of 2.
     */
    private fun decodeChunk2(seed: Int): CharArray {
        val chars = CharArray(10)
        chars[0] = (0x973a xor seed).toChar()
        chars[3] = (chars[0].code xor 0x4f).toChar()
        chars[2] = (chars[3].code xor 2).toChar()
        chars[4] = (chars[2].code xor 2).toChar()
        chars[8] = (chars[3].code xor 0x17).toChar()
        chars[1] = (chars[2].code xor 0x41).toChar()
        chars[7] = (chars[8].code xor 0x1a).toChar()
        chars[6] = (chars[1].code xor 0x55).toChar()
        chars[5] = (chars[4].code xor 0xc).toChar()
        chars[9] = (chars[2].code xor 0x5c).toChar()
        return chars
    }

    /**
     * Builds the 17-char label printed before subtitleRes. Slot 12 is the root, from 0xa8f8 xor
     * seed. Slots 10, 1, 14, 11 and 3 come straight from it.
     */
    private fun decodeChunk3(seed: Int): CharArray {
        val chars = CharArray(17)
        chars[12] = (0xa8f8 xor seed).toChar()
        chars[10] = (chars[12].code xor 0x17).toChar()
        chars[1] = (chars[12].code xor 0x45).toChar()
        chars[14] = (chars[12].code xor 0x2c).toChar()
        chars[5] = (chars[10].code xor 0x1c).toChar()
        chars[4] = (chars[1].code xor 0x47).toChar()
        chars[16] = (chars[1].code xor 0x1d).toChar()
        chars[11] = (chars[12].code xor 0x37).toChar()
        chars[13] = (chars[16].code xor 0x4e).toChar()
        chars[9] = (chars[10].code xor 0x17).toChar()
        chars[8] = (chars[11].code xor 0x36).toChar()
        chars[6] = (chars[10].code xor 0x3d).toChar()
        chars[3] = (chars[12].code xor 0xc).toChar()
        chars[7] = (chars[9].code xor 0x17).toChar()
        chars[2] = (chars[14].code xor 0x3a).toChar()
        chars[0] = (chars[16].code xor 0x11).toChar()
        chars[15] = (chars[0].code xor 0x48).toChar()
        return chars
    }

    /**
     * Builds the 10-char label printed before payload. Slot 8 is the root, from 0x6f51 xor seed.
     * Slot 3 is the second-level base for 6, 5 and 4.
     */
    private fun decodeChunk4(seed: Int): CharArray {
        val chars = CharArray(10)
        chars[8] = (0x6f51 xor seed).toChar()
        chars[3] = (chars[8].code xor 0x15).toChar()
        chars[6] = (chars[3].code xor 4).toChar()
        chars[5] = (chars[3].code xor 0xc).toChar()
        chars[7] = (chars[8].code xor 0x1a).toChar()
        chars[9] = (chars[7].code xor 0x53).toChar()
        chars[4] = (chars[3].code xor 0x18).toChar()
        chars[0] = (chars[8].code xor 0x58).toChar()
        chars[1] = (chars[8].code xor 0x54).toChar()
        chars[2] = (chars[6].code xor 0x15).toChar()
        return chars
    }

    /**
     * Builds the 23-char label printed before textColor. Slot 7 is the root, from 0x8fad xor seed.
     * Slot 14 is XORed with 0, so it is an exact copy of slot 12.
     */
    private fun decodeChunk6(seed: Int): CharArray {
        val chars = CharArray(23)
        chars[7] = (0x8fad xor seed).toChar()
        chars[13] = (chars[7].code xor 0x3a).toChar()
        chars[6] = (chars[7].code xor 0xb).toChar()
        chars[1] = (chars[6].code xor 0x45).toChar()
        chars[10] = (chars[1].code xor 0x59).toChar()
        chars[4] = (chars[13].code xor 0x2d).toChar()
        chars[17] = (chars[10].code xor 0x3a).toChar()
        chars[21] = (chars[13].code xor 0x26).toChar()
        chars[2] = (chars[1].code xor 0x50).toChar()
        chars[9] = (chars[1].code xor 0x74).toChar()
        chars[16] = (chars[4].code xor 0xd).toChar()
        chars[22] = (chars[16].code xor 0x49).toChar()
        chars[11] = (chars[21].code xor 2).toChar()
        chars[3] = (chars[9].code xor 0x35).toChar()
        chars[8] = (chars[3].code xor 0x15).toChar()
        chars[15] = (chars[7].code xor 0x16).toChar()
        chars[19] = (chars[1].code xor 0x4c).toChar()
        chars[12] = (chars[15].code xor 0x1d).toChar()
        chars[5] = (chars[7].code xor 3).toChar()
        chars[18] = (chars[21].code xor 0x1d).toChar()
        chars[0] = (chars[12].code xor 0x49).toChar()
        chars[20] = (chars[7].code xor 1).toChar()
        chars[14] = (chars[12].code xor 0).toChar()
        return chars
    }

    /**
     * Builds the 11-char label printed before currency. Slot 6 is the root, from 0x5a77 xor seed.
     * Slot 0 links the 4, 9, 3 and 8 branch back to it.
     */
    private fun decodeChunk7(seed: Int): CharArray {
        val chars = CharArray(11)
        chars[6] = (0x5a77 xor seed).toChar()
        chars[7] = (chars[6].code xor 0xb).toChar()
        chars[10] = (chars[6].code xor 0x58).toChar()
        chars[1] = (chars[6].code xor 0x45).toChar()
        chars[0] = (chars[10].code xor 0x11).toChar()
        chars[4] = (chars[0].code xor 0x5e).toChar()
        chars[9] = (chars[0].code xor 0x55).toChar()
        chars[3] = (chars[9].code xor 0xc).toChar()
        chars[8] = (chars[4].code xor 0x11).toChar()
        chars[2] = (chars[7].code xor 0xd).toChar()
        chars[5] = (chars[1].code xor 0x52).toChar()
        return chars
    }

    /**
     * Builds the 10-char label printed before editable. Slot 9 is the root, from 0xfb26 xor seed.
     * The chain reaches slot 4 only through 7, 3, 5 and 8.
     */
    private fun decodeChunk8(seed: Int): CharArray {
        val chars = CharArray(10)
        chars[9] = (0xfb26 xor seed).toChar()
        chars[0] = (chars[9].code xor 0x11).toChar()
        chars[7] = (chars[9].code xor 0x54).toChar()
        chars[3] = (chars[7].code xor 8).toChar()
        chars[5] = (chars[3].code xor 0x24).toChar()
        chars[1] = (chars[3].code xor 0x41).toChar()
        chars[2] = (chars[0].code xor 0x4f).toChar()
        chars[8] = (chars[5].code xor 0x31).toChar()
        chars[4] = (chars[8].code xor 0x1a).toChar()
        chars[6] = (chars[7].code xor 0xd).toChar()
        return chars
    }

    /**
     * Builds the 24-char label printed before extraNote. Slot 0 is the root, from 0x7c6b xor seed.
     * Slots 12 and 6 follow from slot 4 through two XORs of 4.
     */
    private fun decodeChunk9(seed: Int): CharArray {
        val chars = CharArray(24)
        chars[0] = (0x7c6b xor seed).toChar()
        chars[20] = (chars[0].code xor 0x49).toChar()
        chars[14] = (chars[0].code xor 0x43).toChar()
        chars[3] = (chars[14].code xor 0x19).toChar()
        chars[7] = (chars[0].code xor 0x5e).toChar()
        chars[17] = (chars[7].code xor 0x17).toChar()
        chars[5] = (chars[17].code xor 0x11).toChar()
        chars[9] = (chars[3].code xor 0x1a).toChar()
        chars[15] = (chars[7].code xor 0x1e).toChar()
        chars[11] = (chars[17].code xor 6).toChar()
        chars[23] = (chars[0].code xor 0x11).toChar()
        chars[4] = (chars[9].code xor 0xd).toChar()
        chars[12] = (chars[4].code xor 4).toChar()
        chars[22] = (chars[7].code xor 6).toChar()
        chars[8] = (chars[22].code xor 0x24).toChar()
        chars[18] = (chars[9].code xor 0x1e).toChar()
        chars[16] = (chars[9].code xor 8).toChar()
        chars[10] = (chars[20].code xor 4).toChar()
        chars[19] = (chars[14].code xor 0x3b).toChar()
        chars[6] = (chars[12].code xor 4).toChar()
        chars[1] = (chars[22].code xor 0x54).toChar()
        chars[21] = (chars[6].code xor 0x19).toChar()
        chars[2] = (chars[19].code xor 0x35).toChar()
        chars[13] = (chars[10].code xor 9).toChar()
        return chars
    }

    /**
     * Builds the 20-char label printed before enabled. Slot 4 is the root, from 0xfbcc xor seed.
     * Slot 7 is a 0-XOR copy of slot 10, and slots 8 and 16 are both slot 17 xor 0x15, so they
     * always match.
     */
    private fun decodeChunk10(seed: Int): CharArray {
        val chars = CharArray(20)
        chars[4] = (0xfbcc xor seed).toChar()
        chars[10] = (chars[4].code xor 0xb).toChar()
        chars[7] = (chars[10].code xor 0).toChar()
        chars[17] = (chars[4].code xor 0x1a).toChar()
        chars[8] = (chars[17].code xor 0x15).toChar()
        chars[19] = (chars[17].code xor 0x49).toChar()
        chars[16] = (chars[17].code xor 0x15).toChar()
        chars[11] = (chars[17].code xor 0x20).toChar()
        chars[0] = (chars[19].code xor 0x11).toChar()
        chars[9] = (chars[8].code xor 0x15).toChar()
        chars[15] = (chars[11].code xor 0x38).toChar()
        chars[5] = (chars[11].code xor 0x17).toChar()
        chars[13] = (chars[9].code xor 0x19).toChar()
        chars[3] = (chars[7].code xor 4).toChar()
        chars[12] = (chars[16].code xor 4).toChar()
        chars[6] = (chars[3].code xor 0x13).toChar()
        chars[18] = (chars[5].code xor 0x26).toChar()
        chars[2] = (chars[5].code xor 0x20).toChar()
        chars[14] = (chars[13].code xor 0x1d).toChar()
        chars[1] = (chars[5].code xor 0x63).toChar()
        return chars
    }

    /**
     * Builds the 12-char label printed before selectable. Slot 3 is the root, from 0x3388 xor
     * seed. Slot 11 is the base for slots 5 and 0.
     */
    private fun decodeChunk11(seed: Int): CharArray {
        val chars = CharArray(12)
        chars[3] = (0x3388 xor seed).toChar()
        chars[2] = (chars[3].code xor 2).toChar()
        chars[10] = (chars[2].code xor 0x17).toChar()
        chars[11] = (chars[10].code xor 0x49).toChar()
        chars[5] = (chars[11].code xor 0x6f).toChar()
        chars[0] = (chars[11].code xor 0x11).toChar()
        chars[7] = (chars[3].code xor 0x11).toChar()
        chars[6] = (chars[10].code xor 0x11).toChar()
        chars[4] = (chars[7].code xor 0x1e).toChar()
        chars[1] = (chars[6].code xor 0x45).toChar()
        chars[8] = (chars[3].code xor 4).toChar()
        chars[9] = (chars[0].code xor 0x4d).toChar()
        return chars
    }

    /**
     * Builds the 14-char label printed before height. Slot 9 is the root, from 0x612d xor seed.
     * Slots 12 and 3 are each one bit apart from slot 5.
     */
    private fun decodeChunk12(seed: Int): CharArray {
        val chars = CharArray(14)
        chars[9] = (0x612d xor seed).toChar()
        chars[0] = (chars[9].code xor 0x49).toChar()
        chars[5] = (chars[0].code xor 0x49).toChar()
        chars[2] = (chars[0].code xor 0x5e).toChar()
        chars[7] = (chars[9].code xor 0x11).toChar()
        chars[8] = (chars[7].code xor 0x26).toChar()
        chars[12] = (chars[5].code xor 1).toChar()
        chars[3] = (chars[12].code xor 1).toChar()
        chars[1] = (chars[7].code xor 0x54).toChar()
        chars[13] = (chars[5].code xor 0x58).toChar()
        chars[6] = (chars[13].code xor 0x5c).toChar()
        chars[11] = (chars[0].code xor 0x65).toChar()
        chars[10] = (chars[5].code xor 0x16).toChar()
        chars[4] = (chars[10].code xor 3).toChar()
        return chars
    }

    /**
     * Builds the 13-char label printed before dimmed. Slot 4 is the root, from 0x8d0b xor seed.
     * Slot 2 is the base for slots 7, 11 and 1.
     */
    private fun decodeChunk13(seed: Int): CharArray {
        val chars = CharArray(13)
        chars[4] = (0x8d0b xor seed).toChar()
        chars[10] = (chars[4].code xor 0xa).toChar()
        chars[9] = (chars[4].code xor 4).toChar()
        chars[2] = (chars[9].code xor 0x18).toChar()
        chars[3] = (chars[10].code xor 0xd).toChar()
        chars[7] = (chars[2].code xor 0x1a).toChar()
        chars[11] = (chars[2].code xor 1).toChar()
        chars[1] = (chars[2].code xor 0x53).toChar()
        chars[8] = (chars[1].code xor 0x43).toChar()
        chars[5] = (chars[1].code xor 0x57).toChar()
        chars[0] = (chars[8].code xor 0x4f).toChar()
        chars[6] = (chars[3].code xor 0x38).toChar()
        chars[12] = (chars[10].code xor 0x58).toChar()
        return chars
    }

    /**
     * Builds the 9-char label printed before amount. Slot 5 is the root, from 0x4664 xor seed.
     * Slot 7 differs from it by one bit and feeds slots 8, 2 and 3.
     */
    private fun decodeChunk14(seed: Int): CharArray {
        val chars = CharArray(9)
        chars[5] = (0x4664 xor seed).toChar()
        chars[7] = (chars[5].code xor 1).toChar()
        chars[8] = (chars[7].code xor 0x49).toChar()
        chars[6] = (chars[5].code xor 0x1b).toChar()
        chars[2] = (chars[7].code xor 0x15).toChar()
        chars[3] = (chars[7].code xor 0x19).toChar()
        chars[0] = (chars[3].code xor 0x41).toChar()
        chars[4] = (chars[6].code xor 1).toChar()
        chars[1] = (chars[5].code xor 0x55).toChar()
        return chars
    }

    /**
     * Builds the 15-char label printed before pinned. Slot 5 is the root, from 0x8db4 xor seed.
     * Slots 6, 9, 2 and 3 are set directly from it.
     */
    private fun decodeChunk16(seed: Int): CharArray {
        val chars = CharArray(15)
        chars[5] = (0x8db4 xor seed).toChar()
        chars[6] = (chars[5].code xor 0x1f).toChar()
        chars[9] = (chars[5].code xor 9).toChar()
        chars[8] = (chars[6].code xor 0xe).toChar()
        chars[12] = (chars[8].code xor 0xf).toChar()
        chars[7] = (chars[9].code xor 0x29).toChar()
        chars[1] = (chars[6].code xor 0x4f).toChar()
        chars[10] = (chars[8].code xor 0xc).toChar()
        chars[2] = (chars[5].code xor 0x19).toChar()
        chars[0] = (chars[10].code xor 0x41).toChar()
        chars[14] = (chars[12].code xor 0x53).toChar()
        chars[11] = (chars[9].code xor 0x1c).toChar()
        chars[4] = (chars[6].code xor 0x29).toChar()
        chars[13] = (chars[9].code xor 0xd).toChar()
        chars[3] = (chars[5].code xor 3).toChar()
        return chars
    }

    /**
     * Builds the 34-char label printed before archived, the longest here. Slot 29 is the root,
     * from 0xcb39 xor seed. Slots 20 and 11 are 0-XOR copies, and slots 19 and 15 are both slot 20
     * xor 0xc.
     */
    private fun decodeChunk17(seed: Int): CharArray {
        val chars = CharArray(34)
        chars[29] = (0xcb39 xor seed).toChar()
        chars[20] = (chars[29].code xor 0).toChar()
        chars[19] = (chars[20].code xor 0xc).toChar()
        chars[14] = (chars[29].code xor 0x3e).toChar()
        chars[6] = (chars[29].code xor 8).toChar()
        chars[0] = (chars[20].code xor 0x41).toChar()
        chars[30] = (chars[19].code xor 3).toChar()
        chars[27] = (chars[0].code xor 0x62).toChar()
        chars[3] = (chars[29].code xor 0xc).toChar()
        chars[16] = (chars[19].code xor 0xc).toChar()
        chars[31] = (chars[0].code xor 0x49).toChar()
        chars[23] = (chars[3].code xor 0x12).toChar()
        chars[25] = (chars[29].code xor 0xe).toChar()
        chars[28] = (chars[3].code xor 0x14).toChar()
        chars[21] = (chars[30].code xor 7).toChar()
        chars[11] = (chars[21].code xor 0).toChar()
        chars[7] = (chars[11].code xor 6).toChar()
        chars[26] = (chars[16].code xor 0xe).toChar()
        chars[4] = (chars[21].code xor 0x16).toChar()
        chars[32] = (chars[3].code xor 0x13).toChar()
        chars[15] = (chars[20].code xor 0xc).toChar()
        chars[8] = (chars[20].code xor 4).toChar()
        chars[1] = (chars[14].code xor 0x73).toChar()
        chars[2] = (chars[0].code xor 0x44).toChar()
        chars[10] = (chars[23].code xor 0x1a).toChar()
        chars[9] = (chars[23].code xor 3).toChar()
        chars[17] = (chars[1].code xor 0x45).toChar()
        chars[13] = (chars[1].code xor 0x54).toChar()
        chars[24] = (chars[31].code xor 0x24).toChar()
        chars[18] = (chars[13].code xor 0x3a).toChar()
        chars[12] = (chars[0].code xor 0x42).toChar()
        chars[5] = (chars[14].code xor 1).toChar()
        chars[22] = (chars[8].code xor 0x28).toChar()
        chars[33] = (chars[28].code xor 0x48).toChar()
        return chars
    }

    /**
     * Builds the 17-char label printed before removable. Slot 7 is the root, from 0x2e8f xor seed.
     * Slot 14 fans out to slots 2, 5 and 16.
     */
    private fun decodeChunk18(seed: Int): CharArray {
        val chars = CharArray(17)
        chars[7] = (0x2e8f xor seed).toChar()
        chars[14] = (chars[7].code xor 0xb).toChar()
        chars[2] = (chars[14].code xor 6).toChar()
        chars[5] = (chars[14].code xor 0x26).toChar()
        chars[16] = (chars[14].code xor 0x58).toChar()
        chars[15] = (chars[5].code xor 0x31).toChar()
        chars[0] = (chars[2].code xor 0x4f).toChar()
        chars[3] = (chars[0].code xor 0x4d).toChar()
        chars[10] = (chars[15].code xor 0x1e).toChar()
        chars[12] = (chars[7].code xor 0x1c).toChar()
        chars[9] = (chars[0].code xor 0x49).toChar()
        chars[8] = (chars[5].code xor 0x20).toChar()
        chars[4] = (chars[3].code xor 0xf).toChar()
        chars[6] = (chars[8].code xor 2).toChar()
        chars[1] = (chars[3].code xor 0x41).toChar()
        chars[13] = (chars[9].code xor 1).toChar()
        chars[11] = (chars[15].code xor 0x3d).toChar()
        return chars
    }

    /**
     * Builds the 12-char label printed before depth. Slot 2 is the root, from 0x9c8 xor seed.
     * Slots 10 and 3 are both slot 4 xor 0xd, so they always hold the same character.
     */
    private fun decodeChunk19(seed: Int): CharArray {
        val chars = CharArray(12)
        chars[2] = (0x9c8 xor seed).toChar()
        chars[4] = (chars[2].code xor 0xc).toChar()
        chars[5] = (chars[2].code xor 0x11).toChar()
        chars[0] = (chars[2].code xor 0x49).toChar()
        chars[9] = (chars[0].code xor 0x65).toChar()
        chars[1] = (chars[2].code xor 0x45).toChar()
        chars[11] = (chars[4].code xor 0x54).toChar()
        chars[10] = (chars[4].code xor 0xd).toChar()
        chars[3] = (chars[4].code xor 0xd).toChar()
        chars[7] = (chars[5].code xor 0x11).toChar()
        chars[6] = (chars[3].code xor 0x36).toChar()
        chars[8] = (chars[6].code xor 0x21).toChar()
        return chars
    }

    /**
     * Builds the 27-char label printed before position. Slot 1 is the root, from 0xd2c5 xor seed.
     * Slots 4 and 19 are both slot 3 xor 0x17 and always match.
     */
    private fun decodeChunk20(seed: Int): CharArray {
        val chars = CharArray(27)
        chars[1] = (0xd2c5 xor seed).toChar()
        chars[25] = (chars[1].code xor 0x44).toChar()
        chars[8] = (chars[25].code xor 0x37).toChar()
        chars[21] = (chars[1].code xor 0x72).toChar()
        chars[17] = (chars[21].code xor 0x20).toChar()
        chars[22] = (chars[1].code xor 0x45).toChar()
        chars[3] = (chars[1].code xor 0x52).toChar()
        chars[24] = (chars[8].code xor 0x1a).toChar()
        chars[26] = (chars[8].code xor 0x6e).toChar()
        chars[4] = (chars[3].code xor 0x17).toChar()
        chars[19] = (chars[3].code xor 0x17).toChar()
        chars[5] = (chars[21].code xor 0x33).toChar()
        chars[7] = (chars[17].code xor 0x17).toChar()
        chars[10] = (chars[8].code xor 0x32).toChar()
        chars[9] = (chars[4].code xor 0x11).toChar()
        chars[0] = (chars[9].code xor 0x58).toChar()
        chars[6] = (chars[10].code xor 0x15).toChar()
        chars[20] = (chars[26].code xor 0x4f).toChar()
        chars[14] = (chars[19].code xor 0xb).toChar()
        chars[12] = (chars[21].code xor 0x36).toChar()
        chars[18] = (chars[24].code xor 0x2d).toChar()
        chars[16] = (chars[8].code xor 0x1c).toChar()
        chars[15] = (chars[4].code xor 2).toChar()
        chars[13] = (chars[9].code xor 0x1d).toChar()
        chars[23] = (chars[15].code xor 0x14).toChar()
        chars[11] = (chars[4].code xor 0xb).toChar()
        chars[2] = (chars[17].code xor 0x11).toChar()
        return chars
    }

    /**
     * Builds the 10-char label printed before title. Slot 2 is the root, from 0xbe9e xor seed.
     * Slots 4 and 5 are both slot 8 xor 0x16 and always match.
     */
    private fun decodeChunk21(seed: Int): CharArray {
        val chars = CharArray(10)
        chars[2] = (0xbe9e xor seed).toChar()
        chars[8] = (chars[2].code xor 8).toChar()
        chars[4] = (chars[8].code xor 0x16).toChar()
        chars[6] = (chars[8].code xor 4).toChar()
        chars[1] = (chars[8].code xor 0x45).toChar()
        chars[7] = (chars[1].code xor 0x47).toChar()
        chars[3] = (chars[1].code xor 0x45).toChar()
        chars[9] = (chars[6].code xor 0x5c).toChar()
        chars[5] = (chars[8].code xor 0x16).toChar()
        chars[0] = (chars[3].code xor 0x49).toChar()
        return chars
    }

    /**
     * Builds the 19-char label that opens the toString output, before key. Slot 14 is the root,
     * from 0x622a xor seed. Slot 10 is a 0-XOR copy of slot 12.
     */
    private fun decodeChunk22(seed: Int): CharArray {
        val chars = CharArray(19)
        chars[14] = (0x622a xor seed).toChar()
        chars[8] = (chars[14].code xor 4).toChar()
        chars[12] = (chars[14].code xor 0x19).toChar()
        chars[2] = (chars[14].code xor 0x14).toChar()
        chars[3] = (chars[12].code xor 0x19).toChar()
        chars[7] = (chars[12].code xor 0x38).toChar()
        chars[9] = (chars[2].code xor 0xa).toChar()
        chars[13] = (chars[3].code xor 8).toChar()
        chars[17] = (chars[14].code xor 9).toChar()
        chars[6] = (chars[9].code xor 7).toChar()
        chars[16] = (chars[17].code xor 0xd).toChar()
        chars[18] = (chars[3].code xor 0x50).toChar()
        chars[11] = (chars[8].code xor 0x20).toChar()
        chars[15] = (chars[7].code xor 0x64).toChar()
        chars[10] = (chars[12].code xor 0).toChar()
        chars[5] = (chars[8].code xor 7).toChar()
        chars[4] = (chars[16].code xor 0xc).toChar()
        chars[1] = (chars[7].code xor 0x2d).toChar()
        chars[0] = (chars[8].code xor 0x39).toChar()
        return chars
    }

    /**
     * Builds the 25-char label printed before visible. Slot 3 is the root, from 0xa17a xor seed.
     * Slots 17 and 4 are both slot 3 xor 0xf and always match.
     */
    private fun decodeChunk23(seed: Int): CharArray {
        val chars = CharArray(25)
        chars[3] = (0xa17a xor seed).toChar()
        chars[17] = (chars[3].code xor 0xf).toChar()
        chars[4] = (chars[3].code xor 0xf).toChar()
        chars[20] = (chars[4].code xor 0x1c).toChar()
        chars[7] = (chars[3].code xor 4).toChar()
        chars[9] = (chars[17].code xor 0x1a).toChar()
        chars[10] = (chars[17].code xor 0xb).toChar()
        chars[22] = (chars[9].code xor 0x11).toChar()
        chars[2] = (chars[3].code xor 2).toChar()
        chars[15] = (chars[22].code xor 1).toChar()
        chars[8] = (chars[17].code xor 0xf).toChar()
        chars[16] = (chars[4].code xor 7).toChar()
        chars[14] = (chars[8].code xor 0xf).toChar()
        chars[21] = (chars[9].code xor 0x10).toChar()
        chars[19] = (chars[4].code xor 0x21).toChar()
        chars[5] = (chars[20].code xor 0x31).toChar()
        chars[13] = (chars[16].code xor 8).toChar()
        chars[6] = (chars[15].code xor 0x16).toChar()
        chars[24] = (chars[22].code xor 0x58).toChar()
        chars[23] = (chars[3].code xor 0x13).toChar()
        chars[0] = (chars[24].code xor 0x11).toChar()
        chars[1] = (chars[16].code xor 0x49).toChar()
        chars[12] = (chars[21].code xor 0x10).toChar()
        chars[11] = (chars[15].code xor 0x37).toChar()
        chars[18] = (chars[1].code xor 0x47).toChar()
        return chars
    }

    /**
     * Builds the 21-char label printed before amountRes. Slot 0 is the root, from 0x8916 xor seed.
     * Slots 16 and 9 are 0-XOR copies of slots 7 and 11.
     */
    private fun decodeChunk24(seed: Int): CharArray {
        val chars = CharArray(21)
        chars[0] = (0x8916 xor seed).toChar()
        chars[10] = (chars[0].code xor 0x5c).toChar()
        chars[11] = (chars[10].code xor 0x19).toChar()
        chars[19] = (chars[11].code xor 0xd).toChar()
        chars[1] = (chars[11].code xor 0x49).toChar()
        chars[14] = (chars[1].code xor 0x54).toChar()
        chars[13] = (chars[10].code xor 0x1e).toChar()
        chars[7] = (chars[10].code xor 0x15).toChar()
        chars[18] = (chars[19].code xor 0x2d).toChar()
        chars[16] = (chars[7].code xor 0).toChar()
        chars[12] = (chars[14].code xor 0x11).toChar()
        chars[6] = (chars[19].code xor 0x36).toChar()
        chars[9] = (chars[11].code xor 0).toChar()
        chars[8] = (chars[11].code xor 0xa).toChar()
        chars[2] = (chars[8].code xor 0x10).toChar()
        chars[17] = (chars[11].code xor 0x1a).toChar()
        chars[15] = (chars[19].code xor 0x36).toChar()
        chars[5] = (chars[9].code xor 0x1e).toChar()
        chars[20] = (chars[11].code xor 0x54).toChar()
        chars[4] = (chars[5].code xor 0x18).toChar()
        chars[3] = (chars[13].code xor 6).toChar()
        return chars
    }

    /**
     * Builds the single character that closes the toString output, straight from 0x773a xor seed,
     * with no chain.
     */
    private fun decodeChunk25(seed: Int): CharArray {
        val chars = CharArray(1)
        chars[0] = (0x773a xor seed).toChar()
        return chars
    }

    /**
     * Builds the 19-char label printed before noteRes. Slot 12 is the root, from 0xc85f xor seed.
     * Slot 4 copies it through a 0-XOR and leads the chain through slot 7.
     */
    private fun decodeChunk26(seed: Int): CharArray {
        val chars = CharArray(19)
        chars[12] = (0xc85f xor seed).toChar()
        chars[4] = (chars[12].code xor 0).toChar()
        chars[7] = (chars[4].code xor 8).toChar()
        chars[11] = (chars[12].code xor 0x11).toChar()
        chars[15] = (chars[7].code xor 0x1e).toChar()
        chars[3] = (chars[11].code xor 7).toChar()
        chars[10] = (chars[7].code xor 0xc).toChar()
        chars[5] = (chars[15].code xor 0x27).toChar()
        chars[13] = (chars[5].code xor 6).toChar()
        chars[8] = (chars[10].code xor 0x11).toChar()
        chars[16] = (chars[3].code xor 0x3a).toChar()
        chars[18] = (chars[5].code xor 0x69).toChar()
        chars[1] = (chars[7].code xor 0x4d).toChar()
        chars[0] = (chars[3].code xor 0x5f).toChar()
        chars[17] = (chars[0].code xor 0x48).toChar()
        chars[14] = (chars[3].code xor 0x16).toChar()
        chars[9] = (chars[0].code xor 0x40).toChar()
        chars[2] = (chars[12].code xor 0x10).toChar()
        chars[6] = (chars[10].code xor 4).toChar()
        return chars
    }

    /**
     * Builds the 13-char label printed before reference. Slot 10 is the root, from 0xd9d0 xor
     * seed. Slot 8 feeds slots 12, 1 and 4.
     */
    private fun decodeChunk27(seed: Int): CharArray {
        val chars = CharArray(13)
        chars[10] = (0xd9d0 xor seed).toChar()
        chars[11] = (chars[10].code xor 9).toChar()
        chars[8] = (chars[11].code xor 0x15).toChar()
        chars[7] = (chars[10].code xor 0x1a).toChar()
        chars[2] = (chars[10].code xor 0xa).toChar()
        chars[6] = (chars[10].code xor 0x3d).toChar()
        chars[12] = (chars[8].code xor 0x4f).toChar()
        chars[1] = (chars[8].code xor 0x52).toChar()
        chars[9] = (chars[2].code xor 0xd).toChar()
        chars[5] = (chars[2].code xor 1).toChar()
        chars[0] = (chars[9].code xor 0x45).toChar()
        chars[3] = (chars[6].code xor 0x32).toChar()
        chars[4] = (chars[8].code xor 6).toChar()
        return chars
    }

    /**
     * Builds the 16-char label printed before clickable. Slot 0 is the root, from 0x87a6 xor seed,
     * and sets most slots directly. Slot 12 is a 0-XOR copy of slot 3.
     */
    private fun decodeChunk28(seed: Int): CharArray {
        val chars = CharArray(16)
        chars[0] = (0x87a6 xor seed).toChar()
        chars[14] = (chars[0].code xor 0x40).toChar()
        chars[3] = (chars[14].code xor 0xd).toChar()
        chars[15] = (chars[0].code xor 0x11).toChar()
        chars[1] = (chars[0].code xor 0xc).toChar()
        chars[4] = (chars[0].code xor 0x42).toChar()
        chars[13] = (chars[0].code xor 0x45).toChar()
        chars[12] = (chars[3].code xor 0).toChar()
        chars[6] = (chars[1].code xor 0x48).toChar()
        chars[8] = (chars[0].code xor 0x5b).toChar()
        chars[7] = (chars[0].code xor 0x43).toChar()
        chars[2] = (chars[0].code xor 0x4f).toChar()
        chars[11] = (chars[1].code xor 0x54).toChar()
        chars[9] = (chars[14].code xor 0x28).toChar()
        chars[5] = (chars[2].code xor 0x30).toChar()
        chars[10] = (chars[11].code xor 0x11).toChar()
        return chars
    }

    /**
     * Builds the 14-char label printed before tag. Slot 9 is the root, from 0x7881 xor seed. Slots
     * 11 and 6 are both slot 9 xor 8, so they always match.
     */
    private fun decodeChunk29(seed: Int): CharArray {
        val chars = CharArray(14)
        chars[9] = (0x7881 xor seed).toChar()
        chars[11] = (chars[9].code xor 8).toChar()
        chars[4] = (chars[11].code xor 0xa).toChar()
        chars[1] = (chars[11].code xor 0x45).toChar()
        chars[5] = (chars[9].code xor 3).toChar()
        chars[3] = (chars[1].code xor 0x48).toChar()
        chars[10] = (chars[1].code xor 0x42).toChar()
        chars[12] = (chars[9].code xor 0x1f).toChar()
        chars[7] = (chars[9].code xor 0x23).toChar()
        chars[2] = (chars[3].code xor 0x18).toChar()
        chars[0] = (chars[7].code xor 0x62).toChar()
        chars[6] = (chars[9].code xor 8).toChar()
        chars[13] = (chars[10].code xor 0x5f).toChar()
        chars[8] = (chars[6].code xor 0x10).toChar()
        return chars
    }

    /**
     * Builds the 17-char label printed before labelRes. Slot 4 is the root, from 0x8b48 xor seed.
     * Slots 10 and 12 are 0-XOR copies of slots 4 and 6.
     */
    private fun decodeChunk30(seed: Int): CharArray {
        val chars = CharArray(17)
        chars[4] = (0x8b48 xor seed).toChar()
        chars[7] = (chars[4].code xor 0x17).toChar()
        chars[6] = (chars[7].code xor 0xb).toChar()
        chars[8] = (chars[7].code xor 0x1a).toChar()
        chars[10] = (chars[4].code xor 0).toChar()
        chars[12] = (chars[6].code xor 0).toChar()
        chars[1] = (chars[4].code xor 0x59).toChar()
        chars[11] = (chars[12].code xor 0x15).toChar()
        chars[0] = (chars[8].code xor 0x58).toChar()
        chars[2] = (chars[8].code xor 4).toChar()
        chars[16] = (chars[1].code xor 0x1d).toChar()
        chars[9] = (chars[4].code xor 0x2d).toChar()
        chars[13] = (chars[2].code xor 0x22).toChar()
        chars[5] = (chars[10].code xor 0x14).toChar()
        chars[3] = (chars[8].code xor 0x15).toChar()
        chars[15] = (chars[8].code xor 7).toChar()
        chars[14] = (chars[3].code xor 4).toChar()
        return chars
    }

    /**
     * Builds the 19-char label printed before titleRes. Slot 3 is the root, from 0x17e6 xor seed.
     * Slots 6 and 11 copy slot 14 through 0-XORs, and slot 12 copies slot 9.
     */
    private fun decodeChunk31(seed: Int): CharArray {
        val chars = CharArray(19)
        chars[3] = (0x17e6 xor seed).toChar()
        chars[8] = (chars[3].code xor 0x2e).toChar()
        chars[14] = (chars[3].code xor 4).toChar()
        chars[1] = (chars[3].code xor 0x41).toChar()
        chars[17] = (chars[3].code xor 5).toChar()
        chars[6] = (chars[14].code xor 0).toChar()
        chars[0] = (chars[6].code xor 0x49).toChar()
        chars[9] = (chars[3].code xor 0x13).toChar()
        chars[2] = (chars[0].code xor 0x4f).toChar()
        chars[16] = (chars[8].code xor 6).toChar()
        chars[12] = (chars[9].code xor 0).toChar()
        chars[15] = (chars[14].code xor 0x16).toChar()
        chars[4] = (chars[2].code xor 0xd).toChar()
        chars[10] = (chars[1].code xor 0x44).toChar()
        chars[11] = (chars[14].code xor 0).toChar()
        chars[7] = (chars[1].code xor 0x4c).toChar()
        chars[18] = (chars[17].code xor 0x59).toChar()
        chars[5] = (chars[4].code xor 0xd).toChar()
        chars[13] = (chars[7].code xor 0x3e).toChar()
        return chars
    }

    /**
     * Builds the 14-char label printed before flagged. Slot 11 is the root, from 0x80b xor seed.
     * Slot 9 is a 0-XOR copy of slot 7.
     */
    private fun decodeChunk32(seed: Int): CharArray {
        val chars = CharArray(14)
        chars[11] = (0x80b xor seed).toChar()
        chars[3] = (chars[11].code xor 0x1d).toChar()
        chars[2] = (chars[11].code xor 7).toChar()
        chars[7] = (chars[3].code xor 0x1a).toChar()
        chars[9] = (chars[7].code xor 0).toChar()
        chars[0] = (chars[7].code xor 0x45).toChar()
        chars[10] = (chars[3].code xor 0x16).toChar()
        chars[1] = (chars[10].code xor 0x45).toChar()
        chars[6] = (chars[9].code xor 0xa).toChar()
        chars[5] = (chars[2].code xor 0xc).toChar()
        chars[13] = (chars[7].code xor 0x54).toChar()
        chars[8] = (chars[1].code xor 0x50).toChar()
        chars[4] = (chars[11].code xor 0x3c).toChar()
        chars[12] = (chars[8].code xor 4).toChar()
        return chars
    }

    /**
     * Builds the 7-char label printed before date. Slot 3 is the root, from 0xef3a xor seed. Slot
     * 0 is the base for slots 2 and 5.
     */
    private fun decodeChunk33(seed: Int): CharArray {
        val chars = CharArray(7)
        chars[3] = (0xef3a xor seed).toChar()
        chars[0] = (chars[3].code xor 0x4d).toChar()
        chars[2] = (chars[0].code xor 0x48).toChar()
        chars[6] = (chars[3].code xor 0x5c).toChar()
        chars[4] = (chars[6].code xor 0x49).toChar()
        chars[5] = (chars[0].code xor 0x49).toChar()
        chars[1] = (chars[4].code xor 0x54).toChar()
        return chars
    }

    /**
     * Builds the 12-char label printed before extraInfo. Slot 3 is the root, from 0xf4a3 xor seed.
     * Slot 2 is a 0-XOR copy of slot 4 and feeds slot 7.
     */
    private fun decodeChunk34(seed: Int): CharArray {
        val chars = CharArray(12)
        chars[3] = (0xf4a3 xor seed).toChar()
        chars[9] = (chars[3].code xor 4).toChar()
        chars[4] = (chars[3].code xor 0x17).toChar()
        chars[5] = (chars[3].code xor 2).toChar()
        chars[0] = (chars[5].code xor 0x58).toChar()
        chars[6] = (chars[9].code xor 0x13).toChar()
        chars[10] = (chars[9].code xor 0x1e).toChar()
        chars[8] = (chars[9].code xor 0x27).toChar()
        chars[11] = (chars[5].code xor 0x49).toChar()
        chars[1] = (chars[6].code xor 0x41).toChar()
        chars[2] = (chars[4].code xor 0).toChar()
        chars[7] = (chars[2].code xor 0x13).toChar()
        return chars
    }

    /**
     * Builds the 19-char label printed before loading. Slot 3 is the root, from 0x620d xor seed.
     * Slots 12 and 14 are both slot 0 xor 0x45, and slots 10 and 15 are both slot 12 xor 0xc.
     */
    private fun decodeChunk35(seed: Int): CharArray {
        val chars = CharArray(19)
        chars[3] = (0x620d xor seed).toChar()
        chars[0] = (chars[3].code xor 0x4d).toChar()
        chars[12] = (chars[0].code xor 0x45).toChar()
        chars[10] = (chars[12].code xor 0xc).toChar()
        chars[14] = (chars[0].code xor 0x45).toChar()
        chars[11] = (chars[12].code xor 0xa).toChar()
        chars[15] = (chars[12].code xor 0xc).toChar()
        chars[17] = (chars[0].code xor 0x58).toChar()
        chars[1] = (chars[3].code xor 0x41).toChar()
        chars[2] = (chars[0].code xor 0x4f).toChar()
        chars[16] = (chars[15].code xor 0xb).toChar()
        chars[18] = (chars[0].code xor 0x11).toChar()
        chars[8] = (chars[2].code xor 0x14).toChar()
        chars[7] = (chars[3].code xor 0xe).toChar()
        chars[4] = (chars[8].code xor 0x19).toChar()
        chars[6] = (chars[12].code xor 1).toChar()
        chars[9] = (chars[4].code xor 0x3c).toChar()
        chars[5] = (chars[8].code xor 0x24).toChar()
        chars[13] = (chars[8].code xor 7).toChar()
        return chars
    }

    /**
     * Builds the 15-char label printed before expandable. Slot 13 is the root, from 0x48c4 xor
     * seed. Slot 5 is the base for slots 2 and 12.
     */
    private fun decodeChunk36(seed: Int): CharArray {
        val chars = CharArray(15)
        chars[13] = (0x48c4 xor seed).toChar()
        chars[0] = (chars[13].code xor 0x5e).toChar()
        chars[3] = (chars[0].code xor 0x4d).toChar()
        chars[9] = (chars[13].code xor 0x3d).toChar()
        chars[6] = (chars[3].code xor 8).toChar()
        chars[8] = (chars[0].code xor 0x42).toChar()
        chars[5] = (chars[3].code xor 0x32).toChar()
        chars[2] = (chars[5].code xor 0x30).toChar()
        chars[12] = (chars[5].code xor 0x36).toChar()
        chars[4] = (chars[9].code xor 0x21).toChar()
        chars[1] = (chars[4].code xor 0x4e).toChar()
        chars[7] = (chars[3].code xor 6).toChar()
        chars[14] = (chars[8].code xor 0x53).toChar()
        chars[10] = (chars[8].code xor 0x1c).toChar()
        chars[11] = (chars[6].code xor 0xd).toChar()
        return chars
    }

    /**
     * Builds the 13-char label printed before note. Slot 1 is the root, from 0xb68d xor seed.
     * Slots 10, 0 and 5 come straight from it.
     */
    private fun decodeChunk37(seed: Int): CharArray {
        val chars = CharArray(13)
        chars[1] = (0xb68d xor seed).toChar()
        chars[10] = (chars[1].code xor 0x46).toChar()
        chars[0] = (chars[1].code xor 0xc).toChar()
        chars[5] = (chars[1].code xor 0x41).toChar()
        chars[4] = (chars[10].code xor 0x12).toChar()
        chars[9] = (chars[10].code xor 8).toChar()
        chars[2] = (chars[4].code xor 0x10).toChar()
        chars[8] = (chars[0].code xor 0x65).toChar()
        chars[3] = (chars[4].code xor 0x11).toChar()
        chars[11] = (chars[5].code xor 0xe).toChar()
        chars[6] = (chars[0].code xor 0x45).toChar()
        chars[7] = (chars[5].code xor 0xd).toChar()
        chars[12] = (chars[7].code xor 0x51).toChar()
        return chars
    }

    /**
     * Builds the 17-char label printed before checkable. Slot 5 is the root, from 0x6074 xor seed.
     * Slot 7 is a 0-XOR copy of slot 15.
     */
    private fun decodeChunk38(seed: Int): CharArray {
        val chars = CharArray(17)
        chars[5] = (0x6074 xor seed).toChar()
        chars[13] = (chars[5].code xor 0x34).toChar()
        chars[8] = (chars[5].code xor 1).toChar()
        chars[15] = (chars[13].code xor 4).toChar()
        chars[7] = (chars[15].code xor 0).toChar()
        chars[4] = (chars[5].code xor 0x3b).toChar()
        chars[0] = (chars[15].code xor 0x49).toChar()
        chars[2] = (chars[0].code xor 0x4f).toChar()
        chars[6] = (chars[0].code xor 0x5f).toChar()
        chars[9] = (chars[2].code xor 6).toChar()
        chars[16] = (chars[9].code xor 0x58).toChar()
        chars[11] = (chars[5].code xor 0x25).toChar()
        chars[10] = (chars[9].code xor 8).toChar()
        chars[1] = (chars[2].code xor 0x43).toChar()
        chars[3] = (chars[10].code xor 0xc).toChar()
        chars[14] = (chars[11].code xor 4).toChar()
        chars[12] = (chars[3].code xor 0xd).toChar()
        return chars
    }
}
