package com.selrovio.commonlib

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object GsonUtils {
    private val gson = Gson()

    fun toJSON(any: Any?): String = gson.toJson(any)

    fun <T> pares(json: String?, clazz: Class<T>): T = gson.fromJson(json, clazz)

    fun paresToSet(json: String?): LinkedHashSet<String> =
        gson.fromJson(json, object : TypeToken<LinkedHashSet<String>>() {}.type) ?: LinkedHashSet()
}
