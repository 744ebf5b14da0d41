// Stands in for DivKit's com.yandex.div.internal.util helpers (Collections.kt, ConvertUtils.kt).
package com.yandex.div.internal.util

import android.util.ArrayMap

fun <K, V> Map<out K, V>.getOrThrow(key: K, message: String? = null): V =
    get(key) ?: throw NoSuchElementException(message)

fun <K, V> arrayMap(): MutableMap<K, V> = ArrayMap()

fun Int.toBoolean(): Boolean? = when (this) {
    0 -> false
    1 -> true
    else -> null
}
