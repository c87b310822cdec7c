/*
 * Declares an internal singleton object with no members at all.
 */
package com.braladex.android.devicefingerprint.impl

internal object Constants
