/*
 * Three screen states: loading, empty, or data with tokens and two RB key flags.
 */
package com.evnorix.rbcz.composable.feature.devicemanagement

import androidx.compose.runtime.Immutable
import com.evnorix.rbcz.api.model.devicemanagement.MobileTokenModel

internal sealed interface DeviceManagementUiState {

    data object Loading : DeviceManagementUiState

    data object Empty : DeviceManagementUiState

    /**
     * Marked immutable for Compose stability; both token fields may be null, which is separate
     * from an empty list.
     */
    @Immutable
    data class Data(
        val currentMobileToken: MobileTokenModel?,
        val otherMobileTokens: List<MobileTokenModel>?,
        val rbKeyEnabled: Boolean,
        val rbKeyWarningShown: Boolean
    ) : DeviceManagementUiState
}
