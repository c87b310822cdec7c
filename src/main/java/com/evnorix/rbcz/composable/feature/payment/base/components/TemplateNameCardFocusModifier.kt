/*
 * A modifier transform that attaches the held FocusRequester, so it can move focus to the modified
 * element.
 */
package com.evnorix.rbcz.composable.feature.payment.base.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester

class TemplateNameCardFocusModifier(private val focusRequester: FocusRequester) :
    Function1<Modifier, Modifier>, Function<Modifier> {
    override fun invoke(modifier: Modifier): Modifier {
        // Appends to the given modifier, keeping earlier modifiers in the chain.
        return modifier.focusRequester(focusRequester)
    }
}
