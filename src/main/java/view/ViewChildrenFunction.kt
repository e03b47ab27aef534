/*
 * Child supplier for tree walks: direct children of a ViewGroup, otherwise null.
 */
package view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

object ViewChildrenFunction : (View) -> Iterator<View>? {
	override fun invoke(view: View): Iterator<View>? = (view as? ViewGroup)?.children?.iterator()
}
