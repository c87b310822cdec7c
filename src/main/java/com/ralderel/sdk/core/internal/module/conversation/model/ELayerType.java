/*
 * Names the kinds of layer a LayerInfo can report, UNKNOWN included.
 */
package com.ralderel.sdk.core.internal.module.conversation.model;

public enum ELayerType {
    EMBEDDED_COBROWSING,
    CONTEXT_MIGRATION_COBROWSING,
    MOBILE_COBROWSING,
    UNIVERSAL_COBROWSING,
    DOCUMENT_COBROWSING,
    SCREEN_SHARING,
    WHITEBOARD,
    UNKNOWN
}
