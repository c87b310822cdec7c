/*
 * Immutable value holding a title, optional id and description, status, required flag and document
 * list.
 */
package com.evnorix.rbcz.composable.feature.documents.forupload

/**
 * As a data class, equality, hashing and copy cover all six constructor properties.
 */
data class DocumentDetailForUploadState(
    val documentId: Int?,
    val title: String,
    val description: String?,
    val documents: List<DocumentForUploadInfo>,
    val status: String,
    val required: Boolean,
)
