/*
 * Holds one titled group of opening-hour lines as plain display strings.
 */
package app.explore.composables

data class OpeningHourSection(
    val title: String,
    val items: List<String>,
)
