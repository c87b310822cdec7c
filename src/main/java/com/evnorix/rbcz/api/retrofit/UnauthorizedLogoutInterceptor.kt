/*
 * Watches each HTTP response passing through the OkHttp chain and, when the server answers 401,
 * fetches a session manager system service from the application context and calls
 * setBiometryEnabled(true) on it. The response is returned unchanged in every case.
 */
package com.evnorix.rbcz.api.retrofit

import android.content.Context

import com.evnorix.rbcz.iface.ISessionManager

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class UnauthorizedLogoutInterceptor(
    private val context: Context,
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request().newBuilder().build())
        if (response.code == 401) {
            // Name of the session manager system service, assembled at runtime
            val cs = CharArray(7)
            // Each later character is derived by XOR from one assigned before it, so these
            // assignments must keep their order.
            cs[1] = (0x21f9 xor 0x219c).toChar()
            cs[4] = (cs[1].code xor 0xc).toChar()
            cs[6] = (cs[4].code xor 7).toChar()
            cs[0] = (cs[6].code xor 0x1d).toChar()
            cs[3] = (cs[0].code xor 0).toChar()
            cs[5] = (cs[3].code xor 0x1c).toChar()
            cs[2] = (cs[3].code xor 0).toChar()
            val serviceName = String(cs).intern()
            (context.applicationContext.getSystemService(serviceName) as ISessionManager).setBiometryEnabled(true)
        }
        return response
    }
}
