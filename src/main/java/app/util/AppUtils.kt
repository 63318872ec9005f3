package app.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.KeyguardManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.util.LongSparseArray
import android.widget.EditText
import androidx.biometric.KeyguardApi23
import androidx.biometric.KeyguardApi16
import androidx.media3.exoplayer.video.OoOoOo0O0o0oO0o0_2
import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule
import com.bumptech.glide.PlayerSettings
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import common.CommonUtils
import coroutines.ContextElement
import coroutines.ContextFolder
import coroutines.ContextKey
import coroutines.CoroutineContext
import coroutines.EmptyContext
import coroutines.blocking.SuspendBlock
import coroutines.runner.BlockingRunner
import database.Database
import database.tasks.BlockingTransactionTask
import html.HtmlParser
import html.factories.ElementsSupplier
import html.nodes.Document
import html.nodes.Element
import html.nodes.NodeIterator
import html.parser.CharacterReader
import html.parser.EndTag
import html.parser.HtmlTreeBuilder
import html.parser.ParseSettings
import html.parser.StartTag
import html.parser.Token
import html.parser.TreeBuilderState
import html.predicates.EvaluatorPredicate
import html.select.Elements
import html.select.Evaluator
import `j$`.util.Spliterators
import `j$`.util.stream.Collectors
import `j$`.util.stream.StreamSupport
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.RandomAccessFile
import java.io.StringReader
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import org.json.JSONObject
import primitives.DigitTable
import primitives.IntArrayView
import ranges.NumberRange
import reflection.KotlinClass
import runtime.ClassReference
import subtitle.SubtitleStyle
import tv.danmaku.ijk.media.player.ui.IjkVideoView

var appContext: Context? = null
var unusedField: Field? = null
var unthemedEntriesField: Field? = null
var unusedField2: Field? = null
var resourcesChecked: Boolean = false
var themedResourceCacheClass: Class<*>? = null
var fieldChecked: Boolean = false
var unusedBoolean: Boolean = false
var unusedFlag: Boolean = false
var nativeArch: Int = 1

fun runBlockingCompat(function: Function2<*, *, *>): Any? {
    val wasInterrupted = Thread.interrupted()
    try {
        val block = SuspendBlock(function, null)
        return BlockingRunner.runBlocking(EmptyContext.INSTANCE, block)
    } finally {
        if (wasInterrupted) Thread.currentThread().interrupt()
    }
}

fun applySubtitleStyle(view: IjkVideoView) {
    view.subtitleView.setStyle(SubtitleStyle.current())
    view.subtitleView.setApplyEmbeddedFontSizes(false)
    view.subtitleView.setApplyEmbeddedStyles(!PlayerSettings.subtitleStyle())
    if (CommonUtils.getFloat("subtitle_position", 0.0f) != 0.0f) {
        view.subtitleView.setBottomPosition(CommonUtils.getFloat("subtitle_position", 0.0f))
    }
    if (CommonUtils.getFloat("subtitle_text_size", 0.0f) != 0.0f) {
        view.subtitleView.setFractionalTextSize(CommonUtils.getFloat("subtitle_text_size", 0.0f))
    }
}

fun toUpperAsciiCase(input: String): String {
    val length = input.length
    var i = 0
    while (i < length) {
        val c = input[i]
        if (c >= 'a' && c <= 'z') {
            val chars = input.toCharArray()
            for (index in i until length) {
                val ch = chars[index]
                if (ch in 'a'..'z') {
                    chars[index] = (ch.code xor 0x20).toChar()
                }
            }
            return String(chars)
        }
        i++
    }
    return input
}

fun saturatedCast(value: Long): Int {
    if (value > 2147483647L) {
        return Int.MAX_VALUE
    }
    if (value < -2147483648L) {
        return Int.MIN_VALUE
    }
    return value.toInt()
}

fun parseJsonElement(json: String): JsonElement {
    return try {
        JsonParser.parseString(json)
    } catch (e: Throwable) {
        // older Gson versions only offer the instance parser
        @Suppress("DEPRECATION")
        JsonParser().parse(json)
    }
}

