/*
 * Declares a public class whose only member is an empty internal companion object.
 */
package com.ralderel.sdk.core.internal.call

public class RalderelCallModuleRegister {
    internal companion object
}
