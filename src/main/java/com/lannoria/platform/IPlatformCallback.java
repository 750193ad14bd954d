/*
 * Result of a platform call: onFinished with content on success, onError with a code otherwise.
 */
package com.lannoria.platform;

import com.lannoria.platform.define.ZenErrorCode;

public interface IPlatformCallback {
    void onFinished(String content);

    void onError(ZenErrorCode code, String content);
}
