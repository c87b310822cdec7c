package com.garmeren.mobrix.virtualassistant

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.garmeren.mobrix.virtualassistant.remote.VAUseCaseProvider
import com.garmeren.mobrix.virtualassistant.remote.domain.Conversation
import com.garmeren.mobrix.virtualassistant.remote.domain.ConversationCloseReason
import com.garmeren.mobrix.virtualassistant.remote.domain.FeedbackItem
import com.garmeren.mobrix.virtualassistant.remote.domain.VisitorMessage
import com.garmeren.mobrix.virtualassistant.remote.useCases.UpdateVoiceServiceUseCase
import com.garmeren.mobrix.virtualassistant.ui.ChatItemRenderer
import com.garmeren.mobrix.virtualassistant.ui.ClearDialogAction5
import com.garmeren.mobrix.virtualassistant.ui.DialogType
import com.garmeren.mobrix.virtualassistant.ui.DismissAndCloseAction
import com.garmeren.mobrix.virtualassistant.ui.SendCloseWidgetAction
import com.garmeren.mobrix.virtualassistant.ui.VirtualAssistantContentLabels
import com.garmeren.mobrix.virtualassistant.ui.VirtualAssistantViewModel
import com.garmeren.mobrix.virtualassistant.ui.components.FeedbackDialog
import com.garmeren.mobrix.virtualassistant.ui.components.SystemErrorDialog
import com.garmeren.mobrix.virtualassistant.ui.feedback.FeedbackViewModel
import com.garmeren.mobrix.virtualassistant.ui.feedback.FeedbackViewState
import com.garmeren.mobrix.virtualassistant.voice.logs.VambEventsConfiguration
import com.garmeren.mobrix.virtualassistant.voice.remote.websocket.WebSocketRetryConfig
import cz.rb.app.smartphonebanking.R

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
 * answers, the host's opening of a deep link in an answer, the voice service update and the voice
 * sockets (with the voice token the app holds).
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
    val onDeepLinkClicked: (String) -> Unit,
    val updateVoiceServiceUseCase: UpdateVoiceServiceUseCase,
    val voiceData: () -> VoiceDependencies,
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
        val session = remember { dependencies.sessionData() }
        val viewModel = viewModel {
            VirtualAssistantViewModel(
                orchestratorDependencies = session,
                voiceDependencies = dependencies.voiceData(),
                conversationDependencies = ConversationDependencies(vambEventsConfiguration, MAX_SPOKEN_CHARS),
                initializationUseCase = VAUseCaseProvider.getInitializationUseCase(session),
                sendVisitorMessageUseCase = VAUseCaseProvider.getSendVisitorMessageUseCase(session),
                getConversationHistoryUseCase = VAUseCaseProvider.getConversationHistoryUseCase(session),
                updateVoiceServiceUseCase = dependencies.updateVoiceServiceUseCase,
                webSocketRetryConfig = WebSocketRetryConfig(),
                socketErrorMessageLocalizer = localizer.socketErrorMessageLocalizer,
                onConversationId = {},
            ).also { it.initializeChat(dependencies.chatHistory()) }
        }
        VirtualAssistantChatScreen(viewModel, session, dependencies, onClose, localizer)
    }
}

/** How long a spoken question may grow (characters) before its partial transcript is taken as said. */
private const val MAX_SPOKEN_CHARS = 200

/**
 * The chat, driven by the assistant's view model: the conversation's bubbles (the client's, the bot's answers with
 * their buttons and widgets) drawn by the library's [ChatItemRenderer], a text field that sends typed questions
 * (each also told to the host's hook), and the close button, which asks for a rating of a closed conversation
 * ([FeedbackDialog]); a rating is sent to the bot before the chat closes.
 */
