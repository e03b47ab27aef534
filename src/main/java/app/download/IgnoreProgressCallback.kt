package app.download

/** Silently receives percent updates (0-1). */
internal object IgnoreProgressCallback : (Float, String) -> Unit {
    /**
     * Used for route downloads started after style packs; updates are discarded.
     */
    override fun invoke(p: Float, m: String) {}
}
