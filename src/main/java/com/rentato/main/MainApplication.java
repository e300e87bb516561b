/*
 * Runs once per process, before any activity, to set up the platform SDKs. On Android 9 and later
 * it gives each non-main process its own WebView data directory. It then initialises the Xiaomi
 * game center with the app id and key. Only when GameManager.isRelease is set does it also start
 * Umeng analytics and the Xiaomi ad mediation SDK.
 */
package com.rentato.main;

import android.os.Build;
import android.webkit.WebView;

import androidx.multidex.MultiDexApplication;

import com.rentato.ads.Ids;
import com.rentato.util.GameManager;
import com.rentato.util.LogUtils;
import com.lormefen.mi.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.List;

public class MainApplication extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        //region 解决android9 webview兼容性
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName();
            if (!getPackageName().equals(processName)) {//判断不等于默认进程名称
                WebView.setDataDirectorySuffix(processName);
            }
        }
        //endregion

        MiAppInfo appInfo = new MiAppInfo();
        // The game center is initialised in every build; neither callback below acts on the
        // result.
        appInfo.setAppId(Ids.APP_ID);
        appInfo.setAppKey(Ids.APP_KEY);

        MiCommplatform.Init(this, appInfo, new OnInitProcessListener() {
            @Override
            public void finishInitProcess(List<String> list, int code) {
                // 初始化完成的回调方法。

            }

            @Override
            public void onMiSplashEnd() {
            }
        });


        // Analytics and ad mediation start only in release builds, so other builds run without
        // them.
        if(GameManager.isRelease){
            //初始化友盟SDK
            initUmeng();

            //初始化广告聚合SDK
            initAdMediation();
        }

    }

    /**
     * Starts the Xiaomi ad mediation SDK with the game's app id and name, with debug and staging
     * both off. Success and failure are only logged.
     */
    private void initAdMediation() {
        MiMoNewSdk.init(this,
                Ids.APP_ID,
                getString(R.string.app_name),
                new MIMOAdSdkConfig.Builder().setDebug(false).setStaging(false).build(),
                new IMediationConfigInitListener() {
                    @Override
                    public void onSuccess() {
                        LogUtils.log("mediation config init success....");
                    }

                    @Override
                    public void onFailed(int i) {
                        LogUtils.log("mediation config init failed");
                    }
                });
    }

    /**
     * Sets up Umeng analytics as a phone app, with logging off and a null push secret. The key and
     * channel come from Ids.
     */
    private void initUmeng() {
        UMConfigure.setLogEnabled(false);
        UMConfigure.init(this,
                            Ids.U_APP_KEY,
                            Ids.U_CHANNEL,
                            UMConfigure.DEVICE_TYPE_PHONE,
                            null);
        //全自动采集页面
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setProcessEvent(true);
    }
}
