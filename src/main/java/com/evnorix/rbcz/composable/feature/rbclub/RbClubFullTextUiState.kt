/*
 * Three exclusive screen states; Empty carries a flag saying whether the screen shows a hint.
 */
package com.evnorix.rbcz.composable.feature.rbclub

sealed interface RbClubFullTextUiState {
    data class Data(val results: PremiumClubWhisperResultsModel) : RbClubFullTextUiState
    data class Empty(val showHint: Boolean) : RbClubFullTextUiState
    data object Loading : RbClubFullTextUiState
}
