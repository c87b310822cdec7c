/*
 * Renders a scrollable list of branches read from the shared
 * RbClubScreenData.instance.categoryBranches, inside an RbScaffold whose title comes from a string
 * resource. Each entry goes through showBranchItem, which passes its label, formatted distance and
 * divider flag to ListCellUDSLocalized. Tapping a row passes that branch's label to
 * IntentHelper.openEncodedLink. The branch list has to be set before this screen composes;
 * otherwise requireNotNull throws, with a message built by decodeErrorChars.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.utils.IntentHelper
import cz.rb.app.smartphonebanking.R

@Composable
fun RbClubOfferBranchesScreen(navController: NavHostController) {
    // The context is read here, in composable scope, because the click lambda further down is not
    // composable and cannot read LocalContext itself.
    val context = LocalContext.current
    RbScaffold(
        navController = navController,
        title = stringResource(R.string.rbclub_offers_detail_label_branches)
    ) {
        // requireNotNull throws IllegalArgumentException when categoryBranches is null; its
        // message lambda, and so the decoding, runs only in that failing case.
        val branches = requireNotNull(RbClubScreenData.instance.categoryBranches) {
            String(decodeErrorChars(5 - 1851992473 xor 0xc068b9ed.toInt())).intern()
        }
        LazyColumn {
            // Every row except the last gets a divider: with 3 branches, indices 0 and 1 give true
            // and index 2 gives false.
            itemsIndexed(branches) { index, item ->
                val previousCoordinateWasPresent = index < branches.size - 1
                showBranchItem(item.getBranchLabel(), item.getFormattedDistance(), previousCoordinateWasPresent) {
                    // The label, not a separate address, is what gets passed on when the row is
                    // clicked.
                    IntentHelper.openEncodedLink(context, item.getBranchLabel())
                }
            }
        }
    }
}

/** One branch row: its label, the distance on the right, and a divider below all but the last. */
@Composable
private fun showBranchItem(label: String, distance: String, showDivider: Boolean, onClick: () -> Unit) {
    ListCellUDSLocalized(
        label = ListCellUDSLabel.Label(label),
        trailing = ListCellUDSTrailing.Label(distance),
        showDivider = showDivider,
        onListCellClick = onClick,
    )
}

/**
 * Builds a 24-char array from one seed through a chain of xors, so the result depends only on the
 * seed.
 */
private fun decodeErrorChars(seed3: Int): CharArray {
    val chars3 = CharArray(24)
    chars3[21] = (seed3 xor 0x6fed).toChar()
    chars3[13] = (chars3[21].code xor 0b1001).toChar()
    chars3[7] = (chars3[13].code xor 0b1).toChar()
    chars3[5] = (chars3[21].code xor 0x1e).toChar()
    chars3[9] = (chars3[13].code xor 0b10011).toChar()
    chars3[19] = (chars3[7].code xor 0b1010).toChar()
    chars3[1] = (chars3[7].code xor 0b1).toChar()
    chars3[11] = (chars3[1].code xor 0b1001).toChar()
    chars3[6] = (chars3[5].code xor 0x17).toChar()
    chars3[23] = (chars3[6].code xor 0x4b).toChar()
    chars3[8] = (chars3[7].code xor 0x44).toChar()
    chars3[22] = (chars3[19].code xor 0b10).toChar()
    chars3[4] = (chars3[5].code xor 0b11011).toChar()
    chars3[16] = (chars3[19].code xor 0xf).toChar()
    chars3[17] = (chars3[13].code xor 0x16).toChar()
    chars3[12] = (chars3[7].code xor 0x11).toChar()
    chars3[14] = (chars3[9].code xor 0x56).toChar()
    chars3[10] = (chars3[12].code xor 0x14).toChar()
    chars3[0] = (chars3[17].code xor 0x21).toChar()
    chars3[15] = (chars3[14].code xor 0x57).toChar()
    chars3[18] = (chars3[9].code xor 0x56).toChar()
    chars3[2] = (chars3[13].code xor 0b10100).toChar()
    chars3[3] = (chars3[16].code xor 0b10100).toChar()
    chars3[20] = (chars3[9].code xor 0b11).toChar()
    return chars3
}
