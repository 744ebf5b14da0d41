/*
 * Gathers shared helpers: view-binding hooks for subclasses to override, process and network
 * lookups, transition building from animation settings, bitmap saving, stored-value persistence
 * and parsing, storage assembly, MIME type parsing, and small numeric, stream and collection
 * routines. The typed bind hooks all forward to onBindBaseView, so overriding that one method
 * covers them unless a subclass overrides a typed hook itself. The companion holds mutable static
 * state, such as the current activity and the cached process name, with no synchronization, so
 * every caller sees whatever was last written. saveStoredValue and storedValueTypeId use the same
 * 1 to 8 numbering for string through dict, and the error branch of createStoredValue names the
 * types with that numbering.
 */
package app.util

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import animation.DivAnimation
import animation.DivAnimationName
import block.Block
import block.BlockList
import block.NestedBlock
import block.WrappedBlock
import cache.CachedValue
import callbacks.CallbackLambda
import callbacks.StatementsLambda
import collector.ErrorCollector
import com.yandex.div.internal.util.toBoolean
import com.yandex.div.storage.util.LazyProvider
import common.Utils
import continuation.BaseContinuation
import coroutines.CompletedExceptionally
import coroutines.JobStates
import database.DatabaseOpenHelper
import encoding.Encoder
import errors.StoredValueException
import evaluation.EvaluationContext
import expression.ExpressionResolver
import field.Field
import field.NullField
import field.ReferenceField
import field.ValueField
import functions.ExpressionContext
import guzml.ukg.rq.CompletionHandler
import histogram.ParsingReporter
import holder.ValueHolder
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.ref.WeakReference
import java.net.MalformedURLException
import java.net.NetworkInterface
import java.net.URL
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.LinkedHashMap
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import lambdas.StorageLambda
import logging.Logger
import logging.Loggers
import mediatype.MediaType
import org.json.JSONObject
import polymorphic.PolymorphicErrors
import rawjson.RawJson
import rawjson.RawJsonEntry
import reporting.ParsingHistogramReporter
import scope.ScopeCoroutine
import scroll.ScrollableView
import serialization.PolymorphicSerializer
import prirenor.fdt.base.R
import prirenor.fdt.kk.model.AppItem
import prirenor.fdt.kk.model.UserSession
import statements.StorageStatement
import stats.Stats
import storage.CreateCallback
import storage.DivStorage
import storage.DivStorageComponent
import storage.FileProducer
import storage.Migration
import storage.RawJsonRepository
import storage.ReporterProvider
import storage.StorageException
import storage.StorageStatements
import storage.UpgradeCallback
import stored.StoredValue
import stores.DataStores
import stores.StoreSerializer
import templates.TemplateResolver
import transition.BaseTransition
import transition.FadeTransition
import transition.ScaleTransition
import transition.TranslateTransition
import types.TypeOrdinals
import values.ArrayStoredValue
import values.BooleanStoredValue
import values.ColorStoredValue
import values.DictStoredValue
import values.DoubleStoredValue
import values.IntegerStoredValue
import values.StringStoredValue
import values.UrlStoredValue
import values.Variable
import values.VariableMutationException
import view.ActionLogContext
import view.Div2View
import widget.BaseDivView
import widget.BlockDivView
import widget.ContainerDivView
import widget.SimpleDivView
import widget.TextDivView

/**
 * Binding hooks with empty defaults; each of the four typed hooks forwards to onBindBaseView,
 * while onBindPlainView takes a plain View and is separate from that chain.
 */
abstract class AppUtils {
    open fun onBindBaseView(view: BaseDivView) {}

    open fun onBindSimpleView(view: SimpleDivView) {
        onBindBaseView(view)
    }

    open fun onBindContainerView(view: ContainerDivView) {
        onBindBaseView(view)
    }

    open fun onBindBlockView(view: BlockDivView) {
        onBindBaseView(view)
    }

    open fun onBindTextView(view: TextDivView) {
        onBindBaseView(view)
    }

    open fun onBindPlainView(view: View) {}

