package app.download

import adcache.AdCache
import adload.AdLoadListener
import adload.AdPlacement
import admodel.LoadedAd
import adrequest.AdLoadRequest
import ads.HtmlAdManager
import android.content.ContentValues
import android.content.pm.ActivityInfo
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Matrix
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.SparseArray
import android.view.View
import android.view.WindowManager
import appctx.AppContext
import binding.CheckedBinding
import callbacks.ResultListener
import checkbox.CheckableView
import com.alibaba.fastjson.JSON
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.liulishuo.filedownloader.model.FileDownloadModel
import com.smaato.sdk.core.errorreport.ErrorReporter
import com.smaato.sdk.core.log.LogDomain
import com.smaato.sdk.core.network.Call
import com.smaato.sdk.core.network.Callback
import com.smaato.sdk.core.network.Response
import com.yandex.div.internal.util.getOrThrow
import connection.ConnectionModel
import entries.ConnectionEntry
import entries.ConnectionGroup
import expression.FunctionDef
import expression.FunctionException
import expression.FunctionLookup
import expression.FunctionNotFoundException
import expression.FunctionPredicate
import expression.SignatureMatcher
import files.ChannelSource
import app.ui.font.StringHelper
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.nio.channels.FileChannel
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import logging.DownloadLog
import org.chromium.net.c_2
import org.json.JSONException
import org.json.JSONObject
import pager.IteratorWrapper
import pager.PageEvent
import pager.PagerHolder
import pager.TabListener
import pager.TabSelectionListener
import provider.TemplateSource
import reward.RewardedAdHandler
import prirenor.fdt.base.GameActivity2
import shell.sdk.main.model.DataCenter
import stream.SharedStream
import stream.StreamCollector
import stream.StreamSource
import tabs.TabItem
import template.Template
import toggle.OnCheckedChangeListener
import types.ValueTypeHelper
import viewpool.ViewFactoryRegistry
import viewpool.ViewRegistry
import web.bridge.callback.OnReturnValue

/**
 * Each instance holds one untyped target, and every method casts target to the type it needs, so
 * an instance only supports the methods that match what it was built with; any other call throws
 * ClassCastException. For example, built with type 2, target is a LinkedHashMap, so getNestedValue
 * works but queryModel fails on its SQLiteDatabase cast.
 */
