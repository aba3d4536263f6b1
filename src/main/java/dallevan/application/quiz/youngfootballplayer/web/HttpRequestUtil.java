/*
 * Fetches a URL with a new Apache HttpClient on each call and returns the body as text, freeing
 * that client's connections afterwards.
 */
package dallevan.application.quiz.youngfootballplayer.web;

import java.io.IOException;

import dallevan.application.quiz.youngfootballplayer.utilities.Constants;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class HttpRequestUtil {

	/**
	 * Sends a GET to the url and returns the response body as UTF-8 text.
	 */
	public static String getStringFromGetUrl(String url) throws ClientProtocolException, IOException {
		DefaultHttpClient client = new DefaultHttpClient();
		try {
			HttpResponse response = client.execute(new HttpGet(url));
			// The body is returned whatever the status code; only protocol or I/O failures throw.
			return EntityUtils.toString(response.getEntity(), Constants.UTF_8_ENCODE);
		} finally {
			// Runs after the body has been read into the string, and also when execute or the read
			// throws.
			client.getConnectionManager().shutdown();
		}
	}
}
