package com.evnorix.rbcz.preference

import com.google.gson.reflect.TypeToken

import java.net.InetAddress
import java.util.HashMap

/**
 * Gson type token for the DNS cache map read from preferences.
 */
class GetDnsCacheTypeToken : TypeToken<HashMap<String, Array<InetAddress>>>()
