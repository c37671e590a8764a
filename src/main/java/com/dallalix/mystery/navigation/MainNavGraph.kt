/*
 * Builds the main nested navigation graph, which opens on the home screen and maps each typed
 * route class to the screen shown for it. Home and box detail are wired inline, and their
 * callbacks push new typed routes, some carrying ids. Each other destination is an entry or
 * destination object built from the same shared NavHostController. It is then rendered either by
 * calling it with the composable scope and back stack entry, or through its Content inside with.
 */
package com.dallalix.mystery.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import androidx.navigation.toRoute
import com.dallalix.mystery.ui.box.boxdetail.BoxDetailScreen
import com.dallalix.mystery.ui.home.HomeScreen

/**
 * Must be called inside the NavHost builder whose controller is passed in, or the navigate calls
 * here would target another host.
 */
fun NavGraphBuilder.mainNavGraph(navController: NavHostController) {
    // Navigating to MainGraphRoute lands on HomeRoute, because HomeRoute is this nested graph's
    // start destination.
    navigation<MainGraphRoute>(startDestination = HomeRoute) {

        composable<HomeRoute> {
            // Each callback pushes a route on top of home, so popping from any of those screens
            // returns here. The box id rides inside BoxDetailRoute or TrialPlayRoute.
            HomeScreen(
                onBoxClick = { boxId ->
                    navController.navigate(BoxDetailRoute(boxId = boxId))
                },
                onNavigateToHotPlay = { navController.navigate(HotPlayRoute) },
                onNavigateToRewardTask = { navController.navigate(RewardTaskRoute) },
                onNavigateToCheckIn = { navController.navigate(CheckInRoute) },
                onNavigateToTrialPlay = { boxId ->
                    navController.navigate(TrialPlayRoute(boxId = boxId))
                }
            )
        }

        // The entry object is built with the controller, then invoked with this composable's scope
        // (this) and its back stack entry (it).
        composable<HotPlayRoute> { HotPlayEntry(navController)(this, it) }

        composable<RewardTaskRoute> { RewardTaskEntry(navController)(this, it) }

        composable<CheckInRoute> { CheckInEntry(navController)(this, it) }

        composable<CabinetRoute> { CabinetEntry(navController)(this, it) }

        composable<MemberBoxDetailRoute> { MemberBoxDetailEntry(navController)(this, it) }

        composable<PointsRedemptionRoute> { PointsRedemptionEntry(navController)(this, it) }

        composable<MemberBoxLogisticsDetailRoute> { MemberBoxLogisticsDetailEntry(navController)(this, it) }

        composable<StoreRoute> { StoreEntry(navController)(this, it) }

        composable<ProfileRoute> { ProfileEntry(navController)(this, it) }

        // Reached from home with the trial box id carried in the route.
        composable<TrialPlayRoute> { TrialPlayEntry(navController)(this, it) }

        // Product detail is pushed over this entry rather than replacing it. Back from a product
        // therefore returns to this box.
        composable<BoxDetailRoute> {
            // 进入页面时读取路由参数，支付时使用该盲盒 ID
            val args = it.toRoute<BoxDetailRoute>()
            // args is decoded from this entry's own route. onNavigateToPayment therefore always pays
            // for the box this screen was opened with, even after the user has visited product
            // pages from it.
            BoxDetailScreen(
                onBack = { navController.popBackStack() },
                onProductClick = { boxId, productId ->
                    navController.navigate(ProductDetailRoute(boxId = boxId, productId = productId))
                },
                onNavigateToPayment = {
                    navController.navigate(PaymentRoute(args.boxId))
                },
                onNavigateToLogin = {
                    navController.navigate(FusionLoginRoute(returnToPrevious = true))
                }
            )
        }

        composable<ProductDetailRoute> { ProductDetailEntry(navController)(this, it) }

        // A second rendering style: Content is called inside the destination object's scope with
        // the back stack entry as its argument.
        composable<ProfileEditRoute> { with(ProfileEditDestination(navController)) { Content(it) } }

        composable<AccountSecurityRoute> { with(AccountSecurityDestination(navController)) { Content(it) } }

        composable<BusinessLicenseRoute> { with(BusinessLicenseDestination(navController)) { Content(it) } }

        composable<AccountCancelRoute> { with(AccountCancelDestination(navController)) { Content(it) } }
        // Order-related list screens follow, each wired in the same entry-invocation style.
        composable<OrderListRoute> { OrderListEntry(navController)(this, it) }

        composable<PointOrderListRoute> { PointOrderListEntry(navController)(this, it) }

        composable<PointsRedemptionOrderListRoute> { PointsRedemptionOrderListEntry(navController)(this, it) }

        composable<CouponListRoute> { CouponListEntry(navController)(this, it) }

        composable<PointOrderLogisticsDetailRoute> { PointOrderLogisticsDetailEntry(navController)(this, it) }

        composable<CustomerServiceRoute> { CustomerServiceEntry(navController)(this, it) }

        composable<UserSuggestionRoute> { UserSuggestionEntry(navController)(this, it) }

        // Box detail pushes this route with the boxId decoded from its own route arguments.
        composable<PaymentRoute> { with(PaymentDestination(navController)) { Content(it) } }

        composable<PointPaymentRoute> { with(PointPaymentDestination(navController)) { Content(it) } }

        composable<TrialPaymentRoute> { TrialPaymentEntry(navController)(this, it) }

        // Address list and edit are separate routes, so the edit screen sits above the list on the
        // back stack when reached from it.
        composable<AddressListRoute> { with(AddressListDestination(navController)) { Content(it) } }

        composable<AddressEditRoute> { with(AddressEditDestination(navController)) { Content(it) } }
    }
}
