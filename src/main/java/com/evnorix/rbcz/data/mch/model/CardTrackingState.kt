/*
 * Lists five card tracking states; their ordinals follow the declared order.
 */
package com.evnorix.rbcz.data.mch.model

enum class CardTrackingState {
    Expiring, Processing, Shipping, Delivered, Blocked;
}
