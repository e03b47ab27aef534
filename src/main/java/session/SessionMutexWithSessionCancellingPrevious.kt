/*
 * Runs a block with a newly acquired session and lets only the latest caller keep it. The new
 * holder is published atomically, then the previous holder's job is cancelled and awaited before
 * the block runs.
 */
package session

import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

suspend fun<SessionT : Any, R> CoroutineScope.SessionMutexWithSessionCancellingPrevious(
		aquire_session:CoroutineScope.()->SessionT,
		current_session_holder:AtomicReference<SessionHolder<SessionT>?>,
		session_code_block:suspend SessionT.()->R,
		                                                         ):R
{
	val new_holder=
		SessionHolder(
			coroutine=this.coroutineContext.job,
			session=aquire_session()
		              )
	// getAndSet returns each predecessor to only one caller, so no two callers cancel the same
	// job.
	val previous_holder=current_session_holder.getAndSet(new_holder)
	
	val previous_coroutine=previous_holder?.coroutine
	previous_coroutine?.cancelAndJoin()
	
	try
	{
		return session_code_block(new_holder.session)
	}
	finally
	{
		// Clear the holder only while it still holds this session
		while (!current_session_holder.compareAndSet(new_holder,null) && current_session_holder.get()===new_holder)
		{
		
		}
	}
}
