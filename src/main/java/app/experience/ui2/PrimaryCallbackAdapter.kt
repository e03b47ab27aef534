package app.experience.ui2

// Wraps a callback in a new no-argument lambda that forwards to it.
fun primaryCallbackAdapter(callback: () -> Unit): () -> Unit = { callback() }
