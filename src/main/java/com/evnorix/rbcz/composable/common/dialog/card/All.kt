/*
 * Debit card marker whose instances all compare equal and share one class-based hash code.
 */
package com.evnorix.rbcz.composable.common.dialog.card

import com.evnorix.rbcz.data.mch.model.DebitCard

class All : DebitCard() {
    override fun equals(other: Any?): Boolean {
        return other is All
    }

    override fun hashCode(): Int {
        return All::class.java.hashCode()
    }
}
