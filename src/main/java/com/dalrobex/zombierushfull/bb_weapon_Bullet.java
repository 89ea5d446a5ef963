/*
 * A bullet in a reusable pool. g_new builds it inactive and m_Fire activates it at a position.
 * m_Update moves it up by f_speed and frees the slot once y drops below 2. m_Render draws a 2-by-6
 * rectangle, cyan for type 3 and yellow otherwise.
 */
package com.dalrobex.zombierushfull;

class bb_weapon_Bullet{
	float f_x = 0.0f;
	float f_y = 0.0f;
	float f_speed = 0.0f;
	int f_type = 0;
	boolean f_active = false;
	
	public int m_Fire(float x, float y, float speed, int type){
		this.f_x = x;
		this.f_y = y;
		this.f_speed = speed;
		this.f_type = type;
		this.f_active = true;
		
		return 0;
	}
	
	public bb_weapon_Bullet g_new(float x, float y, float speed, int type){
		m_Fire(x, y, speed, type);
		
		// m_Fire sets active, so it is cleared here to leave new slots free for Player.m_Shoot.
		this.f_active = false;
		return this;
	}
	
	public bb_weapon_Bullet g_new2() {
		return this;		
	}
	
	public int m_Update(){
		f_y = f_y - f_speed;
		
		if (f_y<2) {
			f_active = false;
		}
		
		return 0;
	}
	
	public int m_Render() {
		bb_graphics.bb_graphics_SetColor(250.0f, 250.0f, 0.0f);
		if (f_type == 3) {
			bb_graphics.bb_graphics_SetColor(0.0f, 255.0f, 255.0f);
		}
		bb_graphics.bb_graphics_DrawRect(f_x-1, f_y-1, 2, 6);
		// Restores white so that later drawing is not tinted.
		bb_graphics.bb_graphics_SetColor(255.0f, 255.0f, 255.0f);
		return 0;
	}
}
