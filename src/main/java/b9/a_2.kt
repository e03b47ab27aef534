/*
 * Adapts one object to many callback interfaces: methods with alternatives branch on w, while the
 * rest do the same thing whatever w is. For w equal to 0, b reads a JSON object into a builder
 * field by field. The F_2 path turns a report into UTF-8 bytes, c pretty-prints log messages, and
 * f and run forward results to location, telemetry or map-provider handlers. The companion holds
 * stateless static helpers that append values to a caller's StringBuilder, parse numbers and log
 * style properties.
 */
package b9

import D7.f_2
import Ge.s_2
import I6.g_2
import Le.e_2
import U0.h_2
import a9.F_2
import a9.o_2
import android.os.Parcel
import android.util.Base64
import android.util.JsonReader
import android.util.Log
import com.google.crypto.tink.shaded.protobuf.m_2
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.RecordUtils
import com.mapbox.common.EventsServiceResponseCallback
import com.mapbox.common.FlushOperationResultCallback
import com.mapbox.common.TelemetryUtilsResponseCallback
import com.mapbox.common.location.GoogleDeviceLocationProvider
import com.mapbox.common.module.okhttp.NetworkUsageListener
import com.mapbox.maps.MapProvider
import com.mapbox.maps.MapboxLogger
import com.mapbox.maps.MapboxStyleManager
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.mapbox.maps.module.telemetry.MapTelemetryImpl
import org.json.JSONObject
import java.io.IOException
import java.nio.charset.Charset
import java.util.regex.Matcher

// One class serving several callback interfaces; w selects the behaviour.
class a_2(@JvmField val w: Int) : b_2.a_2, f_2, s_2.c_2, FlushOperationResultCallback, EventsServiceResponseCallback, TelemetryUtilsResponseCallback, Ue.a_2.b_2, g_2 {

    /**
     * Forwards the call unchanged to NetworkUsageListener.a; w is not consulted.
     */
    override fun a(call: e_2): s_2 {
        return NetworkUsageListener.a(call)
    }

    override fun apply_2(o: Any?): Any? {
        // Any argument that is not an F_2 makes the cast throw ClassCastException.
        val report = o as F_2
        // The text from b_2.a.a is encoded as UTF-8 bytes.
        return b_2.a.a(report).toByteArray(Charset.forName("UTF-8"))
    }

