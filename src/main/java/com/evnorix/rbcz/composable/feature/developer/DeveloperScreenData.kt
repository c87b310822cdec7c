/*
 * Singleton holding developer-screen state: isEnabled and bufferSize (40960) are settable only
 * inside it; the other two are publicly writable.
 */
package com.evnorix.rbcz.composable.feature.developer

import com.evnorix.rbcz.data.log.HttpTransactionLog
import com.evnorix.rbcz.util.DebugLog

object DeveloperScreenData {
    var isEnabled = true
        private set
    var bufferSize = 10240 * 4
        private set
    var lastTransaction: HttpTransactionLog? = null
    var devLogFiles: DebugLog.DevLogFiles? = null
}
