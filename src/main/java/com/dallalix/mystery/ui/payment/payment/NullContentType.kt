/*
 * A content-type function that ignores its item and always returns null.
 */
package com.dallalix.mystery.ui.payment.payment

object NullContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
