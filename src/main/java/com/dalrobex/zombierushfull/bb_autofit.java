/*
 * Maps a fixed virtual screen onto the device in both directions. UpdateVirtualDisplay sets up the
 * render canvas so the game draws in virtual units. VTouchX and VTouchY undo the same border and
 * scale, so touches come back in those units.
 */
package com.dalrobex.zombierushfull;

import android.graphics.Canvas;
import android.graphics.Color;

/**
 * The game's virtual screen: it fills the device as large as its aspect allows (times zoom),
 * centred, with black borders. The mapping is worked out from the device size on each call, so
 * touches map the same before the first render as after it.
 */
class bb_autofit{
	/**
	 * Must be set by SetVirtualDisplay before any scale, border or touch mapping is read, since
	 * Scale divides by these.
	 */
	static float bb_autofit_width;
	static float bb_autofit_height;
	static float bb_autofit_zoom = 1.0f;
	static boolean bb_autofit_zoomBorders = true;
	
	public static int bb_autofit_SetVirtualDisplay(int width, int height, float zoom){
		bb_autofit_width = width;
		bb_autofit_height = height;
		bb_autofit_zoom = zoom;
		return 0;
	}
	
	public static float bb_autofit_VDeviceWidth(){
		return bb_autofit_width;
	}
	
	public static float bb_autofit_VDeviceHeight(){
		return bb_autofit_height;
	}
	
	/**
	 * Device pixels per virtual pixel; zoom counts only while zoomBorders is on.
	 */
	static float bb_autofit_Scale(){
		// Example: a 1280x768 device and an 800x600 virtual screen give min(1.6, 1.28) = 1.28, so
		// the height fills the device and the width leaves room at the sides.
		float scale = bb_math.bb_math_Min2(bb_graphics.bb_graphics_DeviceWidth() / bb_autofit_width, bb_graphics.bb_graphics_DeviceHeight() / bb_autofit_height);
		return bb_autofit_zoomBorders ? scale * bb_autofit_zoom : scale;
	}
	
	static float bb_autofit_BorderX(){
		// With the numbers above, (1280 - 800 * 1.28) / 2 = 128 device pixels of border on each
		// side, while BorderY is (768 - 768) / 2 = 0.
		return (bb_graphics.bb_graphics_DeviceWidth() - bb_autofit_width * bb_autofit_Scale()) / 2;
	}
	
	static float bb_autofit_BorderY(){
		return (bb_graphics.bb_graphics_DeviceHeight() - bb_autofit_height * bb_autofit_Scale()) / 2;
	}
	
	/**
	 * Blackens the device and turns all later drawing into virtual coordinates; keepBorders keeps
	 * it inside the virtual screen.
	 */
	public static int bb_autofit_UpdateVirtualDisplay(boolean zoomBorders, boolean keepBorders){
		// Stored first because Scale reads it, both in the transform below and in later touch
		// mapping.
		bb_autofit_zoomBorders = zoomBorders;
		Canvas canvas = bb_graphics.bb_graphics_canvas;
		// Filled before the transform, so the whole device, borders included, turns black.
		canvas.drawColor(Color.BLACK);
		// Translating before scaling keeps the offset in device pixels while everything drawn
		// afterwards is scaled.
		canvas.translate(bb_autofit_BorderX(), bb_autofit_BorderY());
		canvas.scale(bb_autofit_Scale(), bb_autofit_Scale());
		if (keepBorders) {
			// The clip follows the scale, so it is given in virtual units.
			canvas.clipRect(0.0f, 0.0f, bb_autofit_width, bb_autofit_height);
		}
		return 0;
	}
	
	/**
	 * Touch index in virtual coordinates; limit keeps it inside 0..width.
	 */
	public static float bb_autofit_VTouchX(int index, boolean limit){
		// This is the inverse of the render transform: device x 384 with a 128 border and scale
		// 1.28 gives (384 - 128) / 1.28 = 200.
		float x = (bb_input.bb_input_TouchX(index) - bb_autofit_BorderX()) / bb_autofit_Scale();
		// Unlimited, device x 10 gives (10 - 128) / 1.28, about -92; limited, it becomes 0.
		return limit ? bb_math.bb_math_Max2(0.0f, bb_math.bb_math_Min2(x, bb_autofit_width)) : x;
	}
	
	public static float bb_autofit_VTouchY(int index, boolean limit){
		float y = (bb_input.bb_input_TouchY(index) - bb_autofit_BorderY()) / bb_autofit_Scale();
		return limit ? bb_math.bb_math_Max2(0.0f, bb_math.bb_math_Min2(y, bb_autofit_height)) : y;
	}
	
	/**
	 * The mouse is the first touch.
	 */
	public static float bb_autofit_VMouseX(boolean limit){
		return bb_autofit_VTouchX(0, limit);
	}
	
	public static float bb_autofit_VMouseY(boolean limit){
		return bb_autofit_VTouchY(0, limit);
	}
}
