package com.evnorix.rbcz.data.mch.model.response

/**
 * A document in the documents list: one from the bank (to read or sign) or one the bank asks
 * the client to upload. id and title are the server's document id and name; documentId and
 * documentName read the same two values.
 */
data class Document(
    val id: String,
    val title: String,
    val bornDate: String? = null,
    val expirationDate: String? = null,
    val transactionId: String? = null,
    val categoryId: Long? = null,
    val signable: Boolean? = null,
    val isForSign: Boolean = false,
    val timestamp: String? = null,
    var category: Int? = null,
    var bornDateMillis: Long? = null,
    var isSignForMe: Boolean? = null,
    val processName: String? = null,
    val isForUpload: Boolean = false,
) {
    val documentId: String
        get() = id

    val documentName: String
        get() = title

    val canSign: Boolean
        get() = signable == true

    fun setSignForMe(forMe: Boolean) {
        isSignForMe = forMe
    }
}
