/*
 * Holds the autofill types, an optional Rect and an optional text-change callback for one field,
 * and numbers each instance from a class-wide counter. Equality and hashing ignore that number, so
 * configs with different ids can still be equal.
 */
package app.autofill

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.geometry.Rect

@OptIn(ExperimentalComposeUiApi::class)
class FormFillConfig(
    @JvmField val items: List<AutofillType> = emptyList(),
    @JvmField var filter: Rect? = null,
    @JvmField val onValueChanged: ((String) -> Unit)?,
) {
    // Each instance takes the next number from the shared counter.
    @JvmField
    val instanceId = synchronized(Companion) {
        ++instanceCount
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FormFillConfig) return false
        if (items != other.items) return false
        if (filter != other.filter) return false
        // Callbacks are compared by reference, so two separate lambdas with identical bodies make
        // the configs unequal.
        return onValueChanged === other.onValueChanged
    }

    override fun hashCode(): Int {
        var result = items.hashCode()
        result = 31 * result + (filter?.hashCode() ?: 0)
        result = 31 * result + (onValueChanged?.hashCode() ?: 0)
        return result
    }

    companion object {
        @JvmField
        var instanceCount = 0
    }
}