@Composable
private fun VirtualAssistantChatScreen(
    viewModel: VirtualAssistantViewModel,
    session: ConversationOrchestratorDependencies,
    dependencies: VirtualAssistantDependencies,
    onClose: () -> Unit,
    localizer: VirtualAssistantLocalizer,
) {
    val scope = rememberCoroutineScope()
    val uriHandler = LocalUriHandler.current
    val items by viewModel.getChatItemsFlow().collectAsState()
    val conversation = viewModel.conversationFlow.collectAsState()
    val sender by viewModel.getSenderFlow().collectAsState()
    val dialog by viewModel.getDialogTypeFlow().collectAsState()
    val closeReason by viewModel.getCloseReasonFlow().collectAsState()
    val alreadySelected = remember { mutableStateListOf<String>() }
    val input = rememberSaveable { mutableStateOf("") }
    val firstVisit = remember { !dependencies.onboarded() }
    val feedback = remember { mutableStateOf<FeedbackViewModel?>(null) }
    val texts = localizer.chatScreenLocalization
    val botName = sender?.name ?: texts.toolbarChatBotName.resolveComposable()

    val close: (Int?, String?, String?, String?) -> Unit = { rating, _, conversationId, reason ->
        if (rating != null && conversationId != null && reason != null) {
            feedback.value = FeedbackViewModel(conversationId, VAUseCaseProvider.getSendVisitorMessageUseCase(session))
                .apply { sendFeedback(FeedbackItem(status = ConversationCloseReason.valueOf(reason), rating = rating)) }
        } else {
            onClose()
        }
    }
    feedback.value?.let { sending ->
        val state by sending.state.collectAsState()
        LaunchedEffect(state) {
            if (state == FeedbackViewState.Success || state == FeedbackViewState.Error) onClose()
        }
    }

    val send: () -> Unit = {
        val text = input.value.trim()
        val id = conversation.value?.conversationId
        if (text.isNotEmpty() && id != null) {
            input.value = ""
            dependencies.sendMessage(text)
            viewModel.sendMessage(VisitorMessage(text = text, inputType = INPUT_TYPE_TEXT), id, texts.charBubbleRetryButtonLabel, textSource = true)
        }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        Row(modifier = Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                Text(texts.toolbarTitle.resolveComposable())
                Text(
                    if (conversation.value == null) texts.chatTopAppBarDescriptionTextConnecting.resolveComposable()
                    else texts.chatTopAppBarDescriptionText.resolveComposable(),
                )
            }
            IconButton(onClick = { if (!viewModel.checkConversationClosed()) onClose() }) {
                Icon(painterResource(R.drawable.ui_ic_close), contentDescription = texts.toolbarCloseActionLabel.resolveComposable())
            }
        }
        LazyColumn(modifier = Modifier.weight(1f).fillMaxWidth().padding(horizontal = 16.dp)) {
            if (firstVisit) {
                item { Text(texts.statusMessageLabel.resolveComposable(), textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth()) }
            }
            itemsIndexed(items, key = { index, item -> VirtualAssistantContentLabels.labelFor(index, item) }) { index, _ ->
                ChatItemRenderer(
                    items = items,
                    lastIndex = items.lastIndex,
                    messages = items,
                    localizer = localizer,
                    alreadySelected = alreadySelected,
                    onDeepLinkClicked = { link -> link?.let(dependencies.onDeepLinkClicked) },
                    onLinkClicked = { uriHandler.openUri(it) },
                    onPhoneClicked = dependencies.onCallButtonClicked,
                    onEmailClicked = dependencies.onMailButtonClicked,
                    conversationResponse = conversation.value,
                    coroutineScope = scope,
                    viewModel = viewModel,
                )(this, index)
            }
        }
        Row(modifier = Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(
                value = input.value,
                onValueChange = { input.value = it },
                modifier = Modifier.weight(1f),
                enabled = conversation.value != null,
            )
            IconButton(onClick = send, enabled = conversation.value != null) {
                Icon(painterResource(R.drawable.ic_arrow_right), contentDescription = texts.footerSendTextIconContentDescription.resolveComposable())
            }
        }
    }

    when (dialog) {
        DialogType.Feedback -> FeedbackDialog(
            localizer = localizer.feedbackDialogLocalizer,
            name = botName,
            onRatingClicked = DismissAndCloseAction(viewModel, close, botName, closeReason.name, conversation),
            onNotNowClicked = SendCloseWidgetAction(viewModel, closeReason.name, close),
        )
        DialogType.SystemError -> SystemErrorDialog(localizer.systemErrorDialogLocalization, onCloseClicked = ClearDialogAction5(viewModel))
        else -> {}
    }
}
