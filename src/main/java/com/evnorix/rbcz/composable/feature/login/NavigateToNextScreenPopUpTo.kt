/*
 * Makes popUpTo also remove the target destination itself from the back stack.
 */
package com.evnorix.rbcz.composable.feature.login

import androidx.navigation.PopUpToBuilder

val NavigateToNextScreenPopUpTo: (PopUpToBuilder.() -> Unit) =
    { inclusive = true }
