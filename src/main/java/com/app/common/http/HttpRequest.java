/*
 * Performs one blocking HTTP exchange over HttpURLConnection and turns its outcome into an
 * HttpResult. send configures and connects the connection, writes any body, then readResponse
 * reads the status and body. Exceptions raised while sending go to buildErrorResult instead. The
 * status is 200 for any 2xx, the server's code for other responses, -1 when reading the response
 * fails, and -2 when sending fails.
 */
package com.app.common.http;

import android.text.TextUtils;

import com.talvolio.singularflail.ConfigStore;
import com.talvolio.singularflail.MetricsHolder;
import com.talvolio.singularflail.Registry;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;

public class HttpRequest {

		/**
		 * Both timeouts are in milliseconds, 10 seconds each.
		 */
		private int connectTimeout= 10*1000;
		private int readTimeout= 10*1000;

		public HttpResult send(String address,String method,String conentType,String requestBody,Map<String,String> headers){
			HttpURLConnection connection=null;
			try{
				URL url=new URL(address);
				connection= (HttpURLConnection) url.openConnection();
				connection.setConnectTimeout(connectTimeout);
				connection.setReadTimeout(readTimeout);
				connection.setRequestMethod(method);
				connection.setDoInput(true);
				// Output is enabled for every method except GET.
				connection.setDoOutput(!"GET".equals(method));
				connection.setUseCaches(false);
				if(!TextUtils.isEmpty(conentType)){
					connection.setRequestProperty("Content-Type", conentType);
				}

				if(null!=headers && headers.size()>0){
					for(String key:headers.keySet()){
						// Map headers are set after Content-Type, so a Content-Type key in the map
						// replaces the conentType argument.
						connection.setRequestProperty(key,headers.get(key));
					}
				}
				connection.connect();
				// The body is written only after connect, and a null or empty body writes nothing.
				if(!TextUtils.isEmpty(requestBody)){
					BufferedWriter writer=new BufferedWriter(new OutputStreamWriter(connection.getOutputStream(),"UTF-8"));
					writer.write(requestBody);
					writer.close();
				}
				return readResponse(connection);
			}catch(Throwable e){
				e.printStackTrace();
				return buildErrorResult(connection,e);
			}
		}


	private HttpResult readResponse(HttpURLConnection connection) {
		HttpResult bean = new HttpResult();
		// The result object is created before this check, but a null connection returns null, not
		// a result.
		if(null==connection){
			return null;
		}
		try {
			bean.statusCode = connection.getResponseCode();
			if (bean.statusCode>= 200 && bean.statusCode< 300) {
				bean.body = readStream(connection.getInputStream());
				// Any 2xx code, e.g. 201 or 204, is stored as 200 so ResponseCallback routes it to
				// onSuccess.
				bean.statusCode=200;
			} else {
				// getErrorStream can return null; readStream then yields an empty string.
				bean.body = readStream(connection.getErrorStream());
			}
		} catch (Throwable e) {
			bean.statusCode = -1;
			bean.body = e.getMessage();
			e.printStackTrace();
		}
		return bean;
	}

	private HttpResult buildErrorResult(HttpURLConnection connection,Throwable ex) {
		// A connection opened before the failure is disconnected first.
		if(null!=connection)
			 connection.disconnect();
		if(null==ex)
			return null;
		ex.printStackTrace();
		HttpResult bean = new HttpResult();
		bean.statusCode=-2;
		bean.body= ex.getMessage();
		return bean;
	}

	/**
	 * Read stream.
	 */
	private String readStream(InputStream is) {

		// The values returned by these three calls are ignored. The Registry and ConfigStore calls
		// only return their own fields.
		MetricsHolder.getInstance().getMapping(new ArrayList<String>(), "weltsdress", 7.222111E6f, 2213667L);

		try {

			BufferedReader in = new BufferedReader(new InputStreamReader(is,  "utf-8"));
			StringBuilder buffer = new StringBuilder();
			String line = "";

			Registry.getInstance().collectEntries(5426129, 4.63958E6, 4457347);

			ConfigStore.getInstance().lookupLabel(8.929753E6, 4110787, 2356513L);
			while ((line = in.readLine()) != null) {
				// Each line gets a trailing "\n", so "a\r\nb" comes back as "a\nb\n". Any error,
				// including a null stream, falls through to return "".
				buffer.append(line + "\n");
			}
			is.close();
			return buffer.toString();
		} catch (Throwable ex) {

		}
		return "";
	}


}
