/*
 * Shows the offers of one category as a list of banners, or an empty-state message when there are
 * none. The screen reads the loading flag, a navigation target and the offer list from the view
 * model as observed state. A banner click goes to the view model, which may post a navigation
 * target; the screen then navigates and clears it. Each banner image address is a decoded prefix
 * joined with the offer's picture for the current theme.
 */
package com.evnorix.rbcz.composable.feature.alloffers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.offers.OffersList
import com.garmeren.mobrix.design.offers.OffersListBanner
import com.evnorix.rbcz.api.rememberCachedImagePainter
import com.evnorix.rbcz.applications.utils.ApplicationsUtils
import com.evnorix.rbcz.composable.common.components.EmptyState
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.utils.navigateTo
import cz.rb.app.smartphonebanking.R

@Composable
fun CategoryOffersScreen(controller: NavHostController, isDarkMode: Boolean,viewModel: CategoryOffersViewModel = hiltViewModel()) {
    // The initial false gives the loading flag a value before the first emission, which the later
    // !! relies on.
    val isLoading = viewModel.loading.observeAsState(false)
    val nextScreen = viewModel.navigation.observeAsState()
    val filter = viewModel.category
    val offers = viewModel.offerItems.observeAsState()

    // Clearing the target removes this effect from composition, so a later target starts a fresh
    // effect. Navigating before clearing keeps the same target from firing again on recomposition.
    nextScreen.value?.let {
        LaunchedEffect(viewModel) {
            controller.navigateTo(it)
            viewModel.clearNavigation()
        }
    }

    // Only the banner's localized item reaches the view model, and any navigation comes back
    // through the observed target.
    val onItemClick = { item: OfferItem ->
        viewModel.onBannerClick(item.banner.localizedBannerItem)
    }

    RbScaffold(
        navigateUp = true,
        navController = controller,
        title = stringResource(ApplicationsUtils.getOfferTitle(filter)),
        loading = isLoading.value!!,
    ) { _ ->
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Both a list that is not yet loaded (null) and an empty list show the empty state;
            // the empty case matches any empty list by equality.
            when (val list = offers.value) {
                null,
                emptyList<OfferItem>(),-> {
                    EmptyState(
                        text = stringResource(R.string.offers_applications_list_label_no_offers),
                        isIndeterminateProgressVisible = false,
                    )
                }
                else -> {
                    OffersList(
                        offers = list.mapIndexed { index: Int, offerItem: OfferItem ->
                            OffersListBanner(
                                headline = index.toString(),
                                subheadline = offerItem.title,
                                buttonText = offerItem.text,
                                image = rememberCachedImagePainter(decodeString((0x71854917 xor 0x4fa855) + 18) + offerItem.getPicture(isDarkMode)),
                                onClick = { onItemClick(offerItem) },
                            )
                        },
                    )
                }
            }
        }
    }
}

// Rebuilds an encoded constant string from the given key.
private fun decodeString(key: Int): String {
    // Every slot from 0 to 19 is assigned once below, so no default character remains.
    val cs = CharArray(20)
    // Only this slot depends on the key. Each later slot is another filled slot XORed with a fixed
    // number, so a line must stay below the line that fills the slot it reads.
    cs[16] = (0xffffe136.toInt() xor key).toChar()
    cs[1] = (cs[16].code xor 0x16).toChar()
    cs[15] = (cs[16].code xor 0x10).toChar()
    cs[12] = (cs[16].code xor 0xc).toChar()
    // XOR with 0 copies cs[1] unchanged.
    cs[2] = (cs[1].code xor 0).toChar()
    cs[4] = (cs[12].code xor 0x1d).toChar()
    cs[3] = (cs[12].code xor 0x1e).toChar()
    cs[18] = (cs[2].code xor 0x17).toChar()
    cs[9] = (cs[18].code xor 0xd).toChar()
    cs[14] = (cs[9].code xor 0x40).toChar()
    cs[13] = (cs[12].code xor 0xb).toChar()
    cs[19] = (cs[9].code xor 0x14).toChar()
    cs[10] = (cs[19].code xor 0x16).toChar()
    cs[6] = (cs[1].code xor 0x5b).toChar()
    cs[0] = (cs[6].code xor 0x47).toChar()
    cs[17] = (cs[16].code xor 0x4c).toChar()
    cs[11] = (cs[19].code xor 0x13).toChar()
    cs[8] = (cs[0].code xor 7).toChar()
    cs[5] = (cs[3].code xor 0x4a).toChar()
    cs[7] = (cs[12].code xor 0x41).toChar()
    // Interning returns one shared instance for equal strings, so calls made for each banner yield
    // the same string object.
    return String(cs).intern()
}
