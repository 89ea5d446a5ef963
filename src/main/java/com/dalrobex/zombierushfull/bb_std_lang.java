/*
 * Logging and the fatal stop for the game code.
 */
package com.dalrobex.zombierushfull;

import android.util.Log;

class bb_std_lang{
	/**
	 * A line in the Android log, under the tag "game".
	 */
	static int print(String s){
		Log.i("game", s);
		return 0;
	}
	
	/**
	 * Ends the app: the frame loop stops and the activity finishes. A non-empty msg is printed
	 * first.
	 */
	static int error(String msg){
		if (msg.length()>0) { print(msg); }
		// end() only clears the running flag and calls finish, so the current frame still runs to
		// its end.
		gxtkActivity.game.end();
		return 0;
	}
}
