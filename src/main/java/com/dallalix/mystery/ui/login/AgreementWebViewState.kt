/*
 * Immutable pair of a URL and its title, with no behavior.
 */
package com.dallalix.mystery.ui.login

data class AgreementWebViewState(
    val url: String,
    val title: String,
)
