/*
 * Res is the entry point to this module's resources: readBytes and getUri prefix a relative path
 * with the module's composeResources directory, and its empty nested objects act as receivers for
 * typed extension properties.
 */
@file:OptIn(InternalResourceApi::class)

package synolin.cmptoast.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi

public object Res {
  /**
   * Path is relative, for example "drawable/ic_done.xml".
   */
  @ExperimentalResourceApi
  public suspend fun readBytes(path: String): ByteArray =
      org.jetbrains.compose.resources.readResourceBytes("composeResources/synolin.cmptoast.generated.resources/$path")

  @ExperimentalResourceApi
  public fun getUri(path: String): String =
      org.jetbrains.compose.resources.getResourceUri("composeResources/synolin.cmptoast.generated.resources/$path")

  public object drawable public object string public object plurals public object array
      public object font
}
