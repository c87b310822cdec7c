/*
 * Provides the call feature as a module. createModule builds a CallApi from the core provider, web
 * view controller and application context, stores it with the provider, and returns it as the
 * AbstractBaseModule. The same object also serves as CallModuleBridge and answers its queries from
 * that stored state, so those answers depend on createModule having run first. Until then both
 * observers fall back to Observable.y() and isCallActive reports false.
 */
package com.ralderel.sdk.core.internal.call

import android.app.Application
import com.ralderel.sdk.core.RalderelModule
import com.ralderel.sdk.core.internal.ICoreProvider
import com.ralderel.sdk.core.internal.bridge.CallModuleBridge
import com.ralderel.sdk.core.internal.call.provider.CallProvider
import com.ralderel.sdk.core.internal.module.AbstractBaseModule
import com.ralderel.sdk.core.internal.module.IRalderelModuleFactory
import com.ralderel.sdk.core.internal.utils.Logger
import com.ralderel.sdk.core.internal.webview.WebViewController
import com.ralderel.sdk.core.ui.IndicatorButtonClickInterceptor
import com.ralderel.sdk.module.call.CallModule
import io.reactivex.rxjava3.core.Observable
import java.util.Objects

internal class InternalCallModule : RalderelModule, IRalderelModuleFactory, CallModule, CallModuleBridge {
    /**
     * Set by createModule; read for UI visibility and in equals and hashCode.
     */
    private var coreProvider: ICoreProvider? = null
    private var callApi: CallApi? = null
    /**
     * Never reassigned in this class, so the CallApi is built with an empty provider list.
     */
    private var providers: List<CallProvider> = emptyList()
    /**
     * Never assigned in this class, so createModule hands null to the CallApi.
     */
    private var clickInterceptor: IndicatorButtonClickInterceptor? = null

    /**
     * Call activity is taken from the CallApi's picture-in-picture stream; a null callApi yields
     * Observable.y().
     */
    override fun observeCallActive(): Observable<Boolean> = callApi?.observePictureInPicture() ?: Observable.y()
    override fun observeUiVisibility(): Observable<Boolean> = coreProvider?.uiApiModule?.observeUiVisible() ?: Observable.y()
    /**
     * Comparing with true turns a missing callApi into false rather than null.
     */
    override fun isCallActive(): Boolean = callApi?.isPictureInPicture == true

    override fun createModule(
        coreInternal: ICoreProvider,
        sdkController: WebViewController,
        application: Application,
    ): AbstractBaseModule {
        this.coreProvider = coreInternal
        // The interceptor is applied inside apply, so it is set before the instance is stored in
        // callApi.
        this.callApi = CallApi(coreInternal, sdkController, providers, application.applicationContext).apply {
            setIndicatorButtonClickInterceptor(clickInterceptor)
        }
        // Returns the new CallApi when it is present; otherwise falls through to build, log and
        // throw an IllegalStateException.
        val created = this.callApi
        if (created != null) {
            return created
        }
        // The message is assembled character by character, each code derived by XOR from a
        // constant or from an entry set earlier, so the order of these assignments matters.
        val messageChars = CharArray(24)
        messageChars[2] = (0xffffc2b3 xor 0xffffc2c6).toInt().toChar()
        messageChars[10] = (messageChars[2].code xor 0x16).toChar()
        messageChars[15] = (messageChars[2].code xor 0x10).toChar()
        messageChars[11] = (messageChars[10].code xor 0x11).toChar()
        messageChars[22] = (messageChars[2].code xor 5).toChar()
        messageChars[20] = (messageChars[11].code xor 0x1e).toChar()
        messageChars[16] = (messageChars[20].code xor 0x4c).toChar()
        messageChars[3] = (messageChars[20].code xor 0).toChar()
        messageChars[7] = (messageChars[22].code xor 0x1f).toChar()
        messageChars[14] = (messageChars[11].code xor 6).toChar()
        messageChars[5] = (messageChars[2].code xor 0x55).toChar()
        messageChars[0] = (messageChars[16].code xor 0x63).toChar()
        messageChars[17] = (messageChars[22].code xor 0x33).toChar()
        messageChars[9] = (messageChars[20].code xor 0x4c).toChar()
        messageChars[23] = (messageChars[5].code xor 0x49).toChar()
        messageChars[1] = (messageChars[5].code xor 0x4f).toChar()
        messageChars[18] = (messageChars[10].code xor 2).toChar()
        messageChars[21] = (messageChars[10].code xor 0x22).toChar()
        messageChars[4] = (messageChars[11].code xor 0x16).toChar()
        messageChars[13] = (messageChars[21].code xor 0x20).toChar()
        messageChars[6] = (messageChars[20].code xor 2).toChar()
        messageChars[8] = (messageChars[10].code xor 0x17).toChar()
        messageChars[12] = (messageChars[15].code xor 0).toChar()
        messageChars[19] = (messageChars[22].code xor 0x1c).toChar()
        val exception = IllegalStateException(String(messageChars).intern())
        // The log tag is built the same way and passed with the message to Logger.error before the
        // throw.
        val tagChars = CharArray(10)
        tagChars[1] = (0x6598 xor 0x65f9).toChar()
        tagChars[9] = (tagChars[1].code xor 4).toChar()
        tagChars[5] = (tagChars[9].code xor 0xa).toChar()
        tagChars[6] = (tagChars[9].code xor 1).toChar()
        tagChars[4] = (tagChars[1].code xor 0x2c).toChar()
        tagChars[3] = (tagChars[9].code xor 9).toChar()
        tagChars[0] = (tagChars[4].code xor 0xe).toChar()
        tagChars[8] = (tagChars[6].code xor 8).toChar()
        tagChars[7] = (tagChars[8].code xor 0x19).toChar()
        tagChars[2] = (tagChars[6].code xor 8).toChar()
        Logger.error(String(tagChars).intern(), exception.message)
        throw exception
    }

    /**
     * Two instances are equal when both stored references match. Two instances on which
     * createModule has not run are equal, because both of their fields are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        val that = other as InternalCallModule
        return coreProvider == that.coreProvider && callApi == that.callApi
    }

    /**
     * Hashes the same two fields that equals compares, which keeps the two consistent.
     */
    override fun hashCode(): Int = Objects.hash(coreProvider, callApi)

    internal companion object {
        // Simple class name, computed once when the companion object is initialised.
        private val TAG = InternalCallModule::class.java.simpleName
    }
}
