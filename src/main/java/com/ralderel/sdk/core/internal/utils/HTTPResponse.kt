/*
 * Either a success carrying a value or a failure carrying a message.
 */
package com.ralderel.sdk.core.internal.utils

internal sealed class HTTPResponse<out R> {
    class Success<out R>(val value: R) : HTTPResponse<R>()
    class Failure(val message: String) : HTTPResponse<Nothing>()
}
