package synolin.cmptoast.generated.resources

import org.jetbrains.compose.resources.DrawableResource

/**
 * Holds one DrawableResource per drawable, each created by its init function on first read and
 * then reused, so every accessor returns the same instance.
 */
internal object CommonMainDrawable0 {
  public val ic_arrow_right: DrawableResource by 
      lazy { init_ic_arrow_right() }

  public val ic_done: DrawableResource by 
      lazy { init_ic_done() }

  public val ic_drawer: DrawableResource by 
      lazy { init_ic_drawer() }
}
