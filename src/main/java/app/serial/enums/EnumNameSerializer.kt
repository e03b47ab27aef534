package app.serial.enums

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Abstract serializer for enums represented by their names. This class handles
 * the serialization (encoding) and deserialization (decoding) of enum values
 * as strings based on their names.
 *
 * @param T The enum type that this serializer handles.
 * @param refs An array of references to the enum values that this serializer will handle.
 * @property defaultValue The default value to be used if the deserialization encounters an unknown name.
 */
abstract class EnumNameSerializer<T : Enum<T>>(
    refs: Array<T>,
    private val defaultValue: T
) : KSerializer<T> {
    // Descriptor for serializing the enum as a primitive string.
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(refs.first()::class.simpleName!!, PrimitiveKind.STRING)

    // Mapping from enum values to their serialized names.
    private val nameByRef = LinkedHashMap<T, String>()

    // Mapping from serialized names to enum values.
    private val refByName = LinkedHashMap<String, T>()

    init {
        // Initialize the nameByRef map with the enum values and their serialized names.
        for (ref in refs) {
            val enumField = ref.javaClass.getField(ref.name)
            val serialName = enumField.getAnnotation(SerialName::class.java)

            // @SerialName on the constant overrides its Kotlin name, in both directions.
            val name = if (serialName == null) ref.name else serialName.value

            nameByRef[ref] = name
        }

        // Initialize the refByName map with the serialized names and their enum values.
        for (ref in refs) {
            val enumField = ref.javaClass.getField(ref.name)
            val serialName = enumField.getAnnotation(SerialName::class.java)

            val name = if (serialName == null) ref.name else serialName.value

            // If two constants share a serial name, the later one in refs wins when decoding.
            // Encoding still gives each constant that name.
            refByName[name] = ref
        }
    }

    /**
     * Deserializes a string value into its corresponding enum value.
     * If the string name is not found, the default value is returned.
     *
     * @param decoder The decoder used for deserialization.
     * @return The deserialized enum value.
     */
    override fun deserialize(decoder: Decoder): T {
        val name = decoder.decodeString()
        // Unknown or renamed strings decode to defaultValue instead of failing, so new server
        // values don't break parsing.
        return refByName[name] ?: defaultValue
    }

    /**
     * Serializes an enum value into its corresponding string name.
     * The serialized name is obtained from the nameByRef map.
     *
     * @param encoder The encoder used for serialization.
     * @param value The enum value to be serialized.
     */
    override fun serialize(encoder: Encoder, value: T) {
        // getValue throws for a constant that was not in refs.
        encoder.encodeString(nameByRef.getValue(value))
    }
}
