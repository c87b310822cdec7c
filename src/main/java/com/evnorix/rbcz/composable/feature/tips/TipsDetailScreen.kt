/*
 * Shows the detail screen for one tips category as a full-screen pager of illustrated pages. The
 * category is read from the shared `TipsScreenData.selectedType`, which must be set before this
 * screen is composed. The scaffold takes its title from `getTitleResId`. `TipsPagesContent` turns
 * each `TipsPages` entry into an image page, then hands the list and a remembered pager state to
 * `PagerContent`, which renders them with `WizardPager`.
 */
package com.evnorix.rbcz.composable.feature.tips

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.WizardPager
import com.evnorix.rbcz.composable.common.components.WizardPagerContent
import cz.rb.app.smartphonebanking.R

//region PagerContent

@Composable
private fun PagerContent(
    pagerState: PagerState,
    pages: List<WizardPagerContent>
) {
    // The pager state comes from the caller, so `TipsPagesContent` owns the current page position
    // and this function only lays out the pager.
    WizardPager(
        modifier = Modifier.fillMaxSize(),
        pages = pages,
        verticalPagerProgress = false,
        pagerState = pagerState
    )
}

//endregion

//region TipsPagesContent

@Composable
fun TipsDetailScreen(
    navController: NavHostController,
    isDarkMode: Boolean
) {
    // When no category is selected, composition throws `IllegalArgumentException` instead of
    // showing an empty screen; the exception message is built at runtime by `charsFromSeedB`.
    val tipsDetailType = TipsScreenData.selectedType
        ?: throw IllegalArgumentException(String(charsFromSeedB(seed = 1583176225)).intern())

    RbScaffold(
        navigateUp = true,
        navController = navController,
        title = stringResource(getTitleResId(tipsDetailType)),
        scrollable = false
    ) {
        TipsPagesContent(
            type = tipsDetailType,
            isDarkMode = isDarkMode
        )
    }
}

@Composable
private fun TipsPagesContent(
    type: TipsDetailType,
    isDarkMode: Boolean
) {
    // Each `TipsPages` entry for the type becomes one page, in the order `getPages` returns them.
    val pages = TipsPages.getPages(type).map { item ->
        WizardPagerContent.ImageWizardPage(
            painter = painterResource(
                id = if (isDarkMode) {
                    item.darkImageRes
                } else {
                    item.lightImageRes
                }
            ),
            title = stringResource(id = item.titleRes),
            items = listOf(
                stringResource(id = item.descriptionRes)
            ),
            contentScale = if (type == TipsDetailType.RbClub) {
                ContentScale.FillWidth
            } else {
                ContentScale.Fit
            }
        )
    }

    // `pageCount` is a lambda over `pages.size`, so the count is read from the list built in this
    // composition.
    val pagerState = rememberPagerState(
        pageCount = { pages.size }
    )

    PagerContent(
        pagerState = pagerState,
        pages = pages
    )
}

// Decodes an encoded string from the given seed.
private fun charsFromSeedB(seed: Int): CharArray {
    // All 24 indices are assigned exactly once, so every slot is filled before the array is
    // returned.
    val result = CharArray(24)
    // Only this character depends on the seed. Every later line XORs an already-assigned character
    // with a constant, so each line must stay after the line that sets its source, and a different
    // seed changes every character.
    result[12] = (23380 xor seed).toChar()
    // XOR with 0 makes index 20 an exact copy of index 12.
    result[20] = (result[12].code xor 0).toChar()
    result[19] = (result[12].code xor 27).toChar()
    result[21] = (result[20].code xor 25).toChar()
    result[1] = (result[12].code xor 16).toChar()
    result[17] = (result[20].code xor 6).toChar()
    result[22] = (result[1].code xor 9).toChar()
    result[14] = (result[19].code xor 78).toChar()
    result[9] = (result[21].code xor 26).toChar()
    result[23] = (result[14].code xor 14).toChar()
    result[16] = (result[14].code xor 65).toChar()
    result[4] = (result[20].code xor 28).toChar()
    result[10] = (result[4].code xor 8).toChar()
    result[6] = (result[17].code xor 22).toChar()
    result[8] = (result[12].code xor 85).toChar()
    result[18] = (result[9].code xor 86).toChar()
    result[13] = (result[23].code xor 75).toChar()
    result[3] = (result[6].code xor 16).toChar()
    result[11] = (result[20].code xor 25).toChar()
    result[15] = (result[9].code xor 1).toChar()
    result[7] = (result[17].code xor 23).toChar()
    result[0] = (result[11].code xor 62).toChar()
    result[5] = (result[0].code xor 32).toChar()
    result[2] = (result[3].code xor 4).toChar()
    return result
}

private fun getTitleResId(type: TipsDetailType): Int {
    // This `when` has no `else` branch, so adding a new `TipsDetailType` value will not compile
    // until a title is mapped here.
    return when (type) {
        TipsDetailType.News -> R.string.tips_new_title
        TipsDetailType.Navigation -> R.string.tips_link_navigation
        TipsDetailType.Transactions -> R.string.tips_link_transactions
        TipsDetailType.Payments -> R.string.tips_link_payment
        TipsDetailType.Cards -> R.string.tips_link_cards
        TipsDetailType.Personalization -> R.string.tips_link_personalization
        TipsDetailType.Profile -> R.string.tips_link_profile
        TipsDetailType.RbKey -> R.string.tips_link_RB_key
        TipsDetailType.RbClub -> R.string.tips_link_rbclub
    }
}

//endregion
