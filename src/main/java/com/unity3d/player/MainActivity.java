package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

/** The launcher activity: the game's screen, with the native ad views over it. */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
