package url.encoding

import android.net.Uri

/**
 * Percent-encodes [arg] so it can be safely embedded in a URL.
 *
 * Delegates entirely to [android.net.Uri.encode].
 */
internal fun encode(arg: String): String = Uri.encode(arg)!!
