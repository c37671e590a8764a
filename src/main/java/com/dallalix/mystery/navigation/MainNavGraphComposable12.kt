package com.dallalix.mystery.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dallalix.mystery.ui.profile.ProfilePostLoginTarget
import com.dallalix.mystery.ui.profile.ProfileScreen

internal class MainNavGraphComposable12(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
                    val parentEntry = entry
                    ProfileScreen(
                        onRequireLogin = { target: ProfilePostLoginTarget? ->
                            if (target != null) {
                                // The target is stored by enum name under a fixed key on this
                                // entry's savedStateHandle, the same handle ProfileScreen
                                // receives, so it outlives the push to login.
                                parentEntry.savedStateHandle["profile_post_login_target"] = target.name
                            } else {
                                // Clearing the key when no target is given keeps a target left
                                // from an earlier login request from being read after this one.
                                parentEntry.savedStateHandle.remove<String>("profile_post_login_target")
                            }
                            navController.navigate(FusionLoginRoute(popBackOnSuccess = true))
                        },
                        onProfileEdit = { navController.navigate(ProfileEditRoute) },
                        onAddressList = { navController.navigate(AddressListRoute) },
                        onAccountSecurity = { navController.navigate(AccountSecurityRoute) },
                        onCustomerService = { navController.navigate(CustomerServiceRoute) },
                        onUserSuggestion = { navController.navigate(UserSuggestionRoute) },
                        onOrders = { navController.navigate(OrderListRoute) },
                        onPointOrders = { navController.navigate(PointOrderListRoute) },
                        onPointsRedemptionOrders = { navController.navigate(PointsRedemptionOrderListRoute) },
                        onCoupons = {
                            navController.navigate(CouponListRoute)
                        },
                        savedStateHandle = parentEntry.savedStateHandle
                    )
    }
}
