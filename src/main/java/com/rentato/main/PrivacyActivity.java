/*
 * Acts as a consent gate in front of the splash screen. It reads a stored agreement flag; when it
 * is unset, it shows a dialog that cannot be cancelled, whose two phrases open local HTML pages.
 * Declining ends the process. Agreeing tells the Xiaomi SDK, saves the flag and opens
 * SplashActivity, and later launches with the flag set go straight there.
 */
package com.rentato.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.rentato.util.LogUtils;
import com.lormefen.mi.R;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PrivacyActivity extends Activity {
    /**
     * sharedPreferences is opened in onCreate; editor is assigned only when the user agrees.
     */
    public static SharedPreferences sharedPreferences;
    public static SharedPreferences.Editor editor;
    boolean isAgree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sharedPreferences = getSharedPreferences("pp", MODE_PRIVATE);
        // Consent is the boolean "agree" in the private preferences file "pp". A missing key reads
        // as false, so a fresh install shows the dialog.
        isAgree = sharedPreferences.getBoolean("agree", false);
        // onUserAgreed reaches the Xiaomi SDK on a start with stored consent, and when the agree
        // button is tapped.
        if (isAgree) MiCommplatform.getInstance().onUserAgreed(this);

        setPrivacy();

    }

    private void setPrivacy() {
        if (!isAgree) {
            String text = "欢迎使用！为了保护您的隐私和使用安全，请您务必仔细阅读我们的" +
                    "《隐私政策》和《用户协议》" +
                    "。在确认充分理解并同意后再开始使用此应用。感谢！";

            View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_xieyi_yinsi_style, null);

            AlertDialog alertDialog = new AlertDialog.Builder(this).setView(inflate).show();
            // With cancelable false, the back key and outside taps cannot close the dialog; only
            // the two buttons leave it.
            alertDialog.setCancelable(false);
            TextView tv_title = inflate.findViewById(R.id.tv_title);
            tv_title.setText("隐私政策");
            TextView tv_yinsi = inflate.findViewById(R.id.tv_yinsi);
            TextView tv_yinsi1 = inflate.findViewById(R.id.tv_yinsi1);

            // One SpannableString carries both links. Each pattern occurs once in text, so each
            // loop below adds one span and sets this same string on its TextView.
            SpannableString spannableString = new SpannableString(text);

            Pattern pattern = Pattern.compile("《隐私政策》");
            Pattern pattern1 = Pattern.compile("《用户协议》");

            // The 《用户协议》 span opens yhyx.html from the app's assets in WebViewActivity; the 《隐私政策》
            // span below opens privacy_policy.html.
            Matcher matcher1 = pattern1.matcher(text);
            while (matcher1.find()) {
                spannableString.setSpan(new ClickableSpan() {
                                            @Override
                                            public void onClick(View widget) {
                                                WebViewActivity.startActivity(PrivacyActivity.this, "title", "file:///android_asset/yhyx.html");
                                            }

                                        }
                        , matcher1.start(), matcher1.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_yinsi1.setText(spannableString);
                // LinkMovementMethod makes the ClickableSpan react to taps; without it the text
                // still shows, but clicks do nothing.
                tv_yinsi1.setMovementMethod(LinkMovementMethod.getInstance());
            }


            Matcher matcher = pattern.matcher(text);
            while (matcher.find()) {
                spannableString.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                WebViewActivity.startActivity(PrivacyActivity.this, "title", "file:///android_asset/privacy_policy.html");
                            }

                        }
                        , matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_yinsi.setText(spannableString);
                tv_yinsi.setMovementMethod(LinkMovementMethod.getInstance());
            }

            // Declining closes the activity and ends the process, so the app cannot be used
            // without consent.
            inflate.findViewById(R.id.tv_cancle).setOnClickListener(view -> {
                finish();
                System.exit(0);
            });
            inflate.findViewById(R.id.tv_agree).setOnClickListener(view -> {
                LogUtils.log("tv_agree).setOnClickListener");
                MiCommplatform.getInstance().onUserAgreed(PrivacyActivity.this);

                alertDialog.dismiss();
                // commit writes synchronously, so the flag is stored before the splash screen
                // starts, and the next launch skips the dialog.
                editor = sharedPreferences.edit();
                editor.putBoolean("agree", true);
                editor.commit();

                startActivity(new Intent(PrivacyActivity.this, SplashActivity.class));
            });

            WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
            // The size is set in raw pixels, 900 by 700, whatever the screen density. The
            // transparent window background leaves only the inflated layout's own views visible.
            layoutParams.width = 900;
            layoutParams.height = 700;
            alertDialog.getWindow().setAttributes(layoutParams);
            alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        } else {
            // With consent already stored, the dialog is skipped and the splash screen opens at
            // once.
            startActivity(new Intent(PrivacyActivity.this, SplashActivity.class));
        }
    }


}
