package com.evnorix.rbcz.composable.feature.payment.domestic

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.activity.UdsActivityViewModel
import com.evnorix.rbcz.composable.common.screen.DoneScreenType
import com.evnorix.rbcz.composable.common.utils.parseHtml
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R

/**
 * Displays the limit remaining, if any.
 */
@Composable
fun SuccessScreenRemainingBalancePart() {
    // A null result means no payment data is stored, so this composable emits nothing at all.
    val lastPaymentData = PaymentScreenData.getLastPaymentData()

    // A missing memo falls back to a fixed string built from a character array. intern() makes
    // equal results share one String instance across recompositions.
    val memo = lastPaymentData?.memo ?: String(memoFallbackChars(374614886 + 713268693 - 8)).intern()
    // A null tag falls back to memo, so the value passed to formatWithSuffix is never null.
    val tag = lastPaymentData?.tag ?: memo

    val limitRemaining = lastPaymentData?.limitAmount

    // The body runs only when limitAmount is non-null. With no limit, no Text is composed and the
    // padding takes no space.
    limitRemaining?.run {
        // The label, a separator, the amount formatted with tag, and a trailing fragment are
        // joined before parseHtml. Markup that spans two pieces is therefore parsed as one string,
        // so the pieces must keep this order.
        Text(
            text = (stringResource(R.string.payment_finish_remaining) + String(remainingSeparatorChars(830088579 - -722654463 - 58)).intern() + FormattingUtils.formatWithSuffix(
                this,
                tag
            ) + String(remainingSuffixChars((0x3898232 xor 0x63a7a9f) - 124)).intern()).parseHtml(),
            modifier = Modifier
                .padding(top = UnifiedDesignSystemTheme.spaces.topSpacing())
                .padding(horizontal = UnifiedDesignSystemTheme.spaces.horizontalSpacing()),
            style = UnifiedDesignSystemTheme.typography.bodyStyle(),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Chooses between certification content and a warning-type done screen based only on messageCode.
 * All other parameters are passed through to whichever branch runs.
 */
@Composable
private fun WarningScreen(
    navController: NavHostController,
    udsActivityViewModel: UdsActivityViewModel,
    viewModel: DomesticPaymentCertificationViewModel,
    isDarkMode: Boolean,
    duplicityReturnRoute: String? = null,
    messageCode: String,
    successScreenInfoText: AnnotatedString,
    doneScreenTitle: String,
    doneScreenExtended: Boolean?,
    successPageId: PageId
) {
    // A matching message code sends the user back to certification instead of the warning screen
    if (messageCode == String(certificationMessageCodeChars(1826960668 - 739414895 + 27)).intern()) {
        // With no duplicityReturnRoute, the route falls back to the domestic payment certification
        // route, so CertificationContent always receives a non-null route.
        CertificationContent(
            navController,
            isDarkMode,
            viewModel,
            duplicityReturnRoute ?: NavigationScreen.DomesticPaymentCertification.route,
            successPageId
        )
    } else {
        // doneScreenExtended is tristate here. Null is treated the same as false.
        PaymentDoneScreen(
            navController,
            udsActivityViewModel,
            isDarkMode,
            DoneScreenType.Warning,
            doneScreenTitle,
            successScreenInfoText,
            doneScreenExtended == true,
            viewModel.isSummaryEnabled(),
            successPageId
        )
    }
}

private fun decodeA(i: Int): CharArray {
    val chars = CharArray(13)
    chars[8] = (6486 xor i).toChar()
    chars[11] = (chars[8].code xor 40).toChar()
    chars[10] = (chars[8].code xor 4).toChar()
    chars[7] = (chars[10].code xor 53).toChar()
    chars[4] = (chars[11].code xor 44).toChar()
    chars[0] = (chars[8].code xor 18).toChar()
    chars[5] = (chars[11].code xor 58).toChar()
    chars[3] = (chars[8].code xor 2).toChar()
    chars[1] = (chars[5].code xor 6).toChar()
    chars[2] = (chars[4].code xor 6).toChar()
    chars[6] = (chars[2].code xor 16).toChar()
    chars[12] = (chars[6].code xor 23).toChar()
    chars[9] = (chars[1].code xor 18).toChar()
    return chars
}

/**
 * Same scheme with 9 characters, seeded through chars[7]. Each later slot depends on one already
 * written, so the assignments cannot be reordered freely.
 */
private fun decodeB(i: Int): CharArray {
    val chars = CharArray(9)
    chars[7] = (3053 xor i).toChar()
    chars[1] = (chars[7].code xor 12).toChar()
    chars[0] = (chars[1].code xor 31).toChar()
    chars[8] = (chars[0].code xor 26).toChar()
    chars[4] = (chars[7].code xor 40).toChar()
    chars[6] = (chars[7].code xor 1).toChar()
    chars[5] = (chars[6].code xor 11).toChar()
    chars[3] = (chars[8].code xor 27).toChar()
    chars[2] = (chars[8].code xor 9).toChar()
    return chars
}

/**
 * Same scheme with 13 characters, seeded through chars[2]. The dependency chain fixes the order of
 * the assignments below.
 */
private fun decodeC(i: Int): CharArray {
    val chars = CharArray(13)
    chars[2] = (6125 xor i).toChar()
    chars[8] = (chars[2].code xor 25).toChar()
    chars[5] = (chars[2].code xor 24).toChar()
    chars[12] = (chars[5].code xor 28).toChar()
    chars[11] = (chars[5].code xor 11).toChar()
    chars[3] = (chars[11].code xor 38).toChar()
    chars[9] = (chars[3].code xor 47).toChar()
    chars[0] = (chars[8].code xor 1).toChar()
    chars[6] = (chars[2].code xor 2).toChar()
    chars[1] = (chars[6].code xor 21).toChar()
    chars[7] = (chars[6].code xor 6).toChar()
    chars[10] = (chars[11].code xor 9).toChar()
    chars[4] = (chars[6].code xor 27).toChar()
    return chars
}

private fun decodeD(i: Int): CharArray {
    val chars = CharArray(130)
    chars[87] = (24908 xor i).toChar()
    chars[56] = (chars[87].code xor 69).toChar()
    chars[51] = (chars[87].code xor 67).toChar()
    chars[113] = (chars[87].code xor 84).toChar()
    chars[13] = (chars[87].code xor 66).toChar()
    chars[97] = (chars[51].code xor 51).toChar()
    chars[19] = (chars[87].code xor 77).toChar()
    chars[123] = (chars[13].code xor 76).toChar()
    chars[81] = (chars[123].code xor 125).toChar()
    chars[79] = (chars[56].code xor 10).toChar()
    chars[24] = (chars[97].code xor 50).toChar()
    chars[93] = (chars[13].code xor 17).toChar()
    chars[111] = (chars[56].code xor 6).toChar()
    chars[33] = (chars[87].code xor 82).toChar()
    chars[35] = (chars[123].code xor 0).toChar()
    chars[8] = (chars[33].code xor 27).toChar()
    chars[45] = (chars[111].code xor 12).toChar()
    chars[102] = (chars[111].code xor 13).toChar()
    chars[65] = (chars[19].code xor 8).toChar()
    chars[49] = (chars[24].code xor 22).toChar()
    chars[27] = (chars[49].code xor 90).toChar()
    chars[126] = (chars[87].code xor 26).toChar()
    chars[101] = (chars[126].code xor 95).toChar()
    chars[39] = (chars[33].code xor 31).toChar()
    chars[117] = (chars[51].code xor 48).toChar()
    chars[72] = (chars[13].code xor 11).toChar()
    chars[57] = (chars[51].code xor 16).toChar()
    chars[73] = (chars[113].code xor 18).toChar()
    chars[55] = (chars[101].code xor 8).toChar()
    chars[10] = (chars[49].code xor 13).toChar()
    chars[32] = (chars[72].code xor 28).toChar()
    chars[75] = (chars[35].code xor 77).toChar()
    chars[103] = (chars[49].code xor 0).toChar()
    chars[114] = (chars[33].code xor 27).toChar()
    chars[67] = (chars[33].code xor 6).toChar()
    chars[20] = (chars[13].code xor 18).toChar()
    chars[104] = (chars[19].code xor 46).toChar()
    chars[64] = (chars[10].code xor 20).toChar()
    chars[122] = (chars[33].code xor 28).toChar()
    chars[30] = (chars[56].code xor 4).toChar()
    chars[128] = (chars[65].code xor 93).toChar()
    chars[15] = (chars[104].code xor 57).toChar()
    chars[63] = (chars[33].code xor 11).toChar()
    chars[124] = (chars[30].code xor 10).toChar()
    chars[120] = (chars[87].code xor 69).toChar()
    chars[119] = (chars[111].code xor 17).toChar()
    chars[80] = (chars[49].code xor 26).toChar()
    chars[61] = (chars[128].code xor 104).toChar()
    chars[68] = (chars[24].code xor 33).toChar()
    chars[86] = (chars[101].code xor 11).toChar()
    chars[25] = (chars[113].code xor 24).toChar()
    chars[95] = (chars[19].code xor 4).toChar()
    chars[31] = (chars[95].code xor 29).toChar()
    chars[71] = (chars[113].code xor 0).toChar()
    chars[17] = (chars[71].code xor 23).toChar()
    chars[89] = (chars[17].code xor 39).toChar()
    chars[53] = (chars[123].code xor 106).toChar()
    chars[96] = (chars[73].code xor 5).toChar()
    chars[11] = (chars[75].code xor 77).toChar()
    chars[125] = (chars[97].code xor 36).toChar()
    chars[92] = (chars[11].code xor 75).toChar()
    chars[116] = (chars[67].code xor 26).toChar()
    chars[48] = (chars[79].code xor 28).toChar()
    chars[36] = (chars[19].code xor 29).toChar()
    chars[14] = (chars[117].code xor 48).toChar()
    chars[99] = (chars[30].code xor 24).toChar()
    chars[121] = (chars[99].code xor 28).toChar()
    chars[12] = (chars[99].code xor 11).toChar()
    chars[127] = (chars[92].code xor 83).toChar()
    chars[90] = (chars[80].code xor 1).toChar()
    chars[23] = (chars[14].code xor 2).toChar()
    chars[85] = (chars[93].code xor 22).toChar()
    chars[83] = (chars[30].code xor 19).toChar()
    chars[91] = (chars[15].code xor 23).toChar()
    chars[112] = (chars[104].code xor 34).toChar()
    chars[94] = (chars[19].code xor 25).toChar()
    chars[18] = (chars[71].code xor 27).toChar()
    chars[66] = (chars[15].code xor 20).toChar()
    chars[34] = (chars[57].code xor 22).toChar()
    chars[4] = (chars[111].code xor 25).toChar()
    chars[70] = (chars[17].code xor 17).toChar()
    chars[78] = (chars[18].code xor 6).toChar()
    chars[42] = (chars[27].code xor 90).toChar()
    chars[115] = (chars[87].code xor 79).toChar()
    chars[58] = (chars[89].code xor 48).toChar()
    chars[74] = (chars[80].code xor 7).toChar()
    chars[41] = (chars[49].code xor 26).toChar()
    chars[110] = (chars[63].code xor 16).toChar()
    chars[7] = (chars[61].code xor 36).toChar()
    chars[98] = (chars[111].code xor 2).toChar()
    chars[40] = (chars[112].code xor 4).toChar()
    chars[84] = (chars[79].code xor 10).toChar()
    chars[9] = (chars[123].code xor 90).toChar()
    chars[105] = (chars[72].code xor 12).toChar()
    chars[28] = (chars[15].code xor 28).toChar()
    chars[129] = (chars[18].code xor 70).toChar()
    chars[77] = (chars[12].code xor 6).toChar()
    chars[1] = (chars[127].code xor 89).toChar()
    chars[60] = (chars[114].code xor 10).toChar()
    chars[16] = (chars[75].code xor 77).toChar()
    chars[118] = (chars[32].code xor 22).toChar()
    chars[6] = (chars[84].code xor 11).toChar()
    chars[3] = (chars[23].code xor 79).toChar()
    chars[43] = (chars[99].code xor 87).toChar()
    chars[29] = (chars[67].code xor 17).toChar()
    chars[59] = (chars[111].code xor 10).toChar()
    chars[100] = (chars[23].code xor 12).toChar()
    chars[76] = (chars[18].code xor 14).toChar()
    chars[5] = (chars[75].code xor 6).toChar()
    chars[26] = (chars[112].code xor 4).toChar()
    chars[50] = (chars[57].code xor 26).toChar()
    chars[109] = (chars[55].code xor 11).toChar()
    chars[2] = (chars[112].code xor 12).toChar()
    chars[22] = (chars[101].code xor 22).toChar()
    chars[69] = (chars[110].code xor 12).toChar()
    chars[62] = (chars[60].code xor 2).toChar()
    chars[44] = (chars[17].code xor 7).toChar()
    chars[37] = (chars[125].code xor 21).toChar()
    chars[52] = (chars[45].code xor 65).toChar()
    chars[46] = (chars[90].code xor 2).toChar()
    chars[106] = (chars[97].code xor 34).toChar()
    chars[21] = (chars[5].code xor 10).toChar()
    chars[108] = (chars[63].code xor 16).toChar()
    chars[54] = (chars[19].code xor 2).toChar()
    chars[88] = (chars[54].code xor 71).toChar()
    chars[47] = (chars[5].code xor 0).toChar()
    chars[107] = (chars[51].code xor 23).toChar()
    chars[82] = (chars[14].code xor 0).toChar()
    chars[38] = (chars[73].code xor 31).toChar()
    chars[0] = (chars[31].code xor 23).toChar()
    return chars
}
