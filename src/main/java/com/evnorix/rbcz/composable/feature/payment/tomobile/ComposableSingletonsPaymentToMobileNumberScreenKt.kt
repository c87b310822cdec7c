/*
 * Shows a centred paragraph of body text built from a string resource. The resource's argument is
 * the current payment recipient's phone number placed between two short texts. The lambda reads
 * the shared PaymentScreenData, builds both texts with the private helpers, parses the formatted
 * resource as HTML and styles it with theme spacing and typography.
 */
package com.evnorix.rbcz.composable.feature.payment.tomobile

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.utils.parseHtml
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData

import cz.rb.app.smartphonebanking.R

object ComposableSingletonsPaymentToMobileNumberScreenKt {
    /**
     * The object holds one lambda that every caller shares; it takes no parameters and reads
     * PaymentScreenData each time it composes.
     */
    val lambda: @Composable ColumnScope.() -> Unit = {
        val modifier = Modifier
            .fillMaxWidth()
            .padding(top = UnifiedDesignSystemTheme.spaces.topSpace)
            .padding(horizontal = UnifiedDesignSystemTheme.spaces.horizontalSpace)
        val phoneNumber: String? = PaymentScreenData.paymentData?.recipient?.phoneNumber?.number
        val prefix = String(prefixChars(188389166 - -1519571111 - 47)).intern()
        val suffix = String(suffixChars((65 - 1830901835) xor 0xf4a19743.toInt())).intern()
        val text = parseHtml(
            stringResource(R.string.pnm_invitation_text2_android, prefix + phoneNumber + suffix)
        )
        val style = UnifiedDesignSystemTheme.typography.body
        Text(
            text = text,
            modifier = modifier,
            textAlign = TextAlign.Center,
            style = style,
        )
    }

    // Builds the characters of the text placed before the phone number.
    private fun prefixChars(key: Int): CharArray {
        val chars = CharArray(3)
        // Only this slot uses the key; the other two are fixed xor offsets from it, so changing
        // the key shifts all three characters together.
        chars[2] = (0x6798 xor key).toChar()
        chars[1] = (chars[2].code xor 0x5c).toChar()
        chars[0] = (chars[2].code xor 2).toChar()
        return chars
    }

    // Builds the characters of the text placed after the phone number.
    private fun suffixChars(key: Int): CharArray {
        val chars = CharArray(4)
        // Each later slot derives from an earlier one (0 from 2, 1 from 0, 3 from 1), so these
        // assignments must keep this order.
        chars[2] = (0x30d7 xor key).toChar()
        chars[0] = (chars[2].code xor 0x5e).toChar()
        chars[1] = (chars[0].code xor 0x13).toChar()
        chars[3] = (chars[1].code xor 0x11).toChar()
        return chars
    }
}
