/*
 * Runs the app's lifecycle. onCreate builds the view, the input arrays, the audio and the game, in
 * that order. run is a Runnable that reposts itself on the main-thread Handler: it calls
 * m_OnCreate once, then m_OnUpdate, clears the input hits and asks the view to redraw. The static
 * game field lets the other classes reach the activity's assets, view and handler.
 */
package com.dalrobex.zombierushfull;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

/**
 * The game's activity: one full-screen gxtkView, the frame loop on the main looper, and the keys
 * handed to bb_input in the game's codes.
 */
public class gxtkActivity extends Activity implements Runnable{
	static gxtkActivity game;
	gxtkView view;
	Handler handler;
	boolean created;
	boolean running;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// Set first, because later steps and every static helper reach the activity through it.
		game = this;
		view = new gxtkView(this);
		setContentView(view);
		// The input arrays and the sound pool must exist before the game is constructed and before
		// any event arrives.
		bb_input.bb_input_Reset();
		bb_audio.bb_audio_Open();
		bb_zombierush.bb_zombierush_Main();
		// The first post on this handler comes from gxtkView.onSizeChanged, once layout has run.
		handler = new Handler(Looper.getMainLooper());
		running = true;
	}
	
	/**
	 * One frame: m_OnCreate before the first, then an update and a redraw. gxtkView starts the
	 * loop once it has its size.
	 */
	public void run(){
		// A run that was already posted when end or onDestroy cleared the flag returns here
		// without touching the game.
		if (!running) { return; }
		if (!created){
			created = true;
			bb_app.bb_app_app.m_OnCreate();
		}
		bb_app.bb_app_app.m_OnUpdate();
		// Hits are cleared only after the update, so the update sees every hit since the previous
		// one.
		bb_input.bb_input_EndUpdate();
		// invalidate only schedules onDraw; rendering happens later on the same thread.
		view.invalidate();
		if (running) {
			// The delay is an integer: rate 60 gives 16 ms, and rate 0 or below uses 60; the time
			// the update took is added on top.
			handler.postDelayed(this, 1000 / (bb_app.bb_app_updateRate > 0 ? bb_app.bb_app_updateRate : 60));
		}
	}
	
	/**
	 * Stops the frame loop and finishes the activity.
	 */
	void end(){
		running = false;
		finish();
	}
	
	@Override
	protected void onDestroy(){
		running = false;
		bb_audio.bb_audio_Close();
		super.onDestroy();
	}
	
	/**
	 * The game's code for an Android key, or 0 for a key the game doesn't use. Back is the game's
	 * Escape.
	 */
	static int key(int keyCode){
		switch (keyCode){
			case KeyEvent.KEYCODE_DPAD_LEFT: return 37;
			case KeyEvent.KEYCODE_DPAD_UP: return 38;
			case KeyEvent.KEYCODE_DPAD_RIGHT: return 39;
			case KeyEvent.KEYCODE_DPAD_DOWN: return 40;
			case KeyEvent.KEYCODE_SPACE: return 32;
			// Mapping Back to 27 makes onKeyDown consume it, so the system does not finish the
			// activity.
			case KeyEvent.KEYCODE_ESCAPE: case KeyEvent.KEYCODE_BACK: return 27;
		}
		if (keyCode >= KeyEvent.KEYCODE_A && keyCode <= KeyEvent.KEYCODE_Z) {
			// KEYCODE_A to KEYCODE_Z are consecutive, so KEYCODE_O becomes 65 + 14 = 79, the ASCII
			// code of 'O'.
			return 65 + keyCode - KeyEvent.KEYCODE_A;
		}
		return 0;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		int code = key(keyCode);
		// Unmapped keys keep Activity's default handling.
		if (code == 0) { return super.onKeyDown(keyCode, event); }
		bb_input.bb_input_SetKey(code, true);
		return true;
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event){
		int code = key(keyCode);
		if (code == 0) { return super.onKeyUp(keyCode, event); }
		bb_input.bb_input_SetKey(code, false);
		return true;
	}
}
