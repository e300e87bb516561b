/*
 * Hosts the Unity player and wires it to the Xiaomi game center. On creation it loads the native
 * library; when GameManager.isRelease is set, it also logs in and sets a 40-second analytics
 * session length. The back key goes through Xiaomi's exit dialog. On destroy the shared banner ad
 * is released, and a static handler can start the banner.
 */
package com.rentato.main;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import com.rentato.ads.BannerAd;
import com.rentato.util.GameManager;
import com.rentato.util.LogUtils;
import com.umeng.analytics.MobclickAgent;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends UnityPlayerActivity {
    public static final String TAG = "MainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        System.loadLibrary("gamesdk_gun");

        // Login and the analytics session setting run only when GameManager.isRelease is set.
        if(GameManager.isRelease){
            login();

            //友盟统计设置会话持续时长
            MobclickAgent.setSessionContinueMillis(40000);
            Timer t = new Timer();
            t.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(0);
                    t.cancel();
                }
            }, 30000);
        }
    }

    /**
     * Logs in through the Xiaomi game center. Code -102 starts a new login at once, with no limit
     * on retries. Code 0 reads the session id, and -12 closes the activity and ends the VM. Any
     * other code is ignored.
     */
    private void login() {
        MiCommplatform.getInstance().miLogin(UnityPlayer.currentActivity, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
                LogUtils.log("finishLoginProcess code===" + code);
                switch (code){
                    case -102:
                        login();
                        break;
                    case 0:
                        accountInfo.getSessionId();
                        break;
                    case -12:
                        UnityPlayer.currentActivity.finish();
                        System.exit(0);
                        break;
                }
            }
        });

    }


    /**
     * The back key opens the Xiaomi exit dialog, and only its confirm code 10001 kills the
     * process. super.onKeyDown still runs for every key, back included.
     */
    @Override
    public boolean onKeyDown(int keyCode , KeyEvent event){
        LogUtils.log("onkeydown to mi exit...");
        switch (keyCode) {

            case KeyEvent.KEYCODE_BACK:
                MiCommplatform.getInstance().miAppExit(UnityPlayer.currentActivity, new OnExitListner() {

                    @Override
                    public void onExit(int code) {
                        // 确认退出游戏
                        if (code == 10001) {
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }

                    }

                });
        }
        return super.onKeyDown(keyCode ,event);
    }

    @Override
    protected void onDestroy(){
        // The banner shared through BannerAd is destroyed before the activity goes, if one was
        // created.
        if(BannerAd.mBannerAd != null){
            BannerAd.mBannerAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * A message with what 0 starts the banner ad; any other value is ignored.
     */
    private static Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    BannerAd.init();
                    break;
            }
        }
    };


}