fun parseIntOrNull(str: String): Int? {
    val parsed: Long? = run {
        if (str.isEmpty()) {
            return@run null
        }
        val start = if (str[0] == '-') 1 else 0
        if (start == str.length) {
            return@run null
        }
        var index = start
        val first = str[index++]
        val firstDigit: Int = if (first < '\u0080') DigitTable.asciiDigits[first.code].toInt() else -1
        if (firstDigit < 0 || firstDigit >= 10) {
            return@run null
        }
        // accumulates negatively so that Long.MIN_VALUE is still reachable
        var accum = -firstDigit.toLong()
        val radix = 10L
        val cap = Long.MIN_VALUE / radix
        while (index < str.length) {
            val c = str[index++]
            val digit: Int = if (c < '\u0080') DigitTable.asciiDigits[c.code].toInt() else -1
            if (digit < 0 || digit >= 10 || accum < cap) {
                return@run null
            }
            val scaled = accum * radix
            if (scaled < digit.toLong() + Long.MIN_VALUE) {
                return@run null
            }
            accum = scaled - digit.toLong()
        }
        if (start != 0) {
            accum
        } else if (accum == Long.MIN_VALUE) {
            null
        } else {
            -accum
        }
    }
    return if (parsed != null && parsed == parsed.toInt().toLong()) parsed.toInt() else null
}

fun loadGlideModule(glideModule: String): OkHttpGlideModule {
    val okHttpGlideModule: Any
    val clazz: Class<*>
    try {
        clazz = Class.forName(glideModule)
    } catch (e: ClassNotFoundException) {
        throw IllegalArgumentException("Unable to find GlideModule implementation", e)
    }

    try {
        okHttpGlideModule = clazz.getDeclaredConstructor().newInstance()
    } catch (e: InstantiationException) {
        throwGlideModuleError(clazz, e)
    } catch (e: IllegalAccessException) {
        throwGlideModuleError(clazz, e)
    } catch (e: NoSuchMethodException) {
        throwGlideModuleError(clazz, e)
    } catch (e: InvocationTargetException) {
        throwGlideModuleError(clazz, e)
    }
    return if (okHttpGlideModule is OkHttpGlideModule) {
        okHttpGlideModule
    } else {
        throw RuntimeException("Expected instanceof GlideModule, but found: $okHttpGlideModule")
    }
}

fun getJsonObjectsOrSingle(jsonObject: JsonObject, key: String): ArrayList<JsonObject> {
    val values = ArrayList<JsonObject>()
    if (!jsonObject.has(key)) return values

    if (jsonObject[key].isJsonObject) {
        values.add(jsonObject[key].asJsonObject)
    } else {
        for (element in jsonObject.getAsJsonArray(key)) values.add(element.asJsonObject)
    }
    return values
}

fun getIfKeyMatches(element: ContextElement, key: ContextKey): ContextElement? {
    return if (element.key != key) null else element
}

fun isKeyguardSecure(context: Context): Boolean {
    val manager = getKeyguardManager(context) ?: return false
    return if (Build.VERSION.SDK_INT >= 23) {
        KeyguardApi23.isDeviceSecure(manager)
    } else {
        KeyguardApi16.isKeyguardSecure(manager)
    }
}

fun intFromBytes(b1: Byte, b2: Byte, b3: Byte, b4: Byte): Int {
    return (b1.toInt() shl 24) or ((b2.toInt() and 0xff) shl 16) or ((b3.toInt() and 0xff) shl 8) or
        (b4.toInt() and 0xff)
}

fun plusContext(element: ContextElement, context: CoroutineContext): CoroutineContext {
    return if (context !== EmptyContext.INSTANCE) {
        context.fold(element, ContextFolder(1)) as CoroutineContext
    } else {
        element
    }
}

fun doubleToMantissaBits(d: Double): Long {
    CommonUtils.checkArgument("not a normal value", isFiniteExponent(d))
    val exponent = Math.getExponent(d)
    val rawBits = java.lang.Double.doubleToRawLongBits(d) and 4503599627370495L
    return if (exponent == -1023) rawBits shl 1 else rawBits or 4503599627370496L
}

