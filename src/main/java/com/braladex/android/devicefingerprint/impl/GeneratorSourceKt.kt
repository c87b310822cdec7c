/*
 * Concatenates each source's configuration string in array order, without any separator.
 */
package com.braladex.android.devicefingerprint.impl

internal fun Array<GeneratorSource>.toConfiguration(): String {
    return this.joinToString(separator = "") {
        it.toConfigurationString()
    }
}
