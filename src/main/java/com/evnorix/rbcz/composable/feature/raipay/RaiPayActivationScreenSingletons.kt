/*
 * Holds shared composable lambdas for the RaiPay activation screen. Each scaffold lambda renders
 * RbScaffold with the activation title, no up navigation and one box lambda as scrollable content.
 * Each box lambda builds an eight-character string and passes it to RaiPayActivationContent, and
 * the two pairs differ only in that string.
 */
package com.evnorix.rbcz.composable.feature.raipay

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evnorix.rbcz.composable.common.components.RbScaffold
import cz.rb.app.smartphonebanking.R

internal object RaiPayActivationScreenSingletons {

    /**
     * boxContentLambda is declared below, but it is read only when this lambda runs, after the
     * object is initialized.
     */
    val scaffoldLambda: @Composable (() -> Unit) = @Composable {
        RbScaffold(
            navigateUp = false,
            title = stringResource(R.string.raipay_activation_title),
            scrollableContent = boxContentLambda,
        )
    }

    val boxContentLambda: @Composable BoxScope.(ScrollState?) -> Unit = @Composable { scrollState ->
        // argument assembled from XOR-encoded characters
        val chars = CharArray(8)
        // Every later character is derived from one already set, so these assignments must keep
        // this order; otherwise an untouched slot would still hold the zero character.
        chars[3] = (0x194c xor 0x1978).toChar()
        chars[4] = (chars[3].code xor 3).toChar()
        chars[6] = (chars[3].code xor 3).toChar()
        chars[2] = (chars[4].code xor 1).toChar()
        chars[1] = (chars[6].code xor 0).toChar()
        chars[0] = (chars[6].code xor 5).toChar()
        chars[5] = (chars[1].code xor 0xe).toChar()
        chars[7] = (chars[5].code xor 1).toChar()
        RaiPayActivationContent(String(chars).intern())
    }

    val scaffoldBarLambda: @Composable (() -> Unit) = @Composable {
        RbScaffold(
            navigateUp = false,
            title = stringResource(R.string.raipay_activation_title),
            scrollableContent = boxFooterLambda,
        )
    }

    val boxFooterLambda: @Composable BoxScope.(ScrollState?) -> Unit = @Composable { scrollState ->
        // argument assembled from XOR-encoded characters
        val chars = CharArray(8)
        // Both literals exceed Int range, so they are Long; toInt keeps the low 32 bits before the
        // conversion to a character.
        chars[5] = (0xffffa210 xor 0xffffa229).toInt().toChar()
        chars[0] = (chars[5].code xor 0xb).toChar()
        chars[1] = (chars[5].code xor 0xe).toChar()
        chars[7] = (chars[0].code xor 0xa).toChar()
        chars[2] = (chars[7].code xor 0xe).toChar()
        chars[6] = (chars[5].code xor 0xe).toChar()
        chars[3] = (chars[2].code xor 2).toChar()
        chars[4] = (chars[7].code xor 0xf).toChar()
        // The result is interned, so equal strings share one instance.
        RaiPayActivationContent(String(chars).intern())
    }
}
