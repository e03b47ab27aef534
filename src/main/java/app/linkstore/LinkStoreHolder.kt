/*
 * Holds an EncryptedLinkStore, either one passed in or one built fresh from a Context.
 */
package app.linkstore

import android.content.Context

class LinkStoreHolder(
    val store: EncryptedLinkStore
) {
    constructor(context: Context) : this(EncryptedLinkStore(context))

    companion object
}