    companion object {
        /**
         * Set by parseLineItemMap to the activity that opened a store page; nothing in this class
         * clears it afterwards.
         */
        @JvmField
        public var currentActivity: Activity? = null

        @JvmField
        var completionHandler: CompletionHandler<*>? = null

        @JvmField
        var weakContextRef: WeakReference<Activity>? = null

        @JvmField
        var defaultText: String = ""

        /**
         * Memo for getProcessName; a null or empty value counts as not found, so later calls
         * repeat the lookups until one succeeds.
         */
        @JvmField
        var cachedProcessName: String? = null

        /**
         * Returns the cached name when it is non-empty. Otherwise it tries
         * Application.getProcessName, then reflection on ActivityThread.currentProcessName, and
         * returns null when both give nothing.
         */
        @JvmStatic
        fun getProcessName(): String? {
            if (!TextUtils.isEmpty(cachedProcessName)) {
                return cachedProcessName
            }
            var processName: String? = null
            // Application.getProcessName exists only from API 28, so older devices go straight to
            // the reflection path.
            if (Build.VERSION.SDK_INT >= 28) {
                processName = Application.getProcessName()
            }
            // The cache is overwritten even with null, here and again after the reflection
            // attempt, so a failed lookup never leaves an older name behind.
            cachedProcessName = processName
            if (!TextUtils.isEmpty(processName)) {
                return cachedProcessName
            }
            var processName2: String? = null
            try {
                // The class is loaded without initialization through the framework's class loader;
                // any failure, including a missing method, is caught below and leaves processName2
                // null.
                val declaredMethod = Class.forName(
                    "android.app.ActivityThread",
                    false,
                    Application::class.java.classLoader
                ).getDeclaredMethod("currentProcessName")
                declaredMethod.setAccessible(true)
                // currentProcessName is static, so the receiver is null; a result that isn't a
                // String is ignored.
                val invoke = declaredMethod.invoke(null)
                if (invoke is String) {
                    processName2 = invoke
                }
            } catch (th: Throwable) {
                th.printStackTrace()
            }
            cachedProcessName = processName2
            if (!TextUtils.isEmpty(processName2)) {
                return cachedProcessName
            }
            cachedProcessName = null
            return null
        }

        /**
         * Looks for an interface named wlan0, ignoring case, and formats its hardware bytes as
         * colon-separated uppercase hex. It returns an empty string when that interface has no
         * hardware address, and a fixed fallback string when no such interface exists or
         * enumeration throws.
         */
        @JvmStatic
        fun getWlanMacAddress(): String {
            try {
                val list = Collections.list(NetworkInterface.getNetworkInterfaces())
                for (i in list) {
                    if (i.getName().equals("wlan0", ignoreCase = true)) {
                        val hardwareAddress = i.getHardwareAddress()
                        if (hardwareAddress == null) {
                            return ""
                        }
                        val stringBuilder = StringBuilder()
                        for (b in hardwareAddress) {
                            // Each byte becomes two hex digits followed by a colon, so bytes 0x0A,
                            // 0x1B build "0A:1B:" and the trailing colon is removed below.
                            stringBuilder.append(String.format("%02X:", b))
                        }
                        if (stringBuilder.length > 0) {
                            stringBuilder.deleteCharAt(stringBuilder.length - 1)
                        }
                        return stringBuilder.toString()
                    }
                }
            } catch (unused: Exception) {
            }
            return "02:00:00:00:00:00"
        }

        /**
         * Throws IllegalArgumentException for any radix outside 2..36 inclusive, for example 1 or
         * 37; valid values return silently.
         */
        @JvmStatic
        fun checkRadix(radix: Int) {
            if (radix !in 2..36) {
                throw IllegalArgumentException("radix " + radix + " was not in valid range 2..36")
            }
        }

        /**
         * Equal characters match at once; the case-insensitive path compares both the uppercase
         * forms and the lowercase of those uppercase forms.
         */
        @JvmStatic
        fun charEquals(char: Char, char2: Char, ignoreCase: Boolean): Boolean {
            return if (char == char2) {
                true
            } else if (!ignoreCase) {
                false
            } else {
                val uppercaseChar = char.uppercaseChar()
                val uppercaseChar2 = char2.uppercaseChar()
                // The second comparison catches characters whose uppercase forms differ but whose
                // lowercase forms agree, which a single uppercase check would miss.
                uppercaseChar == uppercaseChar2 || uppercaseChar.lowercaseChar() == uppercaseChar2.lowercaseChar()
            }
        }

        // True when the view and its chain of scrollable parents report scrolling.
        @JvmStatic
        fun isInScrollContainer(view: View): Boolean {
            // A view that isn't a ScrollableView ends the walk with false, so the recursion stops
            // at the first ancestor that isn't scrollable, even if a higher ancestor is scrolling.
            if (view !is ScrollableView) {
                return false
            }
            if (view.isScrolling()) {
                return true
            }
            // Only ViewGroup parents are followed; a view whose parent is not a ViewGroup, such as
            // the root, yields false here.
            val parent = view.getParent()
            return if (parent is ViewGroup) {
                isInScrollContainer(parent)
            } else false
        }

        /**
         * Narrows to Float and clamps into -1..1, passing null through; for example 1.7 gives 1.0f
         * and -0.25 gives -0.25f.
         */
        @JvmStatic
        fun toUnitFloat(d: Double?): Float? {
            return if (d != null) {
                d.toFloat().coerceIn(-1.0f, 1.0f)
            } else null
        }

        /**
         * Chooses the transition by the ordinal of the evaluated animation name: 1 gives a
         * TranslateTransition, 2 a ScaleTransition, 5 null, and any other ordinal a
         * FadeTransition. For fade and scale, entering reads the end value and exiting reads the
         * start value. Translate uses both values.
         */
        @JvmStatic
        fun createAnimation(animation: DivAnimation, isEnter: Boolean, resolver: ExpressionResolver): BaseTransition? {
            val ordinal = (animation.name.evaluate(resolver) as DivAnimationName).ordinal
            var transition: BaseTransition? = null
            var value: Float? = null
            val startValue = animation.startValue
            val endValue = animation.endValue
            // Ordinal 5 fails this check without assigning anything, so the method returns null
            // for it.
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 5) {
                        val source: Double? = if (isEnter) {
                            endValue?.evaluate(resolver) as Double?
                        } else {
                            startValue?.evaluate(resolver) as Double?
                        }
                        if (source != null) {
                            // Opacity is clamped into 0..1, and a missing value gives 1.0; for
                            // example, a start value of 1.4 on exit becomes 1.0.
                            value = source.toFloat().coerceIn(0.0f, 1.0f)
                        }
                        transition = FadeTransition(value ?: 1.0f)
                        transition.setMode(if (!isEnter) 2 else 1)
                    }
                } else {
                    val source: Double? = if (isEnter) {
                        endValue?.evaluate(resolver) as Double?
                    } else {
                        startValue?.evaluate(resolver) as Double?
                    }
                    if (source != null) {
                        // Scale gets only a lower bound of 0, so values above 1 pass through
                        // unchanged; a missing value gives 1.0.
                        value = source.toFloat().coerceAtLeast(0.0f)
                    }
                    transition = ScaleTransition(value ?: 1.0f, 0.5f, 0.5f)
                }
            } else {
                // The roles swap by direction: entering goes from the end value to the start
                // value, exiting from start to end. Both are clamped to -1..1 by toUnitFloat, and
                // missing values default to -1 for the origin and 0 for the target.
                val from: Float? = if (isEnter) {
                    if (endValue != null) toUnitFloat((endValue.evaluate(resolver) as Number).toDouble()) else null
                } else if (startValue != null) {
                    toUnitFloat((startValue.evaluate(resolver) as Number).toDouble())
                } else {
                    null
                }
                val to: Float? = if (isEnter) {
                    toUnitFloat(startValue?.evaluate(resolver) as Double?)
                } else {
                    toUnitFloat(endValue?.evaluate(resolver) as Double?)
                }
                transition = TranslateTransition(from ?: -1.0f, to ?: 0.0f)
            }
            return transition
        }

        /**
         * Inserts a MediaStore image row under the Pictures relative path, named with the current
         * milliseconds plus a fixed suffix, then writes the bitmap into it as PNG. Any exception,
         * including a null insert result reaching the !! on the next check, is caught and only
         * printed.
         */
        @JvmStatic
        fun saveBitmapToGallery(context: Context, bitmap: Bitmap) {
            try {
                val values = ContentValues()
                val displayName = System.currentTimeMillis().toString() + "code.png"
                values.put("_display_name", displayName)
                values.put("mime_type", "image/png")
                values.put("relative_path", Environment.DIRECTORY_PICTURES)
                val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                // Writing is skipped when the returned URI renders as an empty string.
                if (TextUtils.isEmpty(uri!!.toString())) {
                    Toast.makeText(context, R.string.app_code, Toast.LENGTH_SHORT).show()
                    return
                }
                // use closes the output stream after compress returns or throws; PNG is lossless,
                // so the quality value 100 has no effect.
                context.contentResolver.openOutputStream(uri).use {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                }
                Toast.makeText(context, R.string.app_code, Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Writes the bitmap as PNG into a fixed subdirectory of the external storage root, named
         * by the current milliseconds, then broadcasts a media-scan request for the file's URI. It
         * returns compress's result, or false on IOException; other exception types propagate.
         */
        @JvmStatic
        fun saveBitmapToFile(context: Context, bitmap: Bitmap): Boolean {
            val filePath = Environment.getExternalStorageDirectory().absolutePath + File.separator + "dearxy"
            val file = File(filePath)
            if (!file.exists()) {
                // mkdir's result isn't checked; if the directory still doesn't exist, the
                // FileOutputStream below throws FileNotFoundException, an IOException, and the
                // method returns false.
                file.mkdir()
            }
            val fileName= "${System.currentTimeMillis()}.png"
            val file1 = File(file, fileName)
            return try {
                val fos = FileOutputStream(file1)
                val compress = bitmap.compress(Bitmap.CompressFormat.PNG, 60, fos)
                fos.flush()
                fos.close()
                val uri= Uri.fromFile(file1)
                context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
                compress
            } catch (e: IOException) {
                e.printStackTrace()
                false
            }
        }

        /**
         * Puts null before any non-null value; identical references, including two nulls, compare
         * as 0. For example, (null, x) gives -1 and (x, null) gives 1.
         */
        @JvmStatic
        fun nullSafeCompare(self: Comparable<Any?>?, other: Comparable<Any?>?): Int {
            return if (self === other) 0 else if (self == null) -1 else if (other == null) 1 else self.compareTo(other)
        }

        /**
         * Rebuilds a field with the given first-argument flag. Null or either NullField constant
         * maps to OVERRIDABLE when isFirstArg is true and to NOT_OVERRIDABLE otherwise. ValueField
         * and ReferenceField are copied with the new flag, and any other subtype throws
         * IllegalStateException.
         */
        @JvmStatic
        fun copyFieldType(type: Field?, isFirstArg: Boolean): Field {
            val overridableNull: Field = NullField.OVERRIDABLE
            val plainNull: NullField = NullField.NOT_OVERRIDABLE
            var result: Field = overridableNull
            if (type != null && type != plainNull && type != overridableNull) {
                result = when (type) {
                    is ValueField -> ValueField(type.value, isFirstArg)
                    is ReferenceField -> ReferenceField(isFirstArg, type.reference)
                    else -> throw IllegalStateException("Unknown field type")
                }
            } else if (!isFirstArg) {
                result = plainNull
            }
            return result
        }

        /**
         * Finds the named variable and sets it from a string. A missing variable and any exception
         * thrown by set are both logged through StoredValue.logError and returned as a
         * VariableMutationException; a null return means the set succeeded.
         */
        @JvmStatic
        fun mutateVariable(
            div2View: Div2View,
            name: String,
            value: String,
            resolver: ExpressionResolver
        ): VariableMutationException? {
            // When runtimeStore is absent or gives null, the view's expressionsRuntime is used; if
            // that is also null, the lookup yields null and the variable is reported as not
            // defined.
            val runtime = div2View.runtimeStore?.runtimeFor(resolver) ?: div2View.expressionsRuntime
            val variable: Variable? = runtime?.variableController?.findVariable(name)
            if (variable == null) {
                val error = VariableMutationException("Variable '$name' not defined!", null)
                StoredValue.logError(div2View, error)
                return error
            }
            // runCatching catches every Throwable from set, so parse or validation failures become
            // the returned error instead of propagating.
            val failure = runCatching { variable.set(value) }.exceptionOrNull()
            if (failure == null) {
                return null
            }
            val error = VariableMutationException("Variable '$name' mutation failed!", failure)
            StoredValue.logError(div2View, error)
            return error
        }

        /**
         * Uses the same lookup as the string overload, but stores the result of applying mutation
         * to the current variable through setValue. Errors are only logged and never returned.
         */
        @JvmStatic
        fun mutateVariable(
            div2View: Div2View,
            name: String,
            resolver: ExpressionResolver,
            mutation: (Variable) -> Variable
        ) {
            val runtime = div2View.runtimeStore?.runtimeFor(resolver) ?: div2View.expressionsRuntime
            val variable: Variable? = runtime?.variableController?.findVariable(name)
            if (variable == null) {
                StoredValue.logError(div2View, VariableMutationException("Variable '$name' not defined!", null))
                return
            }
            // mutation runs inside runCatching, so an exception thrown by the callback itself is
            // logged the same way as one from setValue.
            val failure = runCatching { variable.setValue(mutation(variable)) }.exceptionOrNull()
            if (failure == null) {
                return
            }
            StoredValue.logError(div2View, VariableMutationException("Variable '$name' mutation failed!", failure))
        }

        // Runs the block without dispatching and returns its result, or the suspension marker.
        @JvmStatic
        fun startUndispatchedOrReturn(
            coroutine: ScopeCoroutine,
            receiver: ScopeCoroutine,
            block: (Any?, Any?) -> Any?
        ): Any? {
            val result: Any? = try {
                // Lambdas that aren't BaseContinuation instances go through Utils.invokeWrapped;
                // continuation-based ones are invoked directly with the receiver and the
                // coroutine.
                if (block !is BaseContinuation) {
                    Utils.invokeWrapped(block, receiver, coroutine)
                } else {
                    block.invoke(receiver, coroutine)
                }
            } catch (e: Throwable) {
                // A thrown exception becomes a CompletedExceptionally value, so it reaches
                // makeCompletingOnce like any other completion result.
                CompletedExceptionally(e, false)
            }
            var outcome: Any? = COROUTINE_SUSPENDED
            // If the block suspended, the marker is returned as it is. Otherwise completion is
            // attempted once: waiting for children returns the suspension marker, an exceptional
            // state rethrows its cause, and any other state is unboxed into the return value.
            if (result !== outcome) {
                val state = coroutine.makeCompletingOnce(result)
                if (state !== JobStates.COMPLETING_WAITING_CHILDREN) {
                    if (state is CompletedExceptionally) {
                        throw state.cause
                    }
                    outcome = JobStates.unboxState(state)
                }
            }
            return outcome
        }

        /**
         * Returns exactly length characters by repeating padding cyclically; for example, length 5
         * with "ab" gives "ababa". An empty padding string adds a warning to the error collector
         * held by the evaluation context and notifies its observers. That case, and any length of
         * zero or less, returns an empty string.
         */
        @JvmStatic
        fun buildPadding(
            evaluationContext: EvaluationContext,
            expressionContext: ExpressionContext,
            length: Int,
            padding: String
        ): String {
            if (padding.isEmpty() || length <= 0) {
                if (padding.isEmpty()) {
                    // The casts expect warningSender to be a ValueHolder wrapping an
                    // ErrorCollector; anything else throws ClassCastException.
                    val warningSender = evaluationContext.warningSender as ValueHolder
                    val message = "Warning occurred while evaluating '" + expressionContext.expression + "': String for padding is empty."
                    val warning = Throwable(message)
                    val errorCollector = warningSender.value as ErrorCollector
                    errorCollector.errors.add(warning)
                    errorCollector.notifyObservers()
                }
                return ""
            }
            val sb = StringBuilder(length)
            for (i in 0 until length) {
                sb.append(padding[i % padding.length])
            }
            return sb.toString()
        }

        /**
         * Serializes the stored value into a JSON record with an absolute expiration time, a type
         * name and the value. It puts the record in the repository cache, then writes it through
         * the storage's executor. Storage errors are logged to errorCollector, and the method
         * returns true only when there are none.
         */
        @JvmStatic
        fun saveStoredValue(
            name: StoredValue,
            lifetime: Long,
            div2View: Div2View
        ): Boolean {
            val storedValuesController = div2View.div2Component.storedValuesController()
            val errorCollectors = div2View.viewComponent.errorCollectors()
            val divTag = div2View.divTag
            val errorCollector: ErrorCollector = errorCollectors.t(div2View.divData, divTag)
            // Keys get a fixed prefix, so a value named "count" is saved under
            // "stored_value_count".
            val storageKey = "stored_value_" + name.name
            // Url and color values are stored as their string form; the other types keep their own
            // value object for JSONObject to encode.
            val value: Any = when (name) {
                is StringStoredValue, is IntegerStoredValue, is BooleanStoredValue,
                is ArrayStoredValue, is DictStoredValue, is DoubleStoredValue -> name.value
                is UrlStoredValue, is ColorStoredValue -> name.value.toString()
                else -> throw NoWhenBranchMatchedException()
            }
            val json = JSONObject()
            // lifetime is in seconds; for example, 60 becomes the current epoch milliseconds plus
            // 60000.
            json.put("expiration_time", lifetime * 1000 + System.currentTimeMillis())
            // This numbering matches storedValueTypeId, and typeName maps each id back to the same
            // string, so a saved "color" record is read back as id 5.
            val typeId = when (name) {
                is StringStoredValue -> 1
                is IntegerStoredValue -> 2
                is BooleanStoredValue -> 3
                is DoubleStoredValue -> 4
                is ColorStoredValue -> 5
                is UrlStoredValue -> 6
                is ArrayStoredValue -> 7
                is DictStoredValue -> 8
                else -> throw NoWhenBranchMatchedException()
            }
            val typeName = when (typeId) {
                1 -> "string"
                2 -> "integer"
                3 -> "boolean"
                4 -> "number"
                5 -> "color"
                6 -> "url"
                7 -> "array"
                8 -> "dict"
                else -> throw NullPointerException()
            }
            json.put("type", typeName)
            json.put("value", value)
            val records: List<RawJson> = listOf(RawJsonEntry(storageKey, json))
            val repository = (storedValuesController.c as Lazy<*>).value as RawJsonRepository
            for (record in records) {
                // The cache is filled before the write, so it holds the record even when the
                // storage write then reports errors.
                repository.cache[record.id] = record
            }
            val storage = repository.storage
            val executorHolder = storage.executorHolder
            val command = StatementsLambda(1, executorHolder, records)
            val statements = ArrayList<StorageStatement>()
            command.invoke(statements)
            val result = (executorHolder.value as com.smaato.sdk.core.remoteconfig.global.e)
                .n(1, *statements.toTypedArray())
            val storageErrors = ArrayList<StorageException>()
            storageErrors.addAll(RawJsonRepository.collectErrors(result.c as ArrayList<*>))
            for (error in storageErrors) {
                errorCollector.logError(error)
            }
            return storageErrors.isEmpty()
        }

        /**
         * Maps a lowercase type name to the 1 to 8 id used by saveStoredValue; unknown or
         * differently cased names, such as "String", give 0.
         */
        @JvmStatic
        fun storedValueTypeId(type: String): Int {
            return when (type) {
                "string" -> 1
                "integer" -> 2
                "boolean" -> 3
                "number" -> 4
                "color" -> 5
                "url" -> 6
                "array" -> 7
                "dict" -> 8
                else -> 0
            }
        }

        /**
         * Builds a typed stored value from its string form, with the branch chosen by
         * TypeOrdinals.ordinal(typeId). Number parse failures are wrapped in StoredValueException
         * with the original cause. Any ordinal without a branch throws, naming the type from the
         * raw typeId.
         */
        @JvmStatic
        fun createStoredValue(typeId: Int, type: String, value: String): StoredValue {
            return when (TypeOrdinals.ordinal(typeId)) {
                0 -> StringStoredValue(type, value)
                1 -> {
                    val parsed = try {
                        value.toLong()
                    } catch (e: NumberFormatException) {
                        throw StoredValueException(null, e)
                    }
                    IntegerStoredValue(type, parsed)
                }
                2 -> {
                    // Only the exact lowercase words are accepted as text; anything else is parsed
                    // as an Int and converted with toBoolean, and a null result from that
                    // conversion is rejected.
                    var parsed: Boolean? = if (value == "true") {
                        true
                    } else if (value == "false") {
                        false
                    } else {
                        null
                    }
                    if (parsed == null) {
                        val number = try {
                            value.toInt()
                        } catch (e: NumberFormatException) {
                            throw StoredValueException(null, e)
                        }
                        parsed = number.toBoolean()
                        if (parsed == null) {
                            throw StoredValueException("Unable to convert $value to boolean", null)
                        }
                    }
                    BooleanStoredValue(type, parsed)
                }
                3 -> {
                    val parsed = try {
                        value.toDouble()
                    } catch (e: NumberFormatException) {
                        throw StoredValueException(null, e)
                    }
                    DoubleStoredValue(type, parsed)
                }
                4 -> ColorStoredValue(type, Utils.parseColor(value))
                5 -> {
                    try {
                        try {
                            // The URL is only checked, never kept: MalformedURLException becomes
                            // IllegalArgumentException, the outer catch wraps that in
                            // StoredValueException, and on success the original string is stored.
                            URL(value)
                        } catch (e: MalformedURLException) {
                            throw IllegalArgumentException("Invalid url $value")
                        }
                    } catch (e: IllegalArgumentException) {
                        throw StoredValueException(null, e)
                    }
                    UrlStoredValue(type, value)
                }
                else -> {
                    val typeName = when (typeId) {
                        1 -> "STRING"
                        2 -> "INTEGER"
                        3 -> "BOOLEAN"
                        4 -> "NUMBER"
                        5 -> "COLOR"
                        6 -> "URL"
                        7 -> "ARRAY"
                        8 -> "DICT"
                        else -> "null"
                    }
                    throw StoredValueException("Cannot create stored value of type = '$typeName'.", null)
                }
            }
        }

        /**
         * Returns the component already cached in holder when there is one. Otherwise it builds a
         * DivStorage with a database helper for a fixed file name, create and upgrade callbacks, a
         * statement executor, one migration and a statements object. The evaluation context,
         * template resolver and controller are then built around that storage.
         */
        @JvmStatic
        fun createStorage(
            holder: ValueHolder,
            context: Context,
            parsingHistogramReporter: ParsingHistogramReporter
        ): DivStorageComponent {
            val cached = (holder.value as CachedValue).value
            if (cached != null) {
                return cached as DivStorageComponent
            }
            val histogramReporter = ParsingReporter(parsingHistogramReporter, 1)
            val logger: Logger = Loggers.DEFAULT
            val storage = DivStorage()
            val databaseName = "div-storage.db"
            val onCreate = CreateCallback(storage)
            val onUpgrade = UpgradeCallback(storage)
            storage.databaseHelper = DatabaseOpenHelper(context, databaseName, onCreate, onUpgrade)
            val storageLambda = StorageLambda(storage, 4)
            val statementExecutor = com.smaato.sdk.core.remoteconfig.global.e(storageLambda, 5)
            storage.statementExecutor = statementExecutor
            // The executor is assigned directly and also wrapped in a ValueHolder; saveStoredValue
            // later reads it back through executorHolder.
            storage.executorHolder = ValueHolder(statementExecutor)
            storage.migrations = mapOf((2 to 3) to Migration())
            storage.statements = StorageStatements(storage)
            val provider = LazyProvider(ReporterProvider(histogramReporter, 1))
            val callback = CallbackLambda(7)
            val evaluationContext = EvaluationContext(storage, logger, callback, provider)
            val templateResolver = TemplateResolver(null, evaluationContext, logger)
            val controller = com.smaato.sdk.core.remoteconfig.global.e(
                storage,
                evaluationContext,
                callback,
                provider,
                templateResolver
            )
            val repository = RawJsonRepository(storage)
            return DivStorageComponent(controller, repository, storage)
        }

        /**
         * Combines the view's data tag id, its log id and the given action log id, in that order,
         * into an ActionLogContext.
         */
        @JvmStatic
        fun createLogContext(scope: Div2View, actionLogId: String): ActionLogContext {
            val dataTagId = scope.dataTag.id
            val logId = scope.logId
            return ActionLogContext(dataTagId, logId, actionLogId)
        }

        /**
         * Counts both Java whitespace and Unicode space characters, so a no-break space such as
         * U+00A0, which isWhitespace rejects, still counts as blank.
         */
        @JvmStatic
        fun isBlankChar(char: Char): Boolean {
            return Character.isWhitespace(char) || Character.isSpaceChar(char)
        }

        /**
         * Returns null for any input that parseMimeType rejects; only IllegalArgumentException is
         * caught, so other exceptions still propagate.
         */
        @JvmStatic
        fun parseMimeTypeOrNull(str: String): MediaType? {
            return try {
                parseMimeType(str)
            } catch (unused: IllegalArgumentException) {
                null
            }
        }

        /**
         * Matches the type/subtype prefix, then reads parameters one match at a time, each
         * starting where the last one ended. Name and value pairs are collected into a flat array
         * that is passed to MediaType with the original string. Any remainder that doesn't match
         * throws IllegalArgumentException.
         */
        @JvmStatic
        fun parseMimeType(str: String): MediaType {
            val matcher = MediaType.TYPE_SUBTYPE.matcher(str)
            if (!matcher.lookingAt()) {
                throw IllegalArgumentException("No subtype found for: \"$str\"")
            }
            val arrayList = ArrayList<String?>()
            val matcher2 = MediaType.PARAMETER.matcher(str)
            var end = matcher.end()
            // Each pass limits the parameter matcher to the unread tail and requires a match at
            // its start, so the loop ends only when the whole string has been consumed.
            while (end < str.length) {
                matcher2.region(end, str.length)
                if (!matcher2.lookingAt()) {
                    throw IllegalArgumentException("Parameter is not formatted correctly: \"${str.substring(end)}\" for: \"$str\"")
                }
                val name = matcher2.group(1)
                // A match with no name group moves the position past it without adding a pair.
                if (name == null) {
                    end = matcher2.end()
                } else {
                    // Group 2 is preferred, with single quotes removed when it is longer than two
                    // characters, so 'utf-8' becomes utf-8; when group 2 is absent, group 3 is
                    // used as it is.
                    var value = matcher2.group(2)
                    if (value == null) {
                        value = matcher2.group(3)
                    } else if (value.startsWith("'") && value.endsWith("'") && value.length > 2) {
                        value = value.substring(1, value.length - 1)
                    }
                    arrayList.add(name)
                    arrayList.add(value)
                    end = matcher2.end()
                }
            }
            return MediaType(str, arrayList.toTypedArray())
        }

        /**
         * Returns the largest of the first argument and all the varargs; with no varargs, it
         * returns i.
         */
        @JvmStatic
        fun maxOfAll(i: Int, vararg ints: Int): Int {
            var maxVal = i
            for (i2 in ints) {
                maxVal = Math.max(maxVal, i2)
            }
            return maxVal
        }

        // Last element of the progression from start towards end with the given step.
        @JvmStatic
        fun alignUpToStep(start: Int, end: Int, step: Int): Int {
            var last = end
            if (step > 0) {
                // When start doesn't lie before end in the step's direction, end is returned
                // unchanged; a zero step throws.
                if (start < end) {
                    val endMod = end % step
                    // Kotlin's % keeps the sign of the dividend, so negative remainders are
                    // shifted into 0 until step before use. For start 0, end 10, step 3 the gap is
                    // 1, giving 9.
                    val endPositive = if (endMod < 0) endMod + step else endMod
                    val startMod = start % step
                    val diff = (endPositive - (if (startMod < 0) startMod + step else startMod)) % step
                    last -= if (diff < 0) diff + step else diff
                }
            } else {
                if (step >= 0) {
                    throw IllegalArgumentException("Step is zero.")
                }
                // Mirrors the positive case upward: for start 10, end 0, step -3 the gap is 1,
                // giving 1, the last value of 10, 7, 4, 1.
                if (start > end) {
                    val negatedStep = -step
                    val startMod = start % negatedStep
                    val startPositive = if (startMod < 0) startMod + negatedStep else startMod
                    val endMod = end % negatedStep
                    val diff = (startPositive - (if (endMod < 0) endMod + negatedStep else endMod)) % negatedStep
                    last += if (diff < 0) diff + negatedStep else diff
                }
            }
            return last
        }

        /**
         * Wraps the map so getValue returns defaultValue(key) for missing keys; plain get is
         * unaffected and the map's contents are unchanged.
         */
        @JvmStatic
        fun withDefaultValue(map: LinkedHashMap<Any?, Any?>, defaultValue: (Any?) -> Any?): Map<Any?, Any?> {
            return map.withDefault(defaultValue)
        }

        /**
         * Sizes the buffer to at least 8192 bytes or the stream's available estimate, whichever is
         * larger, then copies until end of stream; the input stream is not closed here.
         */
        @JvmStatic
        fun readAllBytes(inputStream: InputStream): ByteArray {
            val byteArrayOutputStream = ByteArrayOutputStream(Math.max(8192, inputStream.available()))
            copyStream(inputStream, byteArrayOutputStream, 8192)
            return byteArrayOutputStream.toByteArray()
        }

        /**
         * Returns one DataStore per id, creating it on first use and caching it in the shared
         * DataStores.stores map; reusing it keeps a single DataStore instance per file, as
         * DataStore requires.
         */
        @JvmStatic
        fun dataStoreFor(context: Context, id: String): DataStore<Any> {
            val stores = DataStores.stores
            var dataStore = stores.get(id)
            if (dataStore == null) {
                dataStore = DataStoreFactory.create(
                    serializer = StoreSerializer,
                    produceFile = FileProducer(9, context, id)
                )
                stores[id] = dataStore
            }
            return dataStore as DataStore<Any>
        }

        /**
         * Wraps at most once: a block that is already wrapped is returned unchanged, so repeated
         * calls don't nest wrappers.
         */
        @JvmStatic
        fun wrapIfNeeded(block: Block): Block {
            return if (block !is WrappedBlock) WrappedBlock(block) else block
        }

        /**
         * Unwraps nested blocks recursively until a BlockList is reached and returns its items;
         * any other kind of block yields an empty list.
         */
        @JvmStatic
        fun toList(block: Block): List<Any?> {
            return when (block) {
                is BlockList -> block.items
                is NestedBlock -> toList(block.inner())
                else -> emptyList()
            }
        }

        /**
         * Creates the session's temporary id on first use from a fixed prefix, a random integer
         * below one million and the current epoch milliseconds, then stores it so later calls
         * return the same value.
         */
        @JvmStatic
        fun getTempOpenId(): String {
            var tempOpenId = UserSession.getInstance().tempOpenId
            if (tempOpenId.length == 0) {
                tempOpenId = "temp_" + (Math.random() * 1E06).toInt() + "_" + Date().time.toString()
                UserSession.getInstance().tempOpenId = tempOpenId
            }
            return tempOpenId
        }

        /**
         * Records the click with the item's id and position, then opens the store app's details
         * page for the item's package. If no activity handles that intent, it opens the web store
         * page instead.
         */
        @JvmStatic
        fun parseLineItemMap(activity: Activity, item: AppItem, position: Int) {
            currentActivity = activity
            val packageName = item.package_name
            val id = item.id
            try {
                Stats.recordClick(id, position)
                val parse: Uri = Uri.parse("market://details?id="+packageName)
                val intent: Intent = Intent(Intent.ACTION_VIEW ,parse)
                intent.setPackage("com.android.vending")
                activity.startActivity(intent)
            } catch (exp: ActivityNotFoundException) {
                exp.printStackTrace()
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id="+packageName)))
            }
        }

        /**
         * Copies until read returns a negative count and returns the total number of bytes copied;
         * neither stream is flushed or closed here.
         */
        @JvmStatic fun copyStream(inputStream: InputStream, outputStream: OutputStream, bufferSize: Int): Long {
            var r = 0L
            val buffer = ByteArray(bufferSize)
            var bytesRead = inputStream.read(buffer)
            while (bytesRead >= 0) {
                outputStream.write(buffer, 0, bytesRead)
                r += bytesRead.toLong()
                bytesRead = inputStream.read(buffer)
            }
            return r
        }

        // No subtype serializer is registered, so this always reports the value's class.
        @JvmStatic fun encodeWithSerializer(serializer: PolymorphicSerializer<*>, encoder: Encoder, value: Any) {
            val baseClass = serializer.baseClass
            val valueClass = value::class
            // simpleName is null for anonymous classes, so the class's toString is reported in
            // that case.
            val className = valueClass.simpleName
            PolymorphicErrors.throwSubtypeNotRegistered(className ?: valueClass.toString(), baseClass)
        }
    }
}
