/*
 * Holds string helpers: one strips accents and lowercases text, and one turns a minute count into
 * an hours-and-minutes string.
 */
package app.session

import java.util.Locale

val diacriticsPattern: Regex = Regex("\\p{InCombiningDiacriticalMarks}+")


fun String.slugify(): String {
    // NFD splits an accented letter into its base letter plus a combining mark, which the next
    // line removes.
    var normalized = java.text.Normalizer.normalize(this, java.text.Normalizer.Form.NFD)
    normalized = diacriticsPattern.replace(normalized, "").lowercase(Locale.getDefault())
    if (normalized.length > 100) {
        // A result of up to 100 characters stays as it is, and a longer one becomes 97 characters
        // plus "...".
        normalized = normalized.substring(0, 97) + "..."
    }
    return normalized
}

fun formatDuration(durationStr: String?): String? {
    var hours: String? = null
    try {
        val durationValue: Int? = durationStr?.let {
            it.substringAfter(":").trim().let {
                // For "duration": "135" the quotes are stripped and 135 becomes "2 h. 15 m.",
                // while non-numeric input gives null.
                if (it.length >= 2 && it.startsWith("\"") && it.endsWith("\"")) it.substring(1, it.length-1) else it
            }.toIntOrNull()
        }
        if(durationValue != null) {
            hours = "${durationValue/60} h. ${durationValue%60} m."
        }
    } catch (e: Exception) {
    }
    return hours
}
