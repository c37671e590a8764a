/*
 * Defines the three drawable resources and how they are reached: each init function builds a
 * DrawableResource with id "drawable:" plus its name and a single file path, CommonMainDrawable0
 * caches the result, and a Res.drawable extension property returns that cached object. The
 * collector copies the same cached objects into the name-keyed map behind
 * Res.allDrawableResources.
 */
@file:OptIn(InternalResourceApi::class)

package synolin.cmptoast.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi

/**
 * Keys are the bare names without the "drawable:" prefix; put overwrites any earlier entry with
 * the same key.
 */
@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  map.put("ic_arrow_right", CommonMainDrawable0.ic_arrow_right)
  map.put("ic_done", CommonMainDrawable0.ic_done)
  map.put("ic_drawer", CommonMainDrawable0.ic_drawer)
}

public val Res.drawable.ic_arrow_right: DrawableResource
  get() = CommonMainDrawable0.ic_arrow_right
/**
 * The single ResourceItem lists no qualifiers, so this one PNG path is the only file for the
 * resource.
 */
internal fun init_ic_arrow_right(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource("drawable:ic_arrow_right",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/synolin.cmptoast.generated.resources/drawable/ic_arrow_right.png", -1, -1),
    )
)

public val Res.drawable.ic_done: DrawableResource
  get() = CommonMainDrawable0.ic_done
/**
 * Unlike the two PNG drawables, ic_done points at an XML file.
 */
internal fun init_ic_done(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource("drawable:ic_done",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/synolin.cmptoast.generated.resources/drawable/ic_done.xml", -1, -1),
    )
)

public val Res.drawable.ic_drawer: DrawableResource
  get() = CommonMainDrawable0.ic_drawer
internal fun init_ic_drawer(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource("drawable:ic_drawer",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/synolin.cmptoast.generated.resources/drawable/ic_drawer.png", -1, -1),
    )
)
