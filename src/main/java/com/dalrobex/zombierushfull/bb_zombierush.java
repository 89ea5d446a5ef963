/*
 * Puts every global the game reads back to its starting value, then constructs the game object
 * last, so the game never sees globals that are only half set.
 */
package com.dalrobex.zombierushfull;

/**
 * The game's start: fills the globals of bb_variables before the first update, then creates the
 * game, which registers itself with bb_app.
 */
class bb_zombierush{
	public static int bb_zombierush_Main(){
		// New arrays hold nulls; only their lengths are fixed here.
		bb_variables.bb_variables_imgPlayer1 = new bb_graphics_Image[3];
		bb_variables.bb_variables_imgZombie = new bb_graphics_Image[7];
		bb_variables.bb_variables_imgSupplies = new bb_graphics_Image[5];
		bb_variables.bb_variables_weaponReload = new int[5];
		bb_variables.bb_variables_numBullets = 50;
		// The bullet pool's length follows numBullets, so the two must be set in this order.
		bb_variables.bb_variables_bullets = new bb_weapon_Bullet[bb_variables.bb_variables_numBullets];
		bb_variables.bb_variables_numZombiesMax = 40;
		// The zombie array is sized for the maximum of 40, while numZombies starts at the normal
		// 10; GameTest expects a rush to raise it to 40.
		bb_variables.bb_variables_zombies = new bb_people_Zombie[bb_variables.bb_variables_numZombiesMax];
		bb_variables.bb_variables_numZombiesNormal = 10;
		bb_variables.bb_variables_numZombies = bb_variables.bb_variables_numZombiesNormal;
		bb_variables.bb_variables_zombieRushMaxTime = 600;
		bb_variables.bb_variables_regenInterlude = 8;
		bb_variables.bb_variables_resistance = 50;
		// The rest goes back to Java's defaults, as in a new process: the globals outlive an
		// activity that the same process starts again.
		bb_variables.bb_variables_gameState = 0;
		bb_variables.bb_variables_zombieRush = false;
		bb_variables.bb_variables_zombieRushTimer = 0;
		bb_variables.bb_variables_imgBG2 = null;
		bb_variables.bb_variables_suppliesTimer = 0.0f;
		bb_variables.bb_variables_score = 0;
		bb_variables.bb_variables_regenTimer = 0.0f;
		bb_variables.bb_variables_whichEnding = 0;
		bb_variables.bb_variables_weaponBullets = 0;
		// This comes last, so the registered app exists only once every global above is set; the
		// frame loop calls it only after gxtkView's first size change.
		new bb__ZombieRushGame().g_new();
		return 0;
	}
}
