package app.experience.ui2

// Lambda that always returns the captured value.
fun floatValueProvider(value: Float): () -> Float = { value }
