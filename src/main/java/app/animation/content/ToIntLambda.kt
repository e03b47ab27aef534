/*
 * Passes a measured height through unchanged, for example 20 stays 20, so incoming content starts
 * below.
 */
package app.animation.content

object ToIntLambda : Function1<Number, Int> {
  public override fun invoke(p1: Number): Int = p1.toInt()
}
