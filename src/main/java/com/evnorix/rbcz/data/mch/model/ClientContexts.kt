/*
 * Holds the list of clients and keeps track of the selected one. At construction it selects by the
 * given id, and if that finds nothing it falls back to the first client in the list.
 */
package com.evnorix.rbcz.data.mch.model

class ClientContexts(val clients: List<Client>, clientId: Long? = null) {
    /**
     * Stays uninitialized when clients is empty and no id matches; reading actualClient or
     * actualClientId then throws UninitializedPropertyAccessException.
     */
    lateinit var actualClient: Client

    init {
        setActualOrFirstClient(clientId)
    }

    val actualClientId: Long
        get() = actualClient.clientId

    fun getClientById(contextId: Long): Client? {
        return clients.firstOrNull { c -> c.clientId == contextId }
    }

    private fun initActualClient(clientToActual: Client) {
        actualClient = clientToActual
    }


    private fun initActualClient(clientId: Long?): Boolean {
        clientId?.let {
            // Skips the lookup and returns false when this id is already the selected client.
            if (!(this::actualClient.isInitialized && clientId == actualClientId)) {
                clients.firstOrNull { c -> c.clientId == clientId }?.let {
                    initActualClient(it)
                    return true
                }
            }
        }
        return false
    }

    private fun setActualOrFirstClient(clientId: Long?) {
        if (!initActualClient(clientId)) {
            // Example: clientId 7 with clients whose ids are 3 and 5 matches nothing, so client 3
            // is selected.
            clients.getOrNull(0)?.let { initActualClient(it) }
        }
    }
}
