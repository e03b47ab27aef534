/*
 * Default onSearch handler: it accepts the query and does nothing with it.
 */
package app.animation.content

object SearchTextNoOpLambda : Function1<String, Unit> {
  public override fun invoke(p1: String) {}
}
