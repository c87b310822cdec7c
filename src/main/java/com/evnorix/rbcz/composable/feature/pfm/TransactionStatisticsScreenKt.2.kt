package com.evnorix.rbcz.composable.feature.pfm

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.button.ButtonStyle
import com.garmeren.mobrix.design.button.ButtonUDSAnimated
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.garmeren.mobrix.design.tables.contained.base.ContainedCellUDSDefaults
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.TransactionsSummaryWithPercentage
import com.evnorix.rbcz.composable.debug.DebugData
import com.evnorix.rbcz.composable.feature.account.TransactionsSummaryItemData
import cz.rb.app.smartphonebanking.R

/**
 * Always shows the percentage summary. Below it goes either the dismissible info cell or, in debug
 * layouts only, a button that resets the info cell's visibility.
 */
@Composable
private fun TransactionsSummaryContent(
    selectedSummary: TransactionsSummaryItemData,
    showInfoBox: Boolean,
    onHideInfoBox: () -> Unit,
    onDebugResetInfoVisibility: (() -> Unit)? = null
) {
    TransactionsSummaryWithPercentage(selectedSummary)

    // When the info cell is shown, the debug reset button is never composed, so the two never
    // appear together.
    if (showInfoBox) {
        ContainedCellUDS(
            text = stringResource(R.string.pfm_transaction_balance_info),
            style = ContainedCellUDSDefaults.infoStyle(),
            icon = { Icons.Outlined.Info },
            trailing = { Icons.Outlined.Close },
            onClick = onHideInfoBox
        )
    } else if (DebugData.isShowLayoutInspector()) {
        // The reset button is composed only when a callback is supplied. With the default null,
        // the debug branch renders nothing.
        onDebugResetInfoVisibility?.let {
            // The label is rebuilt from decodeTableDelta on every recomposition. intern() makes
            // the rebuilt strings share one canonical String instance.
            ButtonUDSAnimated(
                text = String(decodeTableDelta((0x7f598982 xor 0x65e31267) + 91)).intern(),
                modifier = Modifier
                    .padding(start = UnifiedDesignSystemTheme.spaces.horizontalPadding())
                    .padding(top = UnifiedDesignSystemTheme.spaces.verticalPadding()),
                style = ButtonStyle.Danger,
                onClick = onDebugResetInfoVisibility)
        }
    }
}

/**
 * Returns an empty array whatever the seed.
 */
private fun decodeTableAlpha(seed: Int): CharArray { return CharArray(0) }
private fun decodeTableGamma(seed: Int): CharArray { return CharArray(0) }

