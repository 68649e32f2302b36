package com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil;

public class SdkConfig {

    /**
     * Pay state of the in-app purchase flow; 2 once a purchase attempt has ended.
     */
    public static int payState = 0;
}
