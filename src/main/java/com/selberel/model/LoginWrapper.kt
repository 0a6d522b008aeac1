/*
 * Bundles login credentials with an optional Facebook wrapper and an optional login response.
 */
package com.selberel.model

import com.selberel.retrofit.model.LoginResponse

data class LoginWrapper(
  val username: String,
  val password: String,
  val isLoggedWithFacebook: Boolean,
  val facebookLoginWrapper: FacebookLoginWrapper?,
  val loginResponse: LoginResponse?
)
