/*
 * Describes the states of the mobile token list screen: Loading while a fetch runs, Data with the
 * fetched tokens, and Empty when no list came back.
 */
package com.evnorix.rbcz.composable.feature.devicemanagement

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.internal.StabilityInferred
import com.evnorix.rbcz.api.model.devicemanagement.MobileTokenModel

sealed interface EdiDeviceManagementUiState {

    @StabilityInferred(parameters = 1)
    data object Loading : EdiDeviceManagementUiState

    @Immutable
    data class Data(
        val tokens: List<MobileTokenModel>,
    ) : EdiDeviceManagementUiState

    @StabilityInferred(parameters = 1)
    data object Empty : EdiDeviceManagementUiState
}
