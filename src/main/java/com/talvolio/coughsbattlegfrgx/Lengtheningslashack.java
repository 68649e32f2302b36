package com.talvolio.coughsbattlegfrgx;

/**
 * DeepLink Callback
 */
public interface Lengtheningslashack {
    /**
     * Called with the result when a deeplink is opened
     */
    public void onloqycuGetResult(String ref);
}
