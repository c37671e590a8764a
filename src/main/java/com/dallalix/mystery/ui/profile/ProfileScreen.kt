/*
 * Renders the personal-center page and routes its entries, putting some of them behind login.
 * ProfileScreen collects ProfileViewModel.uiState and passes the user from a Success state to
 * ProfileHeader and the points card. It then lays out two SectionCard groups of IconTextItem
 * entries built from MenuItemData. The order, coupon and address entries ask
 * viewModel.isLoggedIn() on each tap; when logged out, they record a ProfilePostLoginTarget and
 * open a dialog whose confirm button hands that target to onNavigateToLogin. After login, an
 * effect reads the target's enum name from the SavedStateHandle under
 * PROFILE_POST_LOGIN_SAVED_STATE_KEY, removes it, and calls the matching navigation callback once
 * a logged-in user appears.
 */
package com.dallalix.mystery.ui.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.automirrored.outlined.Comment
import androidx.compose.material.icons.filled.Diamond
import androidx.compose.material.icons.filled.MonetizationOn
import androidx.compose.material.icons.outlined.CardGiftcard
import androidx.compose.material.icons.outlined.HeadsetMic
import androidx.compose.material.icons.outlined.LocalOffer
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.material.icons.outlined.Security
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.dallalix.mystery.R
import com.dallalix.mystery.data.local.entity.UserEntity
import com.dallalix.mystery.navigation.core.LocalAppUiState
import com.dallalix.mystery.ui.theme.BlindBoxTheme
import kotlinx.coroutines.launch

/** 登录成功后据此继续跳转的目标 key */
const val PROFILE_POST_LOGIN_SAVED_STATE_KEY = "profile_post_login_target"

/**
 * 个人中心页面：头像信息、钻石/积分卡片与功能入口。
 */
