package app.session

class AppFlags {
    companion object {
        @JvmField
        var enabled: Boolean = true
    }
}
