/*
 * A PlayerListener that logs each player event, tagged with the sound path it was created with. It
 * also keeps a running count of playing players across all listeners and the highest count seen so
 * far.
 */
package com.zaldaren.pvn.audio;

import com.zaldaren.pvn.screens.AboutScreen;
import com.zaldaren.pvn.utils.Utils;

import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

public class WatchdogListener implements PlayerListener
{
	private String soundPath;

	public WatchdogListener(String soundPath)
	{
		this.soundPath = soundPath;
	}

	/**
	 * Static, so the counts are shared by every instance. STARTED adds one, and STOPPED or
	 * END_OF_MEDIA subtract one. For example, two starts followed by one stop give a count of 1
	 * and a peak of 2.
	 */
	private static int playedCount;
	private static int playedCountMax;
	
	public void playerUpdate(Player player, String event, Object eventData)
	{
		if (event.equals("bufferingStarted")) // MMAPI 1.1 PlayerListener.BUFFERING_STARTED
		{
			msg("BUFFERING_STARTED");
		}
		else if (event.equals("bufferingStopped")) // MMAPI 1.1 PlayerListener.BUFFERING_STOPPED
		{
				msg("BUFFERING_STOPPED");
		}
		else if (event.equals(PlayerListener.STARTED))
		{
			playedCount++;
			if( playedCountMax < playedCount )
			{
				playedCountMax = playedCount;
			}
			msg("STARTED " + playedCount + "  " + playedCountMax );
		}
		else if (event.equals(PlayerListener.STOPPED))
		{
			playedCount--;
			msg("STOPPED " + playedCount );
		}
		else if (event.equals(PlayerListener.ERROR))
		{
			msg("ERROR " + eventData );
		}
		else if (event.equals(PlayerListener.END_OF_MEDIA))
		{
			playedCount--;
			msg("END_OF_MEDIA " + playedCount);
		}
		else
		{
			// Any other event is logged with its event data.
			msg(event + " : " + eventData);
		}
	}

	/**
	 * Unlike Sound.msg, this always logs and also appends the line to the about screen.
	 */
	private void msg(String msg)
	{
		String s = "SOUND WD [" + soundPath + "]: " + msg;

		Utils.log(s);
		AboutScreen.getInstance().append(s);
	}
}
