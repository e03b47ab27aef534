/*
 * Holds one toast's type, title, optional description and a creation-time id.
 */
package app.core.ui

data class ToastData(
    val toastType: ToastType = ToastType.ERROR,
    val title: String = "Sorry !!",
    val description: String?,
    val uniqueId: Long = System.currentTimeMillis()
)
