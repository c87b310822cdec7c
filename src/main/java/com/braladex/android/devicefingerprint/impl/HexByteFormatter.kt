/*
 * Formats one byte with a pattern string fetched from StringLookup.
 */
package com.braladex.android.devicefingerprint.impl

import strings.StringLookup

private val HexByteFormatter: (Byte) -> CharSequence = { String.format(StringLookup.get(177), it) }
