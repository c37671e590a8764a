/*
 * Colour constants for the theme. Each hex literal is ARGB, and the leading FF makes every colour
 * fully opaque.
 */
package com.dallalix.mystery.ui.theme

import androidx.compose.ui.graphics.Color

// --- 基础色板定义 (Raw Palette) ---
val Purple80 = Color(0xFFD0BCFF)
val PurpleGrey80 = Color(0xFFCCC2DC)
val Pink80 = Color(0xFFEFB8C8)

val Purple40 = Color(0xFF6650a4)
val PurpleGrey40 = Color(0xFF625b71)
val Pink40 = Color(0xFF7D5260)

/**
 * These app-specific colours sit apart from the raw palette above.
 */
val AppPageBackground = Color(0xFFF5F7FA)
val AppPrimary = Color(0xFFFF4081)

val CabinetAccent = Color(0xFFE91E8C)
val CabinetAccentLight = Color(0xFFFFE4F0)
