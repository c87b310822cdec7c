/*
 * Stand-in for VerificationStateScanDocumentData of the outside digital-onboarding SDK (braladex
 * digitalonboarding): the documents still to scan.
 */
package com.braladex.android.digitalonboarding

class VerificationStateScanDocumentData(private val process: ScanProcess) {
    class ScanProcess(private val documents: List<ScannedDocument>) {
        /** The next document to scan, or null when all are done. */
        fun nextDocumentToScan(): ScannedDocument? = documents.firstOrNull()
    }

    /** The scan process. */
    fun process(): ScanProcess = process
}
