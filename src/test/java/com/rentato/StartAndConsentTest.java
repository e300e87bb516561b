/*
 * Robolectric tests of app start-up and the consent screen. Start-up is checked through the values
 * kept by the game-center, analytics and ad classes, which Robolectric's Application onCreate has
 * set before each test body. PrivacyActivity is then driven through its dialog: agreeing stores
 * "agree" in the preferences file "pp" and opens SplashActivity. A stored agreement skips the
 * dialog, cancelling ends the app, and the two links in the policy text each open a
 * WebViewActivity page.
 */
package com.rentato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.lormefen.mi.R;
import com.rentato.ads.Ids;
import com.rentato.main.PrivacyActivity;
import com.rentato.main.SplashActivity;
import com.rentato.main.WebViewActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class StartAndConsentTest extends AppTestBase {

    @Test
    public void appStartInitialisesGameCenterAnalyticsAndAds() {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(Ids.APP_ID, MiCommplatform.appInfo.getAppId());
        assertEquals(Ids.U_APP_KEY, UMConfigure.appKey);
        assertEquals(Ids.U_CHANNEL, UMConfigure.channel);
        assertTrue(UMConfigure.processEvent);
        assertEquals(MobclickAgent.PageMode.AUTO, MobclickAgent.pageMode);
        assertEquals(Ids.APP_ID, MiMoNewSdk.appId);
        assertEquals(app.getString(R.string.app_name), MiMoNewSdk.appName);
    }

    @Test
    public void agreeStoresConsentAndOpensSplash() {
        PrivacyActivity activity = Robolectric.setupActivity(PrivacyActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog cannot be cancelled, so back or a touch outside cannot close it without a
        // choice.
        assertFalse(shadowOf(dialog).isCancelable());
        assertFalse(MiCommplatform.userAgreed);
        dialog.findViewById(R.id.tv_agree).performClick();
        assertTrue(MiCommplatform.userAgreed);
        assertFalse(dialog.isShowing());
        assertTrue(activity.getSharedPreferences("pp", Context.MODE_PRIVATE).getBoolean("agree", false));
        next(activity, SplashActivity.class);
    }

    @Test
    public void storedConsentSkipsTheDialog() {
        // commit writes at once, so the value is there before PrivacyActivity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("pp", Context.MODE_PRIVATE)
                .edit().putBoolean("agree", true).commit();
        PrivacyActivity activity = Robolectric.setupActivity(PrivacyActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(MiCommplatform.userAgreed);
        next(activity, SplashActivity.class);
    }

    @Test
    public void declineEndsTheApp() {
        PrivacyActivity activity = Robolectric.setupActivity(PrivacyActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancelling calls System.exit, which exits() catches, and it leaves the activity
        // finishing.
        assertTrue(exits(() -> dialog.findViewById(R.id.tv_cancle).performClick()));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void policyLinksOpenTheirPages() throws Exception {
        PrivacyActivity activity = Robolectric.setupActivity(PrivacyActivity.class);
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.tv_yinsi);
        assertEquals("file:///android_asset/yhyx.html", openLink(activity, text, "《用户协议》"));
        assertEquals("file:///android_asset/privacy_policy.html", openLink(activity, text, "《隐私政策》"));
    }

    /**
     * Finds the link text in the spanned policy text and clicks the ClickableSpan that covers it.
     * It then opens the started WebViewActivity, checks the title, and returns the loaded URL
     * after checking that the asset holds the link's name. For example, substring(1, 5) of 《隐私政策》
     * is 隐私政策, without the brackets.
     */
    private static String openLink(PrivacyActivity activity, TextView text, String link) throws Exception {
        Spanned spanned = (Spanned) text.getText();
        int at = spanned.toString().indexOf(link);
        spanned.getSpans(at, at + link.length(), ClickableSpan.class)[0].onClick(text);
        WebViewActivity page = next(activity, WebViewActivity.class);
        // Child 0 of content is the layout WebViewActivity builds, with the title at index 0 and
        // the web view at index 1.
        ViewGroup layout = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("title", ((TextView) layout.getChildAt(0)).getText().toString());
        String url = shadowOf((WebView) layout.getChildAt(1)).getLastLoadedUrl();
        assertTrue(new String(page.getAssets().open(url.replace("file:///android_asset/", "")).readAllBytes(), "UTF-8").contains(link.substring(1, 5)));
        return url;
    }
}