fun isCpuAbi(abi: String): Boolean {
    @Suppress("DEPRECATION")
    val cpuAbi = Build.CPU_ABI
    if (!TextUtils.isEmpty(cpuAbi) && cpuAbi.equals(abi, ignoreCase = true)) {
        return true
    }
    try {
        val field = Build::class.java.getDeclaredField("CPU_ABI2")
        val cpuAbi2 = field.get(null) as? String
        if (TextUtils.isEmpty(cpuAbi2)) {
            return false
        }
        return cpuAbi2.equals(abi, ignoreCase = true)
    } catch (e: Exception) {
        return false
    }
}

// reads the ELF machine type of the system libc
@Synchronized
fun detectNativeArch(): Int {
    val header = ByteArray(20)
    val file = File(Environment.getRootDirectory(), "lib/libc.so")
    if (file.canRead()) {
        var raf: RandomAccessFile? = null
        try {
            raf = RandomAccessFile(file, "r")
            raf.readFully(header)
            val machine = (header[18].toInt() and 0xFF) or ((header[19].toInt() and 0xFF) shl 8)
            when (machine) {
                3 -> nativeArch = 3
                8 -> nativeArch = 4
                40 -> nativeArch = 2
                183 -> nativeArch = 5
                else -> Log.e("NativeBitmapFactory", "libc.so is unknown arch: " + Integer.toHexString(machine))
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            if (raf != null) {
                try {
                    raf.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }
    return nativeArch
}

fun equalsIgnoreAsciiCase(sequenceA: CharSequence, sequenceB: String): Boolean {
    val lengthA = sequenceA.length
    if (sequenceA === sequenceB) {
        return true
    }
    if (lengthA != sequenceB.length) {
        return false
    }
    for (i in 0 until lengthA) {
        val charA = sequenceA[i]
        val charB = sequenceB[i]
        if (charA == charB) continue
        val lowerA = ((charA.code or 0x20) - 97).toChar()
        val lowerB = ((charB.code or 0x20) - 97).toChar()
        if (lowerA >= '\u001a' || lowerA != lowerB) {
            return false
        }
    }
    return true
}

fun minusKey(element: ContextElement, key: ContextKey): CoroutineContext {
    if (element.key == key) {
        return EmptyContext.INSTANCE
    }
    return element
}

// prepends an empty animator spanning the longest child so the set lasts that long
fun playTogetherPadded(set: AnimatorSet, list: ArrayList<Animator>) {
    val size = list.size
    var totalDuration = 0L
    for (i in 0 until size) {
        val animator = list[i]
        val startDelay = animator.startDelay
        totalDuration = Math.max(totalDuration, animator.duration + startDelay)
    }
    val padding: Animator = ValueAnimator.ofInt(0, 0)
    padding.setDuration(totalDuration)
    list.add(0, padding)
    set.playTogether(list)
}

fun javaClassOf(kClass: KotlinClass): Class<*> {
    return (kClass as ClassReference).jClass
}

fun throwGlideModuleError(clazz: Class<*>, e: ReflectiveOperationException): Nothing {
    throw RuntimeException("Unable to instantiate GlideModule implementation for $clazz", e)
}

fun checkRadix(radix: Int) {
    if (radix !in 2..36) {
        throw IllegalArgumentException(
            "radix $radix was not in valid range ${NumberRange(2, 36, 1)}"
        )
    }
}

fun parseHtmlDocument(html: String): Document {
    val worker = HtmlTreeBuilder()
    val reader = StringReader(html)
    val parser = HtmlParser(worker)
    worker.document = Document("http://www.w3.org/1999/xhtml", "").also { document ->
        document.parser = parser
    }
    worker.parser = parser
    worker.settings = ParseSettings.htmlDefault
    worker.reader = CharacterReader(reader, 32768).also {
        it.newlinePositions = null
    }
    worker.tokeniser = html.parser.Tokeniser(worker)
    worker.stack = ArrayList(32)
    worker.seenTags = HashMap()
    worker.start = StartTag(2, worker)
    worker.currentToken = worker.start
    worker.baseUri = ""
    worker.state = TreeBuilderState.Initial
    worker.originalState = null
    worker.baseUriSetFromDoc = false
    worker.headElement = null
    worker.formElement = null
    worker.formattingElements = ArrayList()
    worker.tmplInsertMode = ArrayList()
    worker.pendingTableCharacters = ArrayList()
    worker.emptyEnd = EndTag(3, worker)
    worker.framesetOk = true
    worker.fosterInserts = false
    val tokeniser = worker.tokeniser
    while (true) {
        if (!tokeniser.isEmitPending) {
            tokeniser.state.read(tokeniser, tokeniser.reader)
            continue
        }
        val builder = tokeniser.charsBuilder
        val len = builder.length
        val charPending = tokeniser.charPending
        var token: Token = charPending
        if (len != 0) {
            val str = builder.toString()
            builder.delete(0, builder.length)
            charPending.data = str
            tokeniser.charsString = null
        } else {
            val next = tokeniser.charsString
            if (next != null) {
                charPending.data = next
                tokeniser.charsString = null
            } else {
                tokeniser.isEmitPending = false
                token = tokeniser.emitPending
            }
        }
        worker.currentToken = token
        worker.process(token)
        if (token.type == 6) {
            while (!worker.stack.isEmpty()) {
                worker.pop()
            }
            worker.reader.close()
            worker.reader = null
            worker.tokeniser = null
            worker.stack = null
            worker.seenTags = null
            return worker.document
        }
        token.reset()
    }
}

fun primitiveToWrapper(kClass: KotlinClass): Class<*> {
    val javaLangClass: Class<*> = (kClass as ClassReference).jClass
    if (!javaLangClass.isPrimitive) {
        return javaLangClass
    }
    val name = javaLangClass.name
    return when (name) {
        "boolean" -> java.lang.Boolean::class.java
        "byte" -> java.lang.Byte::class.java
        "char" -> Character::class.java
        "short" -> java.lang.Short::class.java
        "int" -> java.lang.Integer::class.java
        "long" -> java.lang.Long::class.java
        "float" -> java.lang.Float::class.java
        "double" -> java.lang.Double::class.java
        "void" -> Void::class.java
        else -> javaLangClass
    }
}

fun charEquals(first: Char, second: Char, ignoreCase: Boolean): Boolean {
    if (first == second) {
        return true
    }
    if (!ignoreCase) {
        return false
    }
    val upperFirst = Character.toUpperCase(first)
    val upperSecond = Character.toUpperCase(second)
    return upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond)
}

fun getStringsOrSingle(jsonObject: JsonObject, key: String): ArrayList<String> {
    val values = ArrayList<String>()
    if (!jsonObject.has(key)) return values

    if (jsonObject[key].isJsonPrimitive) {
        values.add(getTrimmedString(jsonObject, key))
    } else if (jsonObject[key].isJsonArray) {
        for (jo in jsonObject.getAsJsonArray(key)) values.add(jo.asString)
    }
    return values
}

fun toLowerAsciiCase(input: String): String {
    val length = input.length
    var i = 0
    while (i < length) {
        val c = input[i]
        if (c >= 'A' && c <= 'Z') {
            val chars = input.toCharArray()
            for (index in i until length) {
                val ch = chars[index]
                if (ch in 'A'..'Z') {
                    chars[index] = (ch.code xor 0x20).toChar()
                }
            }
            return String(chars)
        }
        i++
    }
    return input
}

fun indexOfInt(values: IntArray, target: Int, fromIndex: Int, toIndex: Int): Int {
    var i = fromIndex
    while (i < toIndex) {
        if (values[i] == target) {
            return i
        }
        i++
    }
    return -1
}

fun flushThemedResourceCache(obj: Any?) {
    if (!resourcesChecked) {
        try {
            themedResourceCacheClass = Class.forName("android.content.res.ThemedResourceCache")
        } catch (e: ClassNotFoundException) {
            Log.e("ResourcesFlusher", "Could not find ThemedResourceCache class", e)
        }
        resourcesChecked = true
    }
    val cacheClass = themedResourceCacheClass ?: return
    if (!fieldChecked) {
        try {
            val declaredField = cacheClass.getDeclaredField("mUnthemedEntries")
            unthemedEntriesField = declaredField
            declaredField.isAccessible = true
        } catch (e: NoSuchFieldException) {
            Log.e("ResourcesFlusher", "Could not retrieve ThemedResourceCache#mUnthemedEntries field", e)
        }
        fieldChecked = true
    }
    val field = unthemedEntriesField ?: return
    val cache: LongSparseArray<*>? = try {
        field.get(obj) as LongSparseArray<*>?
    } catch (e: IllegalAccessException) {
        Log.e("ResourcesFlusher", "Could not retrieve value from ThemedResourceCache#mUnthemedEntries", e)
        null
    }
    cache?.clear()
}

fun jsonObjectOrEmpty(jsonElement: JsonElement): JsonObject {
    return try {
        val jsonNew: JsonElement = if (jsonElement.isJsonPrimitive) {
            parseJsonElement(jsonElement.asJsonPrimitive.asString)
        } else jsonElement
        jsonNew.asJsonObject
    } catch (e: Exception) {
        JsonObject()
    }
}

fun jsonToStringMap(inputJson: JsonElement): HashMap<String, String> {
    val stringMap = HashMap<String, String>()

    val jsonObject = jsonObjectOrEmpty(inputJson)
    for ((key, _) in jsonObject.entrySet()) {
        stringMap[key] = getTrimmedString(jsonObject, key)
    }

    return stringMap
}

fun isInputTypePresent(editText: EditText): Boolean = editText.inputType != 0

fun collectionToIntArray(collection: Collection<*>): IntArray {
    if (collection is IntArrayView) {
        return Arrays.copyOfRange(collection.array, collection.start, collection.end)
    }
    val boxed = collection.toTypedArray()
    val length = boxed.size
    val result = IntArray(length)
    for (i in 0 until length) {
        result[i] = (boxed[i] as Number).toInt()
    }
    return result
}

fun getTrimmedString(jsonObject: JsonObject, parentKey: String): String = try {
    jsonObject.getAsJsonPrimitive(parentKey).asString.trim()
} catch (e: Exception) {
    ""
}

fun isValidJsonObjectString(stringIn: String?): Boolean {
    return try {
        if (TextUtils.isEmpty(stringIn)) {
            false
        } else {
            JSONObject(stringIn)
            true
        }
    } catch (e: Exception) {
        false
    }
}

fun mapToJsonObject(dictionary: Map<String, String?>): JsonObject {
    val json = JsonObject()
    for (k in dictionary.keys) {
        val e = dictionary[k]
        json.addProperty(k, e)
    }
    return json
}

fun isFiniteExponent(d: Double): Boolean {
    return Math.getExponent(d) <= 1023
}

fun getKeyguardManager(context: Context): KeyguardManager? {
    if (Build.VERSION.SDK_INT >= 23) {
        return KeyguardApi23.getKeyguardManager(context)
    }
    val service = context.getSystemService("keyguard")
    if (service is KeyguardManager) {
        return service
    }
    return null
}

fun streamToCollection(evaluator: Evaluator, root: Element): Elements {
    evaluator.reset()
    return StreamSupport.stream(
        Spliterators.spliteratorUnknownSize(NodeIterator(root, Element::class.java), 273),
        false
    )
        .filter(EvaluatorPredicate(evaluator, root, 2))
        .collect(Collectors.toCollection(ElementsSupplier(3)))
}

fun getLocaleCompat(configuration: Configuration): Locale {
    return if (Build.VERSION.SDK_INT >= 24) {
        OoOoOo0O0o0oO0o0_2.oOoOoOo0oO0oO0o0(configuration.locales)
    } else {
        @Suppress("DEPRECATION")
        configuration.locale
    }
}

fun checkedCast(value: Long): Int {
    val result = value.toInt()
    CommonUtils.checkInRange(value, "Out of range: %s", result.toLong() == value)
    return result
}

fun performBlocking(db: Database, isReadOnly: Boolean, inTransaction: Boolean, function: Function1<*, *>): Any? {
    db.assertNotMainThread()
    if (db.inCompatibilityMode() && !db.inTransaction() && db.suspendingTransactionId.get() != null) {
        throw IllegalStateException("Cannot access database on a different coroutine context inherited from a suspending transaction.")
    }
    return runBlockingCompat(BlockingTransactionTask(null, function, db, inTransaction, isReadOnly))
}

fun asIntList(vararg values: Int): List<*> {
    if (values.isEmpty()) {
        return Collections.emptyList<Any>()
    }
    return IntArrayView(0, values.size, values)
}
