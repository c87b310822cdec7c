/*
 * Supplies one shared transform that hands each accessibility description part back unchanged.
 */
package com.evnorix.rbcz.composable.common.components.amountex

internal class AmountInputDescriptionTransform private constructor() : (String) -> CharSequence {
    override fun invoke(p1: String) = p1
    companion object {
        val instance = AmountInputDescriptionTransform()
    }
}
