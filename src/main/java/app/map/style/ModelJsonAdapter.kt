/*
 * Holds helpers for map styling and report parsing. ModelJsonAdapter is one class whose
 * constructor index picks its behaviour: either the View property an animation frame writes, or
 * the report record a JSON object is parsed into. Parsing streams through the object. Each branch
 * opens it, feeds known keys into a record builder, skips the rest, and closes it before building,
 * while nested lists go through JsonListReader. The top-level functions keep no state. One family
 * formats a layer failure into a caller-owned StringBuilder and returns the layer id, another sets
 * an expression-valued property on a layer, and the rest compute integers or join strings.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.map.style

import android.animation.ValueAnimator
import android.util.Base64
import android.util.JsonReader
import android.view.View
import androidx.datastore.preferences.protobuf.l_2
import animation.AnimationSupport
import app.mapbox.util.JsonListReader
import app.mapbox.util.MapboxCallbackAdapter
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.generated.CircleLayer
import com.mapbox.maps.extension.style.layers.generated.FillExtrusionLayer
import com.mapbox.maps.extension.style.layers.generated.FillLayer
import com.mapbox.maps.extension.style.layers.generated.HillshadeLayer
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.generated.LocationIndicatorLayer
import com.mapbox.maps.extension.style.layers.generated.ModelLayer
import com.mapbox.maps.extension.style.layers.generated.RasterLayer
import com.mapbox.maps.extension.style.layers.generated.SkyLayer
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.layers.properties.PropertyValue
import report.FileContents
import report.LibraryInfo
import report.RolloutAssignment
import report.RolloutParameter
import report.ThreadInfo

fun scaleWithOffset(
    value: Int,
    fromScale: Int,
    toScale: Int,
    additionalOffset: Int
): Int {
    // Multiplies before dividing so integer truncation happens only once, at the end. For example,
    // value 10, fromScale 3, toScale 4 and offset 1 give 30 / 4 = 7, plus 1 = 8. A toScale of 0
    // throws ArithmeticException, and a product beyond Int range wraps before the division.
    return value * fromScale / toScale + additionalOffset
}

/**
 * valueIndex is fixed at construction and checked on every call, so one instance always animates
 * the same View property and always parses the same record type.
 */
class ModelJsonAdapter(val valueIndex: Int) : AnimationSupport.ValueApplier, JsonListReader.ValueReader {
    override fun applyAnimatedValue(
        animation: ValueAnimator,
        value: View
    ) {
        // Index 22 writes translationX and 23 writes translationY. Index 24 writes both scale axes
        // from one value, so the view scales uniformly. Every other index, negative ones included,
        // writes alpha. The animator must produce Float values, or the cast throws
        // ClassCastException.
        when (valueIndex) {
            22 -> value.translationX = animation.animatedValue as Float
            23 -> value.translationY = animation.animatedValue as Float
            else -> if (valueIndex == 24) {
                val animatedValue = animation.animatedValue as Float
                value.scaleX = animatedValue
                value.scaleY = animatedValue
            } else {
                value.alpha = animation.animatedValue as Float
            }
        }
    }

