/*
 * Stand-in for the Xiaomi game center SDK, a sign-in service that is not rebuilt here. Init keeps
 * the app info and answers at once; onUserAgreed sets userAgreed; a login answers nextLoginCode (0
 * unless a test sets it) with an account whose session id it makes; the exit dialog answers 10001
 * on 确定 and 10000 on 取消.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.ArrayList;
import java.util.UUID;

public class MiCommplatform {
    private static final MiCommplatform instance = new MiCommplatform();
    public static MiAppInfo appInfo;
    public static int nextLoginCode = 0;
    public static boolean userAgreed;

    public static MiCommplatform getInstance() {
        return instance;
    }

    public static void Init(Context context, MiAppInfo info, OnInitProcessListener listener) {
        appInfo = info;
        listener.finishInitProcess(new ArrayList<>(), 0);
    }

    public void onUserAgreed(Activity activity) {
        userAgreed = true;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        int code = nextLoginCode;
        nextLoginCode = 0;
        MiAccountInfo account = code == 0 ? new MiAccountInfo(UUID.randomUUID().toString()) : null;
        new Handler(Looper.getMainLooper()).post(() -> listener.finishLoginProcess(code, account));
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        new AlertDialog.Builder(activity).setMessage("退出游戏？")
                .setPositiveButton("确定", (dialog, which) -> listener.onExit(10001))
                .setNegativeButton("取消", (dialog, which) -> listener.onExit(10000))
                .setCancelable(false).show();
    }
}
