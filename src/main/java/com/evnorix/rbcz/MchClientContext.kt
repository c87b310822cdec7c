/*
 * Holds the state of an authenticated session: the session key used for signing, the session id,
 * the parsed ID token and the clients the user may act for. The selected client lives in the
 * shared ClientContexts, so each client-derived property reads it at call time and follows
 * selectClient or setClient. Per-client boolean flags are kept in a local map keyed by client id,
 * and a separate list records names for later membership checks.
 */
package com.evnorix.rbcz

import android.content.Context
import com.evnorix.rbcz.crypto.ECSigner
import com.evnorix.rbcz.crypto.SessionKey
import com.evnorix.rbcz.data.mch.model.Client
import com.evnorix.rbcz.data.mch.model.ClientContexts
import com.evnorix.rbcz.util.DebugLog
import com.evnorix.rbcz.utils.IdToken

/**
 * A class hold context for authenticated user. Holds sessionKey, ID Token, etc.
 *
 */
class MchClientContext(
    private val context: Context,
    token: String?,
    val sessionKey: SessionKey,
    val sessionId: String,
    private val clientContexts: ClientContexts
) {
    val idToken = IdToken(token)
    /**
     * Flags keyed by client id; an id with no entry counts as unflagged.
     */
    private val clientFlags = HashMap<Long, Boolean>()

    private val names = ArrayList<String?>()

    /**
     * Logs the token's nonce at debug level when the context is built, behind a prefix put
     * together from character codes.
     */
    init {
        // Log prefix, assembled from character codes at runtime
        val prefixChars = CharArray(6)
        prefixChars[0] = (0xffffa820.toInt() xor 0xffffa878.toInt()).toChar()
        prefixChars[5] = (prefixChars[0].code xor 0x78).toChar()
        prefixChars[1] = (prefixChars[5].code xor 0x78).toChar()
        prefixChars[2] = (prefixChars[5].code xor 0x78).toChar()
        prefixChars[3] = (prefixChars[5].code xor 0x78).toChar()
        prefixChars[4] = (prefixChars[5].code xor 0x1a).toChar()
        val prefix = String(prefixChars).intern()
        DebugLog.debug(prefix + idToken.nonce)
    }

    fun sign(message: String?): String {
        // Builds a new signer from the session private key on each call.
        val ecSigner = ECSigner(sessionKey.privateKey)
        return ecSigner.signMessage(message)
    }

    val client: Client
        get() = clientContexts.actualClient

    fun isClientFlagged(): Boolean {
        // Reads the flag of whichever client is selected when this is called; setClientFlag writes
        // under the same key.
        return if (clientFlags.containsKey(client.clientId)) clientFlags[client.clientId]!! else false
    }

    val clientId2: Long
        get() = client.clientId

    /** The selected client's id (the same value as clientId2, under the name most callers use). */
    val clientId: Long
        get() = client.clientId

    fun getClientPartyId2(): String {
        return client.clientPartyId
    }

    fun getClients(): List<Client> {
        return clientContexts.clients
    }

    fun loggedUserName(): String? {
        // Returns null when no client is marked as the logged user.
        return getClients().firstOrNull { it.isLoggedUser }?.clientName
    }

    fun setClient(client: Client) {
        clientContexts.actualClient = client
    }

    fun selectClient(clientId: Long?): Boolean {
        // A null id, or the id already selected, returns false without a lookup; an id not found
        // among the clients also returns false and leaves the selection unchanged.
        if (clientId != null && clientId != clientId2) {
            val newClient: Client? = getClients().firstOrNull { it.clientId == clientId }
            newClient?.run {
                setClient(this)
                return true
            }
        }
        return false
    }

    fun addName(name: String?) {
        names.add(name)
    }

    fun clearNames() {
        names.clear()
    }

    fun setClientFlag(flag: Boolean) {
        clientFlags[client.clientId] = flag
    }

    /**
     * Matches by equals, so a null name matches a null added earlier.
     */
    fun containsName(name: String?): Boolean {
        return names.contains(name)
    }

    companion object
}
