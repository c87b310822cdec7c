/*
 * Gson type token for a map of string keys to Country.
 */
package com.evnorix.rbcz.api;

import com.google.gson.reflect.TypeToken;
import com.evnorix.rbcz.data.mch.model.Country;

import java.util.Map;

class MchClientInfrastructure$12 extends TypeToken<Map<String, Country>> {
}