@Composable
fun ProfileScreen(
    onNavigateToLogin: (ProfilePostLoginTarget?) -> Unit,
    onNavigateToProfile: () -> Unit,
    onNavigateToAddressManagement: () -> Unit,
    onNavigateToAccountSecurity: () -> Unit,
    onNavigateToCustomerService: () -> Unit = {},
    onNavigateToFeedback: () -> Unit = {},
    onNavigateToOrderList: () -> Unit = {},
    onNavigateToPointOrderList: () -> Unit = {},
    onNavigateToPointsRedemptionOrderList: () -> Unit = {},
    onNavigateToCouponList: () -> Unit = {},
    savedStateHandle: SavedStateHandle? = null,
    viewModel: ProfileViewModel = hiltViewModel(),
) {
    // Both values live in remember, so they survive recomposition but reset when the screen leaves
    // the composition. pendingLoginTarget holds the gated entry that opened the dialog, and every
    // way of closing the dialog clears it.
    var showLoginDialog by remember { mutableStateOf(false) }
    var pendingLoginTarget by remember { mutableStateOf<ProfilePostLoginTarget?>(null) }

    // App-wide UI state read from a CompositionLocal; this screen uses it only to set bar
    // visibility.
    val stateManager = LocalAppUiState.current
    // Scope tied to this composition; tap handlers launch the login check in it, and those
    // coroutines are cancelled when the screen leaves the composition.
    val coroutineScope = rememberCoroutineScope()

    // Keyed on Unit, so it runs once each time the screen enters the composition: the bottom bar
    // is shown and the top bar hidden.
    LaunchedEffect(Unit) {
        stateManager.setBottomBarVisibility(true)
        stateManager.hideTopBar()
    }

    // Recomposes the screen on each new ProfileUiState the view model emits.
    val uiState by viewModel.uiState.collectAsState()

    // Re-runs on every uiState change and does nothing until four guards pass: a Success state, a
    // non-null user, a handle passed in, and a stored target string. This is how a return from
    // login continues to the page that was tapped.
    LaunchedEffect(uiState) {
        val success = uiState as? ProfileUiState.Success ?: return@LaunchedEffect
        val user = success.user ?: return@LaunchedEffect
        val handle = savedStateHandle ?: return@LaunchedEffect
        val raw = handle.get<String>(PROFILE_POST_LOGIN_SAVED_STATE_KEY) ?: return@LaunchedEffect
        // The key is removed before parsing, so the follow-up navigation fires at most once, even
        // if uiState changes again or the stored value is not a valid enum name.
        handle.remove<String>(PROFILE_POST_LOGIN_SAVED_STATE_KEY)
        // valueOf throws on an unknown name; runCatching turns that into null and the effect
        // exits. For example, "COUPON_LIST" maps to COUPON_LIST and opens the coupon list.
        val target = runCatching { ProfilePostLoginTarget.valueOf(raw) }.getOrNull() ?: return@LaunchedEffect
        // Each of the five targets maps to exactly one navigation callback; a new constant needs
        // its own branch here to be acted on.
        when (target) {
            ProfilePostLoginTarget.ORDER_LIST -> onNavigateToOrderList()
            ProfilePostLoginTarget.POINT_ORDER_LIST -> onNavigateToPointOrderList()
            ProfilePostLoginTarget.POINTS_REDEMPTION_ORDER_LIST -> onNavigateToPointsRedemptionOrderList()
            ProfilePostLoginTarget.COUPON_LIST -> onNavigateToCouponList()
            ProfilePostLoginTarget.ADDRESS_LIST -> onNavigateToAddressManagement()
        }
    }

    // Shown only after a gated entry was tapped while logged out.
    if (showLoginDialog) {
        // Dismissing, cancelling and confirming all close the dialog and clear pendingLoginTarget.
        // Only confirm calls onNavigateToLogin, and it reads the target before clearing it;
        // swapping those two lines would always pass null.
        AlertDialog(
            onDismissRequest = {
                showLoginDialog = false
                pendingLoginTarget = null
            },
            confirmButton = {
                Button(onClick = {
                    showLoginDialog = false
                    onNavigateToLogin(pendingLoginTarget)
                    pendingLoginTarget = null
                }) {
                    Text("立即登录")
                }
            },
            dismissButton = {
                TextButton(onClick = {
                    showLoginDialog = false
                    pendingLoginTarget = null
                }) {
                    Text("取消")
                }
            },
            title = { Text("登录后才能查看") },
            text = { Text("登录后可继续查看所选页面，是否立即登录？") },
        )
    }

    // Accent colours picked by index; each menu item takes one by position, so reordering this
    // list recolours the items.
    val iconColors = listOf(
        Color(0xFF64B5F6),
        Color(0xFF81C784),
        Color(0xFFE57373),
        Color(0xFFFFB74D),
        Color(0xFF9575CD),
        Color(0xFF4DB6AC),
        Color(0xFFF06292),
        Color(0xFFBA68C8),
    )
    // Rebuilt on every recomposition; each onClick captures coroutineScope, viewModel and the two
    // dialog states.
    val orderTypeItems = buildList {
        add(
            MenuItemData(
                label = "盲盒订单",
                icon = Icons.Outlined.CardGiftcard,
                color = iconColors[0],
                onClick = {
                    coroutineScope.launch {
                        // Login is asked fresh on each tap inside a coroutine rather than read
                        // from uiState. If logged in, the tap goes straight to the order list;
                        // otherwise the target is stored and the dialog opened.
                        if (viewModel.isLoggedIn()) onNavigateToOrderList()
                        else {
                            // The target is set before the dialog shows, so the confirm button can
                            // hand it to onNavigateToLogin.
                            pendingLoginTarget = ProfilePostLoginTarget.ORDER_LIST
                            showLoginDialog = true
                        }
                    }
                },
            ),
        )
        add(
            MenuItemData(
                label = "积分订单",
                icon = Icons.Filled.MonetizationOn,
                color = iconColors[3],
                onClick = {
                    coroutineScope.launch {
                        // Same gate as the first entry, with POINT_ORDER_LIST as the resume
                        // target.
                        if (viewModel.isLoggedIn()) onNavigateToPointOrderList()
                        else {
                            pendingLoginTarget = ProfilePostLoginTarget.POINT_ORDER_LIST
                            showLoginDialog = true
                        }
                    }
                },
            ),
        )
        add(
            MenuItemData(
                label = "优惠券",
                icon = Icons.Outlined.LocalOffer,
                color = iconColors[2],
                onClick = {
                    coroutineScope.launch {
                        // Same gate again, resuming at COUPON_LIST after login.
                        if (viewModel.isLoggedIn()) onNavigateToCouponList()
                        else {
                            pendingLoginTarget = ProfilePostLoginTarget.COUPON_LIST
                            showLoginDialog = true
                        }
                    }
                },
            ),
        )
    }
    // Customer service, feedback and settings call their callbacks directly with no login check;
    // in this list only the address entry is gated.
    val moreServicesItems = listOf(
        MenuItemData(
            label = "联系客服",
            icon = Icons.Outlined.HeadsetMic,
            color = iconColors[0],
            onClick = onNavigateToCustomerService,
        ),
        MenuItemData(
            label = "意见反馈",
            icon = Icons.AutoMirrored.Outlined.Comment,
            color = iconColors[1],
            onClick = onNavigateToFeedback,
        ),
        MenuItemData(
            label = "地址管理",
            icon = Icons.Outlined.LocationOn,
            color = iconColors[2],
            onClick = {
                coroutineScope.launch {
                    // Gated like the order entries; after login, the ADDRESS_LIST target leads to
                    // onNavigateToAddressManagement.
                    if (viewModel.isLoggedIn()) onNavigateToAddressManagement()
                    else {
                        pendingLoginTarget = ProfilePostLoginTarget.ADDRESS_LIST
                        showLoginDialog = true
                    }
                }
            },
        ),
        MenuItemData(
            label = "设置",
            icon = Icons.Outlined.Security,
            color = iconColors[3],
            onClick = onNavigateToAccountSecurity,
        ),
    )

    // surfaceVariant at 30% alpha forms the page colour behind the white cards.
    val pageBackground = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.3f)

    // Only the top padding from the Scaffold is applied to the scrolling column.
    Scaffold { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(pageBackground),
        ) {
            // The whole page scrolls as one column, and its scroll position is remembered across
            // recompositions.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = paddingValues.calculateTopPadding())
                    .verticalScroll(rememberScrollState()),
            ) {
                // Any non-Success state, or a Success with no user, yields null. The header then
                // shows its logged-out form and points fall back to 0.
                val user = (uiState as? ProfileUiState.Success)?.user
                val diamondData = 0.0
                val totalPoints = user?.points ?: 0
                // The header's own login path passes a null target, so logging in from the header
                // sets no follow-up page.
                ProfileHeader(
                    user = user,
                    onNavigateToLogin = { onNavigateToLogin(null) },
                    onNavigateToProfile = onNavigateToProfile,
                )
                // Both cards take weight 1f, so they split the row width equally after the 12dp
                // gap.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    DiamondCard(modifier = Modifier.weight(1f), diamond = diamondData)
                    PointsCard(modifier = Modifier.weight(1f), points = totalPoints)
                }
                // Untitled section: with a null title, no header row or spacer is drawn, and the
                // entries stack in the card's column in list order.
                SectionCard(title = null, actionText = null) {
                    orderTypeItems.forEach { item ->
                        IconTextItem(icon = item.icon, text = item.label, color = item.color, onClick = item.onClick)
                    }
                }
                // Titled section; actionText stays at its null default, so no action link is drawn
                // beside the title.
                SectionCard(title = "更多服务") {
                    moreServicesItems.forEach { item ->
                        IconTextItem(icon = item.icon, text = item.label, color = item.color, onClick = item.onClick)
                    }
                }
                Spacer(Modifier.height(16.dp))
            }
        }
    }
}

