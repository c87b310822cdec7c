/*
 * Factory lambda that returns a new Compose state for the offers tab on each call, starting at
 * Active.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal val rbClubTopOffersTabState: () -> MutableState<OffersTabType> = { mutableStateOf(OffersTabType.Active) }