class DownloadRecordStore(@JvmField val target: Any) : DownloadDatabase, TemplateSource, CheckedBinding,
    ChannelSource, OnReturnValue<Int>, ValueTypeHelper, FunctionLookup, AdLoadListener, SharedStream,
    StreamSource, Callback, OnUserEarnedRewardListener, ResultListener, c_2, ViewFactoryRegistry,
    TabListener, TabSelectionListener {

    /**
     * Stores the RenderScript context as target, which is what blurBitmap needs.
     */
    constructor(renderScript: RenderScript) : this(renderScript as Any)

    /**
     * Builds target through createTarget: type 9 gives the HashMap that mergeConnections reads,
     * and a type not listed there, such as 0, opens the writable database used by the record and
     * connection methods.
     */
    constructor(type: Int) : this(createTarget(type))

    /**
     * Reads a two-level map with cardId as the outer key and path as the inner key, returning null
     * when either level is missing. It locks on target, as putNestedValue does, so a reader never
     * sees an inner map while it is being added.
     */
    fun getNestedValue(cardId: String?, path: String): String? {
        synchronized(target) {
            val inner = (target as LinkedHashMap<*, *>)[cardId] as Map<*, *>?
            return inner?.get(path) as String?
        }
    }

    fun putNestedValue(cardId: String, path: String?, value: String?) {
        synchronized(target) {
            @Suppress("UNCHECKED_CAST")
            val outer = target as LinkedHashMap<String, Any?>
            // The inner map for a card is created on its first write and reused after that;
            // writing the same path again overwrites the earlier value.
            val inner = outer[cardId] ?: run {
                val newInner = LinkedHashMap<String?, String?>()
                outer[cardId] = newInner
                newInner
            }
            @Suppress("UNCHECKED_CAST")
            (inner as MutableMap<String?, String?>)[path] = value
        }
    }

    /**
     * getOrThrow fails for a tag that was never registered instead of returning null, and each
     * call builds a new view from the registry that putView stored.
     */
    override fun findViewByTag(tag: String): View {
        @Suppress("UNCHECKED_CAST")
        return (target as ConcurrentHashMap<String, ViewRegistry>)
            .getOrThrow(tag)
            .createView()
    }

    /**
     * A second registration for the same tag replaces the first; extra is not used.
     */
    override fun putView(tag: String, viewInfo: ViewRegistry, extra: Int) {
        @Suppress("UNCHECKED_CAST")
        (target as ConcurrentHashMap<String, ViewRegistry>).put(tag, viewInfo)
    }

    override fun getJson(): Any = target as JSONObject

    /**
     * Searches with a matcher built with 2 and only falls back to one built with 3 when the first
     * finds nothing; a tie inside one search throws rather than picking an entry.
     */
    override fun resolveFunction(name: String, args: ArrayList<Any>): FunctionDef {
        return findUniqueFunction(name, SignatureMatcher(args, 2))
            ?: findUniqueFunction(name, SignatureMatcher(args, 3))
            ?: throw FunctionNotFoundException(name, args)
    }

    /**
     * Same two-step search as resolveFunction, with matchers built with 0 and then 1.
     */
    override fun resolveDefaultFunction(name: String, args: ArrayList<Any>): FunctionDef {
        return findUniqueFunction(name, SignatureMatcher(args, 0))
            ?: findUniqueFunction(name, SignatureMatcher(args, 1))
            ?: throw FunctionNotFoundException(name, args)
    }

    /**
     * Scans the whole target list and keeps the entries whose name equals name and for which
     * predicate returns FunctionPredicate.MATCHED; any other result from predicate counts as no
     * match.
     */
    fun findUniqueFunction(
        name: String,
        predicate: (FunctionDef) -> Any?
    ): FunctionDef? {
        @Suppress("UNCHECKED_CAST")
        val matches = (target as List<FunctionDef>).filter {
            it.name() == name && predicate(it) == FunctionPredicate.MATCHED
        }

        // No match returns null so the caller can try its next matcher; two or more matches throw
        // FunctionException naming the first one.
        return when (matches.size) {
            0 -> null
            1 -> matches[0]
            else -> throw FunctionException(
                "Function ${matches[0]} declared multiple times.", null
            )
        }
    }

    /**
     * A null value is ignored and leaves the checked state unchanged; a value that is not a
     * Boolean throws ClassCastException.
     */
    override fun setCheckedValue(value: Any?) {
        (value as Boolean?)?.let { (target as CheckableView).setChecked(it) }
    }

    override fun setCheckedListener(listener: OnCheckedChangeListener) {
        (target as CheckableView).setOnCheckedChangeListener(listener)
    }

    /**
     * A JSONException raised while building the template reaches the caller.
     */
    @Throws(JSONException::class)
    override fun parseResponse(responseBody: String, headers: JSONObject): Template =
        StringHelper.requireTemplate(this, responseBody, headers)

    /**
     * Returns null for a template id that is not in the map.
     */
    override fun get(templateId: String): Template? {
        @Suppress("UNCHECKED_CAST")
        return (target as Map<String, Template>)[templateId]
    }

    /**
     * Works as an upsert. A null model only logs a warning; otherwise the existing row is looked
     * up first and then updated, or a new row is inserted, so saving the same id twice still
     * leaves one row.
     */
    override fun saveModel(model: FileDownloadModel?) {
        if (model == null) {
            DownloadLog.warn(this, "update but model == null!")
            return
        }

        val existing = queryModel(model.id)
        val db = target as SQLiteDatabase
        if (existing != null) {
            db.update(
                "filedownloader", model.toContentValues(),
                "_id = ? ", arrayOf(model.id.toString())
            )
        } else {
            db.insert("filedownloader", null, model.toContentValues())
        }
    }

    /**
     * Returns null when no row has this _id, and only the first matching row is read. The finally
     * block closes the cursor even if reading a column throws.
     */
    override fun queryModel(targetId: Int): FileDownloadModel? {
        var cursor: Cursor? = null
        try {
            val db = target as SQLiteDatabase
            cursor = db.rawQuery("SELECT * FROM filedownloader WHERE _id = ?", arrayOf(targetId.toString()))
            if (!cursor.moveToNext()) return null
            return readDownloadModel(cursor)
        } finally {
            cursor?.close()
        }
    }

    /**
     * Parses the text of data and follows data.cfg.dynamic_cfg. dc_b_max_num and dc_b_wait_time
     * are each copied into the DataCenter entity as ints when present, and a missing level or key
     * is skipped without error. For example,
     * {"data":{"cfg":{"dynamic_cfg":{"dc_b_wait_time":30}}}} stores only dc_b_wait_time = 30.
     */
    override fun parseDynamicConfig(data: Any?) {
        if (data == null) return
        val json = JSON.parseObject(data.toString())
        if (json != null && json.containsKey("data")) {
            val cfg = json.getJSONObject("data")
            if (cfg != null && cfg.containsKey("cfg") &&
                cfg.getJSONObject("cfg").containsKey("dynamic_cfg")) {
                val dynamicCfg = cfg.getJSONObject("cfg").getJSONObject("dynamic_cfg")
                if (dynamicCfg != null && dynamicCfg.containsKey("dc_b_max_num")) {
                    val value = dynamicCfg.getIntValue("dc_b_max_num")
                    DataCenter.getInstance().getDataEntity().addDynamicCfgItem("dc_b_max_num", value)
                }
                if (dynamicCfg != null && dynamicCfg.containsKey("dc_b_wait_time")) {
                    val value = dynamicCfg.getIntValue("dc_b_wait_time")
                    DataCenter.getInstance().getDataEntity().addDynamicCfgItem("dc_b_wait_time", value)
                }
            }
        }
    }

    /**
     * Any 2xx code counts as accepted: 204 logs at debug level, while 302 or 500 logs an error
     * that includes the code.
     */
    override fun onResponse(call: Call, response: Response) {
        val responseCode = response.responseCode()
        val reporter = target as ErrorReporter
        if (responseCode >= 200 && responseCode < 300) {
            reporter.logger.debug(LogDomain.UNIFIED_BIDDING, "Error report request has been accepted by server")
        } else {
            reporter.logger.error(
                LogDomain.UNIFIED_BIDDING,
                "Error report request has not been accepted, response code: %d",
                responseCode
            )
        }
    }

    /**
     * The failure is logged together with the exception and is not retried here.
     */
    override fun onFailure(call: Call, e: Exception) {
        (target as ErrorReporter).logger.error(LogDomain.UNIFIED_BIDDING, "Error report request failed: %s", e)
    }

    /**
     * Errors passed to this callback are dropped.
     */
    override fun onError(e: Exception) { }

    /**
     * Puts the loaded ad into the cache's concurrent map under the placement's key, so a later
     * load for the same placement replaces the earlier ad.
     */
    override fun onAdLoaded() {
        val request = target as AdLoadRequest
        @Suppress("UNCHECKED_CAST")
        ((request.cache as AdCache).loadedAds as ConcurrentHashMap<Any?, LoadedAd>)
            .put((request.placement as AdPlacement).key, request.ad as LoadedAd)
    }

    /**
     * Only signals the handler's reward callback; the type and amount in item are not passed on.
     */
    override fun onUserEarnedReward(item: RewardItem) {
        (target as RewardedAdHandler).rewardCallback.onUserEarnedReward()
    }

    override fun onValue(value: Int) { }

    override suspend fun collect(collector: StreamCollector) = (target as SharedStream).collect(collector)

    /**
     * Enabling sets the fullscreen and keep-screen-on flags, switches the system UI to low profile
     * and requests landscape. Disabling clears only those two flags, restores visible system UI
     * and requests portrait. Assigning window.attributes back after changing the copy is what
     * makes the window apply the new flags.
     */
    fun setFullscreen(enable: Boolean) {
        val activity = target as GameActivity2
        if (enable) {
            activity.window.attributes = activity.window.attributes.apply {
                flags = flags or
                        WindowManager.LayoutParams.FLAG_FULLSCREEN or
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            }
            activity.window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LOW_PROFILE
            activity.requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            activity.window.attributes = activity.window.attributes.apply {
                // ANDing with each inverted flag clears just those two bits and leaves every other
                // window flag as it was.
                flags = flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv() and
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON.inv()
            }
            activity.window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_VISIBLE
            activity.requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * The HTML ad panel's page has loaded: the panel moves from off screen onto it, unless it was
     * closed first.
     */
    fun onAdPageLoaded() {
        (target as HtmlAdManager).rootLayout?.x = 0f
    }

    /**
     * A radius of 0 returns the caller's own bitmap; every other radius returns a new bitmap.
     */
    fun blurBitmap(original: Bitmap, radius: Int): Bitmap {
        if (radius == 0) return original

        // Radii above 25 are emulated by downscaling the bitmap before blurring.
        var blurRadius = radius
        // For example, radius 50 gives scale 2.0 and a blur radius of 25, so a 400x300 bitmap is
        // blurred at 200x150 and returned at that smaller size.
        val scale: Float = if (blurRadius > 25) {
            (blurRadius * 1.0f / 25).also { blurRadius = 25 }
        } else 1.0f

        val scaled = if (scale == 1.0f)
            // At scale 1 the bitmap is copied, so the blurred pixels written back below never
            // change the caller's bitmap.
            original.copy(original.config, false)
        else
            Bitmap.createScaledBitmap(
                original,
                (original.width / scale).toInt(),
                (original.height / scale).toInt(),
                false
            )

        val rs = target as RenderScript
        val inputAlloc = Allocation.createFromBitmap(rs, scaled)
        // The output allocation takes the input's type, so it has the same size and format as the
        // scaled bitmap.
        val outputAlloc = Allocation.createTyped(rs, inputAlloc.type)

        // U8_4 means four 8-bit channels per pixel. The radius and input must be set before
        // forEach, which writes the blurred pixels into outputAlloc.
        val blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs)).apply {
            setRadius(blurRadius.toFloat())
            setInput(inputAlloc)
            forEach(outputAlloc)
        }

        // Copies the result back into scaled, which is the bitmap returned.
        outputAlloc.copyTo(scaled)

        // Frees the allocations and the script made for this call; the RenderScript context in
        // target stays alive for later calls.
        inputAlloc.destroy()
        outputAlloc.destroy()
        blur.destroy()

        return scaled
    }

    /**
     * Empties both the download table and the connection table; the tables themselves are kept.
     */
    override fun clear() {
        val db = target as SQLiteDatabase
        db.delete("filedownloader", null, null)
        db.delete("filedownloaderConnection", null, null)
    }

    /**
     * Returns true only when a row was deleted, so an unknown id gives false. Connection rows for
     * the id are not touched here; deleteConnections removes them.
     */
    override fun remove(targetId: Int): Boolean {
        val db = target as SQLiteDatabase
        val affected = db.delete(
            "filedownloader", "_id = ?",
            arrayOf(targetId.toString())
        )
        return affected != 0
    }

    /**
     * Same delete as remove, with the Boolean result dropped.
     */
    override fun removeTask(targetId: Int) {
        remove(targetId)
    }

    /**
     * Writes status byte 5 and the exception text; sofar and total keep their stored values.
     */
    override fun markError(targetId: Int, error: Exception) {
        val values = ContentValues()
        values.put("errMsg", error.toString())
        values.put("status", 5.toByte())
        updateById(values, targetId)
    }

    /**
     * Like markError but writes status byte -1 and also stores the progress reached in sofar.
     */
    override fun markErrorWithProgress(targetId: Int, progress: Long, error: Exception) {
        val values = ContentValues()
        values.put("errMsg", error.toString())
        values.put("status", (-1).toByte())
        values.put("sofar", progress)
        updateById(values, targetId)
    }

    /**
     * Writes status byte -3 and stores the final size in total, plus etag and filename; sofar is
     * left unchanged.
     */
    override fun markCompleted(
        targetId: Int,
        etag: String,
        filename: String,
        size: Long
    ) {
        val values = ContentValues()
        values.put("status", (-3).toByte())
        values.put("total", size)
        values.put("etag", etag)
        values.put("filename", filename)
        updateById(values, targetId)
    }

    /**
     * Writes status byte 3 with the new sofar value.
     */
    override fun markProgress(targetId: Int, progress: Long) {
        val values = ContentValues()
        values.put("status", 3.toByte())
        values.put("sofar", progress)
        updateById(values, targetId)
    }

    /**
     * Leaves status unchanged and updates only sofar, total, etag and connectionCount.
     */
    override fun updateProgressAndEtag(
        targetId: Int,
        etag: String,
        progress: Long,
        size: Long,
        connections: Int
    ) {
        val values = ContentValues()
        values.put("sofar", progress)
        values.put("total", size)
        values.put("etag", etag)
        values.put("connectionCount", connections)
        updateById(values, targetId)
    }

    /**
     * Writes status byte -2 with the progress in sofar.
     */
    override fun updatePausedProgress(targetId: Int, progress: Long) {
        val values = ContentValues()
        values.put("status", (-2).toByte())
        values.put("sofar", progress)
        updateById(values, targetId)
    }

    /**
     * Shared by the mark and update methods: only the columns in values change, and an id without
     * a row changes nothing and raises no error.
     */
    fun updateById(values: ContentValues, targetId: Int) {
        val db = target as SQLiteDatabase
        db.update(
            "filedownloader", values,
            "_id = ? ", arrayOf(targetId.toString())
        )
    }

    /**
     * Connection rows are keyed by download id together with connectionIndex, so only this one
     * connection's offset changes.
     */
    override fun updateConnectionOffset(id: Int, index: Int, offset: Long) {
        val values = ContentValues()
        values.put("currentOffset", offset)
        val db = target as SQLiteDatabase
        db.update(
            "filedownloaderConnection", values,
            "id = ? AND connectionIndex = ?",
            arrayOf(id.toString(), index.toString())
        )
    }

    override fun updateConnectionCount(targetId: Int, count: Int) {
        val values = ContentValues()
        values.put("connectionCount", count)
        val db = target as SQLiteDatabase
        db.update(
            "filedownloader", values,
            "_id = ? ",
            arrayOf(targetId.toString())
        )
    }

    override fun isJsonObject(value: Any): Boolean = value is JSONObject

    /**
     * Returns an empty list when the download has no connection rows. Each model gets the
     * requested id, and the other fields are read by column name.
     */
    override fun queryConnections(targetId: Int): ArrayList<ConnectionModel> {
        val models = ArrayList<ConnectionModel>()
        var cursor: Cursor? = null
        try {
            val db = target as SQLiteDatabase
            cursor = db.rawQuery(
                "SELECT * FROM filedownloaderConnection WHERE id = ?",
                arrayOf(targetId.toString())
            )
            while (cursor.moveToNext()) {
                val model = ConnectionModel().apply {
                    id = targetId
                    index = cursor.getInt(cursor.getColumnIndex("connectionIndex"))
                    startOffset = cursor.getLong(cursor.getColumnIndex("startOffset"))
                    currentOffset = cursor.getLong(cursor.getColumnIndex("currentOffset"))
                    endOffset = cursor.getLong(cursor.getColumnIndex("endOffset"))
                }
                models.add(model)
            }
        } finally {
            cursor?.close()
        }
        return models
    }

    /**
     * Removes every connection row of the download, while its row in filedownloader stays.
     */
    override fun deleteConnections(targetId: Int) {
        val db = target as SQLiteDatabase
        db.execSQL("DELETE FROM filedownloaderConnection WHERE id = $targetId")
    }

    /**
     * Adds one connection row built from the model's content values.
     */
    override fun insertConnection(connection: ConnectionModel) {
        val values = connection.toContentValues()
        val db = target as SQLiteDatabase
        db.insert("filedownloaderConnection", null, values)
    }

    /**
     * Does nothing when the holder has no tab listener. Otherwise that listener must be a
     * DownloadRecordStore whose target is an IteratorWrapper, and its pager moves to
     * event.position.
     */
    override fun selectPage(event: PageEvent) {
        val holder = target as PagerHolder
        val listener = holder.tabListener ?: return
        ((listener as DownloadRecordStore).target as IteratorWrapper).viewPager.setCurrentItem(event.position)
    }

    /**
     * Takes the tab at event.position and opens its content handle through the listener's
     * IteratorWrapper. Nothing is opened when there is no listener, no tab list, or no handle.
     */
    override fun onSelectItem(event: PageEvent) {
        val holder = target as PagerHolder
        if (holder.tabListener == null) return
        val slot = holder.tabItems?.get(event.position)?.let { (it as TabItem).content.handle }
        slot?.let {
            ((holder.tabListener as DownloadRecordStore).target as IteratorWrapper).resourceOpener.open(it)
        }
    }

    /**
     * The group's key must already be in the map, or the !! throws NullPointerException. Each
     * named incoming entry removes every existing entry with the same name, and then all incoming
     * entries are appended. For example, existing [a, b, unnamed] and incoming [b2 named b, c]
     * give [a, unnamed, b2, c]; unnamed entries are never removed, and duplicate names within
     * incoming are all kept.
     */
    fun mergeConnections(
        group: ConnectionGroup,
        incoming: List<ConnectionEntry>
    ) {
        @Suppress("UNCHECKED_CAST")
        val existing = (target as HashMap<Any?, MutableList<ConnectionEntry>>)[group.key]!!
        val iterator = incoming.iterator()
        while (iterator.hasNext()) {
            val name = iterator.next().name ?: continue
            val current = existing.iterator()
            while (current.hasNext()) {
                val existingName = current.next().name ?: continue
                if (name == existingName) {
                    current.remove()
                }
            }
        }
        existing.addAll(incoming)
    }

    /**
     * Each call opens a new stream on the file, and closing the returned channel closes that
     * stream; a missing file throws FileNotFoundException.
     */
    @Throws(FileNotFoundException::class)
    override fun openChannel(): FileChannel = FileInputStream(target as File).channel

    /**
     * These three connection callbacks do nothing.
     */
    override fun onConnectionStarted(connectionIndex: Int, connectionKey: String) { }

    override fun onRetry(retryCount: Int) { }

    override fun onFinished(result: Int) { }

    companion object {
        @JvmStatic
        fun flipHorizontal(bitmap: Bitmap): Bitmap {
            // preScale(-1, 1) mirrors across the vertical axis, and createBitmap applies it to the
            // whole source, so the result keeps the source's width and height.
            val matrix = Matrix().apply { preScale(-1f, 1f) }
            val flipped = Bitmap.createBitmap(
                bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false
            )
            flipped.density = 160
            return flipped
        }

        @JvmStatic
        fun readDownloadModel(cursor: Cursor): FileDownloadModel {
            val model = FileDownloadModel()

            model.id = cursor.getInt(cursor.getColumnIndex("_id"))
            model.url = cursor.getString(cursor.getColumnIndex("url"))
            model.setPath(
                cursor.getString(cursor.getColumnIndex("path")),
                cursor.getShort(cursor.getColumnIndex("pathAsDirectory")).toInt() == 1
            )
            // Status is read as a short and narrowed to a byte, which keeps small values such as
            // -3 and 5 unchanged.
            model.status = cursor.getShort(cursor.getColumnIndex("status")).toByte()
            model.soFar = cursor.getLong(cursor.getColumnIndex("sofar"))
            model.total = cursor.getLong(cursor.getColumnIndex("total"))
            model.errMsg = cursor.getString(cursor.getColumnIndex("errMsg"))
            model.eTag = cursor.getString(cursor.getColumnIndex("etag"))
            model.filename = cursor.getString(cursor.getColumnIndex("filename"))
            model.connectionCount = cursor.getInt(cursor.getColumnIndex("connectionCount"))

            return model
        }

        // Picks the backing object for the given kind; any other kind opens the download database.
        private fun createTarget(type: Int): Any = when (type) {
            19 -> ConcurrentHashMap<Any, Any>()
            2 -> LinkedHashMap<Any, Any>()
            9 -> HashMap<Any, Any>()
            5 -> ConcurrentLinkedQueue<Any>()
            17 -> JSONObject()
            22 -> SparseArray<Any>()
            else -> DownloadOpenHelper(AppContext.context, "filedownloader.db", null, 4).writableDatabase
        }
    }
}
