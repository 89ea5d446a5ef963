/*
 * Wraps a Bitmap as a sheet of equal frames. m_Frame turns a frame index into the source rectangle
 * that bb_graphics_DrawImage2 copies, and the handle offsets where that frame lands. m_GrabImage
 * builds a new sheet by copying part of this one.
 */
package com.dalrobex.zombierushfull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * A bitmap cut into frames of one size, read left to right and row by row, drawn with its handle
 * at the drawing position.
 */
class bb_graphics_Image{
	static int g_DefaultFlags = 0;
	
	Bitmap f_bitmap;
	/**
	 * Frame size, not bitmap size; m_Width returns this.
	 */
	int f_width = 0;
	int f_height = 0;
	int f_frames = 0;
	/**
	 * A handle of (0, 0) puts the frame's top-left corner at the drawing position.
	 */
	float f_handleX = 0.0f;
	float f_handleY = 0.0f;
	
	public bb_graphics_Image g_new(Bitmap bitmap, int width, int height, int frames){
		this.f_bitmap = bitmap;
		this.f_width = width;
		this.f_height = height;
		this.f_frames = frames;
		return this;
	}
	
	public int m_SetHandle(float x, float y){
		f_handleX = x;
		f_handleY = y;
		return 0;
	}
	
	public int m_Width(){
		return f_width;
	}
	
	/**
	 * The part of the bitmap that holds frame.
	 */
	public Rect m_Frame(int frame){
		// Example: a 96-pixel-wide bitmap with 32-pixel frames has 3 columns, so frame 4 sits at x
		// 32 in the second row.
		int columns = f_bitmap.getWidth() / f_width;
		int x = frame % columns * f_width;
		int y = frame / columns * f_height;
		return new Rect(x, y, x + f_width, y + f_height);
	}
	
	/**
	 * A new image of frames side by side, each width x height, copied from this one at (x, y);
	 * what lies outside this image stays transparent.
	 */
	public bb_graphics_Image m_GrabImage(int x, int y, int width, int height, int frames, int flags){
		Bitmap bitmap = Bitmap.createBitmap(width * frames, height, Bitmap.Config.ARGB_8888);
		// Drawing at (-x, -y) moves the wanted region to the new bitmap's origin.
		new Canvas(bitmap).drawBitmap(f_bitmap, -x, -y, null);
		return new bb_graphics_Image().g_new(bitmap, width, height, frames);
	}
}
