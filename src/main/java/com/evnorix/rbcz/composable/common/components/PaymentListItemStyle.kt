package com.evnorix.rbcz.composable.common.components

/** Layout of a payment list row: how many lines and which captions it shows (PaymentItem). */
enum class PaymentListItemStyle {
    THREE_LINE,
    THREE_LINE_RECIPIENT,
    TWO_LINE,
    TWO_LINE_TEMPLATE
}
