/*
 * Holds the Sounds registered with it, so one call can apply a volume to each of them or release
 * each of them and then empty the list.
 */
package com.zaldaren.pvn.audio;

import java.util.Vector;

public class SoundManager
{
	protected Vector soundEntities;
	protected int volume;

	public SoundManager()
	{
		volume = 100;
		soundEntities = new Vector();
	}

	public int getVolume()
	{
		return volume;
	}

	public void setVolume(int volume)
	{
		this.volume = volume;
		// The stored volume changes even when individual sounds fail; exceptions are ignored so
		// the loop reaches every entry.
		for (int i = 0; i < soundEntities.size(); i++)
		{
			try
			{
				((Sound)soundEntities.elementAt(i)).setVolume(volume);
			}
			catch (Exception e)
			{
			}
		}
	}

	public void add(Sound soundEntity)
	{
		soundEntities.addElement(soundEntity);
	}

	public void releaseAll()
	{
		for (int i = 0; i < soundEntities.size(); i++)
		{
			((Sound)soundEntities.elementAt(i)).release();
		}

		// Cleared after release, so later setVolume calls skip the released sounds.
		soundEntities.removeAllElements();
	}
}
