package com.dallalix.mystery.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import androidx.navigation.toRoute
import com.dallalix.mystery.ui.account.AccountCancelScreen
import com.dallalix.mystery.ui.account.AccountSecurityScreen
import com.dallalix.mystery.ui.account.BusinessLicenseScreen
import com.dallalix.mystery.ui.address.AddressEditScreen
import com.dallalix.mystery.ui.address.AddressListScreen
import com.dallalix.mystery.ui.box.boxdetail.BoxDetailScreen
import com.dallalix.mystery.ui.box.memberboxdetail.MemberBoxDetailScreen
import com.dallalix.mystery.ui.box.productdetail.ProductDetailScreen
import com.dallalix.mystery.ui.cabinet.CabinetScreen
import com.dallalix.mystery.ui.checkin.CheckInScreen
import com.dallalix.mystery.ui.coupon.CouponListScreen
import com.dallalix.mystery.ui.home.HomeScreen
import com.dallalix.mystery.ui.hotplay.HotPlayScreen
import com.dallalix.mystery.ui.logistics.MemberBoxLogisticsDetailScreen
import com.dallalix.mystery.ui.logistics.PointOrderLogisticsDetailScreen
import com.dallalix.mystery.ui.order.OrderListScreen
import com.dallalix.mystery.ui.order.PointOrderListScreen
import com.dallalix.mystery.ui.order.PointsRedemptionOrderListScreen
import com.dallalix.mystery.ui.payment.PaymentScreen
import com.dallalix.mystery.ui.payment.PointPaymentScreen
import com.dallalix.mystery.ui.payment.TrialPaymentScreen
import com.dallalix.mystery.ui.points.PointsRedemptionScreen
import com.dallalix.mystery.ui.profile.ProfileEditScreen
import com.dallalix.mystery.ui.profile.ProfileScreen
import com.dallalix.mystery.ui.rewardtask.RewardTaskScreen
import com.dallalix.mystery.ui.service.CustomerServiceScreen
import com.dallalix.mystery.ui.store.StoreScreen
import com.dallalix.mystery.ui.suggestion.UserSuggestionScreen
import com.dallalix.mystery.ui.trial.TrialPlayScreen

/**
 * Registers the main screens as one nested graph under MainGraphRoute. Every screen gets the same
 * NavHostController, so all navigation and back handling here act on a single back stack.
 */
fun NavGraphBuilder.mainNavGraph(navController: NavHostController) {
    // Navigating to MainGraphRoute opens HomeRoute, so home is the bottom entry of this graph and
    // the other screens are pushed above it.
    navigation<MainGraphRoute>(startDestination = HomeRoute) {

        composable<HomeRoute> {
            // Every callback pushes a new entry on top of home, and the IDs ride inside the route
            // object. For example, tapping box 7 navigates to BoxDetailRoute(boxId = 7).
            HomeScreen(
                onBoxClick = { boxId ->
                    navController.navigate(BoxDetailRoute(boxId = boxId))
                },
                onCategoryClick = { navController.navigate(StoreRoute) },
                onHotPlayClick = { navController.navigate(HotPlayRoute) },
                onRewardTaskClick = { navController.navigate(RewardTaskRoute) },
                onCheckInClick = { navController.navigate(CheckInRoute) },
                onTrialItemClick = { trialId ->
                    navController.navigate(TrialPlayRoute(trialId = trialId))
                }
            )
        }

        composable<CheckInRoute> {
            CheckInScreen(onBackClick = { navController.popBackStack() })
        }

        composable<RewardTaskRoute> {
            RewardTaskScreen(onBackClick = { navController.popBackStack() })
        }

        composable<HotPlayRoute> {
            HotPlayScreen(onBackClick = { navController.popBackStack() })
        }

        composable<CabinetRoute> {
            CabinetScreen(onBackClick = { navController.popBackStack() })
        }

        composable<MemberBoxDetailRoute> {
            MemberBoxDetailScreen(onBackClick = { navController.popBackStack() })
        }

        composable<PointsRedemptionRoute> {
            PointsRedemptionScreen(onBackClick = { navController.popBackStack() })
        }

        composable<StoreRoute> {
            StoreScreen(onBackClick = { navController.popBackStack() })
        }

        // Reached from home with the tapped trial's trialId carried in the route.
        composable<TrialPlayRoute> {
            TrialPlayScreen(onBackClick = { navController.popBackStack() })
        }

        composable<BoxDetailRoute> {
            // 进入页面时读取路由参数，支付时使用该盲盒 ID
            val args = it.toRoute<BoxDetailRoute>()
            // args is decoded from this entry's own route. onBoxClick therefore always pays for
            // the box this screen was opened with, even after the user has visited product pages
            // from it.
            BoxDetailScreen(
                onBackClick = { navController.popBackStack() },
                onProductClick = { boxProductId, boxTemplateId ->
                    navController.navigate(ProductDetailRoute(boxProductId, boxTemplateId))
                },
                onBoxClick = {
                    navController.navigate(PaymentRoute(args.boxId))
                },
                onLoginClick = {
                    navController.navigate(FusionLoginRoute(cancelable = true))
                }
            )
        }

        composable<ProductDetailRoute> {
            ProductDetailScreen(onBackClick = { navController.popBackStack() })
        }

        composable<ProfileRoute> {
            ProfileScreen(onBackClick = { navController.popBackStack() })
        }

        composable<OrderListRoute> {
            OrderListScreen(onBackClick = { navController.popBackStack() })
        }

        composable<PointOrderListRoute> {
            PointOrderListScreen(onBackClick = { navController.popBackStack() })
        }

        composable<PointsRedemptionOrderListRoute> {
            PointsRedemptionOrderListScreen(onBackClick = { navController.popBackStack() })
        }

        composable<CouponListRoute> {
            CouponListScreen(onBackClick = { navController.popBackStack() })
        }

        composable<PointOrderLogisticsDetailRoute> {
            PointOrderLogisticsDetailScreen(onBackClick = { navController.popBackStack() })
        }

        composable<MemberBoxLogisticsDetailRoute> {
            MemberBoxLogisticsDetailScreen(onBackClick = { navController.popBackStack() })
        }

        composable<CustomerServiceRoute> {
            CustomerServiceScreen(onBackClick = { navController.popBackStack() })
        }

        composable<UserSuggestionRoute> {
            UserSuggestionScreen(onBackClick = { navController.popBackStack() })
        }

        composable<AccountSecurityRoute> {
            AccountSecurityScreen(onBackClick = { navController.popBackStack() })
        }

        composable<BusinessLicenseRoute> {
            BusinessLicenseScreen(onBackClick = { navController.popBackStack() })
        }

        composable<AccountCancelRoute> {
            AccountCancelScreen(onBackClick = { navController.popBackStack() })
        }

        composable<AddressListRoute> {
            AddressListScreen(onBackClick = { navController.popBackStack() })
        }

        composable<AddressEditRoute> {
            AddressEditScreen(onBackClick = { navController.popBackStack() })
        }

        composable<ProfileEditRoute> {
            ProfileEditScreen(onBackClick = { navController.popBackStack() })
        }

        // Reached from the box detail screen, which passes the box ID it was opened with.
        composable<PaymentRoute> {
            PaymentScreen(onBackClick = { navController.popBackStack() })
        }

        composable<PointPaymentRoute> {
            PointPaymentScreen(onBackClick = { navController.popBackStack() })
        }

        composable<TrialPaymentRoute> {
            TrialPaymentScreen(onBackClick = { navController.popBackStack() })
        }
    }
}
