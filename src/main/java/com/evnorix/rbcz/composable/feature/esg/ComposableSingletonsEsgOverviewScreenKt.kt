/*
 * Keeps four composable lambdas for the ESG overview screen as fields of one object, so each is
 * built once and the same instance is reused on every read. Two show a leaf icon and a
 * bottom-sheet header. The other two place the tab info block and the FAQ widget in a top-start
 * Column, passing empty callbacks.
 */
package com.evnorix.rbcz.composable.feature.esg

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import com.garmeren.mobrix.design.bars.BottomSheetHeaderWithBackground
import cz.rb.app.smartphonebanking.R

internal object ComposableSingletonsEsgOverviewScreenKt {
    val leafIconLambda: @Composable () -> Unit =
        @Composable {
            // A null content description marks the icon as decorative, so accessibility services
            // skip it.
            Icon(
                painter = painterResource(id = R.drawable.ui_ic_leaf),
                contentDescription = null,
            )
        }
    val bottomSheetHeaderLambda: @Composable () -> Unit =
        @Composable {
            BottomSheetHeaderWithBackground()
        }
    val faqSectionLambda: @Composable () -> Unit =
        @Composable {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                EsgOverviewTabInfo { }
            }
        }
    val faqTogglesLambda: @Composable () -> Unit =
        @Composable {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                faqWidget(true, { }, { })
            }
        }
}
