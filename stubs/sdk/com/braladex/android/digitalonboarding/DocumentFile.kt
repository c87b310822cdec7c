/*
 * Stand-in for DocumentFile of the outside digital-onboarding SDK (braladex digitalonboarding):
 * one photographed side of a document.
 */
package com.braladex.android.digitalonboarding

class DocumentFile(val scannedDocument: ScannedDocument, val data: ByteArray, val documentSide: DocumentSide)