    /**
     * Expects the reader to sit just before an object. Each branch consumes that whole object,
     * skipping unknown keys with skipValue, so the reader is left on the next token for whatever
     * reads after it, such as a list reader.
     */
    override fun readJson(reader: JsonReader): Any? {
        // 26 parses LibraryInfo, 27 FileContents and 28 RolloutParameter; any other index falls
        // through to ThreadInfo.
        when (valueIndex) {
            26 -> {
                // Reading the shared field makes sure the reader class is initialized.
                val logger = JsonListReader.logger
                val builder = LibraryInfo.Builder()
                reader.beginObject()
                while (reader.hasNext()) {
                    val key = reader.nextName()
                    // A repeated key overwrites the earlier value on the builder, so the last
                    // occurrence wins.
                    when (key) {
                        "arch" -> {
                            val arch = reader.nextString()
                            if (arch == null) {
                                throw NullPointerException("Null arch")
                            } else {
                                builder.arch = arch
                                continue
                            }
                        }

                        "buildId" -> {
                            val buildId = reader.nextString()
                            if (buildId == null) {
                                throw NullPointerException("Null buildId")
                            } else {
                                builder.buildId = buildId
                                continue
                            }
                        }

                        "libraryName" -> {
                            val libraryName = reader.nextString()
                            if (libraryName == null) {
                                throw NullPointerException("Null libraryName")
                            } else {
                                builder.libraryName = libraryName
                                continue
                            }
                        }

                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                // Whether an absent arch, buildId or libraryName is rejected is left to the
                // builder's build.
                return builder.build()
            }

            27 -> {
                // Reading the shared field makes sure the reader class is initialized.
                val logger = JsonListReader.logger
                val builder = FileContents.Builder()
                reader.beginObject()
                while (reader.hasNext()) {
                    val key = reader.nextName()
                    when (key) {
                        "contents" -> {
                            // The string is decoded from Base64 into raw bytes; malformed Base64
                            // text makes decode throw IllegalArgumentException.
                            var contents = Base64.decode(reader.nextString(), 2)
                            if (contents == null) {
                                throw NullPointerException("Null contents")
                            } else {
                                builder.contents = contents
                                continue
                            }
                        }

                        "filename" -> {
                            var filename = reader.nextString()
                            if (filename == null) {
                                throw NullPointerException("Null filename")
                            } else {
                                builder.filename = filename
                                continue
                            }
                        }

                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                // Both required fields are checked before construction so one error names every
                // gap. With neither key present the message is "Missing required properties:
                // filename contents"; with only contents absent it is "Missing required
                // properties: contents".
                var missing = ""
                if (builder.filename == null) {
                    missing = " filename"
                }
                if (builder.contents == null) {
                    missing = missing + " contents"
                }
                if (!missing.isEmpty()) {
                    throw IllegalStateException("Missing required properties:" + missing)
                } else {
                    // Built through the constructor rather than the builder, after the checks
                    // above have passed.
                    return FileContents(builder.filename, builder.contents)
                }
            }

            28 -> {
                // Reading the shared field makes sure the reader class is initialized.
                val logger = JsonListReader.logger
                val builder = RolloutParameter.Builder()
                reader.beginObject()
                while (reader.hasNext()) {
                    val key = reader.nextName()
                    when (key) {
                        "parameterKey" -> {
                            var parameterKey = reader.nextString()
                            if (parameterKey == null) {
                                throw NullPointerException("Null parameterKey")
                            } else {
                                builder.parameterKey = parameterKey
                                continue
                            }
                        }

                        "parameterValue" -> {
                            var parameterValue = reader.nextString()
                            if (parameterValue == null) {
                                throw NullPointerException("Null parameterValue")
                            } else {
                                builder.parameterValue = parameterValue
                                continue
                            }
                        }

                        "rolloutVariant" -> {
                            // rolloutVariant is a nested object read with its own begin, hasNext
                            // and end loop into a separate builder. Unknown inner keys are skipped
                            // just like outer ones, and the finished RolloutAssignment is stored
                            // on the outer builder.
                            val variantBuilder = RolloutAssignment.Builder()
                            reader.beginObject()
                            while (reader.hasNext()) {
                                val variantKey = reader.nextName()
                                when (variantKey) {
                                    "rolloutId" -> {
                                        val rolloutId = reader.nextString()
                                        if (rolloutId == null) {
                                            throw NullPointerException("Null rolloutId")
                                        } else {
                                            variantBuilder.rolloutId = rolloutId
                                            continue
                                        }
                                    }

                                    "variantId" -> {
                                        var variantId = reader.nextString()
                                        if (variantId == null) {
                                            throw NullPointerException("Null variantId")
                                        } else {
                                            variantBuilder.variantId = variantId
                                            continue
                                        }
                                    }

                                    else -> reader.skipValue()
                                }
                            }
                            // Closes only the inner object, returning control to the outer loop
                            // for the next parameter key.
                            reader.endObject()
                            builder.rolloutVariant = variantBuilder.build()
                        }

                        "templateVersion" -> {
                            // nextLong also accepts a numeric string, but it throws if the value
                            // is not an integral long.
                            builder.templateVersion = reader.nextLong()
                        }

                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                return builder.build()
            }

            else -> {
                // Reading the shared field makes sure the reader class is initialized.
                val logger = JsonListReader.logger
                val builder = ThreadInfo.Builder()
                reader.beginObject()
                while (reader.hasNext()) {
                    val key = reader.nextName()
                    when (key) {
                        "frames" -> {
                            // The array is handed to JsonListReader.readList with a
                            // MapboxCallbackAdapter built with index 1 as the element reader. A
                            // null result becomes a NullPointerException, so the builder never
                            // receives a null list.
                            var frames = JsonListReader.readList(
                                reader,
                                MapboxCallbackAdapter(1)
                            ) ?: throw NullPointerException("Null frames")
                            builder.frames = frames
                        }

                        "importance" -> {
                            // importance must be a JSON number or numeric string that fits an int,
                            // or nextInt throws.
                            builder.importance = reader.nextInt()
                        }

                        "name" -> {
                            var name = reader.nextString()
                            if (name == null) {
                                throw NullPointerException("Null name")
                            } else {
                                builder.name = name
                                continue
                            }
                        }

                        else -> reader.skipValue()
                    }
                }
                // Closing the object before build keeps the reader positioned correctly even if
                // build later throws.
                reader.endObject()
                return builder.build()
            }
        }
    }
}

// The null check on [expression] comes from its non-null type; [parameterName] names it for callers.
fun setLineProperty(
    expression: Expression,
    parameterName: String,
    property: String,
    value: Expression,
    layer: LineLayer
) {
    // Wraps the property name and value expression in a PropertyValue so the layer applies the
    // expression under that name.
    layer.setProperty(PropertyValue(property, value))
}

fun appendCircleLayerError(
    layer: CircleLayer,
    builder: StringBuilder,
    separator: String,
    exception: RuntimeException,
    suffix: String,
) : String {
    // Appends the layer id, separator, exception message and suffix, in that order, into the
    // caller's builder; a null message appends the text "null". With id "roads", separator ": ",
    // message "bad value" and suffix "\n", the builder gains "roads: bad value\n" while only
    // "roads" is returned.
    builder.append(layer.layerId)
    builder.append(separator)
    builder.append(exception.message)
    builder.append(suffix)
    return layer.layerId
}

fun appendLongAndString(value: Long, tag: String, traceKey: StringBuilder): String {
    // The result holds everything already in traceKey plus the new parts, and traceKey stays
    // changed. With existing text "k", value 42 and tag "ms", the result is "k42ms".
    traceKey.append(value)
    traceKey.append(tag)
    return traceKey.toString()
}

fun setFillExtrusionProperty(
    expression: Expression,
    parameterName: String,
    property: String,
    value: Expression,
    layer: FillExtrusionLayer
) {
    // Same wrapping as setLineProperty, applied to a fill-extrusion layer.
    layer.setProperty(PropertyValue(property, value))
}

fun computeSize(value: Int, size: Int, offset: Int, shift: Int): Int {
    // Adds size, offset and shift to the result of l_2.w(value); Int addition wraps on overflow.
    return l_2.w(value) + size + offset + shift
}

fun setSymbolProperty(
    expression: Expression,
    parameterName: String,
    property: String,
    value: Expression,
    layer: SymbolLayer
) {
    // Same wrapping as setLineProperty, applied to a symbol layer.
    layer.setProperty(PropertyValue(property, value))
}

fun concatStrings(a: String, b: String, c: String): String {
    return StringBuilder(a).append(b).append(c).toString()
}

fun expressionBuilder(
    expressions: Array<Expression>,
    parameterName: String,
    operator: String
): Expression.ExpressionBuilder {
    // Returns a fresh builder for operator with no arguments yet; the caller adds arguments and
    // calls build.
    return Expression.ExpressionBuilder(operator)
}

fun appendFillExtrusionLayerError(
    layer: FillExtrusionLayer,
    builder: StringBuilder,
    separator: String,
    exception: RuntimeException,
    suffix: String,
) : String {
    // Same layout as the circle-layer variant; the caller gets back the layer id, not the message
    // text.
    builder.append(layer.layerId)
    builder.append(separator)
    builder.append(exception.message)
    builder.append(suffix)
    return layer.layerId
}

fun newStringBuilder(a: String, b: String): StringBuilder {
    // Returns the builder rather than a String so the caller can keep appending before converting.
    return StringBuilder().append(a).append(b)
}

fun appendFillLayerError(
    layer: FillLayer,
    builder: StringBuilder,
    separator: String,
    exception: RuntimeException,
    suffix: String,
) : String {
    // Same four appends as the circle-layer variant, for a fill layer.
    builder.append(layer.layerId)
    builder.append(separator)
    builder.append(exception.message)
    builder.append(suffix)
    return layer.layerId
}

fun appendHillshadeLayerError(
    layer: HillshadeLayer,
    builder: StringBuilder,
    separator: String,
    exception: RuntimeException,
    suffix: String,
) : String {
    // Same four appends as the circle-layer variant, for a hillshade layer.
    builder.append(layer.layerId)
    builder.append(separator)
    builder.append(exception.message)
    builder.append(suffix)
    return layer.layerId
}

fun buildExpression(
    parameterName: String,
    operator: String,
    builderBlock: Expression.ExpressionBuilder.() -> Unit
): Expression {
    val expressionBuilder = Expression.ExpressionBuilder(operator)
    // The block runs against the builder before build, so every argument it adds ends up in the
    // returned expression, in the order added.
    builderBlock(expressionBuilder)
    return expressionBuilder.build()
}

fun appendLineLayerError(
    layer: LineLayer,
    builder: StringBuilder,
    separator: String,
    exception: RuntimeException,
    suffix: String,
) : String {
    // Same four appends as the circle-layer variant, for a line layer.
    builder.append(layer.layerId)
    builder.append(separator)
    builder.append(exception.message)
    builder.append(suffix)
    return layer.layerId
}

fun appendLocationIndicatorLayerError(
    layer: LocationIndicatorLayer,
    builder: StringBuilder,
    separator: String,
    exception: RuntimeException,
    suffix: String,
) : String {
    // Same four appends as the circle-layer variant, for a location indicator layer.
    builder.append(layer.layerId)
    builder.append(separator)
    builder.append(exception.message)
    builder.append(suffix)
    return layer.layerId
}

fun appendModelLayerError(
    layer: ModelLayer,
    builder: StringBuilder,
    separator: String,
    exception: RuntimeException,
    suffix: String,
) : String {
    // Same four appends as the circle-layer variant, for a model layer.
    builder.append(layer.layerId)
    builder.append(separator)
    builder.append(exception.message)
    builder.append(suffix)
    return layer.layerId
}

fun newStringBuilderWithInt(prefix: Int, middle: String, suffix: String): StringBuilder {
    // The middle text comes first, then the Int named prefix, then suffix. For example, middle
    // "id=", prefix 7 and suffix ";" yield "id=7;".
    val builder = StringBuilder(middle)
    builder.append(prefix)
    builder.append(suffix)
    return builder
}

fun appendRasterLayerError(
    layer: RasterLayer,
    builder: StringBuilder,
    separator: String,
    exception: RuntimeException,
    suffix: String,
) : String {
    // Same four appends as the circle-layer variant, for a raster layer.
    builder.append(layer.layerId)
    builder.append(separator)
    builder.append(exception.message)
    builder.append(suffix)
    return layer.layerId
}

fun appendSkyLayerError(
    layer: SkyLayer,
    builder: StringBuilder,
    separator: String,
    exception: RuntimeException,
    suffix: String,
) : String {
    // Same four appends as the circle-layer variant, for a sky layer.
    builder.append(layer.layerId)
    builder.append(separator)
    builder.append(exception.message)
    builder.append(suffix)
    return layer.layerId
}

fun appendSymbolLayerError(
    layer: SymbolLayer,
    builder: StringBuilder,
    separator: String,
    exception: RuntimeException,
    suffix: String,
) : String {
    // Same four appends as the circle-layer variant, for a symbol layer; the builder keeps any
    // earlier text ahead of this entry.
    builder.append(layer.layerId)
    builder.append(separator)
    builder.append(exception.message)
    builder.append(suffix)
    return layer.layerId
}
