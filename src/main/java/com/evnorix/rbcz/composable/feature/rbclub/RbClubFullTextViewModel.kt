/*
 * Turns search text into screen state: setSearchQuery writes into a state flow, and uiState maps
 * each query to either an immediate empty state or a loading-then-result sequence from the use
 * case, shared while observed.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.composable.feature.rbclub.usecase.GetRbClubWhisperUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class RbClubFullTextViewModel @Inject constructor(
    private val useCase: GetRbClubWhisperUseCase,
    private val clientContext: MchClientContext
) : ViewModel() {

    private val searchQuery = MutableStateFlow("")
    private val queryState = searchQuery.asStateFlow()
    /**
     * Read once when the view model is built, so every fetch in its lifetime passes the same
     * value.
     */
    private val isFirstStart = RbClubScreenData.refreshNeeded

    val uiState: StateFlow<RbClubFullTextUiState> = searchQuery
        .flatMapLatest { query ->
            if (query.isBlank()) {
                flowOf<RbClubFullTextUiState>(RbClubFullTextUiState.Empty(true))
            } else {
                flow<RbClubFullTextUiState> {
                    emit(RbClubFullTextUiState.Loading)
                    // A null result emits nothing more, leaving Loading as the last state.
                    useCase.fetchWhisperResults(
                        clientContext.clientId2,
                        query,
                        isFirstStart
                    )?.let { model ->
                        emit(
                            if (model.isEmpty()) {
                                RbClubFullTextUiState.Empty(false)
                            } else {
                                RbClubFullTextUiState.Data(model)
                            }
                        )
                    }
                }
            }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5.seconds.inWholeMilliseconds),
            initialValue = RbClubFullTextUiState.Empty(true),
        )

    fun setSearchQuery(query: String?) {
        // Null becomes "", which yields Empty(true); setting identical text again triggers nothing
        // because the state flow drops equal values.
        searchQuery.value = query.orEmpty()
    }

}