    @Throws(IOException::class)
    override fun b(reader: JsonReader): Any? {
        // Only w equal to 0 parses here; every other w hands the whole reader to b_2.a.
        when (w) {
            0 -> {
                val encoder = b_2.a
                val builder = o_2.b_2()
                reader.beginObject()
                // Unknown names go to skipValue so the reader stays aligned on the next name;
                // fields that never appear keep the builder's defaults.
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "name" -> {
                            val name = reader.nextString()
                            if (name == null) {
                                throw NullPointerException("Null name")
                            }
                            builder.c = name
                        }
                        "size" -> builder.b = reader.nextLong()
                        "uuid" -> {
                            // Malformed Base64 makes decode throw IllegalArgumentException; the
                            // decoded bytes become text through the charset F_2.a.
                            val bytes = Base64.decode(reader.nextString(), 2)
                            builder.d = String(bytes, F_2.a)
                        }
                        "baseAddress" -> builder.a = reader.nextLong()
                        else -> reader.skipValue()
                    }
                }
                // endObject must follow the loop to consume the closing brace before the builder's
                // result is returned.
                reader.endObject()
                return builder.a()
            }
            else -> return b_2.a(reader)
        }
    }

    override fun c(message: String) {
        // Only the first and last characters are checked, so "[1,2]" and "{bad}" both count as
        // JSON.
        val isJson = message.startsWith("{") && message.endsWith("}") || message.startsWith("[") && message.endsWith("]")
        val tag = "RetrofitLoggingInterceptor"
        if (isJson) {
            // JSONObject accepts only objects: "[1,2]" or "{bad}" throw here and fall back to
            // logging the raw text.
            try {
                // toString(4) indents nested members by four spaces.
                Log.d(tag, JSONObject(message).toString(4))
            } catch (e: Exception) {
                Log.d(tag, message)
            }
        } else {
            Log.d(tag, message)
        }
    }

    override fun f(e: Exception) {
        // w equal to 6 routes to d, every other value to f.
        when (w) {
            6 -> GoogleDeviceLocationProvider.d(e)
            else -> GoogleDeviceLocationProvider.f(e)
        }
    }

    override fun run(expected: Expected<String, Int>) {
        // For example w 16 calls MapTelemetryImpl.b, while w 3 matches no case and falls through
        // to MapTelemetryImpl.c.
        when (w) {
            16 -> MapTelemetryImpl.b(expected)
            17 -> MapTelemetryImpl.a(expected)
            9 -> MapProvider.c(expected)
            10 -> MapProvider.b(expected)
            else -> MapTelemetryImpl.c(expected)
        }
    }

    companion object {
        @JvmStatic
        fun o(d: Double, builder: StringBuilder, suffix: String) {
            // Appends the RecordUtils text of d, then suffix, to the caller's builder.
            builder.append(RecordUtils.fieldToString(d))
            builder.append(suffix)
        }

        /**
         * Appends value and the three strings in order, mutating the caller's builder.
         */
        @JvmStatic
        fun u(builder: StringBuilder, value: Int, first: String, second: String, third: String) {
            builder.append(value)
            builder.append(first)
            builder.append(second)
            builder.append(third)
        }

        /**
         * Builds the same text as u, passes it to h_2.I, then always throws NullPointerException,
         * so it never returns normally.
         */
        @JvmStatic
        fun v(builder: StringBuilder, value: Int, first: String, second: String, third: String) {
            builder.append(value)
            builder.append(first)
            builder.append(second)
            builder.append(third)
            h_2.I(builder.toString())
            throw NullPointerException()
        }

        @JvmStatic
        fun p(value: Long, suffix: String, builder: StringBuilder) {
            builder.append(RecordUtils.fieldToString(value))
            builder.append(suffix)
        }

        @JvmStatic
        fun t(value: String, suffix: String, builder: StringBuilder) {
            builder.append(RecordUtils.fieldToString(value))
            builder.append(suffix)
        }

        /**
         * Mutates builder and returns its full text with text and c added at the end.
         */
        @JvmStatic
        fun j(builder: StringBuilder, text: String, c: Char): String {
            builder.append(text)
            builder.append(c)
            return builder.toString()
        }

        /**
         * Adds first, second and third to the result of m_2.v(value).
         */
        @JvmStatic
        fun e(value: Int, first: Int, second: Int, third: Int): Int {
            return m_2.v(value) + first + second + third
        }

        /**
         * For example i(5, "id=") yields "id=5".
         */
        @JvmStatic
        fun i(value: Int, prefix: String): String {
            return StringBuilder(prefix).append(value).toString()
        }

        @JvmStatic
        fun l(text: String): StringBuilder {
            return StringBuilder().append(text)
        }

        @JvmStatic
        fun m(value: String, message: String): StringBuilder {
            return StringBuilder()
        }

        @JvmStatic
        fun h(message: String, element: JsonElement): Double {
            return element.asString.toDouble()
        }

        /**
         * A group that took no part in the match gives null and !! throws NullPointerException;
         * non-numeric text throws NumberFormatException.
         */
        @JvmStatic
        fun d(matcher: Matcher, group: Int): Float {
            return matcher.group(group)!!.toFloat()
        }

        /**
         * Each oldChar in value becomes newChar before the Visibility lookup; message is unused.
         */
        @JvmStatic
        fun g(value: String, oldChar: Char, newChar: Char, message: String, companion: Visibility.Companion): Visibility {
            return companion.valueOf(value.replace(oldChar, newChar))
        }

        /**
         * Writes the count before returning the iterator, so the caller must write exactly that
         * many elements afterwards for a reader to stay in step.
         */
        @JvmStatic
        fun n(list: List<*>, parcel: Parcel): Iterator<*> {
            parcel.writeInt(list.size)
            return list.iterator()
        }

        /**
         * A null exception message is appended as "null"; the log uses the builder's whole text,
         * and a fresh builder seeded with text is returned.
         */
        @JvmStatic
        fun k(exception: RuntimeException, builder: StringBuilder, tag: String, text: String): StringBuilder {
            builder.append(exception.message)
            Log.e(tag, builder.toString())
            return StringBuilder(text)
        }

        /**
         * Appends the layer property value to builder and logs the whole text at error level.
         */
        @JvmStatic
        fun r(manager: MapboxStyleManager, layerId: String, property: String, builder: StringBuilder, tag: String) {
            builder.append(manager.getStyleLayerProperty(layerId, property))
            Log.e(tag, builder.toString())
        }

        /**
         * Logs the light property value's string form; message is unused.
         */
        @JvmStatic
        fun q(manager: MapboxStyleManager, id: String, property: String, message: String, tag: String) {
            MapboxLogger.logE(tag, manager.getStyleLightProperty(id, property).toString())
        }

        /**
         * Adds key with value to jsonObject, replacing any earlier value for that key.
         */
        @JvmStatic
        fun s(value: Double, jsonObject: JsonObject, key: String) {
            jsonObject.addProperty(key, value)
        }
    }
}
