/*
 * Subclasses Gson's TypeToken so the nullable String-to-nullable-String map type is kept at
 * runtime; the class is private, so only this file can use it.
 */
package com.ralderel.sdk.core.internal.notification

import com.google.gson.reflect.TypeToken

private class DataMapTypeToken : TypeToken<Map<String, String?>?>()
