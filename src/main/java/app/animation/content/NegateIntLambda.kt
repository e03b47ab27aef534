/*
 * Negates a measured height, for example 20 becomes -20, so outgoing content slides upward.
 */
package app.animation.content

object NegateIntLambda : Function1<Number, Int> {
  public override fun invoke(p1: Number): Int = -p1.toInt()
}
