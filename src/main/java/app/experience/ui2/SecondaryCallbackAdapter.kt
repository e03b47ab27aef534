package app.experience.ui2

// Wraps a callback in a new no-argument lambda that forwards to it.
fun secondaryCallbackAdapter(callback: () -> Unit): () -> Unit = { callback() }
