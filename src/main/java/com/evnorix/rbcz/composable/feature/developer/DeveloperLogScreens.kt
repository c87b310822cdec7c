package com.evnorix.rbcz.composable.feature.developer

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldTextButton
import cz.rb.app.smartphonebanking.R

/**
 * The log file chosen in [DeveloperScreenData.devLogFiles], read chunk by chunk: each tap on the
 * button reads the next chunk until the end of the file.
 */
@Composable
fun DeveloperLoggerScreen(
    navController: NavController,
    viewModel: DeveloperLogReaderViewModel = hiltViewModel(),
) {
    val loading by viewModel.loading.observeAsState(true)
    val title by viewModel.title.observeAsState("")
    val content by viewModel.content.observeAsState("")
    val reachedEnd by viewModel.reachedEnd.observeAsState(false)
    RbScaffold(
        navController = navController,
        title = title,
        scrollable = true,
        loading = loading,
        footer = {
            if (!reachedEnd) {
                ScaffoldTextButton(
                    text = stringResource(R.string.developer_log_load_more),
                    onClick = { viewModel.loadNextChunk() },
                )
            }
        },
    ) {
        Text(
            text = content,
            style = UnifiedDesignSystemTheme.typography.caption,
            modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.contentPadding),
        )
    }
}

/** The request and the response of the HTTP transaction chosen in the HTTP log. */
@Composable
fun DeveloperHttpDetailScreen(navController: NavController) {
    val transaction = DeveloperScreenData.lastTransaction
    RbScaffold(
        navController = navController,
        title = transaction?.request?.url.orEmpty(),
        scrollable = true,
    ) {
        if (transaction != null) {
            Column(modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.contentPadding)) {
                Text(text = transaction.request.url, style = UnifiedDesignSystemTheme.typography.title)
                transaction.request.headers.forEach { (name, value) ->
                    Text(text = "$name: $value", style = UnifiedDesignSystemTheme.typography.caption)
                }
                Text(text = transaction.request.body, style = UnifiedDesignSystemTheme.typography.body)
                Text(
                    text = transaction.response.statusCode?.toString().orEmpty(),
                    style = UnifiedDesignSystemTheme.typography.title,
                )
                transaction.response.headers.forEach { (name, value) ->
                    Text(text = "$name: $value", style = UnifiedDesignSystemTheme.typography.caption)
                }
                Text(text = transaction.response.body, style = UnifiedDesignSystemTheme.typography.body)
            }
        }
    }
}

/** Every stored preference with its value. */
@Composable
fun DeveloperSharedPrefScreen(
    navController: NavController,
    viewModel: DeveloperSharedPrefViewModel = hiltViewModel(),
) {
    val preferences by viewModel.liveData.observeAsState(emptyList())
    RbScaffold(
        navController = navController,
        title = stringResource(R.string.developer_shared_preferences_title),
    ) {
        LazyColumn {
            items(preferences) { (key, value) ->
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.LabelCaption(text = key, caption = value),
                    showDivider = true,
                )
            }
        }
    }
}
