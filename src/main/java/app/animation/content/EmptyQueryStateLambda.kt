/*
 * Supplies the initial search text: a fresh mutable state holding an empty string.
 */
package app.animation.content

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object EmptyQueryStateLambda : Function0<MutableState<String>> {
  public override fun invoke(): MutableState<String> = mutableStateOf<String>("")
}
