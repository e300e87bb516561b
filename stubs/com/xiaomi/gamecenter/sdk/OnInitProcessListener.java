/*
 * Stand-in for the Xiaomi game center SDK: answers to MiCommplatform.Init.
 */
package com.xiaomi.gamecenter.sdk;

import java.util.List;

public interface OnInitProcessListener {
    void finishInitProcess(List<String> list, int code);

    void onMiSplashEnd();
}
