package app.session

class AppFlags {
    companion object {
        @JvmField
        var splashStarted: Boolean = true
    }
}
