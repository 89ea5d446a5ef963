/*
 * Holds global game state as static fields shared by the player, zombies, bullets and supplies:
 * screen size, control mode, images, sounds, the bullet and zombie pools, score, resistance, and
 * per-weapon reload and ammo. Nothing is initialised here, so whatever sets these fields must run
 * before the other classes read them.
 */
package com.dalrobex.zombierushfull;

class bb_variables {
	static int bb_variables_width;
	static int bb_variables_height;
	/**
	 * When true, the player and supply sit at height-100, and the player fires on every control
	 * call.
	 */
	static boolean bb_variables_androidControls;
	
	static int bb_variables_gameState;
	static boolean bb_variables_zombieRush;
	static int bb_variables_zombieRushTimer;
	static int bb_variables_zombieRushMaxTime;
	
	static int bb_variables_charW;
	static int bb_variables_charH;
	
	static bb_graphics_Image bb_variables_imgBG;
	static bb_graphics_Image bb_variables_imgRight;
	static bb_graphics_Image bb_variables_imgLeft;
	static bb_graphics_Image bb_variables_imgBG2;
	static bb_graphics_Image bb_variables_fontNormal;
	static bb_graphics_Image[] bb_variables_imgZombie;
	static bb_graphics_Image bb_variables_imgPlayer1[];
	static bb_graphics_Image[] bb_variables_imgSupplies;

	static bb_audio_Sound bb_variables_sndEscape;
	static bb_audio_Sound bb_variables_sndGun;
	static bb_audio_Sound bb_variables_sndLaser;
	static bb_audio_Sound bb_variables_sndSupply;
	
	static float bb_variables_suppliesTimer;
	
	static bb_people_Player bb_variables_player1;
	static bb_weapon_Supply bb_variables_gunSupply;
	/**
	 * Fixed pool of bullets. Player scans it for inactive slots, and zombies scan it for hits.
	 */
	static bb_weapon_Bullet bb_variables_bullets[];
	static bb_people_Zombie bb_variables_zombies[];
	/**
	 * The number of bullet slots that the loops scan. It must not exceed the length of bullets.
	 */
	static int bb_variables_numBullets;
	static int bb_variables_numZombies;
	
	/**
	 * Zombies that escape lower resistance by their remaining health.
	 */
	static int bb_variables_numZombiesNormal, bb_variables_score, bb_variables_resistance, bb_variables_regenInterlude;
	static float bb_variables_regenTimer;
	
	/**
	 * Indexed by weapon 0 to 3. Gives the number of calls f_reload counts up to before the next
	 * shot.
	 */
	static int[] bb_variables_weaponReload;
	static int bb_variables_numZombiesMax;
	static int bb_variables_whichEnding;
	
	/**
	 * Ammo left for a weapon above 0. Player clamps it at 0 and drops back to weapon 0 when it
	 * runs out.
	 */
	static int bb_variables_weaponBullets;
}
