/*
 * Gathers static helpers used around the app (injection, a lazily built shared client, date and
 * time checks, JSON-to-Realm event storage, stream filters, coroutine delay) alongside barcode
 * code. encode(contents, ...) turns text into a Data Matrix BitGrid: it runs mode encoders over
 * one EncodingContext, pads, adds error correction, places modules and scales the result. The
 * instance's encode(context) is the encoder at index 4 in that run and always hands control back
 * to mode 0 through newEncoding. findRowsWithPattern calls findGuardPattern row by row, which
 * scores runs with computePatternVariance, and detect merges start and stop results into one
 * vertex array.
 */
package app.events

import android.app.Activity
import android.content.Context
import android.os.BaseBundle
import android.os.Binder
import android.os.Bundle
import android.view.View
import androidx.concurrent.futures.MessageBuilder
import androidx.constraintlayout.core.state.StateFunctions
import androidx.fragment.app.FragmentTransaction
import barcode.BarcodeWriter
import barcode.CodeFormat
import barcode.DetectedPoint
import barcode.EncodeHint
import barcode.SizeLimit
import bitmatrix.BitGrid
import bytematrix.ByteGrid
import callbacks.UseCaseCallback
import cardimage.CardImageSource
import checks.Checks
import client.Client
import client.ClientBuilder
import client.DefaultClient
import com.fasterxml.jackson.databind.JsonNode
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.iid.Registrar
import com.google.gson.JsonSyntaxException
import app.requirement.RequirementCompany
import components.ComponentProvider
import components.InstanceFactory
import app.ui.dispatch.ExecutionContext
import coroutinecore.Interceptor
import coroutinecore.Resumable
import coroutineinternal.Marker
import coroutinejobs.CancellableResumable
import coroutinejobs.DefaultDelays
import coroutinejobs.DelayScheduler
import coroutinejobs.EmptyState
import coroutinejobs.JobSupport
import coroutines.impl.StateWrapper
import app.database.SqlDatabase
import datamatrix.Base256ModeEncoder
import datamatrix.EncodingContext
import datamatrix.ErrorCorrector
import datamatrix.ModulePlacement
import datamatrix.SymbolEncoder
import datamatrix.SymbolLayout
import datamatrix.SymbolShape
import datamatrix.TextModeEncoder
import datamatrix.X12ModeEncoder
import disposable.DisposableItem
import eventmodel.EventContextInfo
import eventmodel.EventRecord
import factories.DefaultFactory
import filters.KeyFilter
import flowops.MappedFlow
import app.function.Function0
import app.function.Function1
import app.function.Function2
import holders.LabelViewHolder
import httpform.FormBuilder
import app.model4.ImageSize
import injection.HasInjector
import app.model.TagRecord
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.RealmResults
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.Locale
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import jsonparse.GsonParser
import jsonsupport.ObjectFactory
import jsonutil.JsonValues
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.internal.UndeliveredElementException
import listing.ListRow
import messaging.MessengerRpc
import net.dorviria.datasource.sharedPreferences.EightJsonSyntaxException
import net.dorviria.datasource.sqlite.Card
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.mention.Mention
import photodata.PhotoDataDao
import app.deeplink.RuntimeChecks
import app.preferences.AppPreferences
import reactive.EventStream
import reactive.FlowStream
import results.UnitValue
import rxsupport.FunctionAdapter
import rxsupport.KeyedDisposables
import sequences.GeneratorSequence
import sequences.ItemSequence
import statemapping.StateExtractor
import streamops.FilteredStream
import streamops.MappedStream
import strings.StringOps
import support.Bindings
import support.C40ModeEncoder
import app.core.sd.DateParser
import suspension.SuspendState
import tasks.PendingTask
import tasks.TaskContinuation
import tasks.TaskResults
import text.TextJoin
import app.dispatch5.UseCase

/**
 * Instances play several roles: encode(contents, ...) builds a whole Data Matrix bitmap,
 * encode(context) is one mode encoder inside that process, and then, create and construct serve
 * the task, component and object factory interfaces.
 */
