/*
 * Renders the quick-contact block of the customer service screen inside a column: a section
 * header, a spacer, then either two contact rows or a fallback note. Only hasOfficialContact
 * chooses the branch. The phone row opens the dialer and the WeChat row copies its value to the
 * clipboard, and both use the context passed in by the caller.
 */
package com.dallalix.mystery.ui.profile.customerservice

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ColumnScope.ContactInfoContent(
    hasOfficialContact: Boolean,
    servicePhone: String?,
    serviceWechat: String?,
    context: Context,
    clipboardManager: ClipboardManager
) {
    CustomerServiceSectionHeader(
        title = "快速联系",
        description = "工作日 9:30–11:30、13:30–18:00，建议优先拨打官方电话或添加微信。"
    )

    Spacer(modifier = Modifier.height(14.dp))

    // When hasOfficialContact is true, both rows render even if servicePhone or serviceWechat is
    // null. In that case each row only loses its click or copy action.
    if (hasOfficialContact) {
        CustomerServiceContactRow(
            title = "官方客服电话",
            value = servicePhone,
            clickable = servicePhone != null,
            onClick = {
                servicePhone?.let {
                    val intent = Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse("tel:${Uri.encode(it)}")
                    )
                    context.startActivity(intent)
                }
            }
        )

        HorizontalDivider(
            modifier = Modifier.padding(vertical = 12.dp),
            color = Color(0xFFEEEEEE),
            thickness = 0.5.dp
        )

        // clickable is false and onClick does nothing, so this row reacts only through its copy
        // action. That action is enabled only when serviceWechat is non-null.
        CustomerServiceContactRow(
            title = "官方客服微信",
            value = serviceWechat,
            clickable = false,
            onClick = {},
            copyable = serviceWechat != null,
            onCopy = {
                serviceWechat?.let {
                    clipboardManager.setText(AnnotatedString(it))
                    // The toast is shown after setText returns, so it follows the copy.
                    Toast.makeText(context, "已复制微信号", Toast.LENGTH_SHORT).show()
                }
            }
        )
    } else {
        Text(
            text = "官方电话与微信暂未配置，请通过下方留言反馈联系我们。",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            lineHeight = 20.sp
        )
    }
}
