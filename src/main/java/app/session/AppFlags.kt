package app.session

class AppFlags {
    companion object {
        @JvmField
        var splashStarted: Boolean = true

        /** Set to make the explore feed reload from the backend instead of its cached copy. */
        @JvmField
        var forceRefresh: Boolean = false
    }
}
