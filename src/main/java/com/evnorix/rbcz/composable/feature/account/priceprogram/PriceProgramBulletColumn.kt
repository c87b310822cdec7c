/*
 * Lays out price program bullets top to bottom as list cells, each with a checkmark icon and the
 * bullet's text. The bullet list is fixed at construction, so showing different bullets needs a
 * new instance.
 */
package com.evnorix.rbcz.composable.feature.account.priceprogram

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.evnorix.rbcz.api.model.priceprogram.PriceProgramBullet
import cz.rb.app.smartphonebanking.R

internal class PriceProgramBulletColumn(private val bullets: List<PriceProgramBullet>) {
    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // With three bullets, indices 0 and 1 get dividers and index 2 does not; an empty list
            // gives an empty column.
            bullets.forEachIndexed { index, bullet ->
                ListCellUDS(
                    label = ListCellUDSLabel.Label(bullet.text ?: ""),
                    leading = ListCellUDSLeading.Icon(
                        painterResource(R.drawable.ui_ic_checkmark_outlined),
                        null,
                    ),
                    // No divider below the last bullet
                    showDivider = index < bullets.size - 1,
                )
            }
        }
    }
}
