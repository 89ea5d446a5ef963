/*
 * Moves a zombie down by f_speed on each m_Update. Each active bullet whose point lies in its
 * 32-pixel box costs it one health, and it adds to score once health reaches zero. A zombie that
 * passes below the screen takes its remaining health from resistance and is parked off screen.
 * m_Reset2 lets an instance be reused, with health and speed chosen by image type.
 */
package com.dalrobex.zombierushfull;

class bb_people_Zombie extends bb_people_Person{
	int f_img = 0;
	public int m_Reset2(float x, float y, float speed, int img){
		this.f_x = x;
		this.f_y = y;
		this.f_img = img;
		this.f_speed = speed;
		this.f_alive = true;
		this.f_health = 1;
		
		// Type 4 ignores the given speed. Type 5 is slow with 3 health, and type 6 keeps the given
		// speed with 3 health. All other types have 1 health.
		if(img == 4){ this.f_speed = 0.7f; }
		if(img == 5){ f_health=3; this.f_speed = 0.2f; }
		if(img == 6){ this.f_health=3; }
		
		return 0;
	}
	
	public bb_people_Zombie g_new(float x, float y, float speed, int img){
		super.g_new2();
		m_Reset2(x, y, speed, img);
		return this;
	}
	
	public bb_people_Zombie g_new2() {
		super.g_new2();
		return this;		
	}
	
	public int m_Kill() {
		f_alive = false;
		f_y = -200;
		return 0;
	}
	
	public int m_Update(){
		f_y = f_y + f_speed;
		// Health is checked before bullets, so a zombie hit down to 0 in this call is marked dead
		// and scored on the next call.
		if (f_health <= 0) {
			this.f_alive = false;
			bb_variables.bb_variables_score++;
		}
		//check bullets
		for (int i=0;i<=bb_variables.bb_variables_numBullets-1;i++) {
			if (bb_variables.bb_variables_bullets[i].f_active == true) {
				// A hit needs the bullet's point inside the 32-by-32 box measured from the
				// zombie's top-left. Each bullet that hits is freed and costs one health.
				if (bb_variables.bb_variables_bullets[i].f_y>=f_y && bb_variables.bb_variables_bullets[i].f_y <= f_y+32 && bb_variables.bb_variables_bullets[i].f_x >= f_x && bb_variables.bb_variables_bullets[i].f_x <= f_x + 32) {
					bb_variables.bb_variables_bullets[i].f_active = false;
					f_health--;					
				}
			}
		}
		
		if (f_y>bb_variables.bb_variables_height) { 
			// Escaping costs resistance equal to the remaining health, for example 3 for an unhurt
			// type 5. m_Kill then clears f_alive and moves the zombie to y -200.
			bb_variables.bb_variables_resistance = bb_variables.bb_variables_resistance - f_health;
			bb_audio.bb_audio_PlaySound(bb_variables.bb_variables_sndEscape, 6, 0);
			m_Kill();
		}
		
		return 0;
	}
	
	public int m_Render() {
		bb_graphics.bb_graphics_DrawImage(bb_variables.bb_variables_imgZombie[f_img], f_x, f_y, 0);
		return 0;
	}
	
}
