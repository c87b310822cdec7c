/*
 * Each call creates a new Compose state whose initial tab is Detail, so no two callers share one.
 */
package com.evnorix.rbcz.composable.feature.rsts

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object RstsDetailTabStateFactory : () -> MutableState<RstsDetailTabType> {
    override fun invoke(): MutableState<RstsDetailTabType> = mutableStateOf(RstsDetailTabType.Detail)
}
