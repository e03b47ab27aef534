package state

import e0.p1_2

/**
 * The lambda always returns null, whatever type the caller expects.
 */
val emptyProvider = p1_2<Any?> { null }
