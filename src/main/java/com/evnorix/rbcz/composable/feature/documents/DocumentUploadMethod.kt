/*
 * Upload sources, each with an optional MIME filter; Camera has none.
 */
package com.evnorix.rbcz.composable.feature.documents

enum class DocumentUploadMethod(val input: String?) {
    Camera(null),
    Gallery("image/*"),
    Files("*/*"),
}
