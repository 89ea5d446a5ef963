/*
 * Bridges Android's view callbacks into the game. A size change starts or restarts the frame loop,
 * onDraw wraps m_OnRender in a save and restore of the canvas, and touch events become per-pointer
 * down states in bb_input.
 */
package com.dalrobex.zombierushfull;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

/**
 * The game's full-screen view: it draws each frame through m_OnRender and hands its touches to
 * bb_input by pointer id.
 */
class gxtkView extends View{
	gxtkView(Context context){
		super(context);
	}
	
	/**
	 * The frame loop starts, or goes on at once, when the view has its size.
	 */
	@Override
	protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight){
		// Removing first keeps a single chain of frames: a later size change restarts it at once
		// instead of adding a second one.
		gxtkActivity.game.handler.removeCallbacks(gxtkActivity.game);
		gxtkActivity.game.handler.post(gxtkActivity.game);
	}
	
	@Override
	protected void onDraw(Canvas canvas){
		// Nothing is rendered before m_OnCreate has run.
		if (!gxtkActivity.game.created) { return; }
		int saved = canvas.save();
		bb_graphics.bb_graphics_BeginRender(canvas);
		bb_app.bb_app_app.m_OnRender();
		// This undoes the transform and clip left by autofit and drawing, so the next frame starts
		// unscaled.
		canvas.restoreToCount(saved);
	}
	
	/**
	 * Every pointer of the event is held, with its position, but the one going up and all of them
	 * on cancel.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event){
		int action = event.getActionMasked();
		boolean up = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP;
		for (int i=0; i<event.getPointerCount(); i++){
			// Example: ACTION_POINTER_UP with action index 0 releases pointer 0 and keeps pointer
			// 1 down.
			boolean down = action != MotionEvent.ACTION_CANCEL && !(up && i == event.getActionIndex());
			bb_input.bb_input_SetTouch(event.getPointerId(i), down, event.getX(i), event.getY(i));
		}
		// Returning true keeps the gesture's later events coming to this view.
		return true;
	}
}
