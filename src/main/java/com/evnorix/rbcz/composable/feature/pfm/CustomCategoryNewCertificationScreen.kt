/*
 * Shows the confirmation step that certifies creating a custom PFM category by handing the whole
 * flow to ConfirmationCertificationScreen, along with this feature's titles, success page id and
 * view model. The success title includes the name of PfmScreenData.newCategory, so that shared
 * value must be set before this screen is composed; otherwise an IllegalArgumentException is
 * thrown during composition. Pressing the main button pops the back stack up to and including the
 * custom-category-new route, which leaves the creation flow.
 */
package com.evnorix.rbcz.composable.feature.pfm

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.pin.ConfirmationCertificationScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

/**
 * Confirmation step for creating a custom PFM category. It expects
 * PfmScreenData.newCategory to be set before this screen is composed.
 */
@Composable
fun CustomCategoryNewCertificationScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: CustomCategoryNewCertificationViewModel = hiltViewModel(),
) {
    // All arguments are evaluated before the call, so a missing newCategory fails here, before the
    // confirmation flow starts. Setting inclusive = true on popBackStack also removes the creation
    // screen itself.
    ConfirmationCertificationScreen(
        navController = navController,
        viewModel = viewModel,
        isDarkMode = isDarkMode,
        title = stringResource(R.string.pfm_transaction_category_new_title),
        successTitle = stringResource(
            R.string.pfm_transaction_category_new_certification_ok_android,
            PfmScreenData.newCategory?.name
                ?: throw IllegalArgumentException(
                    String(decodeChars(921391072 - -123199556 - 10)).intern(),
                ),
        ),
        errorTitle = stringResource(R.string.pfm_transaction_category_new_certification_nok),
        successPageId = PageId.PFM_CATEGORY_NEW_SUCCESS,
        onMainButtonClicked = {
            navController.popBackStack(
                NavigationScreen.CustomCategoryNew.routeWithParent(),
                inclusive = true,
            )
        },
    )
}

// Rebuilds the characters of an encoded message from the given key.
private fun decodeChars(key: Int): CharArray {
    // Only cs[20] depends on key. Every other entry is XORed from one already assigned, so these
    // assignments must stay in this order, and a different key changes every character.
    val cs = CharArray(24)
    cs[20] = (0x306f xor key).toChar()
    cs[6] = (cs[20].code xor 0x10).toChar()
    cs[3] = (cs[6].code xor 0x10).toChar()
    cs[17] = (cs[3].code xor 6).toChar()
    cs[16] = (cs[3].code xor 0x14).toChar()
    cs[19] = (cs[17].code xor 0x1d).toChar()
    cs[5] = (cs[19].code xor 0x1c).toChar()
    cs[15] = (cs[17].code xor 4).toChar()
    cs[2] = (cs[16].code xor 0x10).toChar()
    cs[7] = (cs[17].code xor 0x17).toChar()
    cs[22] = (cs[20].code xor 0x19).toChar()
    cs[14] = (cs[3].code xor 0x55).toChar()
    cs[11] = (cs[15].code xor 0x1b).toChar()
    cs[18] = (cs[22].code xor 0x4c).toChar()
    cs[8] = (cs[17].code xor 0x53).toChar()
    cs[1] = (cs[5].code xor 0x17).toChar()
    cs[10] = (cs[2].code xor 0x10).toChar()
    cs[12] = (cs[17].code xor 6).toChar()
    cs[9] = (cs[7].code xor 0x12).toChar()
    cs[0] = (cs[6].code xor 0x37).toChar()
    cs[4] = (cs[7].code xor 0xd).toChar()
    cs[21] = (cs[1].code xor 9).toChar()
    cs[23] = (cs[20].code xor 0x5b).toChar()
    cs[13] = (cs[23].code xor 0x4b).toChar()
    return cs
}
