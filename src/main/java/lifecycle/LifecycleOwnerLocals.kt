package lifecycle

import Vd.e_2
import androidx.lifecycle.B_2
import e0.A0_2
import e0.p1_2

object LifecycleOwnerLocals
{
	val LocalLifecycleOwner:A0_2<B_2> =
		try
		{
			val clazz=
				B_2::class.java.classLoader.loadClass(
					"androidx.compose.ui.platform.AndroidCompositionLocals_androidKt"
				                                     )
			val method=clazz.getMethod("getLocalLifecycleOwner")
			// A getter carrying an e_2 annotation counts as unavailable, so the throwing fallback
			// is used.
			if (method.annotations.any {ann->ann is e_2})null
			else method(null) as? A0_2<B_2>
		}
		catch (ex:Throwable) {null} // Fall back to a local whose default throws
			?:p1_2 { error("CompositionLocal LocalLifecycleOwner not present") }
}
