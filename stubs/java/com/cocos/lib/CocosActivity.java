package com.cocos.lib;

import android.app.Activity;

/**
 * Stand-in for the Cocos engine's activity (the engine is not part of this project). The real one
 * hosts the game's GL view; here it is a plain Activity so that the game shell's own activity runs.
 */
public class CocosActivity extends Activity {
}
