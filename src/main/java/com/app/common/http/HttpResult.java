/*
 * Holds one response: a status code (200, an HTTP code, -1 or -2) and the body text.
 */
package com.app.common.http;

public class HttpResult {
        public int statusCode;
		public String body;
}
