/*
 * Holds a single private Long, lastSeen, which starts at -1, and an empty companion object.
 */
package com.jallelor.sdk.flow

internal class Handle {
    private var lastSeen = -1L

    companion object {

    }
}
