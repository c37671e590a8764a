/*
 * Holds fixed composable lambdas for the payment screen: text labels for button content slots,
 * which run with a RowScope receiver, and one lazy-list item that shows WarmTipsSection. Each is
 * stored once in this object, so every caller reuses the same lambda instance.
 */
package com.dallalix.mystery.ui.payment.payment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// Fixed composable contents used by the payment screen's buttons and tips item.
object ComposableSingletonsPaymentScreenKt {
  internal val cancelButtonText: @Composable RowScope.() -> Unit = {
      Text(text = "取消")
  }

  /**
   * The LazyItemScope receiver lets this be passed directly as a lazy-list item, and it adds no
   * layout around WarmTipsSection.
   */
  internal val warmTipsItem: @Composable LazyItemScope.() -> Unit = {
      WarmTipsSection()
  }

  internal val viewCabinetButtonText: @Composable RowScope.() -> Unit = {
      Text(
          text = "查看盒柜",
          fontSize = 16.sp,
          fontWeight = FontWeight.Bold,
      )
  }

  internal val backButtonText: @Composable RowScope.() -> Unit = {
      Text(
          text = "返回",
          fontSize = 16.sp,
      )
  }

  /**
   * The only label here that sets an explicit color; the others leave their color unset.
   */
  internal val closeButtonText: @Composable RowScope.() -> Unit = {
      Text(
          text = "关闭",
          color = Color.Gray,
      )
  }

  /**
   * Same size and weight as viewCabinetButtonText, unlike the plainer backButtonText and
   * closeButtonText.
   */
  internal val payNowButtonText: @Composable RowScope.() -> Unit = {
      Text(
          text = "立即支付",
          fontSize = 16.sp,
          fontWeight = FontWeight.Bold,
      )
  }
}
