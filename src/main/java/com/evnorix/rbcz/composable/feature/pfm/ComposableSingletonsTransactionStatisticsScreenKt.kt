/*
 * Holds three ready-made composable lambdas for the transaction statistics screen: a filter
 * bottom-sheet header, an info icon and a close icon. Because they are vals on an object, each
 * lambda is created once and the same instance is handed out to every caller.
 */
package com.evnorix.rbcz.composable.feature.pfm

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.bars.BarTitle
import com.garmeren.mobrix.design.bars.BottomSheetHeaderWithBackground
import cz.rb.app.smartphonebanking.R

/**
 * Kotlin initializes these vals once, on first access to the object, so all callers share the same
 * lambda instances.
 */
object ComposableSingletonsTransactionStatisticsScreenKt {

    /**
     * The title string is looked up through stringResource inside the composable, so it is
     * resolved during composition against the current resource configuration.
     */
    val filterHeaderLambda: @Composable () -> Unit = {
        BottomSheetHeaderWithBackground(
            title = BarTitle.TextBarTitle(stringResource(R.string.pfm_transaction_statistics_filter_header))
        )
    }

    /**
     * Passing null as the content description makes accessibility services treat this icon as
     * decorative.
     */
    val infoIconLambda: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ui_ic_info_filled), null)
    }

    val closeIconLambda: @Composable () -> Unit = {
        val close = Icons.Outlined.Close
        // Content description is assembled character by character at runtime
        val cs = CharArray(37)
        cs[3] = (0x521c xor 0x526f).toChar()
        cs[25] = (cs[3].code xor 0x1d).toChar()
        cs[23] = (cs[3].code xor 0x10).toChar()
        cs[31] = (cs[23].code xor 7).toChar()
        cs[35] = (cs[31].code xor 8).toChar()
        cs[32] = (cs[23].code xor 0x3c).toChar()
        cs[28] = (cs[23].code xor 0xa).toChar()
        cs[10] = (cs[28].code xor 0x1a).toChar()
        cs[8] = (cs[31].code xor 5).toChar()
        cs[26] = (cs[25].code xor 0x1a).toChar()
        cs[16] = (cs[35].code xor 5).toChar()
        cs[27] = (cs[26].code xor 0x15).toChar()
        cs[12] = (cs[16].code xor 0x1a).toChar()
        cs[36] = (cs[16].code xor 5).toChar()
        cs[18] = (cs[8].code xor 0x15).toChar()
        cs[20] = (cs[12].code xor 0x10).toChar()
        cs[33] = (cs[31].code xor 7).toChar()
        cs[0] = (cs[32].code xor 0x3c).toChar()
        cs[5] = (cs[33].code xor 0x3c).toChar()
        cs[17] = (cs[8].code xor 0x12).toChar()
        cs[11] = (cs[12].code xor 0x2c).toChar()
        cs[24] = (cs[20].code xor 0xc).toChar()
        cs[9] = (cs[5].code xor 0x31).toChar()
        cs[29] = (cs[12].code xor 0x1d).toChar()
        cs[30] = (cs[12].code xor 0x16).toChar()
        cs[19] = (cs[16].code xor 0).toChar()
        cs[22] = (cs[10].code xor 0x2c).toChar()
        cs[14] = (cs[26].code xor 0x15).toChar()
        cs[34] = (cs[36].code xor 9).toChar()
        cs[1] = (cs[5].code xor 0x33).toChar()
        cs[21] = (cs[22].code xor 0x2c).toChar()
        cs[2] = (cs[29].code xor 1).toChar()
        cs[6] = (cs[35].code xor 0x18).toChar()
        cs[7] = (cs[22].code xor 0x2d).toChar()
        cs[15] = (cs[27].code xor 0x15).toChar()
        cs[13] = (cs[30].code xor 0x11).toChar()
        cs[4] = (cs[1].code xor 9).toChar()
        Icon(close, String(cs).intern())
    }
}
