/*
 * Opens a 32-stream SoundPool with one gxtkChannel per stream when the activity is created. A
 * sample played on a channel first stops whatever stream that channel last started. Music uses a
 * single MediaPlayer that each PlayMusic call replaces. Close releases both when the activity is
 * destroyed.
 */
package com.dalrobex.zombierushfull;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.SoundPool;
import java.io.IOException;

/**
 * Sounds on 32 channels of one SoundPool, and music on one MediaPlayer.
 */
class bb_audio{
	static SoundPool bb_audio_pool;
	static gxtkChannel[] bb_audio_channels;
	static MediaPlayer bb_audio_music;
	
	static int bb_audio_Open(){
		bb_audio_pool = new SoundPool.Builder().setMaxStreams(32).build();
		// Channel numbers passed to PlaySound must lie in 0..31, one per stream the pool allows.
		bb_audio_channels = new gxtkChannel[32];
		for (int i=0; i<32; i++){
			bb_audio_channels[i] = new gxtkChannel();
		}
		return 0;
	}
	
	static int bb_audio_Close(){
		bb_audio_pool.release();
		if (bb_audio_music != null) { bb_audio_music.release(); }
		bb_audio_music = null;
		return 0;
	}
	
	/**
	 * The sample at path in the assets; null if it can't be read.
	 */
	public static bb_audio_Sound bb_audio_LoadSound(String path){
		// The descriptor is closed when the try ends, after the pool's load call has taken it; the
		// id that load returns is what PlaySound later passes to play.
		try (AssetFileDescriptor fd = gxtkActivity.game.getAssets().openFd(path)) {
			return new bb_audio_Sound().g_new(bb_audio_pool.load(fd, 1));
		} catch (IOException e) {
			return null;
		}
	}
	
	/**
	 * Stops what the channel still plays, then plays the sound at the channel's volume, pan and
	 * rate.
	 */
	public static int bb_audio_PlaySound(bb_audio_Sound sound, int channel, int flags){
		gxtkChannel chan = bb_audio_channels[channel];
		// State 1 marks a stream that this method started on the channel, so only then is there
		// something to stop.
		if (chan.state == 1) { bb_audio_pool.stop(chan.stream); }
		// Pan below 0 keeps the left side full and lowers the right: volume 1 and pan -0.5 give
		// left min(1, 1.5) = 1 and right 0.5; pan 0 gives both sides the full volume.
		float left = chan.volume * Math.min(1.0f, 1.0f - chan.pan);
		float right = chan.volume * Math.min(1.0f, 1.0f + chan.pan);
		// Priority 0 and loop 0 play the sample once; the stream id is kept so that the next sound
		// on this channel can stop it.
		chan.stream = bb_audio_pool.play(sound.f_sample, left, right, 0, 0, chan.rate);
		chan.state = 1;
		return 0;
	}
	
	/**
	 * Starts the music at path in the assets in place of any before it.
	 */
	public static int bb_audio_PlayMusic(String path, int flags){
		// The old player is released first, so two tracks never play at once.
		if (bb_audio_music != null) { bb_audio_music.release(); }
		bb_audio_music = new MediaPlayer();
		try (AssetFileDescriptor fd = gxtkActivity.game.getAssets().openFd(path)) {
			bb_audio_music.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			bb_audio_music.prepare();
			bb_audio_music.start();
			return 0;
		} catch (IOException e) {
			// On a read failure the new, unstarted player stays in bb_audio_music.
			return -1;
		}
	}
	
	/**
	 * 1 while music plays, else 0.
	 */
	public static int bb_audio_MusicState(){
		return bb_audio_music != null && bb_audio_music.isPlaying() ? 1 : 0;
	}
}
