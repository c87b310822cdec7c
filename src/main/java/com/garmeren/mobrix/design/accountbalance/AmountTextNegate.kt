/*
 * Negates a content height, giving a one-height upward offset.
 */
package com.garmeren.mobrix.design.accountbalance

internal object AmountTextNegate {
    operator fun invoke(fullHeight: Int): Int = -fullHeight
}
