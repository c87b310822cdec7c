/*
 * Keeps navigation badge flags current by launching coroutine requests against the repositories
 * and turning each result into a Boolean. The offers flag goes into the shared
 * BottomBarBadgeIndication map under the AllOffers route, while documents, messages and operations
 * each use their own Compose state field. Each fetch cancels the previous job of the same kind, so
 * only the latest request writes its result. The reset methods also cancel, so a pending request
 * cannot raise a badge that was just cleared. Mobile Token operations arrive through a session
 * manager callback, and one error response code clears that badge and releases the session.
 */
package com.evnorix.rbcz.api

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.braladex.android.mtokensdk.api.operation.model.UserOperation
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.ApplicationsRepository
import com.evnorix.rbcz.api.repository.DocumentsRepository
import com.evnorix.rbcz.api.repository.MessagesRepository
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.di.BadgeIndicationCoroutineScope
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.mobiletoken.PowerAuth
import com.evnorix.rbcz.mobiletoken.PowerAuthException
import com.evnorix.rbcz.util.DebugLog
import com.evnorix.rbcz.utils.filterApplications
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Class that watches over status of new badge notifications.
 */
class BadgeIndication(
    private val clientContext: MchClientContext,
    private val applicationsRepository: ApplicationsRepository,
    private val documentsRepository: DocumentsRepository,
    private val messagesRepository: MessagesRepository,
    private val sessionManager: ISessionManager,
    private val coroutineScope: BadgeIndicationCoroutineScope
) {
    /**
     * One job per badge kind is stored so that a later fetch or reset can cancel the request still
     * in flight.
     */
    private var offersJob: Job? = null
    private var documentsJob: Job? = null
    private var messagesJob: Job? = null

    /**
     * Compose state, so UI that reads value recomposes when a coroutine writes a new flag.
     */
    val documentsBadge: MutableState<Boolean> = mutableStateOf(false)
    val operationsBadge: MutableState<Boolean> = mutableStateOf(false)
    val messagesBadge: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Downloads available offers.
     */
    fun fetchAllOffers() {
        // Cancelling first stops an older, slower response from overwriting the result of this
        // newer request.
        offersJob?.cancel()
        offersJob = coroutineScope.launch {
            // When the wrapper yields null, the let block is skipped and the badge keeps its
            // previous value.
            repositoryRequestSuccessResponse {
                applicationsRepository.getApplications(
                    clientContext.clientId2,
                    PageId.EMPTY
                )
            }?.let {
                // The badge depends on the filtered list, not the raw response; for example, three
                // applications that are all removed by the filter give false.
                val newOffers = filterApplications(it)
                val hasOffers = newOffers.isNotEmpty()
                BottomBarBadgeIndication.instance.badgeStates[NavigationScreen.AllOffers.route] = hasOffers
            }
        }
    }

    /**
     * Downloads the count of available documents to sign.
     */
    fun fetchDocumentsForSign() {
        documentsJob?.cancel()
        documentsJob = coroutineScope.launch {
            repositoryRequestSuccessResponse {
                documentsRepository.getDocumentCount(
                    clientContext.clientId2,
                    PageId.EMPTY
                )
            }?.let {
                val newDocuments = it

                // A count of 0 clears the badge and a count of 2 sets it.
                documentsBadge.value = newDocuments > 0
            }
        }
    }

    /**
     * Downloads available unread messages.
     */
    fun fetchUnreadMessages() {
        // Unlike documents, the messages badge is switched off before the request, so it stays off
        // until a fresh count arrives and remains off if the request fails.
        messagesBadge.value = false
        messagesJob?.cancel()
        messagesJob = coroutineScope.launch {
            repositoryRequestSuccessResponse {
                messagesRepository.getUnreadCount(
                    clientContext.clientId2,
                    PageId.EMPTY
                )
            }?.let {
                val unreadCount = it
                messagesBadge.value = unreadCount > 0
            }
        }
    }

    /**
     * Clears all offers notification badge.
     */
    fun clearAllOffersBadge() {
        // The shared map is written directly, and the job is cancelled so that a running offers
        // fetch cannot set the flag back to true.
        BottomBarBadgeIndication.instance.badgeStates[NavigationScreen.AllOffers.route] = false
        offersJob?.cancel()
    }

    /**
     * Clears all documents notification badge.
     */
    fun resetDocumentsBadge() {
        // Same pattern as offers: clear first, then cancel the pending count request.
        documentsBadge.value = false
        documentsJob?.cancel()
    }

    /**
     * Loads Mobile Token operations and updates the operations badge.
     */
    fun observeOperations() {
        // The result comes back through this callback: a loaded list sets the badge, and an error
        // is logged and may end the session.
        sessionManager.runOperations(object : PowerAuth.OperationsCallBack {
            override fun onError(e: PowerAuthException) {
                val message = e.message
                // Tag for the error log
                val tagChars = CharArray(15)
                // Each character is derived from one assigned earlier, so the order of these
                // assignments matters and changing one value changes every character that depends
                // on it.
                tagChars[9] = (0xfffffc96 xor 0xfffffcf5).toInt().toChar()
                tagChars[13] = (tagChars[9].code xor 0xc).toChar()
                tagChars[3] = (tagChars[9].code xor 4).toChar()
                tagChars[6] = (tagChars[3].code xor 9).toChar()
                tagChars[10] = (tagChars[6].code xor 0xf).toChar()
                tagChars[11] = (tagChars[3].code xor 0x13).toChar()
                tagChars[12] = (tagChars[13].code xor 6).toChar()
                tagChars[1] = (tagChars[12].code xor 8).toChar()
                tagChars[4] = (tagChars[10].code xor 4).toChar()
                tagChars[0] = (tagChars[6].code xor 0x2c).toChar()
                tagChars[14] = (tagChars[3].code xor 9).toChar()
                tagChars[5] = (tagChars[13].code xor 0x26).toChar()
                tagChars[2] = (tagChars[9].code xor 7).toChar()
                tagChars[7] = (tagChars[9].code xor 7).toChar()
                tagChars[8] = (tagChars[4].code xor 0xc).toChar()
                DebugLog.debug(String(tagChars).intern(), message)
                // Response code that invalidates the session
                val codeChars = CharArray(18)
                // Built the same way as the tag, with each character depending on an earlier one.
                codeChars[0] = (0xffffdc48 xor 0xffffdc01).toInt().toChar()
                codeChars[4] = (codeChars[0].code xor 5).toChar()
                codeChars[15] = (codeChars[0].code xor 0).toChar()
                codeChars[13] = (codeChars[15].code xor 8).toChar()
                codeChars[11] = (codeChars[13].code xor 8).toChar()
                codeChars[1] = (codeChars[13].code xor 0xf).toChar()
                codeChars[16] = (codeChars[15].code xor 6).toChar()
                codeChars[5] = (codeChars[4].code xor 5).toChar()
                codeChars[10] = (codeChars[13].code xor 0x15).toChar()
                codeChars[12] = (codeChars[1].code xor 0x18).toChar()
                codeChars[9] = (codeChars[4].code xor 0xf).toChar()
                codeChars[17] = (codeChars[9].code xor 0xd).toChar()
                codeChars[2] = (codeChars[11].code xor 0x1f).toChar()
                codeChars[3] = (codeChars[5].code xor 8).toChar()
                codeChars[7] = (codeChars[17].code xor 0x11).toChar()
                codeChars[6] = (codeChars[4].code xor 8).toChar()
                codeChars[8] = (codeChars[7].code xor 0x1e).toChar()
                codeChars[14] = (codeChars[0].code xor 0x1d).toChar()
                // Only an exact match clears the badge and releases the session; any other error
                // is just logged and leaves the badge unchanged.
                if (e.responseCode == String(codeChars).intern()) {
                    operationsBadge.value = false
                    clearSession()
                }
            }

            override fun onOperationsLoaded(operations: List<UserOperation>) {
                // An empty list clears the badge and any non-empty list sets it.
                operationsBadge.value = operations.isNotEmpty()
            }
        }, false)
    }

    /**
     * Clears Session.
     */
    fun clearSession() {
        // Delegates entirely to the session manager; the operations error path calls this as well.
        sessionManager.releaseResources()
    }
}
