package com.facebook.login

import com.facebook.AccessToken
import com.facebook.AuthenticationToken

/**
 * This class represents the result of a login operation on success.
 */
data class LoginResult 
/**
 * Constructor.
 *
 * @param accessToken                The access token from a login attempt.
 * @param recentlyGrantedPermissions The set of permissions that were just granted, if known.
 * @param recentlyDeniedPermissions  The set of permissions that were just denied, if known.
 */
@JvmOverloads constructor(
        /**
         * Gets the access token from a login attempt.
         *
         * @return The access token from a login attempt.
         */
        val accessToken: AccessToken,
        /**
         * Gets an authentication token from a login attempt.
         *
         * @return The authentication token for a login attempt or null if non exists.
         */
        val authenticationToken: AuthenticationToken? = null,
        /**
         * Gets the set of permissions that were just granted, if known.
         *
         * @return The set of permissions that were just granted, if known.
         */
        val recentlyGrantedPermissions: Set<String>,
        /**
         * Gets the set of permissions that were just denied, if known.
         *
         * @return The set of permissions that were just denied, if known.
         */
        val recentlyDeniedPermissions: Set<String>)
