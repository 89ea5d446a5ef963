/*
 * Helpers that drive the game the way a device would. frames advances Robolectric's paused main
 * looper, so the activity's posted frame loop runs. key and touch send real KeyEvents and
 * MotionEvents through the activity. screen draws the window into a bitmap, which runs onDraw and
 * therefore m_OnRender.
 */
package com.dalrobex.zombierushfull;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import java.time.Duration;

/**
 * The device's part, for the tests and Play: frames of the main looper at 60 a second, keys and
 * touches sent as Android events, and the screen drawn into a bitmap.
 */
final class Device{
	static void frames(int n){
		// 1000 / 60 is 16 in integer arithmetic, the same interval the loop posts at rate 60, so n
		// frames means n runs of the loop.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000 / 60 * n));
	}
	
	/** Holds the key (an Android KEYCODE_) for n frames. */
	static void key(Activity activity, int keyCode, int n){
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		frames(n);
		// The release comes after n updates, so the key is down for exactly those updates.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
	}
	
	/** Holds a touch at (x, y) in screen pixels for n frames. */
	static void touch(Activity activity, float x, float y, int n){
		long down = SystemClock.uptimeMillis();
		// Both events share the down time, so they form one gesture.
		activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		frames(n);
		activity.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
	}
	
	static Bitmap screen(Activity activity){
		View view = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}
}
