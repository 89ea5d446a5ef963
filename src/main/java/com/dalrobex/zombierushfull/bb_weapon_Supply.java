/*
 * Weapon crate. m_Reset activates it with a random type and a random position in the lower part of
 * the screen, and m_Render draws it only while active.
 */
package com.dalrobex.zombierushfull;

class bb_weapon_Supply{
	boolean f_active = false;
	int f_type = 0;
	float f_x = 0.0f;
	float f_y = 0.0f;
	public bb_weapon_Supply g_new() {
		f_active = false;
		return this;
	}
	
	public int m_Reset() {
		f_active = true;
		// Rnd2(1, 4) gives a value in [1,4), and the cast truncates it, so the type is 1, 2 or 3.
		f_type = (int)bb_random.bb_random_Rnd2(1, 4);
		bb_std_lang.print(String.valueOf(f_type));
		f_x = bb_random.bb_random_Rnd2(32, bb_variables.bb_variables_width - 64);
		// y falls between (height-80)/2 and height-64, for example from 200 up to 416 at height
		// 480. With on-screen controls it is fixed at height-100, the player's own y, so pickup
		// then depends only on x.
		f_y = bb_random.bb_random_Rnd2((bb_variables.bb_variables_height-80)/2, bb_variables.bb_variables_height - 64);
		if (bb_variables.bb_variables_androidControls) {
			f_y = bb_variables.bb_variables_height - 100;					
		}
		
		return 0;
	}
	
	public int m_Render() {
		if (f_active == true) {
			bb_graphics.bb_graphics_DrawImage(bb_variables.bb_variables_imgSupplies[f_type], f_x, f_y, 0);
		}
		return 0;
	}
	
}