open class UseCaseHelpers : TaskContinuation, InstanceFactory, ObjectFactory, BarcodeWriter, SymbolEncoder {
    companion object {
        @JvmStatic
        fun inject(activity: Activity) {
            // Fails fast with the label "activity" before touching the application. The
            // application must implement HasInjector, otherwise a RuntimeException names both the
            // application class and HasInjector.
            Objects.requireNonNull(activity, "activity")
            val application = activity.application
            if (application is HasInjector) {
                injectWith(activity, application)
            } else {
                throw RuntimeException(
                    String.format(
                        "%s does not implement %s",
                        application.javaClass.canonicalName,
                        HasInjector::class.java.canonicalName
                    )
                )
            }
        }

        @JvmStatic
        fun injectWith(obj: Any, application: HasInjector) {
            // The injector is fetched from the application on every call rather than cached, and a
            // null one is reported with the application class in the message before inject runs.
            val injector = application.androidInjector()
            Checks.checkNotNull(injector, "%s.androidInjector() returned null", application.javaClass)
            injector.inject(obj)
        }

        /**
         * Holds the client built by getDefaultInstance and stays null until the first call.
         */
        @JvmField
        var cachedInstance: DefaultClient? = null

        @JvmStatic
        fun getDefaultInstance(): Client {
            // The null check and the build both happen under the same lock, so concurrent first
            // callers build only one client and later callers get cachedInstance back.
            synchronized(LOCK) {
                var client: Client? = cachedInstance
                if (client == null) {
                    val builder = ClientBuilder()
                    builder.factory = DefaultFactory.create()
                    client = builder.build()
                    cachedInstance = client as DefaultClient
                }
                return client
            }
        }

        @JvmStatic
        fun createIsoDateFormat() = if (RuntimeChecks.instance.isAndroid()) {
            Locale.JAPAN.let { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", it) }
        } else {
            Locale.JAPAN.let { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", it) }
        }

        @JvmStatic
        fun parseDate(dateString: String): Date = try {
            // Length alone picks the parser: exactly ten characters go to
            // DateParser.createDateFormat, and any other length goes to the timestamp format. A
            // ParseException becomes an IllegalArgumentException that keeps the original as its
            // cause.
            if (dateString.length == 10) {
                DateParser.createDateFormat().parse(dateString)!!
            } else {
                createIsoDateFormat().parse(dateString)!!
            }
        } catch (e: ParseException) {
            throw IllegalArgumentException("Date parse error", e)
        }

        @JvmStatic
        fun findDispatcher(context: ExecutionContext): DelayScheduler {
            val key = Interceptor.marker
            // Uses the context's interceptor only when it can also schedule delays; any other
            // interceptor, or none at all, falls back to DefaultDelays.scheduler.
            val element = context[Interceptor.Key.instance] as? DelayScheduler
            return element ?: DefaultDelays.scheduler
        }

        @JvmStatic
        fun alignUpToStep(a: Int, b: Int, d: Int): Int {
            var offset = b
            if (d > 0) {
                if (a < b) {
                    // Both remainders are normalized into 0 until d so negative inputs work. For
                    // example a=0, b=10, d=3 gives modB=1, modA=0 and remainder 1, so the result
                    // is 9, the last of 0, 3, 6, 9.
                    val modB = (b % d).let { if (it < 0) it + d else it }
                    val modA = (a % d).let { if (it < 0) it + d else it }
                    var remainder = (modB - modA) % d
                    if (remainder < 0) remainder += d
                    offset = b - remainder
                }
            } else if (d < 0) {
                // For a negative step the roles flip: a=10, b=0, d=-3 gives modA=1 and modB=0, so
                // the result is 1, the last of 10, 7, 4, 1.
                if (a > b) {
                    val absD = -d
                    val modA_initial = (a % absD).let { if (it < 0) it + absD else it }
                    val modB = (b % absD).let { if (it < 0) it + absD else it }
                    val remainder = (modA_initial - modB) % absD
                    offset = b + if (remainder < 0) remainder + absD else remainder
                }
            } else {
                throw IllegalArgumentException("Step is zero.")
            }
            return offset
        }

        @JvmStatic
        fun isFinalState(state: UseCase.State): Boolean {
            // Only Succeeded and Failed count as final; every other State returns false.
            return state is UseCase.State.Succeeded || state is UseCase.State.Failed
        }

        @JvmField
        var DAYS_IN_MONTH = intArrayOf()

        @JvmStatic
        fun isValidDate(year: Int, month: Int, day: Int): Boolean {
            // The month is zero-based. A leap year is divisible by 4 and either not by 100 or by
            // 400, so a year divisible by 100 but not by 400 gets no extra February day. All three
            // checks must pass.
            val targetYear = year in 1..9999
            val monthValid = month in 0..11
            val dayValid = if (targetYear && monthValid) {
                val maxDaysOfMonth = DAYS_IN_MONTH[month]
                val maxDaysForDay = if (month == 1 && year % 4 == 0) {
                    if (year % 100 != 0 || year % 400 == 0) maxDaysOfMonth + 1 else maxDaysOfMonth
                } else {
                    maxDaysOfMonth
                }
                day in 1..maxDaysForDay
            } else {
                false
            }
            return targetYear && monthValid && dayValid
        }

        @JvmStatic
        fun isRangeClear(array: ByteArray, start: Int, end: Int): Boolean {
            // The bounds are clamped to the array, so an out-of-range start or end cannot throw,
            // and an empty or inverted range returns true. Only bytes equal to 1 count as set.
            val safeStart = max(start, 0)
            val safeEnd = min(end, array.size)
            for (i in safeStart until safeEnd) {
                if (array[i].toInt() == 1) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun isColumnClear(matrix: Array<ByteArray>, column: Int, start: Int, end: Int): Boolean {
            // Walks the rows from start until end within one column. Only the row bounds are
            // clamped to the matrix height; the column index is used as given.
            val safeStart = max(start, 0)
            val safeEnd = min(end, matrix.size)
            for (i in safeStart until safeEnd) {
                if (matrix[i][column].toInt() == 1) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun checkNotNegative(value: Int, message: String?): Int {
            // Returns the value unchanged so the check can be used inline; the message is placed
            // in front of " may not be negative".
            if (value < 0) {
                throw IllegalArgumentException(TextJoin.join(message, " may not be negative"))
            }
            return value
        }

        @JvmStatic
        fun requireNotNull(obj: Any?, message: String?): Any {
            // Same pattern as checkNotNegative: the object comes back as non-null Any, and the
            // message gets " may not be null" appended.
            if (obj == null) {
                throw IllegalArgumentException(TextJoin.join(message, " may not be null"))
            }
            return obj
        }

        @JvmStatic
        @Volatile
        var instance: CachedInstance? = null

        @JvmStatic
        val DEFAULT_HELPER = UseCaseHelpers()

        @JvmStatic
        val REMOVED_TASK_MARKER = Marker("REMOVED_TASK")

        @JvmStatic
        val CLOSED_EMPTY_MARKER = Marker("CLOSED_EMPTY")

        @JvmStatic
        val COMPLETING_ALREADY_MARKER = Marker("COMPLETING_ALREADY")

        @JvmStatic
        val COMPLETING_WAITING_MARKER = Marker("COMPLETING_WAITING_CHILDREN")

        @JvmStatic
        val COMPLETING_RETRY_MARKER = Marker("COMPLETING_RETRY")

        @JvmStatic
        val TOO_LATE_TO_CANCEL_MARKER = Marker("TOO_LATE_TO_CANCEL")

        @JvmStatic
        val SEALED_MARKER = Marker("SEALED")

        @JvmStatic
        val FALSE_RESULT = EmptyState(false)

        @JvmStatic
        val TRUE_RESULT = EmptyState(true)

        @JvmStatic
        val EMPTY_MARKER = Marker("EMPTY")

        @JvmStatic
        val OFFER_SUCCESS_MARKER = Marker("OFFER_SUCCESS")

        @JvmStatic
        val OFFER_FAILED_MARKER = Marker("OFFER_FAILED")

        @JvmStatic
        val POLL_FAILED_MARKER = Marker("POLL_FAILED")

        @JvmStatic
        val ENQUEUE_FAILED_MARKER = Marker("ENQUEUE_FAILED")

        @JvmStatic
        val ON_CLOSE_HANDLER_MARKER = Marker("ON_CLOSE_HANDLER_INVOKED")

        @JvmStatic
        val NULL_INSTANCE = UseCaseHelpers()

        @JvmStatic
        val NULL_MARKER = Marker("NULL")

        @JvmStatic
        val UNINITIALIZED_MARKER = Marker("UNINITIALIZED")

        @JvmStatic
        val NO_DECISION_MARKER = Marker("NO_DECISION")

        @JvmStatic
        val SHARED_INSTANCE = UseCaseHelpers()

        // Guards the lazily created default client.
        @JvmField
        val LOCK = UseCaseHelpers()

        /**
         * These are slot positions for the four points a pattern search returns. Start results go
         * to slots 0, 4, 1 and 5, and stop results to 6, 2, 7 and 3, so between them all eight
         * vertices are filled.
         */
        @JvmStatic
        val INDEXES_START_PATTERN = intArrayOf(0, 4, 1, 5)

        @JvmStatic
        val INDEXES_STOP_PATTERN = intArrayOf(6, 2, 7, 3)

        /**
         * Run widths alternate set and unset, starting with set. The start pattern covers 17 units
         * and the stop pattern 18, and computePatternVariance scales these units to measured
         * pixels.
         */
        @JvmStatic
        val START_PATTERN = intArrayOf(8, 1, 1, 1, 1, 1, 1, 3)

        @JvmStatic
        val STOP_PATTERN = intArrayOf(7, 1, 1, 3, 1, 1, 1, 2, 1)

        /**
         * One shared zero-length array, returned by toObjectArray for every empty input.
         */
        @JvmStatic
        val EMPTY_OBJECTS = arrayOfNulls<Any>(0)

        @JvmStatic
        fun toObjectArray(collection: Collection<*>): Array<Any?> {
            // Starts from the collection's reported size but trusts the iterator. If the iterator
            // yields more elements the array grows, and if it yields fewer the array is trimmed,
            // so a collection that changes size meanwhile still gives an exact array.
            val size = collection.size
            if (size == 0) {
                return EMPTY_OBJECTS
            }
            val iterator = collection.iterator()
            if (!iterator.hasNext()) {
                return EMPTY_OBJECTS
            }
            var result = arrayOfNulls<Any>(size)
            var i = 0
            while (true) {
                val newLength = i + 1
                result[i] = iterator.next()
                if (newLength >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // Grows by about half: newLength 4 gives 13 ushr 1 = 6. If that is not larger
                    // than newLength, capacity is set to 2147483645 instead, and a length already
                    // at that limit ends in OutOfMemoryError.
                    var newCapacity = newLength * 3 + 1 ushr 1
                    if (newCapacity <= newLength) {
                        if (newLength >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        newCapacity = 2147483645
                    }
                    result = Arrays.copyOf(result, newCapacity)
                } else if (!iterator.hasNext()) {
                    result = Arrays.copyOf(result, newLength)
                    return result
                }
                i = newLength
            }
        }

        @JvmStatic
        fun toTypedArray(c: Collection<*>, array: Array<Any?>): Array<Any?> {
            // An empty collection leaves the caller's array in place and writes null into its
            // first slot to mark the end.
            val size = c.size
            if (size == 0) {
                if (array.isNotEmpty()) {
                    array[0] = null
                }
                return array
            }
            val iterator = c.iterator()
            if (!iterator.hasNext()) {
                if (array.isNotEmpty()) {
                    array[0] = null
                }
                return array
            }

            // Reuses the caller's array when it is big enough. Otherwise a new array of the same
            // runtime component type is created, so the element type stays what the caller passed.
            var result = if (size <= array.size) {
                array
            } else {
                // Creates an array of the same component type as the given one.
                (java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>)
            }
            var i = 0
            while (true) {
                val newSize = i + 1
                result[i] = iterator.next()
                if (newSize >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    var newCapacity = newSize * 3 + 1 ushr 1
                    if (newCapacity <= newSize) {
                        if (newSize >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        newCapacity = 2147483645
                    }
                    result = Arrays.copyOf(result, newCapacity)
                } else if (!iterator.hasNext()) {
                    // When filling the caller's array, the slot right after the last element is
                    // set to null. For example, three elements put into an array of five leave
                    // index 3 null and index 4 untouched. A grown or newly created array is
                    // trimmed instead.
                    if (result === array) {
                        result[newSize] = null
                        return result
                    }
                    result = Arrays.copyOf(result, newSize)
                    return result
                }
                i = newSize
            }
        }

        /**
         * The order fixes each attribute's index in a TypedArray obtained with this array, so
         * reading code must use matching positions. The entries are kept in alphabetical order.
         */
        @JvmStatic
        val FLEX_CONTAINER_ATTRS = intArrayOf(
            net.eightapp.R.attr.alignContent,
            net.eightapp.R.attr.alignItems,
            net.eightapp.R.attr.dividerDrawable,
            net.eightapp.R.attr.dividerDrawableHorizontal,
            net.eightapp.R.attr.dividerDrawableVertical,
            net.eightapp.R.attr.flexDirection,
            net.eightapp.R.attr.flexWrap,
            net.eightapp.R.attr.justifyContent,
            net.eightapp.R.attr.maxLine,
            net.eightapp.R.attr.showDivider,
            net.eightapp.R.attr.showDividerHorizontal,
            net.eightapp.R.attr.showDividerVertical
        )

        /**
         * Same index rule as FLEX_CONTAINER_ATTRS, applied to the layout_ attributes and likewise
         * in alphabetical order.
         */
        @JvmStatic
        val FLEX_CHILD_ATTRS = intArrayOf(
            net.eightapp.R.attr.layout_alignSelf,
            net.eightapp.R.attr.layout_flexBasisPercent,
            net.eightapp.R.attr.layout_flexGrow,
            net.eightapp.R.attr.layout_flexShrink,
            net.eightapp.R.attr.layout_maxHeight,
            net.eightapp.R.attr.layout_maxWidth,
            net.eightapp.R.attr.layout_minHeight,
            net.eightapp.R.attr.layout_minWidth,
            net.eightapp.R.attr.layout_order,
            net.eightapp.R.attr.layout_wrapBefore
        )


        @JvmStatic
        fun toLowerCaseAscii(input: String): String {
            // Returns the same String instance when no A–Z letter appears, and allocates only once
            // the first uppercase letter is found. Characters outside A–Z, including non-ASCII
            // letters, are left alone, so the result never depends on the default locale.
            val length = input.length
            for (i in 0 until length) {
                val char = input[i]
                if (char in 'A'..'Z') {
                    // Found an uppercase char, so we need to create a new string. Converting to a char array.
                    val chars = input.toCharArray()

                    // The scan resumes at i because everything before it is already known to hold
                    // no A–Z letter. For example, 'Q' is 81, and 81 xor 32 gives 113, which is
                    // 'q'.
                    for (j in i until length) {
                        val c = chars[j]
                        // If it's an uppercase ASCII char, then...
                        if (c in 'A'..'Z') {
                            // XOR with 32 to change it to lowercase
                            chars[j] = (c.code xor 0x20).toChar()
                        }
                    }
                    return String(chars)
                }
            }
            // Already lowercase
            return input
        }

        /**
         * Parses a JSON string, recording an [EightJsonSyntaxException] in Crashlytics
         * before re-throwing any [JsonSyntaxException].
         *
         * @param json A JSON representation of a Java object.
         * @param gson The [GsonParser] used to parse the json.
         * @param cls The [Class] of the Java object that json represents.
         * @return The Java object parsed from the specified json.
         * @throws JsonSyntaxException If the json is not a valid JSON representation.
         */
        @JvmStatic
        fun parseJsonOrReport(json: String?, gson: GsonParser, cls: Class<*>?): Any? {
            // The exception recorded to Crashlytics is built with no arguments, so it is not
            // linked to the caught one; the original JsonSyntaxException still reaches the caller
            // unchanged.
            try {
                return gson.fromJson(json, cls)
            } catch (e: JsonSyntaxException) {
                val crashlytics = FirebaseCrashlytics.getInstance()
                val syntaxError = EightJsonSyntaxException()
                crashlytics.recordException(syntaxError)

                // Re-throw the JsonSyntaxException after logging it in crashlytics.
                throw e
            }
        }

        /**
         * Attribute index tables for the scanner views. As with the flex tables, the order of
         * entries sets each attribute's TypedArray index.
         */
        @JvmField
        val VIEWFINDER_ATTRS = intArrayOf(
            net.eightapp.R.attr.zxing_framing_rect_height,
            net.eightapp.R.attr.zxing_framing_rect_width,
            net.eightapp.R.attr.zxing_preview_scaling_strategy,
            net.eightapp.R.attr.zxing_use_texture_view
        )

        @JvmField
        val RESULT_VIEW_ATTRS = intArrayOf(
            net.eightapp.R.attr.zxing_possible_result_points,
            net.eightapp.R.attr.zxing_result_view,
            net.eightapp.R.attr.zxing_viewfinder_laser,
            net.eightapp.R.attr.zxing_viewfinder_mask
        )

        @JvmField
        val SCANNER_LAYOUT_ATTRS = intArrayOf(
            net.eightapp.R.attr.zxing_scanner_layout
        )

        /**
         * The view's tag holds the disposable currently bound to that view, and KeyedDisposables
         * keys each entry by the disposable's hashCode string. Rebinding a recycled view therefore
         * disposes the previous work under that key before the new disposable is tagged and added.
         * A tag that is not a DisposableItem, or one already disposed, is simply replaced.
         */
        @JvmStatic
        fun bindDisposable(compositeDisposable: KeyedDisposables, disposable: DisposableItem, view: View) {
            // Dispose the disposable previously bound to this view
            val oldDisposable = view.getTag() as? DisposableItem
            if (oldDisposable != null && !oldDisposable.isDisposed()) {
                compositeDisposable.dispose(oldDisposable.hashCode().toString())
            }
            view.setTag(disposable)

            // Insert this disposable
            compositeDisposable.add(disposable, disposable.hashCode().toString())
        }

        @JvmStatic
        fun <T> fetchWithCache(
            prefs: AppPreferences,
            key: String, // Key being matched for update
            provider: Function0<T>
        ): EventStream<T> {
            // provider.invoke() runs at call time and its value is emitted first through
            // startWith. After that, provider runs again for each preference change that passes
            // KeyFilter for key, so subscribers see the current value followed by a fresh one per
            // matching change.
            val prefsObservable = prefs.observeChanges()
            val keyFilter = KeyFilter(key, 9)
            val filtered = FilteredStream(prefsObservable, keyFilter)
            val mapper = FunctionAdapter(provider, 17)
            return MappedStream(filtered, mapper).startWith(provider.invoke())
        }

        @JvmStatic
        fun checkArgument(param: Boolean) {
            if (!param) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun requireNonNull(some: Any?, index: Int) = some ?: throw NullPointerException("at index $index")

        @JvmStatic
        fun computePatternVariance(center: IntArray, pattern: IntArray): Float {
            // Scores how well the measured run widths in center fit the pattern's proportions.
            // Total pixels over total pattern units gives one unit's width, each run's deviation
            // from its expected width is summed, and the sum is divided by total pixels. Example:
            // [16,2,2,2,2,2,2,6] against [8,1,1,1,1,1,1,3] gives a unit of 2 and a score of 0.0.
            // Fewer pixels than units, or any run off by more than 0.8 units, gives
            // POSITIVE_INFINITY.
            val moduleSize = center.size
            var patternLength = 0
            var totalFinderSize = 0
            for (i in 0 until moduleSize) {
                patternLength += center[i]
                totalFinderSize += pattern[i]
            }
            if (patternLength < totalFinderSize) {
                return Float.POSITIVE_INFINITY
            }
            val unitBarWidth = patternLength.toFloat() / totalFinderSize.toFloat()
            val maxIndividualVariance = UseCaseHelpers.MAX_INDIVIDUAL_VARIANCE * unitBarWidth
            var totalVariance = 0.0f
            for (x3 in 0 until moduleSize) {
                val counter = center[x3]
                val scaledTotalFinderSize = pattern[x3] * unitBarWidth
                var abs = counter.toFloat()
                abs = if (abs > scaledTotalFinderSize) {
                    abs - scaledTotalFinderSize
                } else {
                    scaledTotalFinderSize - abs
                }
                if (abs > maxIndividualVariance) {
                    return Float.POSITIVE_INFINITY
                }
                totalVariance += abs
            }
            return totalVariance / patternLength.toFloat()
        }

        /**
         * The largest deviation a single run may have, measured in units of one pattern module's
         * width.
         */
        private const val MAX_INDIVIDUAL_VARIANCE = 0.8f


        /**
         * Computes the total penalty for runs of five or more equal modules.
         *
         * @param matrix The input matrix.
         * @param isHorizontal Whether to scan rows (false scans columns).
         * @return The total penalty score.
         */
        @JvmStatic
        fun computeRunPenalty(matrix: ByteGrid, isHorizontal: Boolean): Int {
            var score = 0
            // Rows are scanned when isHorizontal is true, columns otherwise. Each run of n ≥ 5
            // equal cells adds 3 + (n − 5): a run of 7 adds 5, and a run of 4 adds nothing.
            val rows = if (isHorizontal) matrix.height else matrix.width
            val columns = if (isHorizontal) matrix.width else matrix.height
            val array = matrix.cells

            for (i in 0 until rows) {
                // Starting at -1 makes the first cell open a new run, as long as cells never hold
                // -1.
                var runState: Byte = -1
                var runLength = 0
                for (j in 0 until columns) {
                    val currentElement = if (isHorizontal) {
                        array[i][j]
                    } else {
                        array[j][i]
                    }

                    if (currentElement == runState) {
                        runLength++
                    } else {
                        if (runLength >= 5) {
                            // N1 = 3
                            score += 3 + (runLength - 5)
                        }
                        runState = currentElement
                        runLength = 1
                    }
                }
                // A run that reaches the end of the line is never closed inside the inner loop, so
                // it is scored here.
                if (runLength >= 5) {
                    // N1 = 3
                    score += 3 + (runLength - 5)
                }
            }
            return score
        }

        @JvmStatic
        fun wrapSerializable(obj: ValueSupplier): ValueSupplier {
            // Wrapping is idempotent: a value already in either proxy comes back as is, so
            // repeated calls never nest. Serializable values get RealmEventProxy and all others
            // get PlainSupplierProxy.
            return when {
                obj is PlainSupplierProxy || obj is RealmEventProxy -> obj // Already wrapped.
                obj is Serializable -> RealmEventProxy(obj) // A serializable object.
                else -> PlainSupplierProxy(obj) // A non-serializable object.
            }
        }

        @JvmStatic
        fun valueForOrdinal(ordinal: Int): Int {
            // Maps ordinals 0..5 to 1..6; any other ordinal, negative or above 5, falls back to 1.
            val values = intArrayOf(1, 2, 3, 4, 5, 6)
            for (value in values) {
                val index = value - 1
                if (value == 0) {
                    throw NullPointerException()
                }
                if (index == ordinal) {
                    return value
                }
            }
            return 1
        }

        @JvmStatic
        fun mapOrdinal(ordinal: Int): Int {
            // Maps 0..4 to 1..5 and everything else, including 5, to 0, unlike valueForOrdinal,
            // which defaults to 1.
            return when(ordinal) {
                0 -> 1
                1 -> 2
                2 -> 3
                3 -> 4
                4 -> 5
                else -> 0
            }
        }

        /** Whether the byte is not a UTF-8 continuation byte. */
        @JvmStatic
        fun isAsciiByte(b: Byte): Boolean {
            // Bytes are signed, so the test passes for -64..127, which is 0x00–0x7F plus
            // 0xC0–0xFF, and fails only for 0x80–0xBF.
            return b > -65
        }

        @JvmStatic
        fun callWithCallingIdentity(action: IdentityCall): Any? {
            // The call is first tried with the current binder identity. Only on SecurityException
            // is it retried with the calling identity cleared, so the retry runs as this process,
            // and finally restores the identity even if the retry throws. A second
            // SecurityException propagates to the caller.
            return try {
                action.call()
            } catch (e: SecurityException) {
                val identity = Binder.clearCallingIdentity()
                try {
                    action.call()
                } finally {
                    Binder.restoreCallingIdentity(identity)
                }
            }
        }

        @JvmStatic
        fun getThumbnail(card: CardImageSource): CardImage.Url {
            return card.buildThumbnailUrl(size = ImageSize.THUMBNAIL)
        }

        @JvmStatic
        fun callUndeliveredElement(
            onUndelivered: Function1<Any?, Any?>,
            element: Any?,
            exception: UndeliveredElementException?
        ): UndeliveredElementException? {
            // Threads a single exception through a series of handler calls. The first failure, or
            // one that is the same object as the existing exception's cause, yields a new
            // UndeliveredElementException naming the element. Later failures are attached to the
            // existing exception as suppressed. When the handler succeeds, the incoming exception,
            // possibly null, is returned unchanged.
            try {
                onUndelivered.invoke(element)
            } catch (e: Throwable) {
                if (exception == null || exception.cause === e) {
                    return UndeliveredElementException(
                        MessageBuilder.concat("Exception in undelivered element handler for ", element), e
                    )
                }
                JsonValues.addSuppressed(exception, e)
            }
            return exception
        }

        @JvmStatic
        fun clearUnsentPhotos(context: Context, photoDataDao: PhotoDataDao) {
            // The leading slash still resolves under filesDir. deleteRecursively empties that
            // directory but keeps the directory itself, and its failures are only reported, so the
            // Profile-kind rows are removed from the DAO either way.
            deleteRecursively(File(context.filesDir, "/photos/unsent"))
            photoDataDao.deleteByKind(Card.Kind.Profile)
        }

        @JvmStatic
        fun saveEvent(realm: Realm, jsonNode: JsonNode): EventRecord {
            // Upserts by id: an existing EventRecord with that id is updated in place, otherwise a
            // new one is created with it. Absent string fields become empty strings and absent
            // flags false, while fields read with getOptionalString or getStringOrNull may stay
            // null. Realm's copyToRealmOrUpdate needs an open write transaction, so callers must
            // hold one.
            val id = JsonValues.requireLong(jsonNode, "")
            val query = realm.where(EventRecord::class.java)
            query.equalTo("", id)
            var event = query.findFirst()
            if (event == null) {
                event = EventRecord()
                event.id = id
            }
            event.setTitle(JsonValues.getString(jsonNode, "title", ""))
            event.setDescription(JsonValues.getString(jsonNode, "description", ""))
            event.setEventUrl(JsonValues.getOptionalString(jsonNode, "eight_event_url"))
            event.setUrl(JsonValues.getString(jsonNode, "url", ""))
            event.setViewingUrl(JsonValues.getString(jsonNode, "viewing_url", ""))
            event.setApplicationUrl(JsonValues.getStringOrNull(jsonNode, "application_url"))
            event.setImageUrl(JsonValues.getString(jsonNode, "image_url", ""))
            event.setStartAt(JsonValues.getDate(jsonNode, "start_at"))
            event.setEndAt(JsonValues.getDate(jsonNode, "end_at"))
            event.setHideParticipant(JsonValues.getBoolean(jsonNode, "hide_participant", false))
            event.setOnAir(JsonValues.getBoolean(jsonNode, "is_onair", false))
            event.setPrivacyPolicyUrl(JsonValues.getStringOrNull(jsonNode, "privacy_policy_url"))
            event.setPrivacyPolicyText(JsonValues.getStringOrNull(jsonNode, "privacy_policy_text"))
            // context_info is stored as its own EventContextInfo carrying the event's id. Each
            // participants list present is parsed through Bindings.parseParticipant, and the
            // counts default to 0.
            if (jsonNode.has("context_info")) {
                val contextNode = jsonNode.get("context_info")
                val ownerSummary = contextNode.get("owner_and_speaker_participant_summary")
                val linkedSummary = contextNode.get("linked_participant_summary")
                val participantSummary = contextNode.get("participant_summary")
                val contextInfo = EventContextInfo()
                contextInfo.id = id
                ownerSummary.get("participants")?.let { participants ->
                    contextInfo.owners.addAll(participants.map { participant -> Bindings.parseParticipant(realm, participant) })
                }
                contextInfo.ownerCount = JsonValues.getInt(ownerSummary, "count", 0)
                linkedSummary.get("participants")?.let { participants ->
                    contextInfo.linkedParticipants.addAll(participants.map { participant -> Bindings.parseParticipant(realm, participant) })
                }
                contextInfo.linkedCount = JsonValues.getInt(linkedSummary, "count", 0)
                participantSummary.get("participants")?.let { participants ->
                    contextInfo.participants.addAll(participants.map { participant -> Bindings.parseParticipant(realm, participant) })
                }
                contextInfo.liked = JsonValues.getBoolean(contextNode, "liked", false)
                contextInfo.willRemind = JsonValues.getBoolean(contextNode, "will_remind", false)
                contextInfo.participantCount = JsonValues.getInt(participantSummary, "count", 0)
                contextInfo.asOwner = JsonValues.getBoolean(contextNode, "as_owner", false)
                contextInfo.asSpeaker = JsonValues.getBoolean(contextNode, "as_speaker", false)
                event.setContextInfo(realm.copyToRealmOrUpdate(contextInfo))
            }
            event.setSponsored(JsonValues.getBoolean(jsonNode, "sponsored", false))
            // Cleared first, so an event whose payload lacks requirement_company, or reports a
            // requirement_count of 0 or less, ends up with no company rather than a stale one from
            // an earlier save.
            event.setRequirementCompany(null)
            if (jsonNode.has("requirement_company")) {
                val requirementNode = jsonNode.get("requirement_company")
                val requirementCount = JsonValues.getLong(requirementNode, "requirement_count", 0L)
                if (requirementCount > 0L) {
                    val companyNode = requirementNode.get("company")
                    val company = RequirementCompany()
                    company.id = JsonValues.requireLong(requirementNode, "")
                    company.companyName = JsonValues.getString(companyNode, "company_name", "")
                    company.logoImageUrl = JsonValues.getString(companyNode, "logo_image_url", "")
                    company.requirementTitle = JsonValues.getString(requirementNode, "requirement_title", "")
                    company.requirementCount = requirementCount
                    event.setRequirementCompany(realm.copyToRealmOrUpdate(company))
                }
            }
            // Returns the managed copy from Realm, not the unmanaged object built above when the
            // record was new.
            return realm.copyToRealmOrUpdate(event)
        }

        @JvmStatic
        fun buildMentionParams(mentions: List<Mention>): FormBuilder {
            // Each mention adds a kind pair and then an id pair under the repeated mentions[]
            // keys, so the pairs stay adjacent and in list order. An empty list gives an empty
            // form.
            val form = FormBuilder()
            for (mention in mentions) {
                form.add("mentions[][kind]", mention.kind.value.toString())
                form.add("mentions[][id]", mention.id.toString())
            }
            return form
        }

        @JvmStatic
        fun delay(timeMillis: Long, continuation: Resumable): Any? {
            // A zero or negative delay returns at once without suspending. Long.MAX_VALUE is never
            // scheduled, so such a coroutine stays suspended until something else resumes or
            // cancels it.
            if (timeMillis <= 0L) {
                return UnitValue.INSTANCE
            }
            val cancellable = CancellableResumable(JobSupport.intercepted(continuation), 1)
            cancellable.initCancellability()
            if (timeMillis < Long.MAX_VALUE) {
                findDispatcher(cancellable.context).scheduleResumeAfterDelay(timeMillis, cancellable)
            }
            // COROUTINE_SUSPENDED is passed up to the caller while waiting; any other result
            // becomes Unit.
            val result = cancellable.getResult()
            if (result === SuspendState.COROUTINE_SUSPENDED) {
                return result
            }
            return UnitValue.INSTANCE
        }

        @JvmStatic
        fun deleteRecursively(file: File): Boolean {
            // Deletes only the contents: each subdirectory is emptied before its own delete, but
            // the file passed in is never deleted. Each failed delete is recorded to Crashlytics
            // as an IOException and makes the result false without stopping the loop. A plain
            // file, or a directory that cannot be listed, gets null from listFiles and returns
            // true.
            val files = file.listFiles()
            var success = true
            if (files != null) {
                for (child in files) {
                    if (child.isDirectory) {
                        success = success and deleteRecursively(child)
                    }
                    if (!child.delete()) {
                        child.toString()
                        FirebaseCrashlytics.getInstance().recordException(IOException("Failed to delete $child"))
                        success = false
                    }
                }
            }
            return success
        }

        @JvmStatic
        fun detect(matrix: BitGrid): List<Array<DetectedPoint?>> {
            // Looks for one start and one stop pattern. The start search begins at row 0, column
            // 0. The stop search begins at the row and column of vertices[4], the start pattern's
            // end on its top row. The array is kept only when slot 0 or 3 is filled, so the list
            // holds at most one entry, and a zero-height matrix returns an empty list.
            val list = ArrayList<Array<DetectedPoint?>>()
            var column = 0
            var row = 0
            val height = matrix.height
            if (height > 0) {
                val width = matrix.width
                val vertices = arrayOfNulls<DetectedPoint>(8)
                val startResult = findRowsWithPattern(matrix, height, width, 0, 0, START_PATTERN)
                val startIndexes = INDEXES_START_PATTERN
                for (i in 0 until 4) {
                    vertices[startIndexes[i]] = startResult[i]
                }
                val startEnd = vertices[4]
                if (startEnd != null) {
                    column = startEnd.x.toInt()
                    row = startEnd.y.toInt()
                }
                val stopResult = findRowsWithPattern(matrix, height, width, row, column, STOP_PATTERN)
                val stopIndexes = INDEXES_STOP_PATTERN
                for (i in 0 until 4) {
                    vertices[stopIndexes[i]] = stopResult[i]
                }
                if (vertices[0] != null || vertices[3] != null) {
                    list.add(vertices)
                }
            }
            return list
        }

        /** Packs up to four 6-bit values into three codewords. */
        @JvmStatic
        fun encodeToCodewords(sequence: CharSequence): String {
            // Characters are taken as 6-bit values, joined into 24 bits and split into three
            // bytes: codes 1, 2, 3, 4 give 0x0420C4, written as 0x04, 0x20, 0xC4. Missing
            // characters count as zero. Output length is min(count, 3): one byte for one
            // character, two for two, and three for three or four.
            val count = sequence.length
            if (count == 0) {
                throw IllegalStateException("StringBuilder must not be empty")
            }
            val value = (sequence[0].code shl 18) +
                ((if (count >= 2) sequence[1] else '\u0000').code shl 12) +
                ((if (count >= 3) sequence[2] else '\u0000').code shl 6) +
                (if (count >= 4) sequence[3] else '\u0000').code
            val first = (value shr 16 and 0xff).toChar()
            val second = (value shr 8 and 0xff).toChar()
            val third = (value and 0xff).toChar()
            val builder = StringBuilder(3)
            builder.append(first)
            if (count >= 2) {
                builder.append(second)
            }
            if (count >= 3) {
                builder.append(third)
            }
            return builder.toString()
        }

        @JvmStatic
        fun filterFailed(stream: FlowStream<*>): FlowStream<UseCase.State.Failed> {
            // Maps each emitted item through the mapper, then keeps only Failed states; every
            // other state is dropped rather than passed through.
            val mapper = StateExtractor.INSTANCE
            return MappedFlow(stream, mapper).ofType(UseCase.State.Failed::class.java)
        }

        @JvmStatic
        fun filterSucceeded(stream: FlowStream<*>): FlowStream<UseCase.State.Succeeded> {
            // Same map-then-type filter as filterFailed, keeping only Succeeded states.
            val mapper = StateFunctions.SUCCEEDED
            return MappedFlow(stream, mapper).ofType(UseCase.State.Succeeded::class.java)
        }

        @JvmStatic
        fun findGuardPattern(
            matrix: BitGrid,
            column: Int,
            row: Int,
            width: Int,
            pattern: IntArray,
            counters: IntArray
        ): IntArray? {
            // Counters are reset here because findRowsWithPattern reuses one array across rows.
            // They hold the widths of alternating runs, set first, starting near column. Once all
            // pattern.size runs are filled, a variance under 0.42 returns the start and end x; on
            // a miss, the window slides by two runs. The result is null if the row ends without a
            // match.
            Arrays.fill(counters, 0, counters.size, 0)
            var x = column
            var pixelDrift = 0
            // Step back over at most three set pixels before the pattern start.
            while (matrix.get(x, row) && x > 0) {
                val next = pixelDrift + 1
                if (pixelDrift >= 3) {
                    break
                }
                x--
                pixelDrift = next
            }
            val patternLength = pattern.size
            var patternStart = x
            var counterPosition = 0
            var isWhite = false
            while (x < width) {
                if (matrix.get(x, row) != isWhite) {
                    counters[counterPosition]++
                } else {
                    if (counterPosition == patternLength - 1) {
                        if (computePatternVariance(counters, pattern) < 0.42f) {
                            return intArrayOf(patternStart, x)
                        }
                        // Slides the window: the first set run and the first unset run are
                        // dropped, patternStart moves past their widths, and the rest shift down
                        // two slots. With 8 counters, slots 2..7 move to 0..5 and the position
                        // becomes 6, where the current pixel then starts a run of 1.
                        patternStart += counters[0] + counters[1]
                        val shifted = counterPosition - 1
                        System.arraycopy(counters, 2, counters, 0, shifted)
                        counters[shifted] = 0
                        counters[counterPosition] = 0
                        counterPosition = shifted
                    } else {
                        counterPosition++
                    }
                    counters[counterPosition] = 1
                    isWhite = !isWhite
                }
                x++
            }
            // A pattern ending exactly at the row's right edge is never closed by a color change,
            // so it is checked once more here, with x − 1, the last column, as its end.
            if (counterPosition == patternLength - 1 && computePatternVariance(counters, pattern) < 0.42f) {
                return intArrayOf(patternStart, x - 1)
            }
            return null
        }

        @JvmStatic
        fun findRowsWithPattern(
            matrix: BitGrid,
            height: Int,
            width: Int,
            startRow: Int,
            startColumn: Int,
            pattern: IntArray
        ): Array<DetectedPoint?> {
            // First finds a matching row, sampling every fifth row from startRow, then walks up
            // one row at a time to the topmost match, which gives points 0 and 1. It then follows
            // the pattern downward, accepting a row only when both ends moved less than 5 pixels.
            // Points 2 and 3 lie on the last accepted row, or on the top row if no later row
            // matched.
            val result = arrayOfNulls<DetectedPoint>(4)
            val counters = IntArray(pattern.size)
            var row = startRow
            var found: Boolean
            while (true) {
                if (row >= height) {
                    found = false
                    break
                }
                var loc = findGuardPattern(matrix, startColumn, row, width, pattern, counters)
                if (loc != null) {
                    // Walk upwards to the first row that still matches.
                    while (row > 0) {
                        row--
                        val previous = findGuardPattern(matrix, startColumn, row, width, pattern, counters)
                        if (previous == null) {
                            row++
                            break
                        }
                        loc = previous
                    }
                    val y = row.toFloat()
                    result[0] = DetectedPoint(loc!![0].toFloat(), y)
                    result[1] = DetectedPoint(loc[1].toFloat(), y)
                    found = true
                    break
                }
                row += 5
            }
            var stopRow = row + 1
            if (found) {
                var previousLoc = intArrayOf(result[0]!!.x.toInt(), result[1]!!.x.toInt())
                var skippedRows = 0
                while (stopRow < height) {
                    val loc = findGuardPattern(matrix, previousLoc[0], stopRow, width, pattern, counters)
                    if (loc != null && abs(previousLoc[0] - loc[0]) < 5 && abs(previousLoc[1] - loc[1]) < 5) {
                        previousLoc = loc
                        skippedRows = 0
                    } else {
                        // skippedRows counts consecutive misses. The 27th miss in a row ends the
                        // loop, and the subtraction below steps stopRow back over the misses to
                        // the last matching row.
                        if (skippedRows > 25) {
                            break
                        }
                        skippedRows++
                    }
                    stopRow++
                }
                stopRow -= skippedRows + 1
                val y = stopRow.toFloat()
                result[2] = DetectedPoint(previousLoc[0].toFloat(), y)
                result[3] = DetectedPoint(previousLoc[1].toFloat(), y)
            }
            // A match spanning fewer than 10 rows is discarded by clearing all four points: a top
            // row of 20 and a last row of 25 give 5. When no start row was found the difference is
            // 1, so the already-empty result stays empty.
            if (stopRow - row < 10) {
                Arrays.fill(result, null)
            }
            return result
        }

        @JvmStatic
        fun queryVisibleIds(managedRealm: Realm, isVisible: Boolean): RealmResults<TagRecord> {
            // Selects TagRecord rows whose queried field equals ID_VISIBLE or ID_INVISIBLE, as
            // isVisible chooses. findAll returns live RealmResults tied to managedRealm's thread.
            val query: RealmQuery<TagRecord> = managedRealm.where(TagRecord::class.java)
            val visibility = if (isVisible) "ID_VISIBLE" else "ID_INVISIBLE"
            query.equalTo("", visibility)
            return query.findAll()
        }

        @JvmStatic
        fun getAppCardPackage(context: Context): String {
            // The name is derived from the running package name by StringOps.replace of "app" with
            // "card". isPackageMatched compares this derived name with the original, so its result
            // depends on whether the replacement changed anything.
            return StringOps.replace(getPackageNameOf(context), "app", "card")
        }

        @JvmStatic
        fun isPackageMatched(context: Context): Boolean {
            return getPackageNameOf(context) == getAppCardPackage(context)
        }

        @JvmStatic
        fun getVersionName(context: Context): String {
            // Flags 0 requests no extra package data, and the package looked up is this app's own.
            @Suppress("deprecation")
            return context.packageManager.getPackageInfo(context.packageName, 0).versionName
        }

        @JvmStatic
        fun isValidTime(hour: Int, minute: Int, second: Int): Boolean {
            // The ranges are half-open: hour 0–23, minute and second 0–59, so a second value of 60
            // is rejected.
            return hour in 0 until HOURS_IN_DAY && minute in 0 until MINUTES_IN_HOUR && second in 0 until SECONDS_IN_MINUTE
        }

        @JvmStatic
        fun floorMod(x: Long, y: Long): Long {
            // A negative remainder is shifted up by y, so a positive y always gives 0 until y. For
            // example, x=-7 and y=3: -7 % 3 is -1, so the result is 2. A y of 0 throws
            // ArithmeticException.
            val mod = x % y
            return if (mod < 0L) mod + y else mod
        }

        @JvmStatic
        fun getPackageNameOf(context: Context): String {
            return context.packageName
        }

        @JvmStatic
        fun createProvider(function: Function2<Any?, Any?, Any?>): ItemSequence<Any?> {
            return GeneratorSequence(function)
        }

        @JvmStatic
        fun applySlideAnimations(transaction: FragmentTransaction): FragmentTransaction {
            // The arguments are enter, exit, popEnter and popExit, in that order, so forward
            // navigation slides left and going back slides right.
            return transaction.setCustomAnimations(
                net.eightapp.R.anim.fragment_slide_left_enter,
                net.eightapp.R.anim.fragment_slide_left_exit,
                net.eightapp.R.anim.fragment_slide_right_enter,
                net.eightapp.R.anim.fragment_slide_right_exit
            )
        }

        private const val MINUTES_IN_HOUR = 60
        private const val SECONDS_IN_MINUTE = 60
        private const val HOURS_IN_DAY = 24

        @JvmStatic
        fun unwrapValue(value: Any?): Any? {
            // A StateWrapper with a non-null state yields that state; a wrapper holding null is
            // returned itself, and any other value passes through unchanged.
            if (value is StateWrapper) {
                return value.state ?: value
            }
            return value
        }

        @JvmStatic
        fun createIllegalAccessError(exception: IllegalAccessException): RuntimeException {
            // Always throws the RuntimeException instead of returning it, with the
            // IllegalAccessException as its cause.
            throw RuntimeException(
                "Unexpected IllegalAccessException occurred (Gson 2.9.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                exception
            )
        }

        /** Converts milliseconds to nanoseconds, clamping to the [Long] range. */
        @JvmStatic
        fun toNanosClamped(timeMillis: Long): Long {
            // 9223372036854 is Long.MAX_VALUE divided by 1,000,000, rounded down, and any input at
            // or above it returns Long.MAX_VALUE. For example, 1500 ms gives 1,500,000,000 ns,
            // while zero and negative inputs give 0.
            return if (timeMillis > 0L) {
                if (timeMillis >= 9223372036854L) Long.MAX_VALUE else 1000000L * timeMillis
            } else {
                0L
            }
        }

        @JvmStatic
        fun observeStates(useCase: UseCase): FlowStream<*> {
            // Converts the use case's states to a FlowStream and attaches UseCaseCallback for the
            // same use case through onEach.
            return useCase.states().toFlowStream().onEach(UseCaseCallback(useCase, 26))
        }
    }

    override fun encode(contents: String, format: CodeFormat?, width: Int, height: Int, hints: Map<*, *>): BitGrid {
        // Only DATA_MATRIX is accepted, and the contents must not be empty. Hints may set the
        // symbol shape, which defaults to FORCE_NONE, and the minimum and maximum SizeLimit.
        // Absent hints leave those null, and a hint value of another type fails its cast.
        if (contents.isEmpty()) {
            throw IllegalArgumentException("Found empty contents")
        }
        if (format != CodeFormat.DATA_MATRIX) {
            throw IllegalArgumentException("Can only encode DATA_MATRIX, but got " + format)
        }
        var shape = SymbolShape.FORCE_NONE
        var maxSize: SizeLimit? = null
        val requestedShape = hints[EncodeHint.DATA_MATRIX_SHAPE] as SymbolShape?
        if (requestedShape != null) {
            shape = requestedShape
        }
        var minSize = hints[EncodeHint.MIN_SIZE] as SizeLimit?
        if (minSize == null) {
            minSize = null
        }
        val requestedMaxSize = hints[EncodeHint.MAX_SIZE] as SizeLimit?
        if (requestedMaxSize != null) {
            maxSize = requestedMaxSize
        }
        // Encoders indexed by encoding mode.
        val encoders = arrayOf<SymbolEncoder>(
            JobSupport(),
            C40ModeEncoder(),
            TextModeEncoder(),
            X12ModeEncoder(),
            UseCaseHelpers(),
            Base256ModeEncoder()
        )
        // The encoding loop starts in mode 0. Each encoder consumes characters from context and
        // may set newEncoding to request another mode, which takes effect on the next pass. Index
        // 4 is a fresh UseCaseHelpers whose encode(context) always sets mode 0 when it finishes.
        val context = EncodingContext(contents)
        context.shape = shape
        context.minSize = minSize
        context.maxSize = maxSize
        // A message wrapped in one of these two seven-character headers plus the two-character
        // trailer is shortened. One codeword stands for the header, position skips past it, and
        // skipAtEnd keeps the trailer out of encoding.
        if (contents.startsWith("[)>\u001E05\u001D") && contents.endsWith("\u001E\u0004")) {
            context.writeCodeword('\u00ec')
            context.skipAtEnd = 2
            context.position += 7
        } else if (contents.startsWith("[)>\u001E06\u001D") && contents.endsWith("\u001E\u0004")) {
            context.writeCodeword('\u00ed')
            context.skipAtEnd = 2
            context.position += 7
        }
        var encodingMode = 0
        while (context.hasMoreCharacters()) {
            encoders[encodingMode].encode(context)
            val newMode = context.newEncoding
            if (newMode >= 0) {
                context.newEncoding = -1
                encodingMode = newMode
            }
        }
        val codewordCount = context.codewordCount()
        context.updateSymbolInfo()
        val capacity = context.symbolInfo.dataCapacity
        // One extra codeword is written when space remains and the last mode is not 0, 4 or 5.
        // Mode 4 is excluded because encode(context) already ends its own run with the 0x1F
        // character.
        if (codewordCount < capacity && encodingMode != 0 && encodingMode != 5 && encodingMode != 4) {
            context.writeCodeword('\u00fe')
        }
        val codewords = context.codewords
        // The first padding codeword is written as is; later ones come from their position. With 5
        // codewords, (6 × 149) % 253 = 135, plus 130 gives 265, which is over 254, so 11 is
        // appended.
        if (codewords.length < capacity) {
            codewords.append('\u0081')
        }
        // Fill the remaining capacity with pseudo-random padding codewords.
        while (codewords.length < capacity) {
            var padding = (codewords.length + 1) * 149 % 253 + 1 + 129
            if (padding > 254) {
                padding -= 254
            }
            codewords.append(padding.toChar())
        }
        val dataCodewords = context.codewords.toString()
        // The symbol is looked up again from the final codeword count and the hints. Error
        // correction is then appended, and the codewords are laid out over the data area only,
        // without any frame modules.
        val symbolInfo = SymbolLayout.lookup(dataCodewords.length, shape, minSize, maxSize)
        val fullCodewords = ErrorCorrector.encode(dataCodewords, symbolInfo)
        val placement = ModulePlacement(fullCodewords, symbolInfo.dataWidth(), symbolInfo.dataHeight())
        // Walks the data area along diagonals starting at row 4, column 0, with pos counting
        // codewords placed. At four start points on the left edge, chosen by the row and column
        // counts, a codeword is split over fixed corner positions instead of the regular shape.
        var col = 0
        var pos = 0
        var row = 4
        while (true) {
            var cornerRow = placement.rows
            // Corner 1, at the bottom-left start: three modules go to the bottom row's left end
            // and five to the top-right corner, in bit order 1 to 8.
            if (row == cornerRow && col == 0) {
                cornerRow--
                placement.placeModule(cornerRow, 0, pos, 1)
                placement.placeModule(placement.rows - 1, 1, pos, 2)
                placement.placeModule(placement.rows - 1, 2, pos, 3)
                placement.placeModule(0, placement.columns - 2, pos, 4)
                placement.placeModule(0, placement.columns - 1, pos, 5)
                placement.placeModule(1, placement.columns - 1, pos, 6)
                placement.placeModule(2, placement.columns - 1, pos, 7)
                placement.placeModule(3, placement.columns - 1, pos, 8)
                pos++
            }
            var secondCornerRow = placement.rows
            // Corner 2, used when the column count is not divisible by 4: three modules run up the
            // bottom of the left edge, and five wrap to the top-right.
            if (row == secondCornerRow - 2 && col == 0 && placement.columns % 4 != 0) {
                secondCornerRow -= 3
                placement.placeModule(secondCornerRow, 0, pos, 1)
                placement.placeModule(placement.rows - 2, 0, pos, 2)
                placement.placeModule(placement.rows - 1, 0, pos, 3)
                placement.placeModule(0, placement.columns - 4, pos, 4)
                placement.placeModule(0, placement.columns - 3, pos, 5)
                placement.placeModule(0, placement.columns - 2, pos, 6)
                placement.placeModule(0, placement.columns - 1, pos, 7)
                placement.placeModule(1, placement.columns - 1, pos, 8)
                pos++
            }
            var thirdCornerRow = placement.rows
            // Corner 3, used when the column count leaves 4 after dividing by 8: it starts on the
            // left edge like corner 2, and its top-right part takes the corner 1 shape.
            if (row == thirdCornerRow - 2 && col == 0 && placement.columns % 8 == 4) {
                thirdCornerRow -= 3
                placement.placeModule(thirdCornerRow, 0, pos, 1)
                placement.placeModule(placement.rows - 2, 0, pos, 2)
                placement.placeModule(placement.rows - 1, 0, pos, 3)
                placement.placeModule(0, placement.columns - 2, pos, 4)
                placement.placeModule(0, placement.columns - 1, pos, 5)
                placement.placeModule(1, placement.columns - 1, pos, 6)
                placement.placeModule(2, placement.columns - 1, pos, 7)
                placement.placeModule(3, placement.columns - 1, pos, 8)
                pos++
            }
            var fourthCornerRow = placement.rows
            // Corner 4, tested at row rows + 4 and column 2 when the column count is divisible by
            // 8: it takes the bottom-left and bottom-right cells plus a 2 by 3 block at the
            // top-right.
            if (row == fourthCornerRow + 4 && col == 2 && placement.columns % 8 == 0) {
                fourthCornerRow--
                placement.placeModule(fourthCornerRow, 0, pos, 1)
                placement.placeModule(placement.rows - 1, placement.columns - 1, pos, 2)
                placement.placeModule(0, placement.columns - 3, pos, 3)
                placement.placeModule(0, placement.columns - 2, pos, 4)
                placement.placeModule(0, placement.columns - 1, pos, 5)
                placement.placeModule(1, placement.columns - 3, pos, 6)
                placement.placeModule(1, placement.columns - 2, pos, 7)
                placement.placeModule(1, placement.columns - 1, pos, 8)
                pos++
            }
            // Sweep upward diagonally.
            do {
                // Only cells inside the area that have no bit yet receive a codeword, so positions
                // already taken by a corner codeword are skipped.
                if (row < placement.rows && col >= 0 && !placement.hasBit(col, row)) {
                    placement.placeUtah(row, col, pos)
                    pos++
                }
                row -= 2
                col += 2
            } while (row >= 0 && col < placement.columns)
            // Moves from the end of the upward diagonal to the start of the downward one, one row
            // down and three columns right.
            row++
            col += 3
            var rowCount: Int
            // Sweep downward diagonally.
            do {
                if (row >= 0 && col < placement.columns && !placement.hasBit(col, row)) {
                    placement.placeUtah(row, col, pos)
                    pos++
                }
                row += 2
                col -= 2
                rowCount = placement.rows
            } while (row < rowCount && col >= 0)
            // Then moves three rows down and one column right, to the start of the next upward
            // diagonal. The walk ends once both the row and the column have passed the area's
            // edges.
            row += 3
            col++
            if (row >= rowCount) {
                val columnCount = placement.columns
                if (col >= columnCount) {
                    // If the bottom-right cell was left unfilled, it and the cell one up and one
                    // left are set.
                    if (!placement.hasBit(columnCount - 1, rowCount - 1)) {
                        placement.setBit(placement.columns - 1, placement.rows - 1, true)
                        placement.setBit(placement.columns - 2, placement.rows - 2, true)
                    }
                    val dataWidth = symbolInfo.dataWidth()
                    val dataHeight = symbolInfo.dataHeight()
                    // Builds the full symbol by framing each data region with a top row
                    // alternating set and clear, a solid left column, a right column alternating
                    // by row, and a solid bottom row. Each region 8 cells wide therefore takes 10
                    // columns.
                    val grid = ByteGrid(symbolInfo.symbolWidth(), symbolInfo.symbolHeight())
                    var matrixY = 0
                    for (y in 0 until dataHeight) {
                        if (y % symbolInfo.matrixHeight == 0) {
                            var matrixX = 0
                            for (x in 0 until symbolInfo.symbolWidth()) {
                                grid.set(matrixX, matrixY, x % 2 == 0)
                                matrixX++
                            }
                            matrixY++
                        }
                        var matrixX = 0
                        for (x in 0 until dataWidth) {
                            if (x % symbolInfo.matrixWidth == 0) {
                                grid.set(matrixX, matrixY, true)
                                matrixX++
                            }
                            grid.set(matrixX, matrixY, placement.bits[placement.columns * y + x].toInt() == 1)
                            matrixX++
                            val regionWidth = symbolInfo.matrixWidth
                            if (x % regionWidth == regionWidth - 1) {
                                grid.set(matrixX, matrixY, y % 2 == 0)
                                matrixX++
                            }
                        }
                        matrixY++
                        val regionHeight = symbolInfo.matrixHeight
                        if (y % regionHeight == regionHeight - 1) {
                            var borderX = 0
                            for (x in 0 until symbolInfo.symbolWidth()) {
                                grid.set(borderX, matrixY, true)
                                borderX++
                            }
                            matrixY++
                        }
                    }
                    val inputWidth = grid.width
                    val inputHeight = grid.height
                    // Scales by the largest whole factor that fits and centers the symbol. A 10 by
                    // 10 symbol requested at 45 by 30 gives a multiple of min(4, 3) = 3, left
                    // padding (45 − 30) / 2 = 7, and top padding 0. If either requested side is
                    // smaller than the symbol, the output is the symbol's own size at multiple 1
                    // with no padding.
                    val outputWidth = max(width, inputWidth)
                    val outputHeight = max(height, inputHeight)
                    val multiple = min(outputWidth / inputWidth, outputHeight / inputHeight)
                    var leftPadding = (outputWidth - inputWidth * multiple) / 2
                    var topPadding = (outputHeight - inputHeight * multiple) / 2
                    val output: BitGrid
                    if (height >= inputHeight && width >= inputWidth) {
                        output = BitGrid(width, height)
                    } else {
                        output = BitGrid(inputWidth, inputHeight)
                        leftPadding = 0
                        topPadding = 0
                    }
                    // The bits are cleared before drawing, so only set modules are painted with
                    // setRegion.
                    val length = output.bits.size
                    for (i in 0 until length) {
                        output.bits[i] = 0
                    }
                    var inputY = 0
                    while (inputY < inputHeight) {
                        var outputX = leftPadding
                        var inputX = 0
                        // Each set module becomes a multiple by multiple block. topPadding grows
                        // by multiple after each symbol row and so serves as the output y.
                        while (inputX < inputWidth) {
                            if (grid.get(inputX, inputY).toInt() == 1) {
                                output.setRegion(outputX, topPadding, multiple, multiple)
                            }
                            inputX++
                            outputX += multiple
                        }
                        inputY++
                        topPadding += multiple
                    }
                    return output
                }
            }
        }
    }

    fun createTables(db: SqlDatabase) = app.database.DatabaseSchema.createTables(db)

    override fun encode(context: EncodingContext) {
        // This is the mode 4 encoder. It takes characters with codes 32 to 94 as 6-bit values:
        // 32–63 stay as they are, and 64–94 have 64 subtracted, so 'A' (65) becomes 1. Every four
        // values are packed into three codewords. After each group, any lookAheadTest answer other
        // than 4, this encoder's index in encode's table, ends the run and requests mode 0.
        val buffer = StringBuilder()
        var unlatch = 1
        while (true) {
            val hasMore = context.hasMoreCharacters()
            unlatch = 1
            if (!hasMore) {
                break
            }
            var value = context.currentChar().code
            if (value >= 32 && value <= 63) {
                buffer.append(value.toChar())
            } else {
                if (value < 64 || value > 94) {
                    // Any other character code is passed to Checks.illegalCharacter, and encoding
                    // stops with an exception.
                    Checks.illegalCharacter(value.toChar())
                    throw NullPointerException()
                }
                value -= 64
                buffer.append(value.toChar())
            }
            context.position++
            if (buffer.length < 4) {
                continue
            }
            context.writeCodewords(encodeToCodewords(buffer))
            buffer.delete(0, 4)
            // The check runs only after a full group, so no partial group is pending when the run
            // ends here.
            if (Checks.lookAheadTest(context.message, context.position, 4) != 4) {
                context.newEncoding = 0
                break
            }
        }
        // Unlatch character.
        buffer.append('\u001f')
        try {
            // After the 0x1F is appended, the buffer holds 1 to 4 values: up to three leftover
            // characters plus that unlatch value.
            val count = buffer.length
            if (count != 0) {
                // Nothing is left over. If the remaining characters fit into at most two free
                // codewords, the unlatch is left out entirely; for example, 2 characters remaining
                // with 2 free codewords write nothing more.
                if (count == 1) {
                    context.updateSymbolInfo()
                    var available = context.symbolInfo.dataCapacity - context.codewordCount()
                    val remaining = context.remainingCharacters()
                    if (remaining > available) {
                        context.updateSymbolInfo(context.codewordCount() + 1)
                        available = context.symbolInfo.dataCapacity - context.codewordCount()
                    }
                    if (remaining <= available && available <= 2) {
                        return
                    }
                }
                if (count > 4) {
                    throw IllegalStateException("Count must not exceed 4")
                }
                // restChars is the number of real characters before the unlatch. They are written,
                // packed with it, when more input follows, when there are three of them, or when
                // reserving room for them still leaves at least three free codewords. Otherwise
                // position moves back by restChars and symbolInfo is cleared, so those characters
                // are encoded again in mode 0.
                val restChars = count - 1
                val encoded = encodeToCodewords(buffer)
                if (context.hasMoreCharacters() || restChars > 2) {
                    unlatch = 0
                }
                if (restChars <= 2) {
                    context.updateSymbolInfo(context.codewordCount() + restChars)
                    if (context.symbolInfo.dataCapacity - context.codewordCount() >= 3) {
                        context.updateSymbolInfo(context.codewordCount() + encoded.length)
                        unlatch = 0
                    }
                }
                if (unlatch != 0) {
                    context.symbolInfo = null
                    context.position -= restChars
                } else {
                    context.writeCodewords(encoded)
                }
            }
        } finally {
            // Runs on every exit path, including the early return and any exception, so the
            // caller's loop always switches back to mode 0 after this encoder.
            context.newEncoding = 0
        }
    }

    fun bindLabel(viewHolder: LabelViewHolder, item: ListRow.Label) {
        Bindings.bindText(viewHolder.view(), item.text)
    }

    override fun then(result: Any?): PendingTask {
        // A Bundle holding the google.messenger key becomes a completed task with a null result.
        // Any other Bundle, or null, completes with the bundle itself, and a result that is not a
        // Bundle fails the cast.
        val bundle: BaseBundle? = result as Bundle?
        val requestCounter = MessengerRpc.counter
        return if (bundle != null && bundle.containsKey("google.messenger")) {
            TaskResults.completed(null)
        } else {
            TaskResults.completed(bundle)
        }
    }

    override fun create(container: ComponentProvider): Any? {
        return Registrar.`_lambda$getComponents$1$Registrar`(container)
    }

    override fun construct(): Any {
        // Each call returns a new, empty ConcurrentHashMap, so no state is shared between results.
        return ConcurrentHashMap<Any, Any>()
    }
}