/**
 * Shows a diamond amount with two decimals, for example 3.5 as 3.50. String.format uses the
 * default locale, so the decimal separator follows the device settings. The card layout matches
 * PointsCard so the two sit evenly in one row.
 */
@Composable
fun DiamondCard(modifier: Modifier = Modifier, diamond: Double = 0.0) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface,
        ),
        elevation = CardDefaults.cardElevation(0.5.dp),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            Icon(
                imageVector = Icons.Filled.Diamond,
                contentDescription = "钻石",
                modifier = Modifier.size(24.dp),
                tint = Color(0xFF64B5F6),
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = "钻石: ${String.format("%.2f", diamond)}",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

/**
 * Same card layout as DiamondCard, but the integer points are printed as is, for example 120 as
 * 120, with no formatting.
 */
@Composable
fun PointsCard(modifier: Modifier = Modifier, points: Int = 0) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface,
        ),
        elevation = CardDefaults.cardElevation(0.5.dp),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            Icon(
                imageVector = Icons.Filled.MonetizationOn,
                contentDescription = "积分",
                modifier = Modifier.size(24.dp),
                tint = Color(0xFFD4A017),
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = "积分: $points",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

/** 手机号脱敏展示（第 4-7 位替换为星号） */
private fun maskPhoneForDisplay(raw: String): String {
    // Strings shorter than 7 characters come back unchanged, since masking indices 3 to 6 needs at
    // least 7 characters.
    if (raw.length < 7) return raw
    // Replaces indices 3 to 6 whatever they hold. For example, "12345678901" becomes
    // "123****8901", and a 7-character "1234567" becomes "123****".
    return raw.mapIndexed { i, c ->
        if (i in 3..6) '*' else c
    }.joinToString("")
}

/**
 * Shows the avatar, name, sub label and optional signature for a user, or a logged-out form when
 * user is null. The whole row is one tap target that opens the profile when logged in and login
 * otherwise.
 */
@Composable
fun ProfileHeader(
    user: UserEntity?,
    onNavigateToLogin: () -> Unit,
    onNavigateToProfile: () -> Unit,
) {
    val isLogged = user != null
    val context = LocalContext.current
    val avatarGradient = Brush.horizontalGradient(
        listOf(
            Color(0xFFF5E6FF),
            Color(0xFFE6F5F0),
        ),
    )
    // Shared by the avatar box, the text column and the arrow box, so all three line up at 72dp
    // tall.
    val avatarSize = 72.dp

    // The tap action is chosen on each composition from isLogged, so it switches as soon as a user
    // arrives.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .clickable(onClick = if (isLogged) onNavigateToProfile else onNavigateToLogin),
        shape = RoundedCornerShape(16.dp),
        color = Color.Transparent,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Clipped to a circle with a half-transparent white ring.
            Box(
                modifier = Modifier
                    .size(avatarSize)
                    .clip(CircleShape)
                    .border(1.dp, Color.White.copy(alpha = 0.5f), CircleShape),
            ) {
                // A blank or missing avatar string falls back to the bundled drawable as the
                // request data.
                val avatarUrl = user?.avatar?.takeIf { it.isNotBlank() }
                val request = ImageRequest.Builder(context)
                    .data(avatarUrl ?: R.drawable.user_avatar)
                    .crossfade(true)
                    .build()
                // Placeholder, error and fallback all use the same drawable, so loading, a failed
                // load and a null model all show the default avatar.
                AsyncImage(
                    model = request,
                    contentDescription = "Avatar",
                    modifier = Modifier.fillMaxSize().clip(CircleShape),
                    placeholder = painterResource(id = R.drawable.user_avatar),
                    error = painterResource(id = R.drawable.user_avatar),
                    fallback = painterResource(id = R.drawable.user_avatar),
                    contentScale = ContentScale.Crop,
                )
            }
            Spacer(modifier = Modifier.width(16.dp))
            // Height is pinned to the avatar so SpaceEvenly spreads the name, sub label and
            // signature over 72dp.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .height(avatarSize),
                verticalArrangement = Arrangement.SpaceEvenly,
            ) {
                // Three cases: logged out shows a fixed label; a blank nickname shows a default
                // name; otherwise the nickname is shown. A null nickname falls to the last branch,
                // where let draws no name line.
                when {
                    !isLogged -> Text(
                        text = "未登录",
                        style = MaterialTheme.typography.titleMedium.copy(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            lineHeight = 20.sp,
                        ),
                        color = MaterialTheme.colorScheme.onSurface,
                    )
                    // user!! is reached only after the !isLogged branch failed, so it cannot throw
                    // here, and the smart cast lets the else branch use user directly.
                    user!!.nickname?.isBlank() == true -> Text(
                        text = "萌新",
                        style = MaterialTheme.typography.titleMedium.copy(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            lineHeight = 20.sp,
                        ),
                        color = MaterialTheme.colorScheme.onSurface,
                    )
                    else -> user.nickname?.let {
                        Text(
                            text = it,
                            style = MaterialTheme.typography.titleMedium.copy(
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                lineHeight = 20.sp,
                            ),
                            color = MaterialTheme.colorScheme.onSurface,
                        )
                    }
                }
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    // Logged out gets a prompt; a blank phone shows the user id instead; otherwise
                    // the masked phone is shown.
                    val subLabel = when {
                        !isLogged -> "登录后体验更多精彩"
                        // phone is read without a null check, and the first branch already catches
                        // null users, so the !! here does not throw.
                        user!!.phone.isBlank() -> "ID: ${user.id}"
                        else -> maskPhoneForDisplay(user.phone)
                    }
                    Text(
                        text = subLabel,
                        style = MaterialTheme.typography.bodySmall.copy(
                            fontSize = 12.sp,
                            lineHeight = 14.sp,
                        ),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
                // The signature line appears only for a non-blank signature and is capped at two
                // lines.
                user?.personalSignature?.takeIf { it.isNotBlank() }?.let {
                    Text(
                        text = it,
                        style = MaterialTheme.typography.bodySmall.copy(
                            fontSize = 12.sp,
                            lineHeight = 14.sp,
                        ),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        maxLines = 2,
                    )
                }
            }
            // The arrow box shares the avatar height, so the chevron is vertically centred on the
            // avatar.
            Box(
                modifier = Modifier
                    .height(avatarSize)
                    .padding(start = 4.dp),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = "More",
                    modifier = Modifier.size(24.dp),
                    tint = MaterialTheme.colorScheme.outline,
                )
            }
        }
    }
}

