/*
 * Wraps one MMAPI Player built from an MP3 resource under /audio/ and registers itself with the
 * given SoundManager, so the manager can change its volume or release it along with the others.
 * The constructor loads, realizes and prefetches the player. play, pause, resume and stop then
 * drive it and keep isPaused in step. release closes the player and sets it to null, after which
 * play, pause, resume and stop return without doing anything. Exceptions are caught and passed to
 * msg, which prints only when DEBUG is true.
 */
package com.zaldaren.pvn.audio;

import com.zaldaren.pvn.screens.AboutScreen;
import com.zaldaren.pvn.utils.Utils;

import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public class Sound
{
	private static final boolean DEBUG = false;

	private Player player;
	private int volume;
	private boolean isPaused = false;
	private boolean isLoop;
	private String soundPath;

	public Sound(SoundManager soundManager, String soundPath)
	{
		this.soundPath = soundPath;
		this.volume = 100;
		this.isLoop = false;

		create(soundPath);
		soundManager.add(this);

		msg("create");
	}

	private void create(String soundPath)
	{
		try
		{
			// Load sound file
			InputStream is = this.getClass().getResourceAsStream("/audio/" + soundPath);

			// A missing resource leaves player null, so this sound stays silent for the rest of
			// its life.
			if (is == null)
			{
				msg("file not found!");
				return;
			}

			// create
			player = Manager.createPlayer(is, "audio/mp3");

			// realize
			player.realize();

			// prefetch
			player.prefetch();

			// loop
			player.setLoopCount(isLoop?-1:1);

			// volume
			VolumeControl volumeControl = (VolumeControl)player.getControl("VolumeControl");
			// MMAPI volume levels run from 0 to 100; here the level is always the initial 100.
			volumeControl.setLevel(volume);
		}
		catch (Exception e)
		{
			msg("create Exception", e);
		}
	}

	public void playInLoop()
	{
		setLooping(true);
		play();
	}

	public void play()
	{
		if (player == null)
		{
			return;
		}

		// A one-shot sound at volume 0 is skipped entirely, but a looping sound still starts.
		if (!isLoop && volume == 0)
		{
			return;
		}

		try
		{
			// prefetch before start
			if (player.getState() != Player.PREFETCHED)
			{
				// Moving the player back to PREFETCHED lets start begin from an acquired state.
				player.prefetch();
			}

			// play!
			player.start();
		}
		catch (MediaException e)
		{
			msg("play Exception", e);
		}
		// This runs even when start threw, so isPaused can be false while nothing plays.
		isPaused = false;
	}

	public void pause()
	{
		if (player == null)
		{
			return;
		}

		try
		{
			player.stop();
			// Set only after stop succeeds, so a failed stop leaves the old flag.
			isPaused = true;
		}
		catch (MediaException e)
		{
			msg("pause Exception", e);
		}
	}

	public void resume()
	{
		if (player == null)
		{
			return;
		}

		try
		{
			player.start();
			isPaused = false;
		}
		catch (MediaException e)
		{
			msg("resume Exception", e);
		}
	}

	public void stop()
	{
		if (player == null)
		{
			return;
		}

		try
		{
			player.stop();
			isPaused = false;
		}
		catch (MediaException e)
		{
			msg("stop Exception", e);
		}
	}

	/**
	 * The field changes only after the control accepts the level; a MediaException goes to the
	 * caller.
	 */
	public void setVolume(int value) throws MediaException
	{
		VolumeControl volumeControl = (VolumeControl)player.getControl("VolumeControl");
		volumeControl.setLevel(value);
		volume = value;
	}

	public int getVolume()
	{
		return volume;
	}

	/**
	 * isLoop changes only if setLoopCount succeeds; MMAPI rejects it while the player is STARTED,
	 * and that exception is caught.
	 */
	public void setLooping(boolean isLoop)
	{
		try
		{
			player.setLoopCount(isLoop ? -1 : 1);
			this.isLoop = isLoop;
		}
		catch (Exception e)
		{
			msg("setLoop Exception", e);
		}
	}

	/**
	 * Resources are freed by stopping, then deallocating, then closing; player becomes null only
	 * if all three succeed.
	 */
	public void release()
	{
		if (player == null)
		{
			return;
		}

		try
		{
			player.stop();
			player.deallocate();
			player.close();

			player = null;
		}
		catch (Exception e)
		{
			msg("release Exception", e);
		}
	}

	private void msg(String msg)
	{
		// DEBUG is a compile-time false, so both msg methods currently do nothing.
		if (!DEBUG)
		{
			return;
		}

		String s = "SOUND [" + soundPath + "]: " + msg;

		Utils.log(s);
		AboutScreen.getInstance().append(s);
	}

	private void msg(String msg, Exception e)
	{
		if (!DEBUG)
		{
			return;
		}

		msg(msg + " / " + e.getMessage());
	}
}
