/*
 * Passes every script message from JsbBridge straight to JsbCaller.call.
 */
package com.velsatec.jsc;

import com.cocos.lib.JsbBridge;

class JsbCallbackForwarder implements JsbBridge.ICallback {
  @Override
  public void onScript(String event, String data) {
    JsbCaller.call(event, data);
  }
}
