/*
 * Input state shared between the activity's event callbacks and the game's polling. gxtkActivity
 * and gxtkView write into these arrays through SetKey and SetTouch. The game reads them during
 * m_OnUpdate, and the frame loop calls EndUpdate after each update. All of this runs on the main
 * thread, so no locking is used.
 */
package com.dalrobex.zombierushfull;

import java.util.Arrays;

/**
 * Keys in the game's codes and touches by pointer id (0 to 32), as the activity and its view
 * report them. A hit counts each press since the previous update.
 */
class bb_input{
	static int[] bb_input_keyDown;
	static int[] bb_input_keyHits;
	static int[] bb_input_touchDown;
	static int[] bb_input_touchHits;
	static float[] bb_input_touchX;
	static float[] bb_input_touchY;
	
	/**
	 * No key or touch held, as at the app's start.
	 */
	static int bb_input_Reset(){
		// Key codes from gxtkActivity.key are at most 90, well inside 256; touches need 33 slots
		// for ids 0..32.
		bb_input_keyDown = new int[256];
		bb_input_keyHits = new int[256];
		bb_input_touchDown = new int[33];
		bb_input_touchHits = new int[33];
		bb_input_touchX = new float[33];
		bb_input_touchY = new float[33];
		return 0;
	}
	
	public static int bb_input_KeyDown(int key){
		return bb_input_keyDown[key];
	}
	
	public static int bb_input_KeyHit(int key){
		return bb_input_keyHits[key];
	}
	
	public static int bb_input_TouchDown(int index){
		return bb_input_touchDown[index];
	}
	
	public static int bb_input_TouchHit(int index){
		return bb_input_touchHits[index];
	}
	
	/**
	 * Where touch index was last, in screen pixels.
	 */
	public static float bb_input_TouchX(int index){
		return bb_input_touchX[index];
	}
	
	public static float bb_input_TouchY(int index){
		return bb_input_touchY[index];
	}
	
	static int bb_input_Press(int[] down, int[] hits, int index, boolean pressed){
		// A hit counts only the change from up to down, so a held key's repeated down events add
		// nothing, while two separate presses within one update give 2.
		if (pressed && down[index] == 0) { hits[index]++; }
		down[index] = pressed ? 1 : 0;
		return 0;
	}
	
	static int bb_input_SetKey(int key, boolean down){
		return bb_input_Press(bb_input_keyDown, bb_input_keyHits, key, down);
	}
	
	/**
	 * Pointer ids past 32 are not polled by the game and are dropped.
	 */
	static int bb_input_SetTouch(int id, boolean down, float x, float y){
		if (id > 32) { return 0; }
		// The position is stored on release too, so TouchX and TouchY keep the place where the
		// touch ended.
		bb_input_touchX[id] = x;
		bb_input_touchY[id] = y;
		return bb_input_Press(bb_input_touchDown, bb_input_touchHits, id, down);
	}
	
	/**
	 * Clears the hits after each update.
	 */
	static int bb_input_EndUpdate(){
		// Down states stay; only the counts go back to 0, so each hit is seen by exactly one
		// update.
		Arrays.fill(bb_input_keyHits, 0);
		Arrays.fill(bb_input_touchHits, 0);
		return 0;
	}
}
