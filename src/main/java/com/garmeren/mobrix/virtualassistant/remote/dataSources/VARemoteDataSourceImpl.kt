/*
 * Sends three remote calls for the virtual assistant through the injected network client, each
 * carrying the shared headers: loading a conversation's history, posting a visitor message, and
 * creating a conversation. Each public method builds a NetworkRequest, has the client decode the
 * reply into the type named by a Gson TypeToken, and returns a Result instead of throwing. The
 * URLs are rebuilt at every call by private helpers that turn an integer seed into a character
 * array, and the history and message calls append the conversation id. No state is kept apart from
 * the constructor's dependencies.
 */
package com.garmeren.mobrix.virtualassistant.remote.dataSources

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.garmeren.mobrix.network.error.NetworkException
import com.garmeren.mobrix.network.request.HttpMethod
import com.garmeren.mobrix.network.request.NetworkRequest
import com.garmeren.mobrix.virtualassistant.ConversationOrchestratorDependencies
import com.garmeren.mobrix.virtualassistant.remote.domain.Conversation
import com.garmeren.mobrix.virtualassistant.remote.domain.ConversationResponse
import com.garmeren.mobrix.virtualassistant.remote.domain.HistoryResponse
import com.garmeren.mobrix.virtualassistant.remote.domain.VisitorMessage
import com.garmeren.mobrix.virtualassistant.remote.domain.VisitorMessageResponse
import kotlin.coroutines.cancellation.CancellationException

