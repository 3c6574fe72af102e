package com.PridaRa.Extras;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Class JsonParser.
 * 
 * Parses a JSON response into a JSONObject.
 */
public class JsonParser 
{

	/** The Input Stream. */
	private InputStream inputStream = null;
	
	/** The Json object. */
	private JSONObject json = null;
	
	/** The response. */
	private String response = "";

	/**
	 * The sole constructor.
	 */
	public JsonParser() 
	{

	}

	/**
	 * Sends an HTTP request to the specified URL using the parameters in the supplied List.
	 * 
	 * @param url the URL to which the request will be sent
	 * @param method the HTTP method to be used
	 * @param params a List containing the request parameters
	 * @return JSONObject
	 */
	public JSONObject request(String url, String method, List<NameValuePair> params)
	{

		DefaultHttpClient httpClient = null;
		// The backend.url system property points the app at another backend (README: stubs/backend).
		if (System.getProperty("backend.url") != null) url = url.replaceFirst("^https?://backend\\.example", System.getProperty("backend.url"));
		
		try
		{
			// Only the exact strings "POST" and "GET" send anything. Any other method leaves no
			// stream, and the read step below then returns null.
			if ("POST".equals(method))
			{
				HttpParams httpParams = new BasicHttpParams();
				HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
				HttpProtocolParams.setContentCharset(httpParams, HTTP.UTF_8);

				httpClient = new DefaultHttpClient(httpParams);

				HttpPost httpPost = new HttpPost(url);
				httpPost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));

				HttpResponse httpResponse = httpClient.execute(httpPost);
				HttpEntity httpEntity = httpResponse.getEntity();

				inputStream = httpEntity.getContent();
			}
			else if ("GET".equals(method))
			{
				httpClient = new DefaultHttpClient();
				String paramString = URLEncodedUtils.format(params, "utf-8");

				// A "?" is always appended, so an empty parameter list still yields a trailing
				// "?".
				url += "?" + paramString;
				HttpGet httpGet = new HttpGet(url);
				HttpParams httpParams = httpClient.getParams();
				// Only GET sets timeouts: 20 s to connect and 30 s between reads. POST uses the
				// client defaults.
				HttpConnectionParams.setConnectionTimeout(httpParams, 20000);
				HttpConnectionParams.setSoTimeout(httpParams, 30000);
				HttpResponse httpResponse = httpClient.execute(httpGet);

				HttpEntity httpEntity = httpResponse.getEntity();
				inputStream = httpEntity.getContent();
			}
		}
		catch (UnsupportedEncodingException UEEex)
		{
			return null;
		}
		catch (ClientProtocolException CPEex)
		{
			return null;
		}
		catch (IOException IOEex)
		{
			if (httpClient != null) httpClient.getConnectionManager().shutdown();
			return null;
		}

		try
		{
			// The body is decoded as ISO-8859-1 regardless of the response charset. Each line gets
			// "\n" appended, so the text always ends with a newline.
			BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream,"iso-8859-1"), 8);
			StringBuilder sb = new StringBuilder();
			

			String line = null;
			while ((line = reader.readLine()) != null)
			{
				sb.append(line + "\n");
			}
			
			inputStream.close();
			response = sb.toString();
			
			// The connection manager is shut down here, or where a network or read failure
			// returns null.
			if (httpClient != null)
			{
				httpClient.getConnectionManager().closeExpiredConnections();
				httpClient.getConnectionManager().shutdown();
			}
		}
		catch (Exception Eex)
		{
			if (httpClient != null) httpClient.getConnectionManager().shutdown();
			return null;
		}
		
		try
		{
			// The top level must be a JSON object; an array or non-JSON text logs and returns
			// null. Callers get null, never an exception, for every failure.
			json = new JSONObject(response);
		}
		catch (JSONException JEex)
		{
			Log.e("JSON Parser", "Error parsing data " + JEex.toString());
			
			return null;
		}
		
		return json;
	}
}
