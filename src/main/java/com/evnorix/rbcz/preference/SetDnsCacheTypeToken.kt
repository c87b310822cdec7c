package com.evnorix.rbcz.preference

import com.google.gson.reflect.TypeToken

import java.net.InetAddress
import java.util.HashMap

/**
 * Gson type token for the DNS cache map written to preferences.
 */
class SetDnsCacheTypeToken : TypeToken<HashMap<String, Array<InetAddress>>>()
