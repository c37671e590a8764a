/*
 * Supplies the actual resource registries behind Res: five lazily built maps from resource name to
 * resource, one per kind, each returned by a matching Res.all property. Only the drawable map gets
 * entries, from _collectCommonMainDrawable0Resources; the string, string-array, plural and font
 * maps are left empty. Each map is built on its first read and the same instance is returned
 * afterwards.
 */
package synolin.cmptoast.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * Filled once on first access; the collector adds name-to-resource pairs, for example "ic_done"
 * mapped to CommonMainDrawable0.ic_done.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val drawableResourceMap: Map<String, DrawableResource> by lazy {
    val map = mutableMapOf<String, DrawableResource>().apply {
        
        _collectCommonMainDrawable0Resources(this)
        
    }
    // Exposed with the read-only Map type, though the object is the mutable map filled above.
    map
}

@OptIn(ExperimentalResourceApi::class)
private val stringResourceMap: Map<String, StringResource> by lazy {
    // Nothing is inserted here, so this map, like the array, plural and font maps below, stays
    // empty and any name lookup misses.
    val map = mutableMapOf<String, StringResource>().apply {
        
        
    }
    map
}

@OptIn(ExperimentalResourceApi::class)
private val stringArrayResourceMap: Map<String, StringArrayResource> by lazy {
    val map = mutableMapOf<String, StringArrayResource>().apply {
        
        
    }
    map
}

@OptIn(ExperimentalResourceApi::class)
private val pluralStringResourceMap: Map<String, PluralStringResource> by lazy {
    val map = mutableMapOf<String, PluralStringResource>().apply {
        
        
    }
    map
}

@OptIn(ExperimentalResourceApi::class)
private val fontResourceMap: Map<String, FontResource> by lazy {
    val map = mutableMapOf<String, FontResource>().apply {
        
        
    }
    map
}

/**
 * Every actual property below returns its cached lazy map rather than building a new one per call.
 */
@ExperimentalResourceApi
actual val Res.allDrawableResources: Map<String, DrawableResource>
    get() = drawableResourceMap

@ExperimentalResourceApi
actual val Res.allStringResources: Map<String, StringResource>
    get() = stringResourceMap

@ExperimentalResourceApi
actual val Res.allStringArrayResources: Map<String, StringArrayResource>
    get() = stringArrayResourceMap

@ExperimentalResourceApi
actual val Res.allPluralStringResources: Map<String, PluralStringResource>
    get() = pluralStringResourceMap

@ExperimentalResourceApi
actual val Res.allFontResources: Map<String, FontResource>
    get() = fontResourceMap
