package view

import android.view.View
import android.view.ViewGroup

suspend fun SequenceScope<View>.yieldAllViews(parent: View) {
	// The parent is yielded before its descendants, and only a ViewGroup yields any descendants.
	yield(parent)
	if (parent is ViewGroup) {
		yieldAll(ViewGroupDescendants(parent).iterator())
	}
}
