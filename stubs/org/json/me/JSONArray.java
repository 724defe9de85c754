/*
 * Stand-in for org.json.me, the J2ME edition of JSON-java, which no registry serves:
 * the members the game calls, handed on to org.json (JSON-java from Maven Central).
 */
package org.json.me;

public class JSONArray
{
	private final org.json.JSONArray json;

	/**
	 * Package-private here, unlike org.json.me, whose public constructors also parse JSON text.
	 */
	JSONArray(org.json.JSONArray json)
	{
		this.json = json;
	}

	public int length()
	{
		return json.length();
	}

	public JSONObject getJSONObject(int index) throws JSONException
	{
		try
		{
			return new JSONObject(json.getJSONObject(index));
		}
		catch (org.json.JSONException e)
		{
			throw new JSONException(e.getMessage());
		}
	}
}
