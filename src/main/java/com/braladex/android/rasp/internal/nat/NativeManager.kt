package com.braladex.android.rasp.internal.nat

import com.braladex.android.antimalware.internal.ScopedName
import com.braladex.android.rasp.RaspManager
import strings.StringLookup

internal class NativeManager {

    companion object {

        private val protectionLogger = ScopedName(StringLookup.get(398), RaspManager.logger)

        internal var libraryLoaded: Boolean = false

        init {
            try {
                System.loadLibrary("wuappprot")
                libraryLoaded = true

            } catch (e: UnsatisfiedLinkError) {
                protectionLogger.logger()
            }
        }
    }

    /**
     * Change the process name to the given name.
     */
    external fun changeProcessName(processName: String)

    /**
     * Switches the process name to a stealthy one.
     */
    external fun useStealthyProcessName()

    /**
     * Perform root detection checks for the given paths and return the resulting code.
     */
    external fun checkForRootBinaries(paths: Array<String>): Int

    /**
     * Set flag whether libwuappprot should log debug messages or not
     */
    external fun setLogDebugMessages(enabled: Boolean)

    external fun checkNativeDebugger(): Boolean
}
