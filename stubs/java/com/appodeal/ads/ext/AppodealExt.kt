// Stand-in for Appodeal: compile surface only.
package com.appodeal.ads.ext

import org.json.JSONObject

fun logInternal(tag: String, message: String) {}

class JsonObjectBuilder {
    infix fun String.hasValue(value: Any?) {}
}

fun jsonObject(block: JsonObjectBuilder.() -> Unit): JSONObject = JSONObject()
