/*
 * Result codes of platform and plugin calls; callers treat only SUCCEED as success.
 */
package com.lannoria.platform.define;

public enum ZenErrorCode {
    SUCCEED,
    NETWORK_ERROR,
    SDK_PAY_FAILURE
}
