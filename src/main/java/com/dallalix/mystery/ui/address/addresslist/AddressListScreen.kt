/*
 * Shows the user's shipping addresses in a pull-to-refresh list backed by AddressListViewModel,
 * which loads on every resume, refreshes on pull and sets the default address. Navigation goes
 * back to the caller: onAddressEdit gets null for a new address or an id to edit, and
 * onAddressSelected, when given, gets the tapped address. The area codes stored on each address
 * are turned into names through the view model before they are shown.
 */
package com.dallalix.mystery.ui.address.addresslist

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.dallalix.mystery.data.remote.model.response.Address
import com.dallalix.mystery.navigation.topbar.ChildAppTopBar

/**
 * 收货地址列表界面
 *
 * 下拉刷新、设为默认、编辑与新增；选择模式下点击地址即选中并返回
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddressListScreen(
    onBackClick: () -> Unit,
    onAddressEdit: (Int?) -> Unit,
    onAddressSelected: ((Address) -> Unit)?,
    isSelectMode: Boolean,
    viewModel: AddressListViewModel = hiltViewModel(),
) {
    // uiState is read straight from the view model as a property rather than collected from a flow
    // here.
    val uiState = viewModel.uiState

    // 每次回到本页（如从编辑页返回）都重新加载，列表显示新增或修改后的地址
    LifecycleResumeEffect(Unit) {
        // Because this runs on every resume, it also covers the first showing, since the first
        // resume follows composition. Nothing has to be undone on pause.
        viewModel.loadAddresses()
        onPauseOrDispose {}
    }

    // The title changes with isSelectMode, but tap handling on a card depends only on whether
    // onAddressSelected is null.
    Scaffold(
        topBar = {
            ChildAppTopBar(
                if (isSelectMode) "选择收货地址" else "收货地址",
                TopAppBarDefaults.enterAlwaysScrollBehavior(),
                onBackClick,
            )
        },
        bottomBar = {
            Button(
                onClick = { onAddressEdit(null) },
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                shape = RoundedCornerShape(24.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFC84E3A)),
                content = addAddressButtonText,
            )
        },
    ) { paddingValues ->
        PullToRefreshBox(
            isRefreshing = uiState.isRefreshing,
            onRefresh = { viewModel.refreshAddresses() },
            modifier = Modifier.fillMaxSize().padding(paddingValues),
        ) {
            // Order matters here. The spinner shows only while loading with nothing to show, so a
            // reload over an existing list keeps the list visible. Once loading ends, an empty
            // list gets the empty-state text.
            when {
                uiState.isLoading && uiState.addresses.isEmpty() ->
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))

                uiState.addresses.isEmpty() ->
                    Text("暂无收货地址", color = Color.Gray, modifier = Modifier.align(Alignment.Center))

                else -> LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // Keys are address ids, which ties item state to each address across reloads.
                    // LazyColumn does not accept duplicate keys, so ids must be unique in the
                    // list. The province, city and district names are joined with no separator. A
                    // card tap does nothing when onAddressSelected is null.
                    items(uiState.addresses, key = { it.id }) { address ->
                        AddressItem(
                            address = address,
                            areaText = viewModel.getAreaName(address.province) +
                                viewModel.getAreaName(address.city) +
                                viewModel.getAreaName(address.district),
                            onClick = { onAddressSelected?.invoke(address) },
                            onEdit = { onAddressEdit(address.id) },
                            onSetDefault = { viewModel.setDefaultAddress(address) },
                        )
                    }
                }
            }
        }
    }
}

/**
 * 地址卡片：收货人、电话、默认标记、地区与详细地址；编辑与设为默认
 */
@Composable
private fun AddressItem(
    address: Address,
    areaText: String,
    onClick: () -> Unit,
    onEdit: () -> Unit,
    onSetDefault: () -> Unit,
) {
    // The whole card is the select target, while the edit icon and the set-default button handle
    // their own taps.
    Card(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Receiver name and phone share one line, separated by two spaces.
                    Text("${address.receiverName}  ${address.receiverPhone}", style = MaterialTheme.typography.titleMedium)
                    // The badge and the set-default button never both show: a default address gets
                    // the badge, and any other address gets the button.
                    if (address.isDefault) {
                        Box(
                            modifier = Modifier
                                .padding(start = 8.dp)
                                .background(Color(0xFFC84E3A), RoundedCornerShape(4.dp))
                        ) {
                            defaultAddressBadge()
                        }
                    }
                }
                // areaText ends with the district name, so the street follows it directly with no
                // space.
                Text("$areaText${address.street}", style = MaterialTheme.typography.bodySmall)
                if (!address.isDefault) {
                    TextButton(onClick = onSetDefault) { Text("设为默认") }
                }
            }
            // Edit passes this address's id up, so the editor opens for this address rather than
            // blank.
            IconButton(onClick = onEdit, content = editAddressIcon)
        }
    }
}
