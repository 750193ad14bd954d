/*
 * The one callback through which a plugin reports its outcome: an error code and a content string.
 */
package com.lannoria.plugin.sdk;

import com.lannoria.platform.define.ZenErrorCode;

public interface IPluginCallback {
    void onFinished(ZenErrorCode code, String content);
}
