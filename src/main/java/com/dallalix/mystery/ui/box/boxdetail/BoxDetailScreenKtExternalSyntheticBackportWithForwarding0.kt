/*
 * Declares an empty class with no members, state or behavior.
 */
package com.dallalix.mystery.ui.box.boxdetail

class BoxDetailScreenKtExternalSyntheticBackportWithForwarding0 {
}
