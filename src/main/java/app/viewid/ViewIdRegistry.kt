/*
 * Keeps one map from UI names to values: idFor generates and stores a view ID on a name's first
 * use, find returns only Entry values, getValue returns raw values.
 */
package app.viewid

import android.view.View
import androidx.core.view.ViewCompat
import app.entry.Entry
import com.yandex.div.internal.util.arrayMap

class ViewIdRegistry(
    val idMap: MutableMap<String, Any> = arrayMap()
) : IdLookup, ParamSource {

    fun idFor(uiName: String?): Int {
        // A null name gets View.NO_ID and stores nothing.
        if (uiName == null) return View.NO_ID
        return (idMap.getOrPut(uiName) { ViewCompat.generateViewId() } as Number).toInt()
    }

    override fun find(uiName: String): Entry? {
        return idMap[uiName] as? Entry
    }

    override fun getValue(key: String): Any? {
        return idMap[key]
    }
}
