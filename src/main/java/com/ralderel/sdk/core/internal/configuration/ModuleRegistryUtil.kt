/*
 * Declares a singleton object that holds no members.
 */
package com.ralderel.sdk.core.internal.configuration

internal object ModuleRegistryUtil
