/*
 * Previews the go-right chevron drawable as a Material 3 icon; its null content description keeps
 * it out of accessibility announcements.
 */
package com.evnorix.rbcz.composable.feature.card

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import cz.rb.app.smartphonebanking.R

@Preview
@Composable
fun chevronContent() {
    Icon(
        painter = painterResource(R.drawable.ui_ic_go_right),
        contentDescription = null,
    )
}
