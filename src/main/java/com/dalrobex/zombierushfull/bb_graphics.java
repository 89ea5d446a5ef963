/*
 * Immediate-mode drawing for m_OnRender. BeginRender stores the view's Canvas for one render and
 * resets colour and alpha, and each Draw call then paints straight onto that canvas. Two shared
 * Paints carry the state: fill for rectangles, and tint, with a colour filter and alpha, for
 * bitmaps. SetFont's image and first character drive DrawText, which draws each glyph through
 * DrawImage2.
 */
package com.dalrobex.zombierushfull;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import java.io.IOException;
import java.io.InputStream;

/**
 * Drawing on the Canvas that the view hands over for m_OnRender. Rects are filled in the current
 * colour and alpha; images and text are tinted by them (white leaves them as they are).
 */
class bb_graphics{
	/**
	 * Valid only during a render; BeginRender sets it from gxtkView.onDraw.
	 */
	static Canvas bb_graphics_canvas;
	static Paint bb_graphics_fill = new Paint();
	static Paint bb_graphics_tint = new Paint();
	static bb_graphics_Image bb_graphics_font;
	static int bb_graphics_firstChar;
	
	/**
	 * Starts a render on canvas in white at full alpha.
	 */
	static int bb_graphics_BeginRender(Canvas canvas){
		bb_graphics_canvas = canvas;
		// Colour goes before alpha because SetColor copies tint's alpha into fill, and tint still
		// holds the last render's alpha; SetAlpha then sets both to full.
		bb_graphics_SetColor(255.0f, 255.0f, 255.0f);
		bb_graphics_SetAlpha(1.0f);
		return 0;
	}
	
	public static int bb_graphics_DeviceWidth(){
		// The view's size is 0 until it is laid out; the frame loop only starts from
		// onSizeChanged, so m_OnCreate already sees the real size.
		return gxtkActivity.game.view.getWidth();
	}
	
	public static int bb_graphics_DeviceHeight(){
		return gxtkActivity.game.view.getHeight();
	}
	
	/**
	 * The PNG at path in the assets, its width split evenly into frames; null if it can't be read.
	 */
	public static bb_graphics_Image bb_graphics_LoadImage(String path, int frames, int flags){
		Bitmap bitmap = bb_graphics_LoadBitmap(path);
		if (bitmap == null) { return null; }
		// Integer division: a 100-pixel-wide strip of 3 frames gives 33-pixel frames and ignores
		// the last pixel; frames must be at least 1.
		return new bb_graphics_Image().g_new(bitmap, bitmap.getWidth() / frames, bitmap.getHeight(), frames);
	}
	
	public static bb_graphics_Image bb_graphics_LoadImage2(String path, int frameWidth, int frameHeight, int frames, int flags){
		Bitmap bitmap = bb_graphics_LoadBitmap(path);
		if (bitmap == null) { return null; }
		return new bb_graphics_Image().g_new(bitmap, frameWidth, frameHeight, frames);
	}
	
	static Bitmap bb_graphics_LoadBitmap(String path){
		try (InputStream in = gxtkActivity.game.getAssets().open(path)) {
			// decodeStream returns null for data it cannot decode, so a non-image asset also gives
			// null from both loaders.
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			return null;
		}
	}
	
	public static int bb_graphics_SetColor(float r, float g, float b){
		int rgb = Color.rgb((int)r, (int)g, (int)b);
		// Paint.setColor also sets alpha from the colour, so the current alpha is restored from
		// tint right after.
		bb_graphics_fill.setColor(rgb);
		bb_graphics_fill.setAlpha(bb_graphics_tint.getAlpha());
		// LightingColorFilter multiplies each channel by the colour's channel over 255: red (255,
		// 0, 0) keeps a white pixel's red and drops its green and blue; white would change
		// nothing, so no filter is set.
		bb_graphics_tint.setColorFilter(rgb == Color.WHITE ? null : new LightingColorFilter(rgb, 0));
		return 0;
	}
	
	public static int bb_graphics_SetAlpha(float a){
		// The cast truncates: 0.5 gives (int) 127.5 = 127.
		bb_graphics_fill.setAlpha((int)(a * 255));
		bb_graphics_tint.setAlpha((int)(a * 255));
		return 0;
	}
	
	public static int bb_graphics_Cls(float r, float g, float b){
		// drawRGB paints the whole clip opaque and ignores the current colour and alpha.
		bb_graphics_canvas.drawRGB((int)r, (int)g, (int)b);
		return 0;
	}
	
	public static int bb_graphics_DrawRect(float x, float y, float w, float h){
		// Width and height become the right and bottom edges; the fill Paint supplies colour and
		// alpha.
		bb_graphics_canvas.drawRect(x, y, x + w, y + h, bb_graphics_fill);
		return 0;
	}
	
	public static int bb_graphics_DrawImage(bb_graphics_Image image, float x, float y, int frame){
		return bb_graphics_DrawImage2(image, x, y, 0.0f, 1.0f, 1.0f, frame);
	}
	
	/**
	 * The frame with its handle at (x, y), turned by rotation degrees and scaled about (x, y).
	 */
	public static int bb_graphics_DrawImage2(bb_graphics_Image image, float x, float y, float rotation, float scaleX, float scaleY, int frame){
		Canvas canvas = bb_graphics_canvas;
		// Save and restore keep this image's transform from leaking into later draws.
		canvas.save();
		canvas.translate(x, y);
		canvas.rotate(rotation);
		// Scaling after the rotation works along the image's turned axes, about the handle at the
		// origin.
		canvas.scale(scaleX, scaleY);
		// The destination puts the handle at the origin: a 32x32 frame with handle (16, 16) spans
		// -16..16, so it is centred on (x, y).
		RectF to = new RectF(-image.f_handleX, -image.f_handleY, image.f_width - image.f_handleX, image.f_height - image.f_handleY);
		canvas.drawBitmap(image.f_bitmap, image.m_Frame(frame), to, bb_graphics_tint);
		canvas.restore();
		return 0;
	}
	
	/**
	 * Character c of the font is frame c - firstChar.
	 */
	public static int bb_graphics_SetFont(bb_graphics_Image font, int firstChar){
		bb_graphics_font = font;
		bb_graphics_firstChar = firstChar;
		return 0;
	}
	
	/**
	 * Glyphs side by side at the font's frame width; the align values shift the text left and up
	 * by that share of its width and height.
	 */
	public static int bb_graphics_DrawText(String text, float x, float y, float xalign, float yalign){
		// SetFont must have run first, because the font is used without a null check.
		bb_graphics_Image font = bb_graphics_font;
		// The text width is its length times the frame width: with 2-pixel glyphs, "BA" and xalign
		// 0.5 move x left by 0.5 * 2 * 2 = 2.
		x = x - xalign * text.length() * font.f_width;
		y = y - yalign * font.f_height;
		for (int i=0; i<text.length(); i++){
			// With firstChar 'A', 'B' is frame 1; a character outside 0..frames-1 is skipped but
			// still takes its slot.
			int frame = text.charAt(i) - bb_graphics_firstChar;
			if (frame >= 0 && frame < font.f_frames) {
				bb_graphics_DrawImage(font, x + i * font.f_width, y, frame);
			}
		}
		return 0;
	}
}
