/*
 * Renders a form for creating or editing a delivery address, backed by AddressEditViewModel. Every
 * field reads from model.uiState and sends edits to the model's update methods, so the screen
 * keeps no form state of its own. Saving calls saveAddress, and the screen leaves through onBack
 * each time the model's onSuccess flow emits. The area row is read-only: it shows labels looked up
 * from the stored province, city and district values in the AreaTree, and tapping it opens a
 * bottom sheet. In that sheet the user steps from province to city to district, and the choice is
 * returned through updateArea.
 */
package com.dallalix.mystery.ui.address.addressedit

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ContactPhone
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.dallalix.mystery.data.remote.model.response.AreaTree
import com.dallalix.mystery.navigation.topbar.ChildAppTopBar
import kotlinx.coroutines.flow.collectLatest

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddressEditScreen(
    onBack: () -> Unit,
    model: AddressEditViewModel = hiltViewModel(),
) {
    // Keyed on Unit, so collection starts once when the screen enters composition and runs until
    // it leaves; each emission on onSuccess navigates back, which closes the screen after a
    // successful save.
    LaunchedEffect(Unit) {
        model.onSuccess.collectLatest { onBack() }
    }

    // Read as a plain property, so recomposition follows its changes only if the model exposes it
    // as Compose snapshot state.
    val uiState = model.uiState

    // The same screen serves both modes; isEditMode picks the title here and the button label
    // further down.
    Scaffold(
        topBar = { ChildAppTopBar(if (uiState.isEditMode) "编辑地址" else "新增地址", TopAppBarDefaults.enterAlwaysScrollBehavior(), onBack) }
    ) { paddingValues ->
        Box(modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .background(MaterialTheme.colorScheme.background)
        ) {
            // Only the form, the default switch and the button scroll; the area picker is a
            // sibling inside the Box and stays outside this scroll.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
            ) {
                // 表单卡片
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White)
                        .padding(horizontal = 16.dp)
                ) {
                    AddressInputField("收货人", uiState.receiverName, { model.updateReceiverName(it) }, "填写收货人姓名", trailingContent = {
                        Icon(Icons.Default.ContactPhone, contentDescription = "从通讯录选择", tint = Color(0xFFC84E3A), modifier = Modifier.size(24.dp))
                    })
                    // The phone keyboard type only changes the on-screen keyboard; whatever is
                    // typed goes to updateReceiverPhone unfiltered at this level.
                    AddressInputField("手机号码", uiState.receiverPhone, { model.updateReceiverPhone(it) }, "填写收货人电话", keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone))
                    // The shown text is derived from the stored values, not typed, so
                    // onValueChange is a no-op; a tap on the row opens the picker through
                    // toggleAreaPicker(true).
                    AddressInputField("所在地区", getAreaDisplayString(uiState.areaTree, uiState.province, uiState.city, uiState.district), {}, "省、市、区、乡镇等", readOnly = true, onClick = { model.toggleAreaPicker(true) }, trailingContent = {
                        Icon(Icons.Default.MyLocation, contentDescription = "定位", tint = Color(0xFFC84E3A), modifier = Modifier.size(24.dp))
                    })
                    // Last row of the card, so its bottom divider is dropped.
                    AddressInputField("详细地址", uiState.street, { model.updateStreet(it) }, "街道小区楼栋/乡村名称", hideDivider = true)
                }

                Spacer(Modifier.height(12.dp))

                // 默认地址开关
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(16.dp)
                ) {
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                        Column {
                            Text("设置默认地址", style = MaterialTheme.typography.bodyLarge.copy(
                                fontWeight = FontWeight.Bold))
                            Text("开启后，下单时默认使用该地址", color = Color.Gray, fontSize = 12.sp)
                        }
                        // Checked state comes only from uiState.isDefault; the switch flips
                        // visually only after updateIsDefault changes that state.
                        Switch(checked = uiState.isDefault, onCheckedChange = { model.updateIsDefault(it) }, colors = SwitchDefaults.colors(checkedThumbColor = Color.White, checkedTrackColor = Color(0xFFC84E3A), uncheckedThumbColor = Color.White, uncheckedTrackColor = Color(0xFFE0E0E0), uncheckedBorderColor = Color.Transparent))
                    }
                }

                Spacer(Modifier.height(32.dp))

                // 保存按钮
                Button(
                    onClick = { model.saveAddress() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .height(48.dp),
                    enabled = !uiState.isLoading,
                    shape = RoundedCornerShape(24.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFC84E3A))
                ) {
                    // The button is disabled whenever isLoading is set. The spinner replaces the
                    // label only when loading in edit mode; in add mode the label stays while the
                    // button is disabled.
                    if (uiState.isLoading && uiState.isEditMode) {
                        CircularProgressIndicator(modifier = Modifier.size(24.dp), color = Color.White, strokeWidth = 2.dp)
                    } else {
                        Text(if(uiState.isEditMode) "修改地址" else "保存地址")
                    }
                }
            }

            // 地区选择器
            if (uiState.showAreaPicker) {
                // Composed only while showAreaPicker is true, so its remembered selection is
                // rebuilt from uiState's province, city and district each time it opens.
                AreaPickerBottomSheet(
                    areaTree = uiState.areaTree,
                    initialProvince = uiState.province,
                    initialCity = uiState.city,
                    initialDistrict = uiState.district,
                    onDismiss = { model.toggleAreaPicker(false) },
                    onConfirm = { province, city, district -> model.updateArea(province, city, district) }
                )
            }
        }
    }
}

