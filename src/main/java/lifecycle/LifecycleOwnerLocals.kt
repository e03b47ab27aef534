/*
 * Exposes LocalLifecycleOwner by loading the Compose UI getter through reflection, so the instance
 * Compose UI provides is reused. The fallback local is used if the class or method is missing,
 * anything is thrown, the getter is deprecated, or its result has another type.
 */
package lifecycle

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.LifecycleOwner

object LifecycleOwnerLocals
{
	val LocalLifecycleOwner:ProvidableCompositionLocal<LifecycleOwner> =
		try
		{
			val clazz=
				LifecycleOwner::class.java.classLoader.loadClass(
					"androidx.compose.ui.platform.AndroidCompositionLocals_androidKt"
				                                     )
			val method=clazz.getMethod("getLocalLifecycleOwner")
			if (method.annotations.any {ann->ann is Deprecated})null
			else method(null) as? ProvidableCompositionLocal<LifecycleOwner>
		}
		catch (ex:Throwable) {null} // Fall back to a local whose default throws
			?:staticCompositionLocalOf { error("CompositionLocal LocalLifecycleOwner not present") }
}