// Each entry is derived by XOR from the seed or from an earlier entry.
private fun decodeTableBeta(seed: Int): CharArray {
    val chars = CharArray(64)
    // toChar keeps only the low 16 bits, so only the seed's low 16 bits affect the result.
    chars[10] = (seed xor (0xffff93ba).toInt()).toChar()
    chars[36] = (chars[10].code xor 0x13).toChar()
    chars[24] = (chars[10].code xor 4).toChar()
    chars[34] = (chars[36].code xor 0x12).toChar()
    chars[32] = (chars[34].code xor 0).toChar()
    chars[37] = (chars[34].code xor 0xd).toChar()
    chars[55] = (chars[36].code xor 2).toChar()
    chars[8] = (chars[36].code xor 0x19).toChar()
    chars[51] = (chars[37].code xor 0xd).toChar()
    chars[19] = (chars[36].code xor 0x18).toChar()
    chars[23] = (chars[10].code xor 0x12).toChar()
    chars[26] = (chars[8].code xor 0x4f).toChar()
    chars[0] = (chars[36].code xor 0x38).toChar()
    chars[11] = (chars[0].code xor 0x22).toChar()
    chars[45] = (chars[24].code xor 0x37).toChar()
    chars[20] = (chars[23].code xor 0x12).toChar()
    chars[13] = (chars[36].code xor 2).toChar()
    chars[39] = (chars[26].code xor 0).toChar()
    chars[52] = (chars[8].code xor 0xa).toChar()
    chars[53] = (chars[34].code xor 8).toChar()
    chars[58] = (chars[13].code xor 0x11).toChar()
    chars[12] = (chars[23].code xor 0x24).toChar()
    chars[17] = (chars[11].code xor 0x23).toChar()
    chars[48] = (chars[51].code xor 0x13).toChar()
    chars[28] = (chars[52].code xor 0x17).toChar()
    chars[3] = (chars[17].code xor 0x19).toChar()
    chars[29] = (chars[55].code xor 0x1b).toChar()
    chars[16] = (chars[20].code xor 0).toChar()
    chars[6] = (chars[11].code xor 0x1b).toChar()
    chars[25] = (chars[26].code xor 0x53).toChar()
    chars[60] = (chars[34].code xor 0x13).toChar()
    chars[41] = (chars[51].code xor 0xb).toChar()
    chars[5] = (chars[13].code xor 0x11).toChar()
    chars[7] = (chars[34].code xor 0x29).toChar()
    chars[43] = (chars[39].code xor 0x41).toChar()
    chars[57] = (chars[41].code xor 0x1d).toChar()
    chars[47] = (chars[3].code xor 0x33).toChar()
    chars[33] = (chars[16].code xor 0).toChar()
    chars[2] = (chars[19].code xor 0x4e).toChar()
    chars[21] = (chars[47].code xor 0x17).toChar()
    chars[61] = (chars[57].code xor 0x1c).toChar()
    chars[30] = (chars[41].code xor 0x19).toChar()
    chars[44] = (chars[43].code xor 0xd).toChar()
    chars[50] = (chars[45].code xor 0x39).toChar()
    chars[59] = (chars[34].code xor 0x2b).toChar()
    chars[42] = (chars[24].code xor 2).toChar()
    chars[49] = (chars[43].code xor 0x2c).toChar()
    chars[1] = (chars[48].code xor 0x18).toChar()
    chars[9] = (chars[24].code xor 5).toChar()
    chars[31] = (chars[2].code xor 0x49).toChar()
    chars[22] = (chars[20].code xor 0x45).toChar()
    chars[56] = (chars[5].code xor 0xa).toChar()
    chars[14] = (chars[11].code xor 3).toChar()
    chars[38] = (chars[0].code xor 0x2f).toChar()
    chars[18] = (chars[38].code xor 0x16).toChar()
    chars[46] = (chars[32].code xor 0xd).toChar()
    chars[27] = (chars[42].code xor 0x13).toChar()
    chars[4] = (chars[53].code xor 5).toChar()
    chars[54] = (chars[48].code xor 0x24).toChar()
    chars[63] = (chars[28].code xor 0).toChar()
    chars[40] = (chars[27].code xor 0x3c).toChar()
    chars[35] = (chars[53].code xor 0x4c).toChar()
    chars[62] = (chars[55].code xor 0x11).toChar()
    chars[15] = (chars[47].code xor 0x17).toChar()

    return chars
}

// Each entry is derived by XOR from the seed or from an earlier entry.
private fun decodeTableDelta(seed: Int): CharArray {
    val chars = CharArray(29)
    // This is the only seed-dependent entry. toChar drops the upper 16 bits of the XOR, so only
    // the seed's low 16 bits matter.
    chars[24] = (seed xor (0xffff9c29).toInt()).toChar()
    // Order matters here too: each line reads only entries already assigned above it.
    chars[2] = (chars[24].code xor 0xc).toChar()
    chars[28] = (chars[2].code xor 0x1c).toChar()
    chars[10] = (chars[24].code xor 0x1a).toChar()
    chars[27] = (chars[24].code xor 0x1d).toChar()
    chars[9] = (chars[27].code xor 0x11).toChar()
    chars[26] = (chars[10].code xor 0x1a).toChar()
    chars[19] = (chars[24].code xor 0x1f).toChar()
    chars[3] = (chars[26].code xor 0xb).toChar()
    chars[14] = (chars[9].code xor 0xc).toChar()
    chars[15] = (chars[26].code xor 7).toChar()
    chars[22] = (chars[10].code xor 0x1a).toChar()
    chars[11] = (chars[26].code xor 0xc).toChar()
    chars[8] = (chars[9].code xor 0x37).toChar()
    chars[1] = (chars[26].code xor 0xd).toChar()
    chars[21] = (chars[15].code xor 0x1d).toChar()
    chars[25] = (chars[15].code xor 2).toChar()
    chars[6] = (chars[25].code xor 0x56).toChar()
    chars[20] = (chars[21].code xor 0x1a).toChar()
    chars[13] = (chars[25].code xor 0x4c).toChar()
    chars[17] = (chars[11].code xor 0xa).toChar()
    chars[16] = (chars[28].code xor 0x1f).toChar()
    chars[7] = (chars[19].code xor 0x56).toChar()
    chars[4] = (chars[13].code xor 0x55).toChar()
    chars[23] = (chars[21].code xor 0x11).toChar()
    chars[5] = (chars[1].code xor 3).toChar()
    chars[0] = (chars[11].code xor 0x41).toChar()
    chars[18] = (chars[26].code xor 0x49).toChar()
    chars[12] = (chars[4].code xor 1).toChar()

    return chars
}