/**
 * 获取地区显示名称
 */
private fun getAreaDisplayString(tree: List<AreaTree>, province: String, city: String, district: String): String {
    // With no province the function returns an empty string, so the field falls back to its
    // placeholder.
    if (province.isEmpty()) return ""
    // An unknown province value is shown as the raw value itself, and the city and district are
    // then ignored.
    val provinceArea = tree.find { it.value == province } ?: return province
    // City is searched only inside the matched province, and district only inside the matched
    // city; a miss at any level yields null and that label is skipped.
    val cityArea = provinceArea.children?.find { it.value == city }
    val districtArea = cityArea?.children?.find { it.value == district }
    // Labels are joined by single spaces. For example, if the province and city match with labels
    // A and B but the district value is not found, the result is "A B".
    return buildString { append(provinceArea.label); if (cityArea != null) append(" ${cityArea.label}"); if (districtArea != null) append(" ${districtArea.label}") }
}

/**
 * 通用输入行组件
 */
@Composable
fun AddressInputField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    readOnly: Boolean = false,
    hideDivider: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onClick: (() -> Unit)? = null,
    trailingContent: @Composable (() -> Unit)? = null
) {
    Column {
        // heightIn lets the row grow but never shrink below 56dp. The click handler is enabled
        // only when onClick is given, so editable rows don't take row-level taps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 56.dp) // 确保高度只扩展不收缩
                .clickable(enabled = onClick != null) { onClick?.invoke() },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The fixed 80dp label width lines up the input columns across all rows.
            Text(
                text = label,
                modifier = Modifier.width(80.dp),
                style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold)
            )

            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
                // BasicTextField has no placeholder of its own, so a grey hint is drawn underneath
                // it in the same Box while the value is empty.
                if (value.isEmpty()) {
                    Text(text = placeholder, color = Color.LightGray, fontSize = 16.sp)
                }
                // A read-only row is also disabled, so the field takes no focus or cursor.
                // singleLine keeps the row on one line.
                BasicTextField(
                    value = value,
                    onValueChange = onValueChange,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !readOnly,
                    readOnly = readOnly,
                    textStyle = TextStyle(color = Color.Black, fontSize = 16.sp),
                    keyboardOptions = keyboardOptions,
                    singleLine = true,
                    cursorBrush = SolidColor(Color(0xFFC84E3A))
                )
            }
            // Placed after the weighted Box, so the icon is pushed to the end of the row.
            trailingContent?.invoke()
        }
        if (!hideDivider) HorizontalDivider(thickness = 0.5.dp, color = Color(0xFFF0F0F0))
    }
}

