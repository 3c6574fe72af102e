// Stand-in for the Facebook Android SDK 3.x (sign-in service), for local runs and tests.
package com.facebook.model;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * A signed-in user, backed by the JSON object that /me answers with (id, name, email).
 */
public class GraphUser {
	private final JSONObject json;

	/**
	 * A class here; the SDK's GraphUser is an interface that GraphObject.Factory creates.
	 */
	public GraphUser(JSONObject json) {
		this.json = json;
	}

	public String getId() {
		return json.optString("id", null);
	}

	public String getName() {
		return json.optString("name", null);
	}

	public Map<String, Object> asMap() {
		Map<String, Object> map = new HashMap<String, Object>();
		Iterator<String> keys = json.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			map.put(key, json.opt(key));
		}
		return map;
	}

	public JSONObject getInnerJSONObject() {
		return json;
	}
}
