package session

import kotlinx.coroutines.Job

/**
 * The job running a session and the session it acquired.
 */
class SessionHolder<T>(val coroutine: Job, val session: T)
