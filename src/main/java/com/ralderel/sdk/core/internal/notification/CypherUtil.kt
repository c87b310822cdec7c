/*
 * Declares an internal singleton object that has no members or behavior.
 */
package com.ralderel.sdk.core.internal.notification

internal object CypherUtil
