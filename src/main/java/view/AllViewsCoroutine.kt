/*
 * Lets a `sequence {}` builder emit a view followed by every view nested under it.
 */
package view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

suspend fun SequenceScope<View>.yieldAllViews(parent: View) {
	yield(parent)
	if (parent is ViewGroup) {
		yieldAll(parent.descendants.iterator())
	}
}
