/*
 * Puts several unrelated callbacks behind one class, with the constructor's fieldId choosing which
 * branch apply, b and extract run. Instances chain through apply: branch 2 uses a SwitchHelper(6),
 * branch 21 uses SwitchHelper(5), and branch 26 passes its query cursor to SwitchHelper(27). The
 * companion holds static string helpers and rememberNew, which hands a new m_2 to the composer
 * before returning it.
 */
package unnamed

import H.m_2
import L6.l_2
import N2.G
import N2.Q_2
import N2.t_2
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.Parcelable
import android.util.Base64
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.ComponentRegistrarProcessor
import com.google.firebase.platforminfo.LibraryVersionComponent
import kotlin.jvm.internal.Intrinsics
import org.json.JSONException
import org.json.JSONObject
import t8.B_2
import t8.J_2
import z2.P_2
import java.util.Locale

// Several small callbacks in one class; fieldId selects which one runs.
class SwitchHelper(val fieldId: Int) : s8.g_2, C2.i_2,
    LibraryVersionComponent.VersionExtractor<Context>,
    P1.e_2.b_2, P1.e_2.a_2, Qd.g_2.b_2, S6.k_2.b_2,
    ComponentRegistrarProcessor {
    companion object {
        @JvmStatic
        fun hashWithText(seed: Int, multiplier: Int, text: String): Int {
            // Adds seed to the string hash and then multiplies, with Int overflow wrapping. For
            // text "a" (hash 97), seed 3 and multiplier 31, the result is (97+3)*31 = 3100.
            return (text.hashCode() + seed) * multiplier
        }

        @JvmStatic
        fun rememberNew(composer: androidx.compose.runtime.a_2): m_2 {
            val value = m_2()
            composer.D(value)
            return value
        }

        @JvmStatic
        fun concatWithChar(suffix: Char, first: String, second: String): String {
            return StringBuilder(first).append(second).append(suffix).toString()
        }

        @JvmStatic
        fun concatWithInts(first: Int, second: Int, prefix: String, middle: String): String {
            // The two ints go after prefix and after middle, so (1, 2, "x", "-") gives "x1-2".
            return StringBuilder(prefix).append(first).append(middle).append(second).toString()
        }

        @JvmStatic
        fun appendRecyclerViewState(view: RecyclerView, builder: StringBuilder): String {
            // Appends the result of view.C() to the caller's builder, so the builder keeps that
            // text after the call.
            builder.append(view.C())
            return builder.toString()
        }

        @JvmStatic
        fun wrapInts(prefix: String, first: Int, second: Int, middle: String, suffix: String): String {
            return StringBuilder(prefix).append(first).append(middle).append(second).append(suffix).toString()
        }

        @JvmStatic
        fun concat(first: String, second: String): String {
            return first + second
        }

        @JvmStatic
        fun appendIntAndBuild(builder: StringBuilder, value: Int, suffix: String): String {
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun upperCaseChecked(
            locale: Locale?,
            localeExpression: String,
            text: String,
            targetLocale: Locale,
            resultExpression: String
        ): String {
            // If locale is null, this throws a NullPointerException whose message names
            // localeExpression.
            Intrinsics.checkNotNullExpressionValue(locale, localeExpression)
            // The case rules come from targetLocale. For example, a Turkish locale maps 'i' to a
            // dotted capital İ.
            val upper = (text as java.lang.String).toUpperCase(targetLocale)
            Intrinsics.checkNotNullExpressionValue(upper, resultExpression)
            return upper
        }

        @JvmStatic
        fun appendAll(builder: StringBuilder, first: String, second: String, third: String, fourth: String) {
            builder.append(first)
            builder.append(second)
            builder.append(third)
            builder.append(fourth)
        }

        @JvmStatic
        fun logJsonException(exception: JSONException, builder: StringBuilder) {
            // The exception message is appended after any text already in the builder, and the
            // whole string goes to Qd.m_2.f.
            builder.append(exception.message)
            Qd.m_2.f(builder.toString())
        }
    }

    private fun ignore(value: Any?) {}

    override fun processRegistrar(registrar: ComponentRegistrar): List<Component<*>> {
        return registrar.components
    }

    override fun apply(input: Any?): Any? {
        // Each listed branch casts input to its own type. Any other fieldId treats input as a
        // Cursor and returns true when it has at least one row, so an input of the wrong type
        // throws ClassCastException.
        when (fieldId) {
            2 -> {
                val address = ((input as t_2).m()).x
                val transform = SwitchHelper(6)
                return B_2.x(
                    if (address != null) J_2.a_2(address, transform)
                    else J_2.b_2(address, transform)
                )
            }
            5 -> {
                return P_2.b((input as Bundle))
            }
            6 -> {
                return (input as P_2).y
            }
            18 -> {
                return (input as q3.c_2).b
            }
            19 -> {
                return (input as q3.c_2).c
            }
            21 -> {
                val bundle = input as Bundle
                // A missing list under key Q_2.L gives an empty Q_2. Otherwise the list and
                // SwitchHelper(5) go to C2.c_2.a, and the result is spread into Q_2 as P_2 values.
                val parcelableArrayList = bundle.getParcelableArrayList<Parcelable>(Q_2.L)
                return if (parcelableArrayList == null) Q_2() else Q_2(
                    *(C2.c_2.a(
                        parcelableArrayList,
                        SwitchHelper(5)
                    ) as List<P_2>).toTypedArray()
                )
            }
            26 -> {
                // The join keeps only contexts that have at least one event, and DISTINCT drops
                // the repeats caused by several events per context. Branch 27 reads these columns
                // by position.
                val query = (
                        input as SQLiteDatabase).rawQuery(
                    "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    arrayOf<String>()
                )
                val transform = SwitchHelper(27)
                return S6.k_2.J(query, transform) as List<*>
            }
            27 -> {
                val cursor = input as Cursor
                val list = ArrayList<Any?>()
                // moveToNext starts before the first row, so every row is visited and an empty
                // cursor gives an empty list. Column 0 (_id) is never read.
                while (cursor.moveToNext()) {
                    val build = l_2.a()
                    build.b(cursor.getString(1))
                    build.c = V6.a_2.b(cursor.getInt(2))
                    val string = cursor.getString(3)
                    // Flag 0 is Base64.DEFAULT. A null extras column stays null and is not
                    // decoded.
                    build.b = if (string == null) null else Base64.decode(string, 0)
                    list.add(build.a())
                }
                return list
            }
            else -> {
                return (input as Cursor).getCount() > 0
            }
        }
    }

    override fun b(input: Any?) {
        when (fieldId) {
            // Only fieldId 3 acts, by releasing the input's b field; every other id does nothing.
            3 -> {
                (input as G.c_2).b.release()
            }
            else -> return
        }
    }

    override fun c(
        json: JSONObject,
        handler: Qd.j_2?
    ) = Unit

    override fun extract(context: Context): String {
        when (fieldId) {
            8 -> {
                val applicationInfo = context.applicationInfo
                // A null applicationInfo gives an empty string; otherwise the SDK level becomes
                // decimal text such as "34".
                return if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
            }
            9 -> {
                val applicationInfo = context.applicationInfo
                return if (applicationInfo != null) applicationInfo.minSdkVersion.toString() else ""
            }
            10 -> {
                // Features are checked in a fixed order and the first match wins, so a device
                // reporting both television and watch gives "tv". No match gives an empty string.
                return if (context.packageManager.hasSystemFeature("android.hardware.type.television")) {
                    "tv"
                } else if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) {
                    "watch"
                } else if (context.packageManager.hasSystemFeature("android.hardware.type.automotive")) {
                    "auto"
                } else if (context.packageManager.hasSystemFeature("android.hardware.type.embedded")) {
                    "embedded"
                } else
                    ""
            }
            else -> {
                // When no installer is recorded this is null, which gives an empty string;
                // otherwise the name is passed through FirebaseCommonRegistrar.a.
                val installerPackageName =
                    context.packageManager.getInstallerPackageName(context.getPackageName())
                return if (installerPackageName != null) FirebaseCommonRegistrar.a(installerPackageName) else ""
            }
        }
    }
}
