package com.evnorix.rbcz.composable.feature.pfm

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.initLifecycleEventObserver

// Composable entry point of the transaction statistics history screen.
// It resolves the view model, observes its state, wires its callbacks and
// hands the results to the screen's content function.
@Composable
fun TransactionStatisticsHistoryScreen(
    controller: NavHostController, model: TransactionStatisticsHistoryViewModel = hiltViewModel()
) {
    val isBusinessBanking = model.isBusinessBanking
    // categories, categoryName and title have no initial value, so they are null until their
    // LiveData first emits.
    val categories by model.categories.observeAsState()
    val categoryName by model.categoryName.observeAsState()
    // sortOrder starts at 0 and summaryVisible at false until the LiveData emits.
    val sortOrder by model.sortOrder.observeAsState(0)
    val title by model.title.observeAsState()
    val summaryVisible by model.summaryVisible.observeAsState(false)

    // Categories are reloaded on every ON_START, so they refresh each time the screen comes back
    // to the foreground or is returned to from another screen. Other lifecycle events are ignored.
    initLifecycleEventObserver { event ->
        when (event) {
            Lifecycle.Event.ON_START -> {
                model.reloadCategories()
            }

            else -> Unit
        }
    }

    TransactionStatisticsHistoryContent(
        controller,
        model.transactions,
        categories,
        categoryName,
        model.categoriesCount,
        model::findCategory,
        sortOrder,
        title,
        summaryVisible,
        model::removeCategory,
        model::changeCategory,
        model::setSummaryVisible,
        model::applySortOrder,
        model::selectCategory,
        model::setCategoryName,
        model.selectedAccount,
        isBusinessBanking,
    )
}
