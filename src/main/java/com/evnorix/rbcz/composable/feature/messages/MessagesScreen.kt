package com.evnorix.rbcz.composable.feature.messages

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.paging.compose.collectAsLazyPagingItems
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.feature.menu.MessageDetailScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.Message
import cz.rb.app.smartphonebanking.R
import java.text.DateFormat

/**
 * Messages from the bank: paged, newest first; unread ones in bold. Opening one marks it
 * read and shows it in full.
 */
@Composable
fun messagesScreen(navController: NavHostController, viewModel: MessagesViewModel = hiltViewModel()) {
    val lazyMessages = viewModel.messages.collectAsLazyPagingItems()
    val showMarkAll = remember(calculation = MessagesScreenStateLambda)
    RbScaffold(
        navController = navController,
        title = stringResource(R.string.menu_news),
    ) { _ ->
        Column(modifier = Modifier.fillMaxSize()) {
            if (showMarkAll.value) {
                TextButton(onClick = { viewModel.markAllAsRead() }) {
                    Text(stringResource(R.string.messages_button_mark_all_read))
                }
            }
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                content = MessagesScreenItemsLambda(lazyMessages, { viewModel.markAsRead(it) }, navController),
            )
        }
    }
}

/** One message in the list: date and subject. */
@Composable
internal fun messageCell(
    message: Message,
    markAsRead: (messageId: Long) -> Unit,
    navController: NavHostController,
    isFirst: Boolean,
    isLast: Boolean,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                if (message.isUnread) markAsRead(message.messageId)
                MessageDetailScreenData.currentMessage = message
                navController.navigate(NavigationScreen.MessageDetail.route)
            }
            .padding(UnifiedDesignSystemTheme.spaces.space6),
        verticalArrangement = Arrangement.spacedBy(UnifiedDesignSystemTheme.spaces.space3),
    ) {
        message.createdDateTime?.let {
            Text(DateFormat.getDateInstance(DateFormat.MEDIUM).format(it), style = MaterialTheme.typography.labelSmall)
        }
        Text(
            text = message.mailSubject.orEmpty(),
            fontWeight = if (message.isUnread) FontWeight.Bold else FontWeight.Normal,
        )
    }
    if (!isLast) HorizontalDivider()
}

/** The message opened from the list, in full. */
@Composable
fun MessageDetailScreen(navController: NavHostController) {
    val message = MessageDetailScreenData.currentMessage
    RbScaffold(
        navController = navController,
        title = message?.mailSubject ?: stringResource(R.string.menu_news),
        scrollable = true,
    ) { _ ->
        Column(
            modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.space6),
            verticalArrangement = Arrangement.spacedBy(UnifiedDesignSystemTheme.spaces.space6),
        ) {
            message?.createdDateTime?.let {
                Text(DateFormat.getDateInstance(DateFormat.LONG).format(it), style = MaterialTheme.typography.labelSmall)
            }
            Text(message?.mailBody.orEmpty())
        }
    }
}
