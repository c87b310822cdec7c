/*
 * Keeps only the hash of id, never the id string itself.
 */
package com.ralderel.sdk.core.internal.call.model

internal class VideoLayoutElement(val size: Size, var isVisible: Boolean, id: String) {
    private val idHash: Int = id.hashCode()
}
