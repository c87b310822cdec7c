/*
 * Stand-in for VerificationState of the outside digital-onboarding SDK (braladex
 * digitalonboarding): the step an identity check stands at, as the server's answer names it.
 */
package com.braladex.android.digitalonboarding

import org.json.JSONObject

sealed class VerificationState {
    /** The user is to agree to the processing of their identity data. */
    object Consent : VerificationState()

    /** The user is to choose the documents to scan. */
    object DocumentsTypesChoice : VerificationState()

    /** The chosen documents are to be scanned. */
    class DocumentsScan(val data: VerificationStateScanDocumentData) : VerificationState()

    /** The user's face is to be checked, in the face-presence SDK's session of [token]. */
    class PresenceCheck(val token: String) : VerificationState()

    /** The check ended: accepted, or rejected for the given reason. */
    class EndState(val accepted: Boolean, val reason: String?) : VerificationState()

    companion object {
        /** The state a server answer names in its "step". */
        fun of(answer: JSONObject): VerificationState = when (answer.optString("step")) {
            "CONSENT" -> Consent
            "DOCUMENTS_TYPES" -> DocumentsTypesChoice
            "DOCUMENTS_SCAN" -> DocumentsScan(
                VerificationStateScanDocumentData(VerificationStateScanDocumentData.ScanProcess(
                    (0 until (answer.optJSONArray("documentTypes")?.length() ?: 0)).map {
                        ScannedDocument(DocumentType.valueOf(answer.getJSONArray("documentTypes").getString(it)))
                    }
                ))
            )
            "PRESENCE_CHECK" -> PresenceCheck(answer.optString("presenceToken"))
            else -> EndState(answer.optString("step") == "ACCEPTED", answer.optString("reason").ifEmpty { null })
        }
    }
}
