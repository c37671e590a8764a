/*
 * Maps app-level icon names onto Material ImageVectors so screens refer to one shared set. Every
 * entry is a val on an object, so all of them are resolved together the first time AppIcons is
 * touched. Most screen icons come in Filled and Outlined pairs under one name stem. Store and
 * Visibility come from the extended Material icons set, so that artifact must be on the classpath.
 */
package com.dallalix.mystery.ui.theme

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material.icons.filled.Store
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Menu
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material.icons.outlined.ShoppingCart
import androidx.compose.material.icons.outlined.Store
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.material.icons.outlined.VisibilityOff

/**
 * 统一图标管理类
 */
object AppIcons {
    /**
     * Icons.Default is an alias of Icons.Filled, so Email, Password and Check use the filled
     * style, like the *Filled entries.
     */
    val Email = Icons.Default.Email
    val Password = Icons.Default.Lock
    /**
     * PasswordEyeVisible and PasswordEyeInvisible form an on/off pair, showing the eye and the
     * crossed-out eye.
     */
    val PasswordEyeVisible = Icons.Outlined.Visibility
    val PasswordEyeInvisible = Icons.Outlined.VisibilityOff
    /**
     * Each Filled/Outlined pair below shares a name stem, so a caller can choose between them with
     * a single boolean.
     */
    val HomeFilled = Icons.Filled.Home
    val HomeOutlined = Icons.Outlined.Home
    val StoreFilled = Icons.Filled.Store
    val StoreOutlined = Icons.Outlined.Store
    val ShoppingCartFilled = Icons.Filled.ShoppingCart
    val ShoppingCartOutlined = Icons.Outlined.ShoppingCart
    val ProfileFilled = Icons.Filled.Person
    val ProfileOutlined = Icons.Outlined.Person
    val NotificationFilled = Icons.Filled.Notifications
    val NotificationOutlined = Icons.Outlined.Notifications
    val ExploredFilled = Icons.Filled.Search
    val ExploredOutlined = Icons.Outlined.Search
    val InterestFilled = Icons.Filled.Favorite
    /**
     * Uses the FavoriteBorder glyph rather than Outlined.Favorite as the outline partner of
     * InterestFilled.
     */
    val InterestOutlined = Icons.Outlined.FavoriteBorder
    val Camera = Icons.Default.Lock
    val Menu = Icons.Outlined.Menu
    /**
     * AutoMirrored icons flip horizontally in right-to-left layouts, so the arrow always points
     * toward the start edge.
     */
    val BackArrow = Icons.AutoMirrored.Outlined.ArrowBack
    val BackArrowIos = Icons.AutoMirrored.Outlined.ArrowBack
    val SettingFilled = Icons.Filled.Settings
    val SettingOutlined = Icons.Outlined.Settings
    val Check = Icons.Default.Check
}
