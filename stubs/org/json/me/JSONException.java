/*
 * Stand-in for org.json.me, the J2ME edition of JSON-java, which no registry serves:
 * the checked exception of that edition, raised for text that is not the JSON asked for.
 */
package org.json.me;

public class JSONException extends Exception
{
	public JSONException(String message)
	{
		super(message);
	}
}
