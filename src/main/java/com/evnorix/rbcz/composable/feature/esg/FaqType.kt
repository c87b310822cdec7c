/*
 * Enumerates six plain constants with no properties, declared in order Faq1 through Faq6.
 */
package com.evnorix.rbcz.composable.feature.esg

internal enum class FaqType {
    Faq1,
    Faq2,
    Faq3,
    Faq4,
    Faq5,
    Faq6,
}
