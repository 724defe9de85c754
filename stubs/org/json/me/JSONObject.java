/*
 * Stand-in for org.json.me, the J2ME edition of JSON-java, which no registry serves:
 * the members the game calls, handed on to org.json (JSON-java from Maven Central).
 */
package org.json.me;

public class JSONObject
{
	private final org.json.JSONObject json;

	public JSONObject(String source) throws JSONException
	{
		try
		{
			json = new org.json.JSONObject(source);
		}
		catch (org.json.JSONException e)
		{
			throw new JSONException(e.getMessage());
		}
	}

	JSONObject(org.json.JSONObject json)
	{
		this.json = json;
	}

	public JSONObject getJSONObject(String key) throws JSONException
	{
		try
		{
			return new JSONObject(json.getJSONObject(key));
		}
		catch (org.json.JSONException e)
		{
			throw new JSONException(e.getMessage());
		}
	}

	public JSONArray getJSONArray(String key) throws JSONException
	{
		try
		{
			return new JSONArray(json.getJSONArray(key));
		}
		catch (org.json.JSONException e)
		{
			throw new JSONException(e.getMessage());
		}
	}

	public String getString(String key) throws JSONException
	{
		try
		{
			return json.get(key).toString();
		}
		catch (org.json.JSONException e)
		{
			throw new JSONException(e.getMessage());
		}
	}

	public int getInt(String key) throws JSONException
	{
		try
		{
			return json.getInt(key);
		}
		catch (org.json.JSONException e)
		{
			throw new JSONException(e.getMessage());
		}
	}
}
