/*
 * Renders the phone-number registration consent content with no arguments, through a render method
 * that receives a box scope.
 */
package com.evnorix.rbcz.composable.feature.account.pnm

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal object ConsentScreenLambda1 {
    
    @Composable
    fun render(it: BoxScope, scrollState: ScrollState?) {
        PhoneNumberRegistrationConsentContent()
    }
}
