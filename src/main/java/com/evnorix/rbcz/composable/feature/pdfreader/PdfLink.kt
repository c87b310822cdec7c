/*
 * Describes a link on a PDF page as a RectF area paired with a target string, with hand-written
 * equality, hashing and text form.
 */
package com.evnorix.rbcz.composable.feature.pdfreader

import android.graphics.RectF

data class PdfLink(val bounds: RectF, val target: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PdfLink) {
            return false
        }
        val pdfLink = other
        // RectF equality compares all four edges, so links match only when every coordinate and
        // the target text are equal.
        if (this.bounds != pdfLink.bounds) {
            return false
        }
        if (this.target != pdfLink.target) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals with the usual 31 multiplier, so equal links always
        // hash alike.
        return (this.bounds.hashCode() * 31) + this.target.hashCode()
    }

    override fun toString(): String {
        // Each character array is filled by an XOR chain rooted at one constant, so the order of
        // assignments matters.
        val cArr = CharArray(13)
        cArr[9] = (28139 xor 28046).toChar()
        cArr[6] = (cArr[9].code xor 14).toChar()
        cArr[8] = (cArr[9].code xor 23).toChar()
        cArr[5] = (cArr[8].code xor 28).toChar()
        cArr[2] = (cArr[9].code xor 3).toChar()
        cArr[1] = (cArr[9].code xor 1).toChar()
        cArr[10] = (cArr[9].code xor 6).toChar()
        cArr[3] = (cArr[6].code xor 39).toChar()
        cArr[7] = (cArr[8].code xor 90).toChar()
        cArr[12] = (cArr[5].code xor 83).toChar()
        cArr[4] = (cArr[5].code xor 7).toChar()
        cArr[0] = (cArr[9].code xor 53).toChar()
        cArr[11] = (cArr[12].code xor 73).toChar()
        val str = String(cArr).intern()
        val cArr1 = CharArray(6)
        cArr1[1] = (20824 xor 20856).toChar()
        cArr1[5] = (cArr1[1].code xor 29).toChar()
        cArr1[4] = (cArr1[5].code xor 81).toChar()
        cArr1[3] = (cArr1[1].code xor 82).toChar()
        cArr1[2] = (cArr1[4].code xor 25).toChar()
        cArr1[0] = (cArr1[5].code xor 17).toChar()
        val str1 = String(cArr1).intern()
        val end = String(charArrayOf((-9877 xor -9918).toChar())).intern()
        // The three built pieces wrap the bounds' and target's own string forms.
        return str + this.bounds + str1 + this.target + end
    }
}
