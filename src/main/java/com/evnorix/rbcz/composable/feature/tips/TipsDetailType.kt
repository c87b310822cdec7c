/*
 * Enumerates the fixed set of tip detail types, declared in this order.
 */
package com.evnorix.rbcz.composable.feature.tips

enum class TipsDetailType {
    News,
    Navigation,
    Transactions,
    Payments,
    Cards,
    Personalization,
    Profile,
    RbKey,
    RbClub,
}
