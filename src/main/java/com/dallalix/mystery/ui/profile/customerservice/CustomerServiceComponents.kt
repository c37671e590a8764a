/*
 * Shared building blocks for the customer-service page: colours, the image limit, a required-field
 * label, a section header, a contact row and the message image row. The functions hold no state of
 * their own. Values come in through parameters and actions go out through callbacks, so the caller
 * owns the image list and removes or adds entries when asked. CustomerServiceImageRow and the
 * image count limit MAX_IMAGES work as a pair: thumbnails are drawn first, then an add tile while
 * the count is below the limit.
 */
package com.dallalix.mystery.ui.profile.customerservice

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/** 输入框底色 */
val fieldBg = Color(0xFFFAFAFA)

/** 提示文字颜色 */
val hintGray = Color(0xFF9E9E9E)

/**
 * Private to this file. Used only for the asterisk after a required label.
 */
private val requiredRed = Color(0xFFE53935)

/** 留言最多可附带的图片数，与请求中的三个图片字段一致 */
internal const val MAX_IMAGES = 3

/**
 * 标签后跟红色星号，表示必填
 */
@Composable
fun LabelWithRequired(label: String) {
    // The asterisk is a separate Text, so it takes its own colour while keeping the label's style.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(text = label, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurface)
        Text(text = "*", style = MaterialTheme.typography.bodyMedium, color = requiredRed)
    }
}

/**
 * 分区标题与说明文字
 */
@Composable
fun CustomerServiceSectionHeader(title: String, description: String) {
    // The description uses the shared hint grey, so it reads as secondary to the title.
    Column {
        Text(text = title, style = MaterialTheme.typography.titleMedium)
        Text(text = description, style = MaterialTheme.typography.bodySmall, color = hintGray)
    }
}

/**
 * 联系方式一行：左侧名称，右侧取值；可点击时点整行触发 onClick，可复制时显示“复制”按钮
 */
@Composable
fun CustomerServiceContactRow(
    title: String,
    value: String?,
    clickable: Boolean,
    onClick: () -> Unit,
    copyable: Boolean = false,
    onCopy: () -> Unit = {}
) {
    // With clickable false the row ignores taps, but a no-op onClick still has to be passed.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(enabled = clickable, onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(text = title, style = MaterialTheme.typography.bodyMedium)
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A null value shows the placeholder text. Any other value, including an empty string,
            // is shown as it is.
            Text(text = value ?: "暂无", style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.primary)
            // The copy button has its own handler. Because it is nested in the row, a tap on it is
            // handled by the button and not by the row's onClick.
            if (copyable) {
                TextButton(onClick = onCopy) { Text("复制") }
            }
        }
    }
}

/**
 * 留言图片：已选图片的缩略图（右上角按钮删除该图），不足三张时末尾显示添加按钮
 *
 * @param removeIcon 删除按钮的图标
 */
@Composable
fun CustomerServiceImageRow(
    imageUris: List<String>,
    onRemove: (Int) -> Unit,
    onAdd: () -> Unit,
    removeIcon: @Composable () -> Unit
) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The index reported to onRemove is the position in the current list. After a removal the
        // later images move down one place and get new indices on the next composition.
        imageUris.forEachIndexed { index, uri ->
            Box(modifier = Modifier.size(80.dp)) {
                // The content description numbers images from one. The first image is described as
                // image 1.
                AsyncImage(
                    model = uri,
                    contentDescription = "图片${index + 1}",
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.size(80.dp).clip(RoundedCornerShape(8.dp))
                )
                // Drawn after the image inside the same Box, so the remove button sits on top at
                // the top-right corner. clip comes before background, so the dark fill is round.
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(4.dp)
                        .clip(CircleShape)
                        .background(Color.Black.copy(alpha = 0.5f))
                        .clickable { onRemove(index) },
                    content = { removeIcon() }
                )
            }
        }
        // For example, with 2 images the add tile shows, and with 3 it is hidden. The row does not
        // itself stop a caller from passing more than three.
        if (imageUris.size < MAX_IMAGES) {
            Box(
                modifier = Modifier
                    .size(80.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(fieldBg)
                    .border(1.dp, Color(0xFFEEEEEE), RoundedCornerShape(8.dp))
                    .clickable(onClick = onAdd),
                contentAlignment = Alignment.Center
            ) {
                // The icon is tinted with the hint grey so the add tile reads as an empty slot.
                Icon(imageVector = Icons.Default.Add, contentDescription = "添加图片", tint = hintGray)
            }
        }
    }
}
