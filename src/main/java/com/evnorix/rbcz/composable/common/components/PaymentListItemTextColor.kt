package com.evnorix.rbcz.composable.common.components

/** Colour of a payment row's trailing amount: the cell's own colour, or the solid success colour. */
enum class PaymentListItemTextColor {
    DEFAULT,
    SOLID_SUCCESS
}
