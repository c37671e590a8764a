package com.dallalix.mystery.ui.profile

/**
 * Pending navigation target after successful login from Profile.
 */
enum class ProfilePostLoginTarget {
    /**
     * Renaming or reordering entries changes name and ordinal, which matters if targets are saved.
     */
    ORDER_LIST,
    POINT_ORDER_LIST,
    POINTS_REDEMPTION_ORDER_LIST,
    COUPON_LIST,
    ADDRESS_LIST
}
