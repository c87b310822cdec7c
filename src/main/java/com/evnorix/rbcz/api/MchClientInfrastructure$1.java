/*
 * Captures Map<String, CatalogStringTypeTexts> for Gson, which erasure would otherwise lose.
 */
package com.evnorix.rbcz.api;

import com.google.gson.reflect.TypeToken;
import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts;

import java.util.Map;

class MchClientInfrastructure$1 extends TypeToken<Map<String, CatalogStringTypeTexts>> {
}
