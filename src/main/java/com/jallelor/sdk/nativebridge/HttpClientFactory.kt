/*
 * Builds OkHttp client builders, requests and a WebSocketConnection for a host, with every step
 * routed through one dispatch method. createClient passes dispatch an array holding the factory
 * itself, the host and the settings. The fallback branch then gets a builder through builderFor,
 * builds the client from it and pairs that client with a request from requestFor. Each helper
 * re-enters dispatch with its own key triple and argument array, so the branch the keys select
 * decides which array indices are read.
 */
package com.jallelor.sdk.nativebridge

import com.jallelor.sdk.constant.ClientSettings
import com.jallelor.sdk.static_.CertPinning
import com.jallelor.sdk.websocket.WebSocketConnection
import java.util.concurrent.TimeUnit
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.Request

object HttpClientFactory {
    // Selects the operation encoded in the three keys.
    @JvmStatic
    fun dispatch(args: Array<Any>, key1: Int, key2: Int, key3: Int): Any? {
        // The selector is a linear sum of the keys and bitwise mixes of them. Only results 1, 2
        // and 3 reach the named builders, and every other value falls through to the WebSocket
        // branch.
        val onlyFirst = (key1.inv() or key2).inv()
        val notSecond = key2.inv()
        val onlySecond = (key1 or notSecond).inv()
        val function = key1 * -523 + key2 * 263 +
            (onlyFirst or onlySecond or (notSecond or key3).inv()) * 262 +
            onlySecond * -786 +
            (onlySecond or ((notSecond or key3.inv()).inv() or onlyFirst)) * 262
        val ret: Any?
        when (function) {
            1 -> ret = buildPinnedBuilder(args)
            2 -> ret = buildRequest(args)
            3 -> ret = buildClient(args)
            else -> {
                // This branch reads indices 1 and 2 because createClient puts the factory object
                // itself at index 0.
                val host = args[1] as String
                val settings = args[2] as ClientSettings.Kind
                val client = builderFor(host, settings)
                    .f(
                        (ClientSettings.Kind.dispatch(arrayOf(settings), -1340379313, 1340379316, System.identityHashCode(settings)) as Int).toLong(),
                        TimeUnit.SECONDS
                    )
                    .build()
                ret = WebSocketConnection(client, requestFor(host))
            }
        }
        return ret
    }

    // Returns a builder pinned to the configured certificates, or a plain builder when there are none.
    private fun buildClient(args: Array<Any>): OkHttpClient.Builder {
        val host = args[0] as String
        val settings = args[1] as ClientSettings.Kind
        // Each configured pin becomes a string and the strings are collected into a set, so
        // duplicate pins collapse before the emptiness check.
        val pins = (ClientSettings.Kind.dispatch(arrayOf(settings), 906827819, -906827818, System.identityHashCode(settings)) as List<*>)
            .map { pin ->
                val entry = pin as ClientSettings.Pin
                ClientSettings.Pin.dispatch(arrayOf(entry), -2011549088, 2011549088, System.identityHashCode(entry)) as String
            }
            .toSet()
        // When there are no pins, the result is a default builder with no certificate pinner.
        if (pins.isNotEmpty()) {
            return pinnedBuilderFor(host, pins)
        }
        return OkHttpClient.Builder()
    }

    private fun buildPinnedBuilder(args: Array<Any>): OkHttpClient.Builder {
        val host = args[0] as String
        @Suppress("UNCHECKED_CAST")
        val pins = args[1] as Set<String>
        val builder = OkHttpClient.Builder()
        // The pins are bound to the value host.extractFirstPart() returns, not to the full host
        // string.
        val hostPins = CertPinning.HostPins(host.extractFirstPart(), pins)
        return builder.certificatePinner(
            CertPinning.dispatch(arrayOf(hostPins), 473807333, -473807333, System.currentTimeMillis().toInt()) as CertificatePinner
        )
    }

    private fun buildRequest(args: Array<Any>): Request {
        val url = args[0] as String
        return Request.Builder().n(url).build()
    }

    private fun pinnedBuilderFor(host: String, pins: Set<String>): OkHttpClient.Builder {
        // The array order (host, then pins) must match the indices the selected branch reads, or a
        // cast or index error is thrown at run time.
        return dispatch(arrayOf(host, pins), 1021104189, -1021104188, System.currentTimeMillis().toInt()) as OkHttpClient.Builder
    }

    private fun requestFor(url: String): Request {
        return dispatch(arrayOf(url), -307039183, 307039185, System.currentTimeMillis().toInt()) as Request
    }

    fun createClient(host: String, settings: ClientSettings.Kind): WebSocketConnection {
        // The result is cast to WebSocketConnection, so these keys must reach the fallback branch,
        // because the numbered branches return builders or requests.
        return dispatch(arrayOf(this, host, settings), 138546959, -138546959, System.identityHashCode(this)) as WebSocketConnection
    }

    private fun builderFor(host: String, settings: ClientSettings.Kind): OkHttpClient.Builder {
        // The result is cast to OkHttpClient.Builder, so the keys must select a branch that
        // returns a builder.
        return dispatch(arrayOf(host, settings), 25511999, -25511996, System.currentTimeMillis().toInt()) as OkHttpClient.Builder
    }
}
