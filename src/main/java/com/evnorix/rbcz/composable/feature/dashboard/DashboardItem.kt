/*
 * Models each entry on the dashboard as one subclass of a closed hierarchy. Most subclasses wrap a
 * single widget data object and tag it with a fixed DashboardItemType and an index. Equality and
 * hashing go by value: two items of the same subclass are equal when their wrapped data is equal,
 * and the two loan variants also compare the index. This means collections and list comparisons
 * treat rebuilt items with equal data as the same entry. The base class holds type, data and
 * index, and derives isRsts from type. Each subclass's toString assembles a fixed prefix, appends
 * the wrapped data's own text and closes with a one-character suffix; the loan variants add a
 * second fixed segment and the index before that suffix.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import com.evnorix.rbcz.composable.feature.widget.CreditCardMultiWidgetData
import com.evnorix.rbcz.composable.feature.widget.CreditCardWidgetData
import com.evnorix.rbcz.composable.feature.widget.CurrentAccountMultiWidgetData
import com.evnorix.rbcz.composable.feature.widget.CurrentAccountWidgetData
import com.evnorix.rbcz.composable.feature.widget.DebitCardMultiWidgetData
import com.evnorix.rbcz.composable.feature.widget.DebitCardWidgetData
import com.evnorix.rbcz.composable.feature.widget.DeferredPaymentMultiWidgetData
import com.evnorix.rbcz.composable.feature.widget.DeferredPaymentWidgetData
import com.evnorix.rbcz.composable.feature.widget.GhostBannerWidgetData
import com.evnorix.rbcz.composable.feature.widget.LoanMultiWidgetData
import com.evnorix.rbcz.composable.feature.widget.LoanWidgetData
import com.evnorix.rbcz.composable.feature.widget.MortgageMultiWidgetData
import com.evnorix.rbcz.composable.feature.widget.MortgageWidgetData
import com.evnorix.rbcz.composable.feature.widget.PortfolioMultiWidgetData
import com.evnorix.rbcz.composable.feature.widget.PortfolioWidgetData
import com.evnorix.rbcz.composable.feature.widget.RstsMultiWidgetData
import com.evnorix.rbcz.composable.feature.widget.RstsWidgetData
import com.evnorix.rbcz.composable.feature.widget.SavingAccountMultiWidgetData
import com.evnorix.rbcz.composable.feature.widget.SavingAccountWidgetData
import com.evnorix.rbcz.composable.feature.widget.WidgetData

// Each item's toString() builds its label from XOR-encoded characters.
sealed class DashboardItem(
    val type: DashboardItemType,
    val data: WidgetData?,
    val index: Int
) {
    /**
     * True only for the four RSTS types listed here. Because it is a getter, it reads type again
     * on each access and has no backing field. Among the subclasses below, only RstsSavings,
     * RstsLoan, RstsMulti and RstsBridgeLoan items are built with these types, so it returns true
     * for those four and false for every other subclass.
     */
    val isRsts: Boolean
        get() =
            type == DashboardItemType.RstsSavings || type == DashboardItemType.RstsLoan || type == DashboardItemType.RstsMulti || type == DashboardItemType.RstsBridgeLoan

    /**
     * Wraps the single current-account widget. The same object is passed to the base as data, and
     * index is fixed at 0, so the item's position never affects its identity.
     */
    class CurrentAccountDashboardItem(
        private val widgetData: CurrentAccountWidgetData
    ) : DashboardItem(DashboardItemType.CurrentAccount, widgetData, 0) {

        /**
         * Returns true only for another CurrentAccountDashboardItem whose widget data is equal by
         * the data's own equals. Kotlin classes are final by default, so the is-check excludes
         * every other subclass even when the data matches. type and index are not compared because
         * the class fixes both.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CurrentAccountDashboardItem) return false

            if (widgetData != other.widgetData) return false

            return true
        }

        /**
         * Uses only the wrapped data, which matches equals, so equal items produce equal hashes.
         * If a field is ever added to equals, it must be added here too, or hashed sets and maps
         * will misbehave.
         */
        override fun hashCode(): Int {
            return widgetData.hashCode()
        }

        /**
         * Builds the label on every call, with nothing cached. It fills a 33-slot char array,
         * interns it as the prefix, then appends the data's text and a one-character suffix. The
         * visible text depends entirely on the constants and the slot order below.
         */
        override fun toString(): String {
            // The steps below write every slot from 0 through 32 exactly once, so no default zero
            // char is left in the prefix.
            val cs = CharArray(33)
            // Both literals are above Int.MAX_VALUE, so Kotlin types them as Long and the xor is
            // done in Long. Their identical upper halves cancel, and toInt followed by toChar
            // keeps only the low 16 bits, which seed slot 25.
            cs[25] = (0xffff8b9f xor 0xffff8bfa).toInt().toChar()
            // From here on, each slot is derived by xoring a slot that is already filled. The
            // order matters: moving a line above the one that writes its source slot would read a
            // zero char and silently change the text.
            cs[16] = (cs[25].code xor 0x16).toChar()
            cs[22] = (cs[25].code xor 1).toChar()
            cs[23] = (cs[22].code xor 0x2d).toChar()
            cs[0] = (cs[23].code xor 0xa).toChar()
            cs[18] = (cs[16].code xor 0x11).toChar()
            cs[13] = (cs[0].code xor 0x37).toChar()
            cs[26] = (cs[16].code xor 0x1e).toChar()
            cs[19] = (cs[26].code xor 2).toChar()
            cs[5] = (cs[0].code xor 0x2d).toChar()
            cs[24] = (cs[16].code xor 7).toChar()
            cs[20] = (cs[19].code xor 0xe).toChar()
            // Xor with 0 copies slot 25 unchanged into slot 4.
            cs[4] = (cs[25].code xor 0).toChar()
            cs[1] = (cs[13].code xor 1).toChar()
            cs[28] = (cs[26].code xor 9).toChar()
            cs[10] = (cs[20].code xor 0xe).toChar()
            cs[7] = (cs[1].code xor 0x34).toChar()
            cs[2] = (cs[1].code xor 7).toChar()
            cs[12] = (cs[4].code xor 0xb).toChar()
            cs[14] = (cs[28].code xor 0x20).toChar()
            cs[32] = (cs[22].code xor 0x59).toChar()
            cs[29] = (cs[23].code xor 0x28).toChar()
            cs[21] = (cs[1].code xor 7).toChar()
            cs[9] = (cs[21].code xor 0x11).toChar()
            cs[6] = (cs[0].code xor 0x37).toChar()
            cs[15] = (cs[26].code xor 0xc).toChar()
            cs[8] = (cs[16].code xor 0x10).toChar()
            cs[17] = (cs[12].code xor 6).toChar()
            cs[30] = (cs[32].code xor 0x49).toChar()
            cs[27] = (cs[26].code xor 0x45).toChar()
            cs[31] = (cs[19].code xor 0xe).toChar()
            cs[3] = (cs[20].code xor 0x13).toChar()
            cs[11] = (cs[17].code xor 0x1d).toChar()
            // intern returns the pooled String for this content. Repeated calls therefore share
            // one prefix object, although the full label is still concatenated anew each time.
            val s = String(cs).intern()
            // A one-element array, built from the same kind of Long xor, supplies the closing
            // suffix.
            val cs1 = charArrayOf((0xffffb5b3 xor 0xffffb59a).toInt().toChar())
            // String plus Any? calls widgetData's toString, so this part of the label is whatever
            // text the data class produces.
            return s + widgetData + String(cs1).intern()
        }
    }

    /**
     * The multi-account counterpart of the item above. It follows the same identity rules but is
     * keyed on CurrentAccountMultiWidgetData and typed CurrentAccountMulti.
     */
    class CurrentAccountMultiDashboardItem(
        private val widgetData: CurrentAccountMultiWidgetData
    ) : DashboardItem(DashboardItemType.CurrentAccountMulti, widgetData, 0) {

        /**
         * Equal only to another item of this exact class with equal multi data. A
         * CurrentAccountDashboardItem never equals it, even though both report index 0.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CurrentAccountMultiDashboardItem) return false

            if (widgetData != other.widgetData) return false

            return true
        }

        /**
         * Like equals, this depends on the wrapped multi data alone.
         */
        override fun hashCode(): Int {
            return widgetData.hashCode()
        }

        /**
         * Builds a 38-slot prefix the same way as the other items, then appends the data and a
         * one-character suffix.
         */
        override fun toString(): String {
            val cs = CharArray(38)
            // Both operands fit in Int, so unlike the Long-seeded items there is no toInt step.
            // The result seeds slot 20.
            cs[20] = (0x25a0 xor 0x25c1).toChar()
            cs[29] = (cs[20].code xor 0x15).toChar()
            cs[31] = (cs[29].code xor 0x19).toChar()
            // Xor with 0 copies slot 20 into slot 25, which later steps then use as a source
            // alongside slot 20.
            cs[25] = (cs[20].code xor 0).toChar()
            cs[17] = (cs[31].code xor 0x19).toChar()
            cs[1] = (cs[31].code xor 0x18).toChar()
            cs[9] = (cs[31].code xor 0xe).toChar()
            cs[11] = (cs[25].code xor 0x14).toChar()
            cs[37] = (cs[25].code xor 0x5c).toChar()
            cs[7] = (cs[9].code xor 0x22).toChar()
            cs[5] = (cs[37].code xor 0x53).toChar()
            cs[33] = (cs[31].code xor 9).toChar()
            cs[23] = (cs[1].code xor 0x17).toChar()
            cs[22] = (cs[1].code xor 0x1d).toChar()
            cs[36] = (cs[37].code xor 0x5c).toChar()
            cs[14] = (cs[33].code xor 0x29).toChar()
            cs[12] = (cs[22].code xor 6).toChar()
            cs[15] = (cs[5].code xor 0x1b).toChar()
            cs[28] = (cs[20].code xor 0x28).toChar()
            cs[16] = (cs[25].code xor 0xd).toChar()
            cs[35] = (cs[20].code xor 0x15).toChar()
            cs[0] = (cs[7].code xor 2).toChar()
            cs[8] = (cs[25].code xor 2).toChar()
            cs[18] = (cs[0].code xor 0x2a).toChar()
            cs[4] = (cs[7].code xor 0x24).toChar()
            cs[34] = (cs[14].code xor 0x2c).toChar()
            cs[13] = (cs[4].code xor 0x11).toChar()
            cs[26] = (cs[15].code xor 7).toChar()
            cs[10] = (cs[8].code xor 0xc).toChar()
            cs[21] = (cs[12].code xor 0x1d).toChar()
            cs[3] = (cs[37].code xor 0x4f).toChar()
            cs[6] = (cs[15].code xor 1).toChar()
            cs[24] = (cs[28].code xor 0x26).toChar()
            cs[19] = (cs[33].code xor 0x20).toChar()
            cs[30] = (cs[13].code xor 0x11).toChar()
            cs[32] = (cs[33].code xor 0x4c).toChar()
            cs[27] = (cs[26].code xor 0x16).toChar()
            cs[2] = (cs[23].code xor 0x10).toChar()
            val s = String(cs).intern()
            // The suffix char comes from two Int constants, so no narrowing is needed.
            val cs1 = charArrayOf((0x3a4c xor 0x3a65).toChar())
            return s + widgetData + String(cs1).intern()
        }
    }

    /**
     * Wraps the single saving-account widget with type SavingAccount and index 0.
     */
    class SavingAccountDashboardItem(
        private val widgetData: SavingAccountWidgetData
    ) : DashboardItem(DashboardItemType.SavingAccount, widgetData, 0) {

        /**
         * The exact-class check means a SavingAccountMultiDashboardItem is never equal to this
         * item, whatever data it holds.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SavingAccountDashboardItem) return false

            if (widgetData != other.widgetData) return false

            return true
        }

        /**
         * Must stay in step with equals, which compares only widgetData.
         */
        override fun hashCode(): Int {
            return widgetData.hashCode()
        }

        /**
         * Builds a 32-slot prefix seeded at slot 28 and appends the data's text and a suffix.
         */
        override fun toString(): String {
            val cs = CharArray(32)
            // The Long literals need toInt before toChar; their matching upper halves cancel in
            // the xor.
            cs[28] = (0xffffc37c xor 0xffffc31d).toInt().toChar()
            cs[22] = (cs[28].code xor 0x28).toChar()
            cs[5] = (cs[22].code xor 0x2e).toChar()
            cs[30] = (cs[5].code xor 6).toChar()
            cs[9] = (cs[28].code xor 0xe).toChar()
            cs[3] = (cs[9].code xor 6).toChar()
            cs[16] = (cs[30].code xor 9).toChar()
            cs[18] = (cs[5].code xor 8).toChar()
            cs[20] = (cs[3].code xor 0x1b).toChar()
            cs[8] = (cs[22].code xor 0x2a).toChar()
            cs[13] = (cs[22].code xor 0xd).toChar()
            cs[17] = (cs[16].code xor 0xa).toChar()
            cs[23] = (cs[18].code xor 0x1b).toChar()
            cs[25] = (cs[30].code xor 0xc).toChar()
            cs[6] = (cs[5].code xor 0x26).toChar()
            cs[7] = (cs[3].code xor 0xa).toChar()
            cs[31] = (cs[8].code xor 0x5e).toChar()
            cs[27] = (cs[18].code xor 0xb).toChar()
            // Xor with 0 duplicates slot 28 into slot 14.
            cs[14] = (cs[28].code xor 0).toChar()
            cs[15] = (cs[16].code xor 0x1b).toChar()
            cs[11] = (cs[3].code xor 7).toChar()
            cs[24] = (cs[18].code xor 0xa).toChar()
            cs[10] = (cs[13].code xor 0x31).toChar()
            cs[29] = (cs[10].code xor 1).toChar()
            cs[0] = (cs[27].code xor 0x37).toChar()
            cs[21] = (cs[31].code xor 0x59).toChar()
            cs[1] = (cs[6].code xor 0x20).toChar()
            cs[26] = (cs[10].code xor 0x5d).toChar()
            cs[19] = (cs[16].code xor 9).toChar()
            cs[12] = (cs[15].code xor 7).toChar()
            cs[4] = (cs[17].code xor 0xc).toChar()
            // Slot 2 is written last and depends on slot 1, which in turn depends on slot 6; this
            // chain only works in this order.
            cs[2] = (cs[1].code xor 0x17).toChar()
            val s = String(cs).intern()
            val cs1 = charArrayOf((0xffffe005 xor 0xffffe02c).toInt().toChar())
            return s + widgetData + String(cs1).intern()
        }
    }

    /**
     * The multi variant for saving accounts, typed SavingAccountMulti and fixed at index 0.
     */
    class SavingAccountMultiDashboardItem(
        private val widgetData: SavingAccountMultiWidgetData
    ) : DashboardItem(DashboardItemType.SavingAccountMulti, widgetData, 0) {

        /**
         * Compares only the wrapped multi data once the exact class matches.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SavingAccountMultiDashboardItem) return false

            if (widgetData != other.widgetData) return false

            return true
        }

        override fun hashCode(): Int {
            return widgetData.hashCode()
        }

        /**
         * Builds a 37-slot prefix seeded at slot 32, then appends the data and a suffix.
         */
        override fun toString(): String {
            val cs = CharArray(37)
            cs[32] = (0xffffa217 xor 0xffffa273).toInt().toChar()
            cs[18] = (cs[32].code xor 0x20).toChar()
            cs[9] = (cs[18].code xor 0x2b).toChar()
            cs[19] = (cs[18].code xor 0x25).toChar()
            cs[6] = (cs[19].code xor 0x20).toChar()
            cs[13] = (cs[18].code xor 9).toChar()
            cs[2] = (cs[32].code xor 0x12).toChar()
            cs[21] = (cs[19].code xor 9).toChar()
            cs[7] = (cs[2].code xor 0x15).toChar()
            cs[34] = (cs[21].code xor 0x1c).toChar()
            cs[24] = (cs[21].code xor 9).toChar()
            cs[4] = (cs[19].code xor 0xf).toChar()
            cs[33] = (cs[34].code xor 0x15).toChar()
            cs[30] = (cs[13].code xor 0x20).toChar()
            cs[36] = (cs[33].code xor 0x5c).toChar()
            cs[20] = (cs[2].code xor 5).toChar()
            cs[3] = (cs[13].code xor 0x24).toChar()
            cs[23] = (cs[24].code xor 0xe).toChar()
            cs[14] = (cs[18].code xor 0x31).toChar()
            cs[8] = (cs[3].code xor 0xa).toChar()
            cs[15] = (cs[36].code xor 0x51).toChar()
            cs[31] = (cs[33].code xor 0x49).toChar()
            cs[27] = (cs[2].code xor 0x3f).toChar()
            cs[26] = (cs[31].code xor 0x4c).toChar()
            // Xor with 0 copies slot 24 into slot 35. Slots 5 and 10 are then derived from slot
            // 35, so this copy must come before them.
            cs[35] = (cs[24].code xor 0).toChar()
            cs[17] = (cs[18].code xor 0x2d).toChar()
            cs[5] = (cs[35].code xor 6).toChar()
            cs[10] = (cs[35].code xor 0x14).toChar()
            cs[22] = (cs[33].code xor 3).toChar()
            cs[29] = (cs[31].code xor 0x4d).toChar()
            cs[1] = (cs[15].code xor 0xd).toChar()
            cs[0] = (cs[27].code xor 0x1a).toChar()
            cs[12] = (cs[27].code xor 0x3d).toChar()
            cs[28] = (cs[17].code xor 0x1d).toChar()
            cs[11] = (cs[22].code xor 0xc).toChar()
            cs[16] = (cs[20].code xor 7).toChar()
            cs[25] = (cs[21].code xor 0x1a).toChar()
            val s = String(cs).intern()
            // The closing character is built from Int constants.
            val cs1 = charArrayOf((0x2891 xor 0x28b8).toChar())
            return s + widgetData + String(cs1).intern()
        }
    }

    /**
     * Wraps the single portfolio widget with type Portfolio and index 0.
     */
    class PortfolioDashboardItem(
        private val widgetData: PortfolioWidgetData
    ) : DashboardItem(DashboardItemType.Portfolio, widgetData, 0) {

        /**
         * Identity is the portfolio data alone. Two distinct instances built from equal data
         * compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PortfolioDashboardItem) return false

            if (widgetData != other.widgetData) return false

            return true
        }

        override fun hashCode(): Int {
            return widgetData.hashCode()
        }

        /**
         * Builds a 28-slot prefix seeded at slot 8, followed by the data's text and a suffix.
         */
        override fun toString(): String {
            val cs = CharArray(28)
            cs[8] = (0x6f23 xor 0x6f4c).toChar()
            cs[22] = (cs[8].code xor 0x47).toChar()
            cs[17] = (cs[22].code xor 0x4c).toChar()
            cs[7] = (cs[17].code xor 0xd).toChar()
            cs[23] = (cs[7].code xor 0xd).toChar()
            cs[11] = (cs[22].code xor 0x5b).toChar()
            cs[13] = (cs[17].code xor 6).toChar()
            cs[19] = (cs[17].code xor 0x10).toChar()
            cs[15] = (cs[11].code xor 0x12).toChar()
            cs[10] = (cs[13].code xor 3).toChar()
            cs[21] = (cs[15].code xor 0xc).toChar()
            cs[5] = (cs[22].code xor 0x47).toChar()
            cs[4] = (cs[10].code xor 7).toChar()
            cs[6] = (cs[15].code xor 0xd).toChar()
            cs[1] = (cs[15].code xor 0xe).toChar()
            cs[2] = (cs[5].code xor 0x1d).toChar()
            cs[27] = (cs[11].code xor 0x4e).toChar()
            // Copies slot 5 into slot 14. Slot 0 is later derived from slot 14.
            cs[14] = (cs[5].code xor 0).toChar()
            cs[3] = (cs[21].code xor 0x19).toChar()
            cs[16] = (cs[3].code xor 6).toChar()
            cs[0] = (cs[14].code xor 0x3f).toChar()
            cs[9] = (cs[8].code xor 0x2b).toChar()
            // Another zero-xor copy, this time from slot 10 into slot 24.
            cs[24] = (cs[10].code xor 0).toChar()
            cs[25] = (cs[6].code xor 0x18).toChar()
            cs[18] = (cs[8].code xor 0x26).toChar()
            cs[20] = (cs[6].code xor 9).toChar()
            cs[26] = (cs[16].code xor 0x13).toChar()
            cs[12] = (cs[13].code xor 0xa).toChar()
            val s = String(cs).intern()
            // The suffix comes from Long constants, hence the toInt narrowing.
            val cs1 = charArrayOf((0xffff8bdf xor 0xffff8bf6).toInt().toChar())
            return s + widgetData + String(cs1).intern()
        }
    }

    /**
     * The multi variant for portfolios.
     */
    class PortfolioMultiDashboardItem(
        private val widgetData: PortfolioMultiWidgetData
    ) : DashboardItem(DashboardItemType.PortfolioMulti, widgetData, 0) {

        /**
         * The exact-class check keeps PortfolioDashboardItem and PortfolioMultiDashboardItem apart
         * even if their data types ever shared equal values.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PortfolioMultiDashboardItem) return false

            if (widgetData != other.widgetData) return false

            return true
        }

        override fun hashCode(): Int {
            return widgetData.hashCode()
        }

        /**
         * Builds a 33-slot prefix seeded at slot 25 from Long constants, then appends the data and
         * a suffix.
         */
        override fun toString(): String {
            val cs = CharArray(33)
            cs[25] = (0xffff9d68 xor 0xffff9d0d).toInt().toChar()
            cs[20] = (cs[25].code xor 4).toChar()
            cs[32] = (cs[25].code xor 0x58).toChar()
            cs[28] = (cs[20].code xor 5).toChar()
            cs[29] = (cs[28].code xor 5).toChar()
            cs[9] = (cs[25].code xor 0x28).toChar()
            cs[19] = (cs[29].code xor 0xe).toChar()
            cs[5] = (cs[20].code xor 0xe).toChar()
            cs[17] = (cs[20].code xor 9).toChar()
            cs[23] = (cs[29].code xor 0x28).toChar()
            cs[31] = (cs[9].code xor 0x2c).toChar()
            cs[21] = (cs[29].code xor 0x13).toChar()
            cs[4] = (cs[28].code xor 2).toChar()
            cs[26] = (cs[17].code xor 5).toChar()
            cs[12] = (cs[32].code xor 0x49).toChar()
            cs[2] = (cs[12].code xor 6).toChar()
            cs[1] = (cs[32].code xor 0x52).toChar()
            cs[11] = (cs[17].code xor 4).toChar()
            cs[6] = (cs[9].code xor 0x21).toChar()
            cs[27] = (cs[25].code xor 0x4d).toChar()
            cs[15] = (cs[32].code xor 0x5c).toChar()
            cs[13] = (cs[2].code xor 0x1b).toChar()
            cs[30] = (cs[11].code xor 0x18).toChar()
            cs[7] = (cs[25].code xor 0xc).toChar()
            cs[22] = (cs[32].code xor 0x59).toChar()
            cs[3] = (cs[20].code xor 0x15).toChar()
            cs[0] = (cs[25].code xor 0x35).toChar()
            cs[8] = (cs[0].code xor 0x3f).toChar()
            cs[24] = (cs[28].code xor 0x10).toChar()
            cs[18] = (cs[2].code xor 0x10).toChar()
            cs[16] = (cs[17].code xor 0x1b).toChar()
            cs[10] = (cs[15].code xor 0x14).toChar()
            cs[14] = (cs[11].code xor 0x28).toChar()
            val s = String(cs).intern()
            // Short Int literals, so the suffix needs no narrowing.
            val cs1 = charArrayOf((0x3f2 xor 0x3db).toChar())
            return s + widgetData + String(cs1).intern()
        }
    }

    /**
     * Wraps the single debit-card widget with type DebitCard and index 0.
     */
    class DebitCardDashboardItem(
        private val widgetData: DebitCardWidgetData
    ) : DashboardItem(DashboardItemType.DebitCard, widgetData, 0) {

        /**
         * Equal only to another DebitCardDashboardItem holding equal data.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DebitCardDashboardItem) return false

            if (widgetData != other.widgetData) return false

            return true
        }

        override fun hashCode(): Int {
            return widgetData.hashCode()
        }

        /**
         * Builds a 28-slot prefix seeded at slot 5 from Int constants, then appends the data and a
         * suffix.
         */
        override fun toString(): String {
            val cs = CharArray(28)
            cs[5] = (0x2cee xor 0x2cad).toChar()
            cs[4] = (cs[5].code xor 0x37).toChar()
            cs[21] = (cs[4].code xor 0x19).toChar()
            cs[22] = (cs[21].code xor 0x45).toChar()
            cs[12] = (cs[4].code xor 0x1c).toChar()
            cs[23] = (cs[22].code xor 0x4c).toChar()
            cs[24] = (cs[4].code xor 0x15).toChar()
            cs[19] = (cs[21].code xor 0x19).toChar()
            cs[11] = (cs[24].code xor 0x12).toChar()
            cs[6] = (cs[19].code xor 0x15).toChar()
            cs[18] = (cs[5].code xor 0xa).toChar()
            cs[13] = (cs[6].code xor 3).toChar()
            cs[2] = (cs[24].code xor 3).toChar()
            cs[10] = (cs[12].code xor 9).toChar()
            cs[26] = (cs[2].code xor 3).toChar()
            cs[7] = (cs[13].code xor 0x10).toChar()
            cs[0] = (cs[13].code xor 0x26).toChar()
            cs[3] = (cs[18].code xor 0x20).toChar()
            cs[27] = (cs[13].code xor 0x5f).toChar()
            cs[14] = (cs[23].code xor 0xb).toChar()
            cs[8] = (cs[18].code xor 0x2d).toChar()
            cs[15] = (cs[3].code xor 8).toChar()
            cs[9] = (cs[5].code xor 7).toChar()
            cs[25] = (cs[27].code xor 0x49).toChar()
            cs[1] = (cs[12].code xor 0xd).toChar()
            cs[16] = (cs[18].code xor 0x3b).toChar()
            cs[17] = (cs[4].code xor 0x10).toChar()
            cs[20] = (cs[14].code xor 0xa).toChar()
            val s = String(cs).intern()
            val cs1 = charArrayOf((0xffff9548 xor 0xffff9561).toInt().toChar())
            return s + widgetData + String(cs1).intern()
        }
    }

    /**
     * The multi variant for debit cards.
     */
    class DebitCardMultiDashboardItem(
        private val widgetData: DebitCardMultiWidgetData
    ) : DashboardItem(DashboardItemType.DebitCardMulti, widgetData, 0) {

        /**
         * Compares the multi data only; type and index are fixed for this class.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DebitCardMultiDashboardItem) return false

            if (widgetData != other.widgetData) return false

            return true
        }

        override fun hashCode(): Int {
            return widgetData.hashCode()
        }

        /**
         * Builds a 33-slot prefix seeded at slot 12. Slot 1 feeds many later slots, so it must be
         * written early.
         */
        override fun toString(): String {
            val cs = CharArray(33)
            cs[12] = (0x480a xor 0x487e).toChar()
            cs[11] = (cs[12].code xor 0x18).toChar()
            cs[32] = (cs[12].code xor 0x49).toChar()
            cs[1] = (cs[11].code xor 9).toChar()
            cs[14] = (cs[12].code xor 0x30).toChar()
            cs[28] = (cs[1].code xor 1).toChar()
            cs[7] = (cs[1].code xor 0x17).toChar()
            cs[24] = (cs[32].code xor 0x49).toChar()
            cs[19] = (cs[7].code xor 0x1d).toChar()
            cs[15] = (cs[24].code xor 0x15).toChar()
            cs[18] = (cs[1].code xor 7).toChar()
            cs[9] = (cs[1].code xor 0x28).toChar()
            cs[10] = (cs[1].code xor 0x10).toChar()
            cs[21] = (cs[9].code xor 0x3f).toChar()
            cs[31] = (cs[24].code xor 0x15).toChar()
            cs[8] = (cs[1].code xor 1).toChar()
            cs[0] = (cs[7].code xor 0x36).toChar()
            cs[3] = (cs[1].code xor 0xc).toChar()
            cs[20] = (cs[3].code xor 8).toChar()
            cs[6] = (cs[7].code xor 0x13).toChar()
            cs[26] = (cs[28].code xor 9).toChar()
            cs[17] = (cs[11].code xor 4).toChar()
            cs[4] = (cs[6].code xor 0x15).toChar()
            cs[13] = (cs[21].code xor 0x1b).toChar()
            cs[5] = (cs[7].code xor 0x31).toChar()
            cs[2] = (cs[28].code xor 6).toChar()
            cs[29] = (cs[1].code xor 4).toChar()
            cs[27] = (cs[31].code xor 0x49).toChar()
            cs[30] = (cs[27].code xor 0x5c).toChar()
            cs[23] = (cs[32].code xor 0x74).toChar()
            cs[22] = (cs[17].code xor 0xc).toChar()
            cs[25] = (cs[29].code xor 4).toChar()
            cs[16] = (cs[29].code xor 0x12).toChar()
            val s = String(cs).intern()
            val cs1 = charArrayOf((0xffffdd6e xor 0xffffdd47).toInt().toChar())
            return s + widgetData + String(cs1).intern()
        }
    }

    /**
     * Wraps the single credit-card widget with type CreditCard and index 0.
     */
    class CreditCardDashboardItem(
        private val widgetData: CreditCardWidgetData
    ) : DashboardItem(DashboardItemType.CreditCard, widgetData, 0) {

        /**
         * The exact-class check excludes CreditCardMultiDashboardItem.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CreditCardDashboardItem) return false

            if (widgetData != other.widgetData) return false

            return true
        }

        override fun hashCode(): Int {
            return widgetData.hashCode()
        }

        /**
         * Builds a 29-slot prefix seeded at slot 20 from Long constants.
         */
        override fun toString(): String {
            val cs = CharArray(29)
            cs[20] = (0xfffff796 xor 0xfffff7e2).toInt().toChar()
            cs[24] = (cs[20].code xor 0x10).toChar()
            cs[15] = (cs[20].code xor 0x1b).toChar()
            cs[3] = (cs[20].code xor 0x10).toChar()
            cs[4] = (cs[3].code xor 0xd).toChar()
            cs[18] = (cs[15].code xor 0xb).toChar()
            cs[27] = (cs[24].code xor 5).toChar()
            cs[5] = (cs[18].code xor 0x10).toChar()
            cs[11] = (cs[15].code xor 0xe).toChar()
            cs[7] = (cs[20].code xor 0x15).toChar()
            cs[17] = (cs[7].code xor 0x13).toChar()
            cs[0] = (cs[4].code xor 0x2a).toChar()
            cs[12] = (cs[27].code xor 0x12).toChar()
            cs[19] = (cs[18].code xor 0x2d).toChar()
            cs[22] = (cs[18].code xor 9).toChar()
            cs[8] = (cs[3].code xor 0x16).toChar()
            cs[6] = (cs[5].code xor 0x37).toChar()
            // Xor with 0 copies slot 8 into slot 1, and slot 10 is then derived from slot 1.
            cs[1] = (cs[8].code xor 0).toChar()
            cs[14] = (cs[3].code xor 6).toChar()
            cs[10] = (cs[1].code xor 0x36).toChar()
            cs[16] = (cs[20].code xor 0x15).toChar()
            // Another copy, from slot 7 into slot 25.
            cs[25] = (cs[7].code xor 0).toChar()
            cs[26] = (cs[12].code xor 7).toChar()
            cs[13] = (cs[0].code xor 0x2b).toChar()
            cs[23] = (cs[17].code xor 0x5a).toChar()
            cs[21] = (cs[12].code xor 0x16).toChar()
            cs[2] = (cs[26].code xor 0x11).toChar()
            cs[9] = (cs[20].code xor 0x10).toChar()
            cs[28] = (cs[9].code xor 0x59).toChar()
            val s = String(cs).intern()
            val cs1 = charArrayOf((0x7cce xor 0x7ce7).toChar())
            return s + widgetData + String(cs1).intern()
        }
    }

    /**
     * The multi variant for credit cards.
     */
    class CreditCardMultiDashboardItem(
        private val widgetData: CreditCardMultiWidgetData
    ) : DashboardItem(DashboardItemType.CreditCardMulti, widgetData, 0) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CreditCardMultiDashboardItem) return false

            if (widgetData != other.widgetData) return false

            return true
        }

        override fun hashCode(): Int {
            return widgetData.hashCode()
        }

        /**
         * Builds a 34-slot prefix seeded at slot 15. Slot 33 is derived first and then feeds most
         * of the others.
         */
        override fun toString(): String {
            val cs = CharArray(34)
            cs[15] = (0xffffda55 xor 0xffffda11).toInt().toChar()
            cs[33] = (cs[15].code xor 0x79).toChar()
            cs[32] = (cs[33].code xor 0x5c).toChar()
            cs[17] = (cs[33].code xor 0x4e).toChar()
            cs[16] = (cs[33].code xor 0x5c).toChar()
            cs[11] = (cs[17].code xor 6).toChar()
            cs[5] = (cs[33].code xor 0x49).toChar()
            cs[19] = (cs[5].code xor 0x16).toChar()
            cs[28] = (cs[11].code xor 0x5d).toChar()
            cs[31] = (cs[16].code xor 0x15).toChar()
            cs[1] = (cs[33].code xor 0x4f).toChar()
            cs[23] = (cs[31].code xor 0x10).toChar()
            cs[18] = (cs[5].code xor 0x1c).toChar()
            cs[12] = (cs[33].code xor 0x51).toChar()
            cs[0] = (cs[19].code xor 0x21).toChar()
            cs[7] = (cs[5].code xor 0x15).toChar()
            cs[3] = (cs[11].code xor 0x11).toChar()
            cs[30] = (cs[1].code xor 0x13).toChar()
            cs[14] = (cs[17].code xor 0x1a).toChar()
            cs[10] = (cs[18].code xor 0x25).toChar()
            cs[24] = (cs[23].code xor 0x2d).toChar()
            cs[9] = (cs[1].code xor 0x16).toChar()
            cs[6] = (cs[32].code xor 0x22).toChar()
            cs[26] = (cs[32].code xor 4).toChar()
            cs[8] = (cs[28].code xor 0x5a).toChar()
            cs[25] = (cs[24].code xor 0x3d).toChar()
            cs[20] = (cs[30].code xor 0xe).toChar()
            cs[22] = (cs[32].code xor 0x13).toChar()
            cs[4] = (cs[31].code xor 0x1d).toChar()
            cs[27] = (cs[28].code xor 0x45).toChar()
            cs[13] = (cs[3].code xor 0x10).toChar()
            // Copies slot 30 into slot 21.
            cs[21] = (cs[30].code xor 0).toChar()
            cs[2] = (cs[7].code xor 4).toChar()
            cs[29] = (cs[17].code xor 0x17).toChar()
            val s = String(cs).intern()
            val cs1 = charArrayOf((0x6150 xor 0x6179).toChar())
            return s + widgetData + String(cs1).intern()
        }
    }

    /**
     * The first subclass whose index is supplied by the caller rather than fixed at 0. It is
     * forwarded to the base, so index below refers to the base property.
     */
    class LoanDashboardItem(
        private val widgetData: LoanWidgetData, index: Int
    ) : DashboardItem(DashboardItemType.Loan, widgetData, index) {

        /**
         * Unlike the fixed-index items, two loan items with equal data but different indexes are
         * not equal. This keeps each position distinct.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LoanDashboardItem) return false

            if (widgetData != other.widgetData) return false
            // Index is compared after the data. Both must match for equality.
            if (index != other.index) return false

            return true
        }

        /**
         * Combines data and index in the usual 31-multiplier form. For example, a data hash of 7
         * and index 3 give 31 * 7 + 3 = 220. Int arithmetic wraps silently on overflow.
         */
        override fun hashCode(): Int {
            var result = widgetData.hashCode()
            // Int.hashCode returns the value itself, so index adds in directly.
            result = 31 * result + index.hashCode()
            return result
        }

        /**
         * The label has five parts in order: a 23-slot prefix, the data's text, a second fixed
         * 8-char segment, the index and a one-character suffix.
         */
        override fun toString(): String {
            val cs = CharArray(23)
            cs[20] = (0x69f7 xor 0x6983).toChar()
            cs[13] = (cs[20].code xor 0x3d).toChar()
            cs[1] = (cs[20].code xor 0x1b).toChar()
            cs[22] = (cs[1].code xor 0x52).toChar()
            cs[8] = (cs[13].code xor 0x2b).toChar()
            cs[21] = (cs[22].code xor 0x5c).toChar()
            cs[9] = (cs[20].code xor 0x1b).toChar()
            cs[12] = (cs[9].code xor 0xb).toChar()
            cs[17] = (cs[1].code xor 0x47).toChar()
            cs[0] = (cs[13].code xor 5).toChar()
            cs[11] = (cs[22].code xor 0x4f).toChar()
            cs[14] = (cs[22].code xor 0x49).toChar()
            cs[19] = (cs[1].code xor 0xe).toChar()
            cs[2] = (cs[22].code xor 0x5c).toChar()
            cs[7] = (cs[13].code xor 0x21).toChar()
            cs[4] = (cs[20].code xor 0x30).toChar()
            cs[6] = (cs[1].code xor 0x1c).toChar()
            cs[18] = (cs[1].code xor 0xb).toChar()
            cs[5] = (cs[0].code xor 0x2d).toChar()
            cs[16] = (cs[8].code xor 0xf).toChar()
            cs[15] = (cs[16].code xor 8).toChar()
            cs[3] = (cs[13].code xor 0x27).toChar()
            cs[10] = (cs[7].code xor 9).toChar()
            val s = String(cs).intern()
            // The second segment, placed between the data and the index, is built the same way in
            // its own array.
            val cs1 = CharArray(8)
            // Int constants seed slot 0 of the second array.
            cs1[0] = (0x3476 xor 0x345a).toChar()
            cs1[1] = (cs1[0].code xor 0xc).toChar()
            cs1[5] = (cs1[1].code xor 0x45).toChar()
            cs1[2] = (cs1[5].code xor 0xa).toChar()
            cs1[7] = (cs1[5].code xor 0x58).toChar()
            cs1[4] = (cs1[5].code xor 1).toChar()
            cs1[6] = (cs1[1].code xor 0x52).toChar()
            // Xor with 0 copies slot 6 into slot 3. It must run after slot 6 is set.
            cs1[3] = (cs1[6].code xor 0).toChar()
            val s2 = String(cs1).intern()
            val cs2 = charArrayOf((0xffffe126 xor 0xffffe10f).toInt().toChar())
            // Plus on String with an Int appends the decimal index, for example "3" for index 3.
            return s + widgetData + s2 + index + String(cs2).intern()
        }
    }

    /**
     * The multi variant for loans, which also takes a caller-supplied index.
     */
    class LoanMultiDashboardItem(
        private val widgetData: LoanMultiWidgetData, index: Int
    ) : DashboardItem(DashboardItemType.LoanMulti, widgetData, index) {

        /**
         * As with LoanDashboardItem, the index takes part in equality.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LoanMultiDashboardItem) return false

            if (widgetData != other.widgetData) return false
            // Equal data at different indexes yields unequal items.
            if (index != other.index) return false

            return true
        }

        /**
         * Uses the same 31-multiplier combination as the single loan item, so equal data and index
         * always give equal hashes.
         */
        override fun hashCode(): Int {
            var result = widgetData.hashCode()
            result = 31 * result + index.hashCode()
            return result
        }

        /**
         * Builds a 28-slot prefix, the data's text, an 8-char segment, the index and a suffix.
         */
        override fun toString(): String {
            val cs = CharArray(28)
            cs[7] = (0x6c72 xor 0x6c06).toChar()
            cs[0] = (cs[7].code xor 0x38).toChar()
            cs[24] = (cs[7].code xor 0x15).toChar()
            cs[18] = (cs[24].code xor 0x28).toChar()
            cs[17] = (cs[24].code xor 5).toChar()
            cs[22] = (cs[18].code xor 0x61).toChar()
            cs[10] = (cs[18].code xor 0x28).toChar()
            cs[13] = (cs[24].code xor 3).toChar()
            cs[14] = (cs[24].code xor 0xe).toChar()
            cs[11] = (cs[22].code xor 0x5b).toChar()
            cs[21] = (cs[24].code xor 0xc).toChar()
            cs[4] = (cs[14].code xor 0x22).toChar()
            cs[3] = (cs[13].code xor 0xc).toChar()
            // Copies slot 10 into slot 15, and slot 9 then reads slot 15.
            cs[15] = (cs[10].code xor 0).toChar()
            cs[9] = (cs[15].code xor 0x25).toChar()
            cs[5] = (cs[24].code xor 0x14).toChar()
            cs[25] = (cs[21].code xor 0x19).toChar()
            cs[23] = (cs[18].code xor 0x2d).toChar()
            cs[6] = (cs[7].code xor 0x18).toChar()
            cs[26] = (cs[15].code xor 0).toChar()
            cs[16] = (cs[6].code xor 0x1e).toChar()
            cs[27] = (cs[11].code xor 0x4e).toChar()
            cs[2] = (cs[4].code xor 0x2c).toChar()
            cs[8] = (cs[7].code xor 0x1d).toChar()
            cs[19] = (cs[27].code xor 0x49).toChar()
            cs[20] = (cs[3].code xor 0xb).toChar()
            cs[12] = (cs[23].code xor 0xc).toChar()
            cs[1] = (cs[23].code xor 0xb).toChar()
            val s = String(cs).intern()
            val cs1 = CharArray(8)
            // The second array is seeded at slot 3 from Long constants, which need toInt.
            cs1[3] = (0xffffd89f xor 0xffffd8ed).toInt().toChar()
            cs1[2] = (cs1[3].code xor 0x1d).toChar()
            cs1[7] = (cs1[3].code xor 0x4f).toChar()
            cs1[6] = (cs1[3].code xor 0).toChar()
            cs1[4] = (cs1[2].code xor 0xb).toChar()
            cs1[0] = (cs1[4].code xor 0x48).toChar()
            cs1[1] = (cs1[6].code xor 0x52).toChar()
            cs1[5] = (cs1[0].code xor 0x49).toChar()
            val s2 = String(cs1).intern()
            val cs2 = charArrayOf((0xffff84d6 xor 0xffff84ff).toInt().toChar())
            // The index is printed after the second segment, as in the single loan item.
            return s + widgetData + s2 + index + String(cs2).intern()
        }
    }

    /**
     * Wraps the deferred-payment widget with type DeferredPayment and index 0.
     */
    class DeferredPaymentDashboardItem(
        private val widgetData: DeferredPaymentWidgetData
    ) : DashboardItem(DashboardItemType.DeferredPayment, widgetData, 0) {

        /**
         * Equality depends on the deferred-payment data only.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DeferredPaymentDashboardItem) return false

            if (widgetData != other.widgetData) return false

            return true
        }

        override fun hashCode(): Int {
            return widgetData.hashCode()
        }

        /**
         * Builds a 34-slot prefix seeded at slot 30, then appends the data and a suffix.
         */
        override fun toString(): String {
            val cs = CharArray(34)
            cs[30] = (0x3df7 xor 0x3d96).toChar()
            cs[14] = (cs[30].code xor 0x15).toChar()
            cs[7] = (cs[14].code xor 0x10).toChar()
            cs[28] = (cs[30].code xor 0x49).toChar()
            cs[26] = (cs[30].code xor 4).toChar()
            cs[2] = (cs[28].code xor 0x4e).toChar()
            cs[18] = (cs[28].code xor 0x40).toChar()
            cs[33] = (cs[14].code xor 0x49).toChar()
            cs[22] = (cs[28].code xor 0x5a).toChar()
            cs[24] = (cs[2].code xor 0x2f).toChar()
            cs[15] = (cs[26].code xor 0x21).toChar()
            cs[31] = (cs[28].code xor 0x5c).toChar()
            cs[12] = (cs[7].code xor 1).toChar()
            cs[13] = (cs[15].code xor 0x2a).toChar()
            cs[6] = (cs[2].code xor 3).toChar()
            cs[9] = (cs[13].code xor 0xf).toChar()
            cs[29] = (cs[9].code xor 5).toChar()
            cs[27] = (cs[14].code xor 0x19).toChar()
            cs[20] = (cs[29].code xor 0xb).toChar()
            cs[25] = (cs[6].code xor 0x11).toChar()
            cs[3] = (cs[14].code xor 0x11).toChar()
            // Copies slot 3 into slot 1.
            cs[1] = (cs[3].code xor 0).toChar()
            cs[10] = (cs[6].code xor 0x1c).toChar()
            cs[11] = (cs[2].code xor 0xb).toChar()
            cs[19] = (cs[2].code xor 4).toChar()
            cs[8] = (cs[33].code xor 0x6d).toChar()
            // Slot 21 takes slot 30's value unchanged.
            cs[21] = (cs[30].code xor 0).toChar()
            cs[17] = (cs[8].code xor 0x23).toChar()
            cs[16] = (cs[12].code xor 4).toChar()
            cs[4] = (cs[12].code xor 0x17).toChar()
            cs[5] = (cs[13].code xor 0x1c).toChar()
            cs[32] = (cs[24].code xor 0x28).toChar()
            cs[23] = (cs[28].code xor 0x4c).toChar()
            cs[0] = (cs[31].code xor 0x30).toChar()
            val s = String(cs).intern()
            val cs1 = charArrayOf((0xffffc291 xor 0xffffc2b8).toInt().toChar())
            return s + widgetData + String(cs1).intern()
        }
    }

    /**
     * The multi variant for deferred payments, fixed at index 0.
     */
    class DeferredPaymentMultiDashboardItem(
        private val widgetData: DeferredPaymentMultiWidgetData
    ) : DashboardItem(DashboardItemType.DeferredPaymentMulti, widgetData, 0) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DeferredPaymentMultiDashboardItem) return false

            if (widgetData != other.widgetData) return false

            return true
        }

        override fun hashCode(): Int {
            return widgetData.hashCode()
        }

        /**
         * The longest prefix here, at 39 slots, seeded at slot 15 from Int constants.
         */
        override fun toString(): String {
            val cs = CharArray(39)
            cs[15] = (0x3b5e xor 0x3b13).toChar()
            cs[3] = (cs[15].code xor 0x28).toChar()
            cs[7] = (cs[15].code xor 0x29).toChar()
            cs[2] = (cs[7].code xor 2).toChar()
            cs[23] = (cs[7].code xor 0xc).toChar()
            cs[16] = (cs[3].code xor 0x10).toChar()
            cs[19] = (cs[2].code xor 0xf).toChar()
            cs[5] = (cs[15].code xor 0x3f).toChar()
            cs[12] = (cs[5].code xor 0x17).toChar()
            cs[22] = (cs[15].code xor 0x3e).toChar()
            cs[21] = (cs[22].code xor 0x12).toChar()
            cs[6] = (cs[19].code xor 0xc).toChar()
            cs[34] = (cs[3].code xor 1).toChar()
            cs[27] = (cs[21].code xor 0x13).toChar()
            cs[8] = (cs[22].code xor 0x23).toChar()
            cs[28] = (cs[5].code xor 0x16).toChar()
            cs[14] = (cs[5].code xor 6).toChar()
            // Slot 30 copies slot 14, and slot 18 then copies slot 30, so these three slots end up
            // holding the same char.
            cs[30] = (cs[14].code xor 0).toChar()
            cs[17] = (cs[14].code xor 0x18).toChar()
            cs[0] = (cs[19].code xor 0x2d).toChar()
            cs[4] = (cs[28].code xor 0x16).toChar()
            cs[10] = (cs[6].code xor 0x1c).toChar()
            cs[33] = (cs[21].code xor 0x49).toChar()
            cs[18] = (cs[30].code xor 0).toChar()
            cs[25] = (cs[15].code xor 0x22).toChar()
            cs[36] = (cs[12].code xor 0x11).toChar()
            cs[38] = (cs[36].code xor 0x49).toChar()
            cs[32] = (cs[18].code xor 0x19).toChar()
            cs[11] = (cs[25].code xor 2).toChar()
            cs[35] = (cs[6].code xor 4).toChar()
            cs[9] = (cs[11].code xor 0xc).toChar()
            cs[29] = (cs[11].code xor 0x24).toChar()
            cs[1] = (cs[4].code xor 0x17).toChar()
            cs[37] = (cs[23].code xor 9).toChar()
            cs[31] = (cs[38].code xor 0x58).toChar()
            cs[13] = (cs[28].code xor 0xa).toChar()
            cs[24] = (cs[19].code xor 0xb).toChar()
            cs[20] = (cs[9].code xor 0x25).toChar()
            // Copies slot 35 into slot 26. It must follow the step that writes slot 35.
            cs[26] = (cs[35].code xor 0).toChar()
            val s = String(cs).intern()
            val cs1 = charArrayOf((0x2fc xor 0x2d5).toChar())
            return s + widgetData + String(cs1).intern()
        }
    }

    /**
     * Wraps GhostBannerWidgetData with type GhostBanner and index 0. It follows the same
     * value-based identity as the account items.
     */
    class GhostBannerDashboardItem(
        private val widgetData: GhostBannerWidgetData
    ) : DashboardItem(DashboardItemType.GhostBanner, widgetData, 0) {

        /**
         * Equal only to another ghost-banner item holding equal data.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GhostBannerDashboardItem) return false

            if (widgetData != other.widgetData) return false

            return true
        }

        override fun hashCode(): Int {
            return widgetData.hashCode()
        }

        /**
         * Builds a 30-slot prefix seeded at slot 19 from Long constants, then appends the data and
         * a suffix.
         */
        override fun toString(): String {
            val cs = CharArray(30)
            cs[19] = (0xffffd20a xor 0xffffd26e).toInt().toChar()
            cs[10] = (cs[19].code xor 0x16).toChar()
            cs[24] = (cs[19].code xor 0x4c).toChar()
            cs[25] = (cs[24].code xor 0x4c).toChar()
            cs[26] = (cs[24].code xor 0x49).toChar()
            cs[23] = (cs[24].code xor 0x45).toChar()
            cs[2] = (cs[23].code xor 2).toChar()
            cs[22] = (cs[26].code xor 4).toChar()
            cs[14] = (cs[24].code xor 0x40).toChar()
            cs[5] = (cs[14].code xor 0x2a).toChar()
            // Copies slot 26 into slot 28.
            cs[28] = (cs[26].code xor 0).toChar()
            cs[16] = (cs[22].code xor 0xa).toChar()
            cs[11] = (cs[16].code xor 0x2b).toChar()
            cs[4] = (cs[11].code xor 0x30).toChar()
            cs[17] = (cs[25].code xor 5).toChar()
            cs[3] = (cs[19].code xor 0x17).toChar()
            cs[13] = (cs[4].code xor 7).toChar()
            cs[29] = (cs[28].code xor 0x5c).toChar()
            cs[21] = (cs[11].code xor 0x30).toChar()
            cs[12] = (cs[14].code xor 9).toChar()
            cs[8] = (cs[3].code xor 0x1d).toChar()
            cs[27] = (cs[13].code xor 7).toChar()
            cs[18] = (cs[24].code xor 0x5a).toChar()
            cs[9] = (cs[4].code xor 0x11).toChar()
            cs[15] = (cs[24].code xor 0x4a).toChar()
            cs[6] = (cs[29].code xor 0x5c).toChar()
            cs[20] = (cs[21].code xor 0x3d).toChar()
            cs[0] = (cs[9].code xor 0x22).toChar()
            cs[1] = (cs[4].code xor 0x1c).toChar()
            cs[7] = (cs[0].code xor 0x29).toChar()
            val s = String(cs).intern()
            val cs1 = charArrayOf((0xffffaf1d xor 0xffffaf34).toInt().toChar())
            return s + widgetData + String(cs1).intern()
        }
    }

    /**
     * Wraps the single mortgage widget with type Mortgage and index 0.
     */
    class MortgageDashboardItem(
        private val widgetData: MortgageWidgetData
    ) : DashboardItem(DashboardItemType.Mortgage, widgetData, 0) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MortgageDashboardItem) return false

            if (widgetData != other.widgetData) return false

            return true
        }

        override fun hashCode(): Int {
            return widgetData.hashCode()
        }

        /**
         * Builds a 27-slot prefix seeded at slot 4, then appends the data and a suffix.
         */
        override fun toString(): String {
            val cs = CharArray(27)
            cs[4] = (0x4d6e xor 0x4d09).toChar()
            cs[15] = (cs[4].code xor 0x15).toChar()
            cs[20] = (cs[15].code xor 0x1f).toChar()
            cs[16] = (cs[20].code xor 9).toChar()
            cs[12] = (cs[16].code xor 6).toChar()
            cs[25] = (cs[15].code xor 0x13).toChar()
            cs[7] = (cs[25].code xor 4).toChar()
            cs[22] = (cs[15].code xor 0x16).toChar()
            cs[3] = (cs[20].code xor 0x19).toChar()
            cs[8] = (cs[7].code xor 0x21).toChar()
            cs[17] = (cs[20].code xor 0x24).toChar()
            cs[2] = (cs[25].code xor 0x13).toChar()
            cs[13] = (cs[8].code xor 0x2b).toChar()
            cs[9] = (cs[22].code xor 5).toChar()
            cs[19] = (cs[15].code xor 0x17).toChar()
            cs[21] = (cs[2].code xor 0x5a).toChar()
            // Copies slot 9 into slot 14. Slots 18 and 26 are derived from slot 14 afterward.
            cs[14] = (cs[9].code xor 0).toChar()
            cs[18] = (cs[14].code xor 0x15).toChar()
            cs[23] = (cs[15].code xor 0x13).toChar()
            cs[1] = (cs[17].code xor 0x26).toChar()
            cs[5] = (cs[25].code xor 0).toChar()
            cs[6] = (cs[20].code xor 0xa).toChar()
            cs[26] = (cs[14].code xor 0x5c).toChar()
            cs[24] = (cs[15].code xor 6).toChar()
            cs[10] = (cs[1].code xor 0x1c).toChar()
            cs[11] = (cs[16].code xor 0xc).toChar()
            cs[0] = (cs[3].code xor 0x39).toChar()
            val s = String(cs).intern()
            val cs1 = charArrayOf((0x3831 xor 0x3818).toChar())
            return s + widgetData + String(cs1).intern()
        }
    }

    /**
     * The multi variant for mortgages.
     */
    class MortgageMultiDashboardItem(
        private val widgetData: MortgageMultiWidgetData
    ) : DashboardItem(DashboardItemType.MortgageMulti, widgetData, 0) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MortgageMultiDashboardItem) return false

            if (widgetData != other.widgetData) return false

            return true
        }

        override fun hashCode(): Int {
            return widgetData.hashCode()
        }

        /**
         * Builds a 32-slot prefix seeded at slot 27 from Int constants.
         */
        override fun toString(): String {
            val cs = CharArray(32)
            cs[27] = (0x5c1a xor 0x5c7e).toChar()
            cs[10] = (cs[27].code xor 8).toChar()
            cs[6] = (cs[10].code xor 0xb).toChar()
            cs[2] = (cs[10].code xor 0x1e).toChar()
            cs[5] = (cs[27].code xor 5).toChar()
            // Copies slot 5 into slot 19. Slot 26 then reads slot 19.
            cs[19] = (cs[5].code xor 0).toChar()
            cs[13] = (cs[5].code xor 0x25).toChar()
            cs[7] = (cs[27].code xor 1).toChar()
            cs[4] = (cs[2].code xor 0x15).toChar()
            cs[26] = (cs[19].code xor 0x49).toChar()
            cs[28] = (cs[4].code xor 6).toChar()
            cs[17] = (cs[27].code xor 6).toChar()
            cs[31] = (cs[7].code xor 0x58).toChar()
            cs[12] = (cs[13].code xor 0x2d).toChar()
            cs[11] = (cs[5].code xor 0x15).toChar()
            cs[1] = (cs[13].code xor 0x2b).toChar()
            cs[20] = (cs[7].code xor 0x17).toChar()
            cs[8] = (cs[10].code xor 0x21).toChar()
            cs[9] = (cs[4].code xor 0x12).toChar()
            cs[25] = (cs[17].code xor 0xf).toChar()
            cs[22] = (cs[13].code xor 0xd).toChar()
            cs[23] = (cs[31].code xor 0x49).toChar()
            cs[30] = (cs[8].code xor 0x2c).toChar()
            cs[15] = (cs[27].code xor 0x17).toChar()
            cs[21] = (cs[22].code xor 0x2d).toChar()
            cs[3] = (cs[26].code xor 0x5c).toChar()
            cs[24] = (cs[4].code xor 2).toChar()
            cs[0] = (cs[20].code xor 0x3f).toChar()
            cs[29] = (cs[11].code xor 0).toChar()
            cs[16] = (cs[10].code xor 4).toChar()
            cs[18] = (cs[8].code xor 0x22).toChar()
            cs[14] = (cs[25].code xor 0xc).toChar()
            val s = String(cs).intern()
            val cs1 = charArrayOf((0xffffc553 xor 0xffffc57a).toInt().toChar())
            return s + widgetData + String(cs1).intern()
        }
    }

    /**
     * One of three items that wrap RstsWidgetData. The three differ only in their class and type,
     * so the same data object can appear under each.
     */
    class RstsSavingsDashboardItem(
        private val widgetData: RstsWidgetData
    ) : DashboardItem(DashboardItemType.RstsSavings, widgetData, 0) {

        /**
         * Because of the exact-class check, an RstsSavings item and an RstsLoan item holding the
         * same RstsWidgetData are not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RstsSavingsDashboardItem) return false

            if (widgetData != other.widgetData) return false

            return true
        }

        /**
         * Items of different RSTS subclasses holding the same data share this hash but stay
         * unequal. This is allowed, because equal hashes do not imply equality.
         */
        override fun hashCode(): Int {
            return widgetData.hashCode()
        }

        /**
         * Builds a 30-slot prefix seeded at slot 9 from Long constants, then appends the data and
         * a suffix.
         */
        override fun toString(): String {
            val cs = CharArray(30)
            cs[9] = (0xffffecd3 xor 0xffffecb4).toInt().toChar()
            cs[20] = (cs[9].code xor 0x2e).toChar()
            cs[26] = (cs[9].code xor 6).toChar()
            cs[5] = (cs[20].code xor 0x28).toChar()
            cs[25] = (cs[9].code xor 3).toChar()
            cs[1] = (cs[25].code xor 0x17).toChar()
            cs[10] = (cs[20].code xor 0x3a).toChar()
            cs[24] = (cs[26].code xor 0x49).toChar()
            cs[16] = (cs[5].code xor 0xe).toChar()
            cs[2] = (cs[5].code xor 0x15).toChar()
            cs[0] = (cs[1].code xor 0x21).toChar()
            cs[13] = (cs[5].code xor 0x12).toChar()
            cs[3] = (cs[2].code xor 7).toChar()
            cs[15] = (cs[5].code xor 3).toChar()
            cs[27] = (cs[2].code xor 0).toChar()
            cs[18] = (cs[27].code xor 6).toChar()
            cs[7] = (cs[3].code xor 0x1a).toChar()
            cs[4] = (cs[1].code xor 0x20).toChar()
            cs[28] = (cs[26].code xor 0).toChar()
            cs[21] = (cs[1].code xor 7).toChar()
            cs[29] = (cs[16].code xor 0x52).toChar()
            cs[8] = (cs[21].code xor 0x1a).toChar()
            cs[19] = (cs[21].code xor 0x10).toChar()
            cs[22] = (cs[7].code xor 0xc).toChar()
            cs[6] = (cs[29].code xor 0x4b).toChar()
            cs[23] = (cs[1].code xor 0x1e).toChar()
            cs[11] = (cs[13].code xor 0x37).toChar()
            cs[14] = (cs[7].code xor 1).toChar()
            cs[17] = (cs[18].code xor 0x13).toChar()
            cs[12] = (cs[3].code xor 0x12).toChar()
            val s = String(cs).intern()
            val cs1 = charArrayOf((0x475 xor 0x45c).toChar())
            return s + widgetData + String(cs1).intern()
        }
    }

    /**
     * Carries RstsWidgetData under type RstsLoan, so isRsts is true for this item.
     */
    class RstsLoanDashboardItem(
        private val widgetData: RstsWidgetData
    ) : DashboardItem(DashboardItemType.RstsLoan, widgetData, 0) {

        /**
         * The exact-class check separates this item from the savings and bridge-loan items built
         * on the same data type.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RstsLoanDashboardItem) return false

            if (widgetData != other.widgetData) return false

            return true
        }

        override fun hashCode(): Int {
            return widgetData.hashCode()
        }

        /**
         * Builds a 27-slot prefix seeded at slot 22. Slots 25 and 9 receive the same derived value
         * from slot 1.
         */
        override fun toString(): String {
            val cs = CharArray(27)
            cs[22] = (0x16df xor 0x16bb).toChar()
            cs[1] = (cs[22].code xor 0x17).toChar()
            cs[20] = (cs[22].code xor 9).toChar()
            cs[25] = (cs[1].code xor 0x12).toChar()
            cs[9] = (cs[1].code xor 0x12).toChar()
            cs[19] = (cs[20].code xor 8).toChar()
            cs[0] = (cs[19].code xor 0x37).toChar()
            cs[3] = (cs[20].code xor 0x1e).toChar()
            cs[15] = (cs[25].code xor 0x13).toChar()
            cs[5] = (cs[0].code xor 0x3d).toChar()
            cs[6] = (cs[1].code xor 0x12).toChar()
            cs[18] = (cs[25].code xor 0x15).toChar()
            cs[13] = (cs[6].code xor 0xe).toChar()
            cs[8] = (cs[0].code xor 0x16).toChar()
            cs[17] = (cs[9].code xor 0x28).toChar()
            cs[11] = (cs[19].code xor 0xd).toChar()
            cs[2] = (cs[25].code xor 0x15).toChar()
            cs[16] = (cs[20].code xor 9).toChar()
            cs[10] = (cs[5].code xor 0x1c).toChar()
            cs[14] = (cs[6].code xor 0).toChar()
            cs[12] = (cs[19].code xor 7).toChar()
            cs[7] = (cs[18].code xor 0x1a).toChar()
            cs[4] = (cs[22].code xor 0x28).toChar()
            cs[21] = (cs[14].code xor 0x49).toChar()
            cs[24] = (cs[0].code xor 0x26).toChar()
            cs[23] = (cs[24].code xor 0x15).toChar()
            cs[26] = (cs[1].code xor 0x4e).toChar()
            val s = String(cs).intern()
            val cs1 = charArrayOf((0x26ce xor 0x26e7).toChar())
            return s + widgetData + String(cs1).intern()
        }
    }

    /**
     * The only RSTS item keyed on RstsMultiWidgetData rather than RstsWidgetData.
     */
    class RstsMultiDashboardItem(
        private val widgetData: RstsMultiWidgetData
    ) : DashboardItem(DashboardItemType.RstsMulti, widgetData, 0) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RstsMultiDashboardItem) return false

            if (widgetData != other.widgetData) return false

            return true
        }

        override fun hashCode(): Int {
            return widgetData.hashCode()
        }

        /**
         * Builds a 28-slot prefix seeded at slot 16 from Int constants.
         */
        override fun toString(): String {
            val cs = CharArray(28)
            cs[16] = (0x972 xor 0x900).toChar()
            cs[13] = (cs[16].code xor 0x10).toChar()
            cs[23] = (cs[16].code xor 0x16).toChar()
            cs[10] = (cs[23].code xor 5).toChar()
            cs[25] = (cs[23].code xor 0x10).toChar()
            cs[20] = (cs[10].code xor 4).toChar()
            cs[19] = (cs[25].code xor 0).toChar()
            cs[14] = (cs[23].code xor 0xb).toChar()
            cs[21] = (cs[19].code xor 0x19).toChar()
            cs[12] = (cs[21].code xor 5).toChar()
            cs[4] = (cs[13].code xor 0x2f).toChar()
            cs[3] = (cs[13].code xor 0x11).toChar()
            cs[26] = (cs[25].code xor 0x15).toChar()
            cs[2] = (cs[23].code xor 0x10).toChar()
            cs[11] = (cs[12].code xor 0x1b).toChar()
            cs[17] = (cs[14].code xor 0xb).toChar()
            cs[7] = (cs[10].code xor 0x15).toChar()
            cs[27] = (cs[19].code xor 0x49).toChar()
            cs[0] = (cs[25].code xor 0x26).toChar()
            cs[15] = (cs[14].code xor 0xe).toChar()
            cs[18] = (cs[3].code xor 0x3a).toChar()
            cs[9] = (cs[2].code xor 0x30).toChar()
            cs[6] = (cs[11].code xor 0x1f).toChar()
            cs[1] = (cs[2].code xor 7).toChar()
            // Copies slot 10 into slot 24. Slot 5 is derived from slot 24 on the last step.
            cs[24] = (cs[10].code xor 0).toChar()
            cs[22] = (cs[4].code xor 0x65).toChar()
            cs[8] = (cs[10].code xor 8).toChar()
            cs[5] = (cs[24].code xor 0x14).toChar()
            val s = String(cs).intern()
            val cs1 = charArrayOf((0xffffb3c1 xor 0xffffb3e8).toInt().toChar())
            return s + widgetData + String(cs1).intern()
        }
    }

    /**
     * The fourth item whose type counts as RSTS. It shares RstsWidgetData with the savings and
     * loan items.
     */
    class RstsBridgeLoanDashboardItem(private val widgetData: RstsWidgetData) :
        DashboardItem(DashboardItemType.RstsBridgeLoan, widgetData, 0) {

        /**
         * Equal only to another bridge-loan item with equal data.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RstsBridgeLoanDashboardItem) return false

            if (widgetData != other.widgetData) return false

            return true
        }

        override fun hashCode(): Int {
            return widgetData.hashCode()
        }

        /**
         * Builds a 33-slot prefix seeded at slot 16 from Long constants, then appends the data and
         * a suffix.
         */
        override fun toString(): String {
            val cs = CharArray(33)
            cs[16] = (0xffffd8b7 xor 0xffffd8c4).toInt().toChar()
            cs[9] = (cs[16].code xor 0x16).toChar()
            cs[19] = (cs[16].code xor 0x1c).toChar()
            cs[7] = (cs[16].code xor 0x17).toChar()
            cs[25] = (cs[16].code xor 0x16).toChar()
            cs[2] = (cs[25].code xor 0x11).toChar()
            cs[18] = (cs[19].code xor 0xd).toChar()
            cs[6] = (cs[9].code xor 0xc).toChar()
            cs[14] = (cs[19].code xor 0x2b).toChar()
            cs[15] = (cs[2].code xor 0x15).toChar()
            cs[32] = (cs[2].code xor 0x49).toChar()
            cs[30] = (cs[32].code xor 0x49).toChar()
            // Copies slot 30 into slot 24. Slot 13 later reads slot 24.
            cs[24] = (cs[30].code xor 0).toChar()
            cs[1] = (cs[7].code xor 0x17).toChar()
            cs[3] = (cs[30].code xor 7).toChar()
            cs[21] = (cs[3].code xor 1).toChar()
            cs[12] = (cs[32].code xor 0x5c).toChar()
            cs[31] = (cs[21].code xor 0x13).toChar()
            cs[29] = (cs[15].code xor 0).toChar()
            cs[26] = (cs[14].code xor 0x29).toChar()
            cs[27] = (cs[7].code xor 0x4c).toChar()
            cs[28] = (cs[27].code xor 0x4c).toChar()
            cs[10] = (cs[14].code xor 8).toChar()
            cs[20] = (cs[1].code xor 0x12).toChar()
            cs[8] = (cs[12].code xor 6).toChar()
            cs[4] = (cs[28].code xor 0x26).toChar()
            cs[17] = (cs[15].code xor 9).toChar()
            cs[0] = (cs[4].code xor 0x10).toChar()
            cs[11] = (cs[20].code xor 0xe).toChar()
            cs[5] = (cs[9].code xor 0x17).toChar()
            cs[23] = (cs[30].code xor 0x3d).toChar()
            cs[13] = (cs[24].code xor 0x1a).toChar()
            cs[22] = (cs[15].code xor 5).toChar()
            val s = String(cs).intern()
            val cs1 = charArrayOf((0xfffffe0e xor 0xfffffe27).toInt().toChar())
            return s + widgetData + String(cs1).intern()
        }
    }

    /**
     * Unlike the other items, this one passes null to the base, so its data property is null even
     * when a widget is supplied. The optional widgetData is kept only in the private field used by
     * equals, hashCode and toString.
     */
    class TipsDashboardItem(private val widgetData: WidgetData? = null) :
        DashboardItem(DashboardItemType.Tips, null, 0) {
        /**
         * Compares the private widgetData, which may be null. Two items built without an argument
         * are therefore equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TipsDashboardItem) return false

            if (widgetData != other.widgetData) return false

            return true
        }

        override fun hashCode(): Int {
            // A null widgetData hashes to 0, matching the equality of two no-argument items.
            return widgetData?.hashCode() ?: 0
        }

        /**
         * Builds a 23-slot prefix seeded at slot 13, then appends the widget's text and a suffix.
         */
        override fun toString(): String {
            val cs = CharArray(23)
            cs[13] = (0x7e95 xor 0x7edc).toChar()
            cs[5] = (cs[13].code xor 0x28).toChar()
            cs[14] = (cs[13].code xor 0x3d).toChar()
            cs[7] = (cs[13].code xor 0x21).toChar()
            cs[11] = (cs[7].code xor 0x1a).toChar()
            cs[1] = (cs[14].code xor 0x1d).toChar()
            cs[6] = (cs[7].code xor 0x1b).toChar()
            cs[21] = (cs[6].code xor 0x12).toChar()
            cs[15] = (cs[13].code xor 0x2c).toChar()
            cs[18] = (cs[15].code xor 1).toChar()
            cs[22] = (cs[14].code xor 0x49).toChar()
            cs[8] = (cs[22].code xor 0x5f).toChar()
            cs[4] = (cs[21].code xor 0x25).toChar()
            cs[20] = (cs[15].code xor 0x11).toChar()
            cs[2] = (cs[8].code xor 0x12).toChar()
            cs[19] = (cs[6].code xor 0x12).toChar()
            cs[16] = (cs[15].code xor 8).toChar()
            cs[10] = (cs[22].code xor 0x5c).toChar()
            cs[0] = (cs[16].code xor 0x39).toChar()
            cs[3] = (cs[6].code xor 0).toChar()
            cs[17] = (cs[3].code xor 0x5b).toChar()
            cs[9] = (cs[17].code xor 0x47).toChar()
            cs[12] = (cs[3].code xor 0x17).toChar()
            val s = String(cs).intern()
            val cs1 = charArrayOf((0xffffbb07 xor 0xffffbb2e).toInt().toChar())
            // When widgetData is null, String plus appends the text "null" in place of the data.
            return s + widgetData + String(cs1).intern()
        }
    }
}
