/*
 * Shows a splash ad in a container view and then moves on to MainActivity. canJump coordinates ad
 * events with the activity lifecycle, so the jump never happens while the user is away in an app
 * the ad opened. A load error jumps at once, and the back key is ignored.
 */
package com.rentato.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.rentato.ads.Ids;
import com.rentato.util.LogUtils;
import com.lormefen.mi.R;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

public class SplashActivity extends Activity {
	
    /**
     * 是否可以跳转到主界面
     */
    private boolean canJump = false;
    /**
     * 开屏广告加载超时时间
     */
    private int timeout = 1000;

    /**
     * 开屏广告位加载
     */
    private MMAdSplash mAdSplash;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		// The timeout is read from the "timeout" extra and falls back to 1000 when it is absent,
		// as with the intents PrivacyActivity sends.
		timeout = getIntent().getIntExtra("timeout", 1000);
		mAdSplash = new MMAdSplash(this, Ids.SPLASH_AD_ID);
		mAdSplash.onCreate();
		requestAd();
	}

	/**
	 * 开屏被点击跳转到其他App后，返回时通过onPause和onResume处理：
	 * 如果上次暂停之前已经显示了广告(canJump=true)，那么就进入要展示的下一个Activity
	 */
	@Override
	protected void onPause() {
		super.onPause();
		canJump = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Trace: the first onResume finds canJump false and sets it true. If the user taps the ad
		// and leaves, onPause clears it. A dismissal while the user is away then only sets it
		// true, and the jump happens on the next onResume.
		if (canJump) {
			goHomePage();
		}
		canJump = true;
	}

	/**
	 * 开屏广告加载
	 */
	private void requestAd() {
		MMAdConfig adConfig = new MMAdConfig();
		adConfig.supportDeeplink = true;
		adConfig.imageWidth = 1080;
		adConfig.imageHeight = 1920;

		adConfig.viewWidth = 1080; // view的实际像素
		adConfig.viewHeight = 1920; // view的实际像素
		adConfig.splashAdTimeOut = timeout;
		/**
		 * 开屏广告一定要传Activity
		 */
		adConfig.setSplashActivity(this);
		//设置开屏的容器
		adConfig.setSplashContainer(findViewById(R.id.splash_container));
		// The slogan area's background must be a ColorDrawable, or this cast throws before the
		// load starts.
		adConfig.sloganColor =
				((ColorDrawable) findViewById(R.id.slogan_view_group).getBackground()).getColor();
		mAdSplash.load(adConfig, new MMAdSplash.SplashAdInteractionListener() {
			@Override
			public void onError(MMAdError error) {
				LogUtils.log("onError SplashActivity "+error.toString());
				// A load error skips the canJump check and goes straight to the main screen.
				goHomePage();
			}

			@Override
			public void onAdShow() {
				LogUtils.log("onAdShow SplashActivity");
			}

			@Override
			public void onAdDismissed() {
				// Dismiss and skip share one rule: jump now if the activity is resumed, otherwise
				// set canJump so that onResume makes the jump.
				if (canJump) {
					goHomePage();
				} else {
					canJump = true;
				}

			}

			@Override
			public void onAdSkip() {
				if (canJump) {
					goHomePage();
				} else {
					canJump = true;
				}
			}

			@Override
			public void onAdClicked() {
				LogUtils.log("onAdClicked SplashActivity");
			}

		});

	}

	/*
	 * 跳转至主界面
	 */
	private void goHomePage() {
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		// finish removes the splash screen, so back from MainActivity does not return to it.
		finish();
	}

	@Override
	public void onBackPressed() {
		//重载覆盖该方法做空实现，点返回键不销毁开屏页面
	}

}
