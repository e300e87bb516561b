/*
 * Stand-in for the Unity engine's player view: a plain view that stands for the game, and the
 * activity the engine runs in. No game logic.
 */
package com.unity3d.player;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class UnityPlayer extends FrameLayout {
    public static Activity currentActivity;

    public UnityPlayer(Activity activity) {
        super(activity);
        setBackgroundColor(Color.rgb(27, 94, 32));
        TextView text = new TextView(activity);
        text.setText("Game");
        text.setTextColor(Color.WHITE);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
