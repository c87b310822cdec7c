/*
 * Calls showContactsScreen with an empty list, empty text and do-nothing callbacks, using a
 * navigation controller it creates itself.
 */
package com.evnorix.rbcz.composable.feature.payment.tomobile

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

@Composable
private fun previewContactList() {
    // rememberNavController keeps one controller across recompositions here.
    val navController = rememberNavController()
    showContactsScreen(
        navController,
        false,
        emptyList(),
        "",
        {},
        { s1, s2 -> },
        {},
        {}
    )
}
