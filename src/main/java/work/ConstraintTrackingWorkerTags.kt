package work

import d4.l_2

object ConstraintTrackingWorkerTags
{
	// Built once when the object is first initialized and shared by every user.
	val TAG:String=l_2.g("ConstraintTrkngWrkr")
}
