/*
 * Wraps the id that SoundPool.load returned, for bb_audio_PlaySound to play.
 */
package com.dalrobex.zombierushfull;

/**
 * A sample loaded into the game's SoundPool.
 */
class bb_audio_Sound{
	int f_sample = 0;
	
	public bb_audio_Sound g_new(int sample){
		this.f_sample = sample;
		return this;
	}
}
