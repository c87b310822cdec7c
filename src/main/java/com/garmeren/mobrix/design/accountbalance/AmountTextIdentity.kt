/*
 * Maps a content height to itself, giving a one-height downward offset.
 */
package com.garmeren.mobrix.design.accountbalance

internal object AmountTextIdentity {
    operator fun invoke(fullHeight: Int): Int = fullHeight
}