internal class VARemoteDataSourceImpl(
    private val dependencies: ConversationOrchestratorDependencies,
) : VARemoteDataSource {

    /**
     * Every exception except cancellation, NetworkException included, becomes Result.failure.
     * Cancellation is rethrown. A null body becomes a failure as well.
     */
    override suspend fun fetchConversationHistory(conversationId: String): Result<HistoryResponse> {
        return try {
            // The seed expression is evaluated on every call and passed to the helper. The
            // returned chars become an interned String, and the conversation id is appended as
            // given, with no encoding.
            val response = dependencies.networkClient.executeRequest(
                NetworkRequest(
                    url = String(historyUrlPrefixChars(1757024297 - 431941978 + 121)).intern() + conversationId,
                    method = HttpMethod.GET,
                    headers = dependencies.headers,
                ),
                object : TypeToken<HistoryResponse>() {},
            )
            // A null decode makes !! throw a NullPointerException, which the Throwable branch
            // below turns into the failure.
            Result.success(response!!)
        } catch (e: NetworkException) {
            Result.failure(e)
        } catch (e: CancellationException) {
            // This catch must come before the Throwable branch. Otherwise coroutine cancellation
            // would be swallowed into a failure value and would not propagate to the caller's
            // scope.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override suspend fun sendVisitorMessage(
        conversationId: String,
        message: VisitorMessage,
    ): Result<VisitorMessageResponse> {
        return try {
            val response = dependencies.networkClient.executeRequest(
                NetworkRequest(
                    url = String(visitorMessageUrlPrefixChars(1408754698 + 416583992 + 58)).intern() + conversationId,
                    method = HttpMethod.POST,
                    body = GsonBuilder().disableHtmlEscaping().create().toJson(message),
                    headers = dependencies.headers,
                ),
                object : TypeToken<VisitorMessageResponse>() {},
            )
            Result.success(response!!)
        } catch (e: NetworkException) {
            Result.failure(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override suspend fun createConversation(conversation: Conversation): Result<ConversationResponse> {
        return try {
            // The body uses a default Gson, so HTML-sensitive characters in the conversation are
            // escaped. This differs from sendVisitorMessage. No id is appended to this URL.
            val response = dependencies.networkClient.executeRequest(
                NetworkRequest(
                    url = String(conversationUrlChars(141607521 - -758571932 - 75)).intern(),
                    method = HttpMethod.POST,
                    body = Gson().toJson(conversation),
                    headers = dependencies.headers,
                ),
                object : TypeToken<ConversationResponse>() {},
            )
            Result.success(response!!)
        } catch (e: NetworkException) {
            Result.failure(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Only Exception is caught here, so an Error thrown by the client or by the decode
            // reaches the caller. In the other two methods it would become a failure.
            Result.failure(e)
        }
    }

    // Rebuilds the URL prefix for visitor messages through a chain of XOR steps.
    private fun visitorMessageUrlPrefixChars(k: Int): CharArray {
        val n = CharArray(28)
        // This is the only step that reads k: the constant is XORed with the seed, and toChar
        // keeps the low 16 bits. Every other slot follows from this one through fixed XORs, so a
        // different seed shifts the whole result.
        n[20] = (0x750F xor k).toChar()
        n[1] = (n[20].code xor 0x1C).toChar()
        n[13] = (n[1].code xor 0x02).toChar()
        n[17] = (n[13].code xor 0x0C).toChar()
        n[7] = (n[13].code xor 0x0C).toChar()
        n[19] = (n[7].code xor 0x04).toChar()
        n[26] = (n[19].code xor 0x06).toChar()
        n[6] = (n[26].code xor 0x10).toChar()
        n[8] = (n[6].code xor 0x07).toChar()
        n[10] = (n[8].code xor 0x1B).toChar()
        n[11] = (n[10].code xor 0x01).toChar()
        n[23] = (n[11].code xor 0x1D).toChar()
        n[15] = (n[26].code xor 0x10).toChar()
        n[16] = (n[19].code xor 0x16).toChar()
        n[5] = (n[17].code xor 0x13).toChar()
        n[21] = (n[13].code xor 0x40).toChar()
        n[18] = (n[5].code xor 0x15).toChar()
        n[27] = (n[8].code xor 0x5B).toChar()
        n[9] = (n[19].code xor 0x0C).toChar()
        n[22] = (n[7].code xor 0x00).toChar()
        n[24] = (n[13].code xor 0x14).toChar()
        n[12] = (n[9].code xor 0x44).toChar()
        n[0] = (n[26].code xor 0x00).toChar()
        n[3] = (n[13].code xor 0x1B).toChar()
        n[14] = (n[9].code xor 0x0C).toChar()
        n[2] = (n[7].code xor 0x0F).toChar()
        n[4] = (n[17].code xor 0x04).toChar()
        n[25] = (n[6].code xor 0x1D).toChar()
        // The array is returned at its fixed length, so the prefix always has 28 characters.
        return n
    }

    // Rebuilds the URL prefix for the conversation history through a chain of XOR steps.
    private fun historyUrlPrefixChars(k: Int): CharArray {
        // All 22 slots are filled. The chain starts at slot 7, the only value that depends on k.
        val n = CharArray(22)
        n[7] = (0x2729 xor k).toChar()
        // As in the other helpers, every step depends on slots assigned above it, so these lines
        // must keep their relative order.
        n[10] = (n[7].code xor 0x0E).toChar()
        n[19] = (n[10].code xor 0x0A).toChar()
        n[4] = (n[7].code xor 0x04).toChar()
        n[16] = (n[4].code xor 0x16).toChar()
        n[14] = (n[10].code xor 0x0A).toChar()
        n[2] = (n[4].code xor 0x0B).toChar()
        n[20] = (n[14].code xor 0x16).toChar()
        n[3] = (n[20].code xor 0x05).toChar()
        n[8] = (n[7].code xor 0x15).toChar()
        n[0] = (n[7].code xor 0x02).toChar()
        n[11] = (n[7].code xor 0x0F).toChar()
        n[9] = (n[7].code xor 0x08).toChar()
        n[6] = (n[9].code xor 0x1A).toChar()
        n[1] = (n[2].code xor 0x01).toChar()
        n[12] = (n[9].code xor 0x44).toChar()
        n[5] = (n[20].code xor 0x01).toChar()
        n[17] = (n[16].code xor 0x12).toChar()
        n[18] = (n[16].code xor 0x14).toChar()
        n[15] = (n[20].code xor 0x00).toChar()
        n[13] = (n[12].code xor 0x40).toChar()
        n[21] = (n[6].code xor 0x5C).toChar()
        // The returned array is turned into a String by the caller, and the conversation id is
        // appended to it.
        return n
    }

    // Rebuilds the URL for creating a conversation through a chain of XOR steps.
    private fun conversationUrlChars(k: Int): CharArray {
        // All 18 slots are filled, starting from slot 16.
        val n = CharArray(18)
        // 0xffffa5dc exceeds Int.MAX_VALUE, so toInt wraps it to a negative Int. After the XOR
        // with k, only the low 16 bits survive toChar.
        n[16] = (0xffffa5dc.toInt() xor k).toChar()
        n[13] = (n[16].code xor 0x0F).toChar()
        n[5] = (n[13].code xor 0x13).toChar()
        n[8] = (n[16].code xor 0x1A).toChar()
        n[10] = (n[13].code xor 0x0E).toChar()
        n[15] = (n[13].code xor 0x18).toChar()
        n[4] = (n[13].code xor 0x04).toChar()
        n[17] = (n[10].code xor 0x0C).toChar()
        n[0] = (n[5].code xor 0x11).toChar()
        n[1] = (n[15].code xor 0x16).toChar()
        n[3] = (n[0].code xor 0x15).toChar()
        n[2] = (n[3].code xor 0x18).toChar()
        n[12] = (n[5].code xor 0x5F).toChar()
        n[7] = (n[12].code xor 0x4C).toChar()
        n[14] = (n[17].code xor 0x10).toChar()
        n[11] = (n[4].code xor 0x0B).toChar()
        n[9] = (n[15].code xor 0x10).toChar()
        n[6] = (n[10].code xor 0x1C).toChar()
        // The caller uses the returned array as the complete URL and appends nothing to it.
        return n
    }
}
