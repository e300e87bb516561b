/*
 * Stand-in for the Xiaomi game center SDK: the answer of the exit dialog.
 */
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {
    void onExit(int code);
}
