/*
 * Keeps one shared composable lambda that draws the address-suggestion content with the form title
 * string, so callers can pass a ready Composer-and-flags function instead of building a new one.
 */
package com.evnorix.rbcz.composable.feature.clientcontacts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.compose.rememberNavController
import com.evnorix.rbcz.data.mch.model.SuggestedAddress
import cz.rb.app.smartphonebanking.R

object ComposableSingletonsChangeAddressSuggestScreenKt {
    // Suggest screen with an empty address list and no-op callbacks.
    val lambda: Function2<Composer, Int, Unit> =
        androidx.compose.runtime.internal.composableLambdaInstance(199172521,
            false,
            @Composable {
                // rememberNavController keeps one controller across recompositions of this lambda,
                // and the last callback ignores both the chosen address, which may be null, and
                // the boolean.
                showChangeAddressSuggestContent(rememberNavController(),
                    R.string.contacts_change_address_form_title, {}, emptyList(),
                    { _: SuggestedAddress?, _: Boolean -> })
            }) as Function2<Composer, Int, Unit>
}
