package com.app.common.http;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

/**
 * Subclasses receive an HttpResult on the main thread. deliver may run on any thread: it packs the
 * code and body into a Message for a main-looper Handler. The Handler then calls onSuccess for
 * code 200 and onFailure for any other code.
 */
public abstract class ResponseCallback {

	public void deliver(HttpResult responseBean) {

		if(null==responseBean){
			return;
		}

		Message msg = Message.obtain();
		int responseCode=responseBean.statusCode;
		msg.obj = responseBean.body;
		msg.arg1=responseCode;
		handler.sendMessage(msg);
	}

	/**
	 * This field is initialised when the callback is constructed, on whatever thread that happens,
	 * but it is bound to the main looper regardless.
	 */
	private Handler handler = new Handler(Looper.getMainLooper()){
		@Override
		public void handleMessage(@NonNull Message msg) {
			super.handleMessage(msg);
			int code=msg.arg1;
			if(code==200){
				onSuccess((String)msg.obj);
			}else{
				onFailure((String)msg.obj,code);
			}
		}
	};

	public abstract void onSuccess(String responseBody);

	public abstract  void onFailure(String responseBody,int code);


}