/**
 * Rounded surface card wrapping caller content, with an optional bold title row. actionText is
 * drawn only when title is non-null, because it sits inside the title row.
 */
@Composable
fun SectionCard(
    title: String? = null,
    actionText: String? = null,
    content: @Composable () -> Unit,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface,
        ),
        elevation = CardDefaults.cardElevation(0.5.dp),
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            // With a null title, neither the row nor the 16dp spacer below it is drawn.
            if (title != null) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    Text(
                        text = title,
                        style = MaterialTheme.typography.titleMedium.copy(
                            fontWeight = FontWeight.Bold,
                        ),
                        modifier = Modifier.weight(1f),
                    )
                    actionText?.let {
                        Row(
                            modifier = Modifier.clickable { },
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            Text(
                                text = it,
                                style = MaterialTheme.typography.bodySmall,
                                color = MaterialTheme.colorScheme.outline,
                            )
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                                contentDescription = null,
                                modifier = Modifier.size(16.dp),
                                tint = MaterialTheme.colorScheme.outline,
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))
            }
            // Content is emitted into this Column, so several children stack vertically.
            content()
        }
    }
}

/**
 * Draws an icon in a tinted circle above a centred label; the circle uses the same colour at 10%
 * alpha behind the full-colour icon.
 */
@Composable
fun IconTextItem(
    icon: ImageVector,
    text: String,
    color: Color,
    onClick: (() -> Unit)? = null,
) {
    // Clip comes before clickable so the ripple stays inside the rounded corners. Clicking is
    // disabled when onClick is null, so such items show no ripple and ignore taps.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .clickable(enabled = onClick != null, onClick = { onClick?.invoke() })
            .padding(vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .size(44.dp)
                .clip(CircleShape)
                .background(color.copy(alpha = 0.1f)),
            contentAlignment = Alignment.Center,
        ) {
            // The label doubles as the icon's content description for accessibility.
            Icon(
                imageVector = icon,
                contentDescription = text,
                modifier = Modifier.size(26.dp),
                tint = color,
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = text,
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Previews the logged-out header inside the app theme with no-op callbacks.
 */
@Preview(showBackground = true)
@Composable
fun ProfileHeaderPreview() {
    BlindBoxTheme {
        ProfileHeader(
            user = null,
            onNavigateToLogin = { },
            onNavigateToProfile = { },
        )
    }
}
