/*
 * turns a custom action invocation json object into one of three stub classes, chosen by the stub
 * type and returned as RalderelCustomActionInvocation. The json is serialized back to text and
 * handed to Gson, so field mapping follows Gson's reflection over each stub class.
 */
package com.ralderel.sdk.core.internal.module.conversation.util

import com.google.gson.Gson
import com.ralderel.sdk.core.conversation.customaction.RalderelCustomActionInvocation
import com.ralderel.sdk.core.internal.module.conversation.model.CustomConversationActionInvocationStub
import com.ralderel.sdk.core.internal.module.conversation.model.CustomMessageActionInvocationStub
import com.ralderel.sdk.core.internal.module.conversation.model.CustomPersonActionInvocationStub
import com.ralderel.sdk.core.internal.module.conversation.model.ECustomActionStubType
import org.json.JSONObject

internal object CustomActionInvocationParser {

    fun parseInvocation(
        type: ECustomActionStubType,
        json: JSONObject
    ): RalderelCustomActionInvocation {
        // a fresh Gson instance is created on each call, so no parser state is shared between
        // calls.
        val gson = Gson()
        // this when is used as an expression without an else branch, so it only compiles while it
        // lists every ECustomActionStubType entry; each !! throws a NullPointerException if Gson
        // yields null.
        return when (type) {
            ECustomActionStubType.CONVERSATION -> {
                gson.fromJson(
                    json.toString(),
                    CustomConversationActionInvocationStub::class.java
                )!!
            }
            ECustomActionStubType.PERSON -> {
                gson.fromJson(json.toString(), CustomPersonActionInvocationStub::class.java)!!
            }
            ECustomActionStubType.MESSAGE ->
                gson.fromJson(json.toString(), CustomMessageActionInvocationStub::class.java)!!
        }
    }
}
