/*
 * Turns the product detail destination into its screen: the typed route is decoded from the
 * back-stack entry, and its ids feed the purchase routes the screen can open.
 */
package com.dallalix.mystery.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.dallalix.mystery.ui.box.productdetail.ProductDetailScreen

internal class ProductDetailEntry(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
                    // toRoute rebuilds ProductDetailRoute from the entry's arguments, supplying
                    // boxId and productId for the callbacks below.
                    val productDetailRoute = entry.toRoute<ProductDetailRoute>()
                    // Paying directly passes only boxId, while paying with points passes both
                    // boxId and productId.
                    ProductDetailScreen(
                        onBack = { navController.popBackStack() },
                        onBuy = { navController.navigate(PaymentRoute(productDetailRoute.boxId)) },
                        onBuyPoints = { navController.navigate(PointPaymentRoute(productDetailRoute.boxId, productDetailRoute.productId)) },
                        onRequireLogin = { navController.navigate(FusionLoginRoute(returnToPrevious = true)) }
                    )
    }
}
