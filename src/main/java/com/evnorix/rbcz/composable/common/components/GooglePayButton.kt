package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import cz.rb.app.smartphonebanking.R

/** The "add to Google Pay" mark; a tap starts adding the card to the wallet. */
@Composable
fun GooglePayButton(
    modifier: Modifier = Modifier,
    onTokenizeClicked: () -> Unit,
) {
    Image(
        painter = painterResource(R.drawable.ui_ic_googlepay),
        contentDescription = stringResource(R.string.googlepay_button_add_to_wallet),
        modifier = modifier
            .height(48.dp)
            .clickable(role = Role.Button, onClick = onTokenizeClicked),
    )
}
