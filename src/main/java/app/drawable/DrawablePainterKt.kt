package app.drawable

/**
 * The main-thread handler is built on first scheduling request, and that first build is not
 * synchronized.
 */
val mainHandler: android.os.Handler by lazy(LazyThreadSafetyMode.NONE) { MainHandlerProvider.create() }

/**
 * Any negative dimension gives Size.Unspecified, while zero is kept, so 0 × 0 gives Size(0, 0).
 */
fun android.graphics.drawable.Drawable.toIntrinsicSize(): androidx.compose.ui.geometry.Size =
    if (intrinsicWidth >= 0 && intrinsicHeight >= 0) {
        androidx.compose.ui.geometry.Size(intrinsicWidth.toFloat(), intrinsicHeight.toFloat())
    } else androidx.compose.ui.geometry.Size.Unspecified
