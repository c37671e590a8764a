package com.dallalix.mystery.ui.address.addressedit

import com.dallalix.mystery.data.remote.model.response.AreaTree

/**
 * 地址编辑页 UI 状态
 *
 * 新增地址时 id 为 null、isEditMode 为 false；省市区保存的是地区树中的 value 编码
 */
data class AddressEditUiState(
    val id: Int? = null,
    val isEditMode: Boolean = false,
    val receiverName: String = "",
    val receiverPhone: String = "",
    val province: String = "",
    val city: String = "",
    val district: String = "",
    val street: String = "",
    val isDefault: Boolean = false,
    val areaTree: List<AreaTree> = emptyList(), // 地区树
    val showAreaPicker: Boolean = false, // 是否显示地区选择器
    val isLoading: Boolean = false
)
