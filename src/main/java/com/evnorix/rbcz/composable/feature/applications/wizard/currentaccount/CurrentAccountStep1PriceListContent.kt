/*
 * Builds the content for the price list section of the first current-account step, with a
 * clickable price list row and an info cell for the selected offer. The row's click goes to
 * CurrentAccountStep1PriceListClick, built from the same selected state and link callback. The
 * info text is picked by matching the selected product's price program code against two codes that
 * the private helpers below assemble at runtime.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.currentaccount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.contained.base.ContainedCellUDSDefaults
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.data.mch.model.response.CurrentAccountOfferProduct
import cz.rb.app.smartphonebanking.R

/**
 * Reads selected.value inside the returned lambda, so the content recomposes whenever the
 * selection changes.
 */
internal fun CurrentAccountStep1PriceListContent(
    selected: State<CurrentAccountOfferProduct?>,
    onPriceListLinkClick: (url: String?) -> Unit
): @Composable () -> Unit = @Composable {
    Column(
        modifier = Modifier.padding(bottom = UnifiedDesignSystemTheme.e().e()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        com.garmeren.mobrix.design.tables.b(
            label = ListCellUDSLabel.Label(
                text = stringResource(
                    id = R.string.applications_wizard_step01_current_label_pricelist
                )
            ),
            leading = ListCellUDSLeading.Icon(
                painterResource(id = R.drawable.ui_ic_document),
                null
            ),
            trailing = ListCellUDSTrailing.Picker(),
            onClick = remember(selected, onPriceListLinkClick) {
                // Keyed on the State holder and the callback rather than the selected value, so
                // the same handler is kept across selection changes.
                CurrentAccountStep1PriceListClick(
                    selected = selected,
                    onPriceListLinkClick = onPriceListLinkClick
                )
            },
        )

        // let is called without a safe call, so a null selection or a null code still reaches the
        // when and falls to the else branch.
        com.garmeren.mobrix.design.tables.contained.b(
            localization = selected.value?.priceProgramCode.let { priceProgramCode ->
                when (priceProgramCode) {
                    // Matching uses string equality against a freshly built code; intern does not
                    // change the result.
                    String(programCodeForActiveInfo((-102 - 1267651666) xor 0xb3183192.toInt())).intern() -> {
                        stringResource(id = R.string.applications_wizard_step01_current_label_info_active)
                    }

                    String(programCodeForSmartInfo(843938325 + 284787082 + 15)).intern() -> {
                        stringResource(id = R.string.applications_wizard_step01_current_label_info_smart)
                    }

                    else -> ""
                }
            },
            style = ContainedCellUDSDefaults.b(
                color = UnifiedDesignSystemTheme.b().k0(),
            ),
        )
    }
}

// Assembles the price program code that selects the active-account info text.
private fun programCodeForActiveInfo(key: Int): CharArray {
    // Index 2 is the seed taken from the key, and every other character is derived by xor from one
    // already set, so the order of assignments matters.
    val chars = CharArray(6)
    chars[2] = (0x1a9b xor key).toChar()
    chars[1] = (chars[2].code xor 0xa).toChar()
    chars[0] = (chars[1].code xor 0xe).toChar()
    chars[3] = (chars[2].code xor 0x11).toChar()
    chars[5] = (chars[1].code xor 0xc).toChar()
    chars[4] = (chars[5].code xor 0xc).toChar()
    return chars
}

// Assembles the price program code that selects the smart-account info text.
private fun programCodeForSmartInfo(key: Int): CharArray {
    // Index 1 is the seed from the key and must be set before the two characters derived from it.
    val chars = CharArray(3)
    chars[1] = (0xfffffbe5.toInt() xor key).toChar()
    chars[0] = (chars[1].code xor 0xe).toChar()
    chars[2] = (chars[1].code xor 0xa).toChar()
    return chars
}
