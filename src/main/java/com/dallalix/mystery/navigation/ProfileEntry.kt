/*
 * Wires the profile screen to the rest of the app: each menu callback pushes its own route onto
 * the controller. The login callback first records an optional post-login target in this entry's
 * savedStateHandle, then pushes the login route. The same handle is given to the screen, so the
 * screen and this callback share one store keyed by PROFILE_POST_LOGIN_SAVED_STATE_KEY.
 */
package com.dallalix.mystery.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dallalix.mystery.ui.profile.PROFILE_POST_LOGIN_SAVED_STATE_KEY
import com.dallalix.mystery.ui.profile.ProfilePostLoginTarget
import com.dallalix.mystery.ui.profile.ProfileScreen

internal class ProfileEntry(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
                    ProfileScreen(
                        onNavigateToLogin = { target: ProfilePostLoginTarget? ->
                            if (target != null) {
                                // The target's name string is written under the key, replacing any
                                // value left by an earlier request.
                                entry.savedStateHandle[PROFILE_POST_LOGIN_SAVED_STATE_KEY] = target.name
                            } else {
                                // Removing the key when no target is given stops a target saved by
                                // an earlier login request from staying in the handle for this
                                // one.
                                entry.savedStateHandle.remove<String>(PROFILE_POST_LOGIN_SAVED_STATE_KEY)
                            }
                            navController.navigate(FusionLoginRoute(returnToPrevious = true))
                        },
                        onNavigateToProfile = { navController.navigate(ProfileEditRoute) },
                        onNavigateToAddressManagement = { navController.navigate(AddressListRoute) },
                        onNavigateToAccountSecurity = { navController.navigate(AccountSecurityRoute) },
                        onNavigateToCustomerService = { navController.navigate(CustomerServiceRoute) },
                        onNavigateToFeedback = { navController.navigate(UserSuggestionRoute) },
                        onNavigateToOrderList = { navController.navigate(OrderListRoute) },
                        onNavigateToPointOrderList = { navController.navigate(PointOrderListRoute) },
                        onNavigateToPointsRedemptionOrderList = { navController.navigate(PointsRedemptionOrderListRoute) },
                        onNavigateToCouponList = {
                            navController.navigate(CouponListRoute)
                        },
                        savedStateHandle = entry.savedStateHandle
                    )
    }
}
