package com.garmeren.mobrix.virtualassistant

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.garmeren.mobrix.design.util.Localizer
import com.garmeren.mobrix.virtualassistant.remote.VAUseCaseProvider
import com.garmeren.mobrix.virtualassistant.remote.domain.Conversation
import com.garmeren.mobrix.virtualassistant.remote.domain.VisitorMessage
import com.garmeren.mobrix.virtualassistant.remote.useCases.UpdateVoiceServiceUseCase
import com.garmeren.mobrix.virtualassistant.voice.logs.VambEventsConfiguration
import cz.rb.app.smartphonebanking.R
import kotlinx.coroutines.launch

/** The route of the assistant's chat. */
const val VIRTUAL_ASSISTANT_ROUTE = "virtual_assistant"

/** How a visitor message was entered; the chat screen sends typed text only. */
private const val INPUT_TYPE_TEXT = "TEXT"

/** Opens the assistant's chat on top of the current screen. */
fun NavController.navigateToVirtualAssistant() = navigate(VIRTUAL_ASSISTANT_ROUTE)

/**
 * What the host app gives the assistant, each read when the chat needs it: whether the client has
 * used the assistant before, the bot session (REST client, chat socket and their auth headers),
 * the conversation to open (its metadata and, to resume, its id), a hook told of every message the
 * client sends, the actions behind the calendar, call, mail and location buttons of the bot's
 * answers, and the voice service update.
 */
class VirtualAssistantDependencies(
    val onboarded: () -> Boolean,
    val sessionData: () -> ConversationOrchestratorDependencies,
    val chatHistory: () -> Conversation,
    val sendMessage: (String) -> Unit,
    val onCalendarButtonClicked: () -> Unit,
    val onCallButtonClicked: (String) -> Unit,
    val onMailButtonClicked: (String) -> Unit,
    val onLocationClicked: (String) -> Unit,
    val updateVoiceServiceUseCase: UpdateVoiceServiceUseCase,
)

/** Registers the assistant's chat in the host's navigation graph. */
fun addVirtualAssistantGraph(
    navGraphBuilder: NavGraphBuilder,
    navController: NavController,
    dependencies: VirtualAssistantDependencies,
    onClose: () -> Unit,
    localizer: VirtualAssistantLocalizer,
    vambEventsConfiguration: VambEventsConfiguration,
) {
    navGraphBuilder.composable(VIRTUAL_ASSISTANT_ROUTE) {
        VirtualAssistantChatScreen(dependencies, onClose, localizer)
    }
}

/** One line of the chat: the client's or the assistant's. */
private class ChatLine(val fromClient: Boolean, val text: String)

/**
 * The chat: the conversation is opened with the bot when the screen appears; every text the
 * client sends goes to the conversation (and to the host's hook). A failed opening or send shows
 * the socket error text.
 */
@Composable
private fun VirtualAssistantChatScreen(
    dependencies: VirtualAssistantDependencies,
    onClose: () -> Unit,
    localizer: VirtualAssistantLocalizer,
) {
    val scope = rememberCoroutineScope()
    val session = remember { dependencies.sessionData() }
    val lines = remember { mutableStateListOf<ChatLine>() }
    val conversationId = remember { mutableStateOf<String?>(null) }
    val error = remember { mutableStateOf<Localizer?>(null) }
    val input = rememberSaveable { mutableStateOf("") }
    val firstVisit = remember { !dependencies.onboarded() }
    val texts = localizer.chatScreenLocalization

    LaunchedEffect(session) {
        VAUseCaseProvider.getInitializationUseCase(session)(dependencies.chatHistory())
            .onSuccess { conversationId.value = it.conversationId }
            .onFailure { error.value = localizer.socketErrorMessageLocalizer.connectionErrorMessage }
    }

    val send: () -> Unit = {
        val text = input.value.trim()
        val id = conversationId.value
        if (text.isNotEmpty() && id != null) {
            input.value = ""
            lines.add(ChatLine(fromClient = true, text = text))
            dependencies.sendMessage(text)
            scope.launch {
                VAUseCaseProvider.getSendVisitorMessageUseCase(session)(id, VisitorMessage(text = text, inputType = INPUT_TYPE_TEXT))
                    .onFailure { error.value = localizer.socketErrorMessageLocalizer.unexpectedErrorMessage }
            }
        }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        Row(modifier = Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                Text(texts.toolbarTitle.resolveComposable())
                Text(
                    if (conversationId.value == null) texts.chatTopAppBarDescriptionTextConnecting.resolveComposable()
                    else texts.chatTopAppBarDescriptionText.resolveComposable(),
                )
            }
            IconButton(onClick = onClose) {
                Icon(painterResource(R.drawable.ui_ic_close), contentDescription = texts.toolbarCloseActionLabel.resolveComposable())
            }
        }
        LazyColumn(modifier = Modifier.weight(1f).fillMaxWidth().padding(horizontal = 16.dp)) {
            if (firstVisit) {
                item { Text(texts.statusMessageLabel.resolveComposable(), textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth()) }
            }
            items(lines) { line ->
                Text(
                    line.text,
                    textAlign = if (line.fromClient) TextAlign.End else TextAlign.Start,
                    modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                )
            }
            error.value?.let { item { Text(it.resolveComposable(), modifier = Modifier.padding(vertical = 4.dp)) } }
        }
        Row(modifier = Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(
                value = input.value,
                onValueChange = { input.value = it },
                modifier = Modifier.weight(1f),
                enabled = conversationId.value != null,
            )
            IconButton(onClick = send, enabled = conversationId.value != null) {
                Icon(painterResource(R.drawable.ic_arrow_right), contentDescription = texts.footerSendTextIconContentDescription.resolveComposable())
            }
        }
    }
}
