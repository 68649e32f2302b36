/*
 * Singleton entry point for asynchronous HTTP calls. Each getAsync or postAsync call starts its
 * own thread, which sends the request through HttpRequest. Any non-null HttpResult is then handed
 * to a ResponseCallback, which moves it to the main thread.
 */
package com.app.common.http;

import android.text.TextUtils;

import com.talvolio.balustradedistinguishdiwwk.horsemanstooddhttp.TransferServerManager;

import java.util.Map;

public class HttpManager {



	/**
	 * The field is volatile so the double-checked locking in getInstance never sees a partly built
	 * object.
	 */
	private volatile static HttpManager instance = null;

	public static HttpManager getInstance() {
		if (instance == null) {
			synchronized (HttpManager.class) {
				if (instance == null) {
					instance = new HttpManager();
				}
			}
		}
		return instance;
	}


	/**
	 * Sets the request addresses from the server settings; call once they are read, before any request.
	 */
	public void initialize() {
		TransferServerManager.getInstance().updateTransferServer();
	}

	/**
	 * Returns null whenever headers is non-null, whatever the body. Only null headers with a
	 * non-empty body give the JSON type, e.g. (null, "{}").
	 */
	private String resolveContentType(Map<String,String> headers,String body) {
			if(null !=headers){
					return  null;
			}
			if (!TextUtils.isEmpty(body))
				return "application/json;charset=utf-8";
			return null;
	}

	public void getAsync(final String url, final String body, final Map<String,String> headers,final ResponseCallback callback) {

		new Thread(new Runnable() {
			@Override
			public void run() {
				HttpRequest request = new HttpRequest();
				// GET always sends the JSON content type. The callback must be non-null, or the
				// worker thread fails when a result arrives.
				HttpResult responseBean=request.send(url, "GET", "application/json;charset=utf-8", body, headers);
				if(null!=responseBean){
					callback.deliver(responseBean);
				}
			}
		}).start();

	}

	public void postAsync(final String url,final String body,final Map<String,String> headers,final ResponseCallback callback){
		new Thread(new Runnable() {
			@Override
			public void run() {
				HttpRequest request = new HttpRequest();
				// A null content type means no Content-Type is set unless the headers map supplies
				// one.
				HttpResult responseBean=request.send(url, "POST", null, body, headers);
				if(null!=responseBean){
					callback.deliver(responseBean);
				}
			}
		}).start();
	}



}