/**
 * 地区选择器弹窗
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AreaPickerBottomSheet(
    areaTree: List<AreaTree>,
    initialProvince: String,
    initialCity: String,
    initialDistrict: String,
    onDismiss: () -> Unit,
    onConfirm: (String, String, String) -> Unit
) {
    val sheetState = rememberModalBottomSheetState()
    // These are resolved once, by remember without keys, from the initial values. Each lookup goes
    // through the previous level, so a city is only found within the chosen province, and a
    // district only within that city.
    val selectedProvinceState = remember { mutableStateOf(areaTree.find { it.value == initialProvince }) }
    val selectedCityState = remember { mutableStateOf(selectedProvinceState.value?.children?.find { it.value == initialCity }) }
    val selectedDistrictState = remember { mutableStateOf(selectedCityState.value?.children?.find { it.value == initialDistrict }) }
    // The delegates are for reading here. The State objects themselves are handed to
    // AreaPickerItem together with currentStepState.
    val selectedProvince by selectedProvinceState
    val selectedCity by selectedCityState
    val selectedDistrict by selectedDistrictState
    
    // Opens on the deepest level that has data. If the province and city resolve but the district
    // does not, the step is 2, showing that city's districts. If only the province resolves, the
    // step is 1. If nothing resolves, the step is 0.
    val currentStepState = remember { mutableIntStateOf(if (selectedDistrict != null || selectedCity != null) 2 else if (selectedProvince != null) 1 else 0) }
    var currentStep by currentStepState
    val listState = rememberLazyListState()
    
    // Rebuilt on every recomposition from the step and the current parent; a missing parent gives
    // an empty list.
    val currentList = when (currentStep) {
        0 -> areaTree
        1 -> selectedProvince?.children ?: emptyList()
        2 -> selectedCity?.children ?: emptyList()
        else -> emptyList()
    }

    // Re-runs when the step or list changes and scrolls to the current selection at that level.
    // For example, at step 1 with the chosen city at index 7 it calls scrollToItem(7). If there is
    // no match, indexOfFirst returns -1 and the list jumps to the top.
    LaunchedEffect(currentStep, currentList) {
        val selectedValue = when (currentStep) {
            0 -> selectedProvince?.value
            1 -> selectedCity?.value
            2 -> selectedDistrict?.value
            else -> null
        }
        val index = currentList.indexOfFirst { it.value == selectedValue }
        if (index >= 0) listState.scrollToItem(index) else listState.scrollToItem(0)
    }

    // Swiping the sheet away or tapping outside calls the same onDismiss as the close button,
    // discarding any unconfirmed selection.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = Color.White
    ) {
        // The sheet is limited to 60% of its available height, and the list below takes whatever
        // the header leaves.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.6f)
                .padding(16.dp)
        ) {
            // 顶部标题栏
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                Text("选择地区", style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold))
                TextButton(onClick = onDismiss) {
                    Icon(Icons.Default.Close, contentDescription = "关闭", tint = Color.Gray)
                }
            }

            // 导航面包屑
            Row(modifier = Modifier.padding(vertical = 8.dp), verticalAlignment = Alignment.Top) {
                // Breadcrumbs let the user go back to a level by setting currentStep. A city crumb
                // appears only after a province is chosen, and a district crumb only after a city.
                // A level with no choice yet shows the select prompt.
                Text(selectedProvince?.label ?: "请选择", modifier = Modifier.clickable { currentStep = 0 }, 
                    color = if (currentStep == 0) Color(0xFFC84E3A) else Color.Black)
                if (selectedProvince != null) {
                    Spacer(Modifier.width(16.dp))
                    Text(selectedCity?.label ?: "请选择", modifier = Modifier.clickable { currentStep = 1 }, 
                        color = if (currentStep == 1) Color(0xFFC84E3A) else Color.Black)
                }
                if (selectedCity != null) {
                    Spacer(Modifier.width(16.dp))
                    Text(selectedDistrict?.label ?: "请选择", modifier = Modifier.clickable { currentStep = 2 }, 
                        color = if (currentStep == 2) Color(0xFFC84E3A) else Color.Black)
                }
            }
            // Below this, the LazyColumn takes the remaining height via weight(1f) and shares
            // listState with the scroll effect above. Each row is handed to AreaPickerItem with
            // the mutable step and selection states and onConfirm, and is keyed by the item's
            // value.
            HorizontalDivider(modifier = Modifier.padding(bottom = 8.dp))

            // 列表区域
            LazyColumn(modifier = Modifier.weight(1f).fillMaxWidth(),state = listState) {
                // 选到没有下级的一级即确认
                items(
                    count = currentList.size,
                    key = AreaItemKey({ _, item -> item.value }, currentList),
                    contentType = AreaItemContentType(currentList),
                ) { index ->
                    AreaPickerItem(index, currentList, currentStepState, selectedProvinceState, selectedCityState, selectedDistrictState, onConfirm)
                    // 单行间隔线
                    HorizontalDivider(thickness = 0.5.dp, color = Color(0xFFF0F0F0))
                }
            }
        }
    }
}
