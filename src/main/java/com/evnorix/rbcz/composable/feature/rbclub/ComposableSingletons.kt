/*
 * Provides two fixed composable lambdas that each show OfferCodeBottomSheetContent with some text
 * and the flag true. One lambda reads its text from a string resource, and the other builds it
 * from characters at runtime.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evnorix.rbcz.R

object ComposableSingletons {
    object RbClubOfferDetailScreenKt {
        /**
         * stringResource resolves during composition, so the text follows the current resource
         * configuration.
         */
        val plainScreenLambda: @Composable () -> Unit = {
            OfferCodeBottomSheetContent(stringResource(R.string.rb_club_offer_dialog_web), true)
        }

        val tracedScreenLambda: @Composable () -> Unit = {
            // the text is assembled from an encoded char table at runtime
            val cs = CharArray(6)
            cs[5] = (0x3e8a xor 0x3ebc).toChar()
            cs[0] = (cs[5].code xor 7).toChar()
            cs[1] = (cs[5].code xor 4).toChar()
            cs[2] = (cs[1].code xor 1).toChar()
            cs[3] = (cs[1].code xor 6).toChar()
            cs[4] = (cs[3].code xor 1).toChar()
            OfferCodeBottomSheetContent(String(cs).intern(), true)
        }
    }
}
