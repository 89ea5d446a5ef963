/*
 * Holds the registered game and the update rate that gxtkActivity's frame loop reads each frame; a
 * rate of 0 or below makes the loop fall back to 60.
 */
package com.dalrobex.zombierushfull;

class bb_app{
	/**
	 * The app that the activity's frame loop drives; bb_app_App.g_new registers it.
	 */
	static bb_app_App bb_app_app;
	static int bb_app_updateRate;
	
	/**
	 * Updates run hz times a second.
	 */
	public static int bb_app_SetUpdateRate(int hz){
		bb_app_updateRate = hz;
		return 0;
	}
}
