/*
 * Generic callback that receives ConnectionState events and converts each to T.
 */
package com.jallelor.sdk.callback

import com.jallelor.sdk.private_frames.ConnectionState

interface EventCallback<T> {
    fun onEvent(state: ConnectionState)
    fun convert(state: ConnectionState): T
}
