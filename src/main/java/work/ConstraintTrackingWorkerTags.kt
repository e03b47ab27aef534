/*
 * Holds a WorkManager log tag built with the WorkManager logger prefix.
 */
package work

import androidx.work.Logger

object ConstraintTrackingWorkerTags
{
	val TAG:String=Logger.tagWithPrefix("ConstraintTrkngWrkr")
}
