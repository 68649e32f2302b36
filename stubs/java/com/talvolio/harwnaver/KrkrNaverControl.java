package com.talvolio.harwnaver;

import android.app.Activity;
import android.util.Log;

import com.talvolio.balustradedistinguishdiwwk.picklinghungerlugin.Temptressforbodingept;

/**
 * Stand-in for the SDK's own Naver plug-in (Naver sign-in and the Naver game lounge), which the SDK
 * loads by class name through NaverPlugin when krna_switch_config is "1". Login signs in
 * the test account held here at once and answers through Temptressforbodingept (mode 2 binds it to
 * the logged-in account, any other mode logs in with it). Calls are logged under "Naver".
 */
public class KrkrNaverControl {
    static final String TAG = "Naver";

    public static final String TEST_USER_ID = "naver-0000001";
    public static final String TEST_TOKEN = "test-naver-token";
    public static final String TEST_USER_NAME = "Naver Player";
    public static final String TEST_EMAIL = "player@naver.test";

    private static KrkrNaverControl instance;

    private String loungeId = "";
    private boolean loggedIn;

    public static KrkrNaverControl getInstance() {
        if (instance == null) {
            instance = new KrkrNaverControl();
        }
        return instance;
    }

    public void init(Activity activity, String clientId, String clientSecret, String clientName, String loungeId) {
        Log.i(TAG, "init client " + clientId + " (" + clientName + "), lounge " + loungeId);
        this.loungeId = loungeId;
    }

    public void login(int mode) {
        Log.i(TAG, "login mode " + mode + ": signed in " + TEST_USER_ID);
        loggedIn = true;
        if (mode == 2) {
            Temptressforbodingept.getInstance().krnaBind(TEST_USER_ID, TEST_TOKEN);
        } else {
            Temptressforbodingept.getInstance().krnaTokenSign(TEST_USER_ID, TEST_TOKEN, TEST_USER_NAME, TEST_EMAIL);
        }
    }

    public void logout() {
        Log.i(TAG, "logout");
        loggedIn = false;
    }

    public void startHome() {
        Log.i(TAG, "startHome: lounge " + loungeId + (loggedIn ? " (signed in)" : ""));
    }
}
