/*
 * Models the player. m_Control reads touches and keys on each call, moves the player, clamps x and
 * steps the animation frame, and it calls m_Shoot. m_Shoot takes free slots from the shared bullet
 * pool and counts the reload. Screen size, bullets, ammo and the reload table are bb_variables
 * statics, so they must be set before g_new, which reads width and height through m_Reset.
 * m_CollisionSupplies picks up the active supply within 16 pixels and sets the weapon and its
 * ammo.
 */
package com.dalrobex.zombierushfull;

class bb_people_Player extends bb_people_Person{
	/**
	 * m_Reset restores health to this value. m_TouchZombie lowers health by one per call with no
	 * floor.
	 */
	int f_maxHealth = 5;
	/**
	 * Chooses the bullet count, sound and reload row. It is set from the collected supply's type
	 * and drops to 0 when ammo runs out.
	 */
	int f_weapon = 0;
	int f_reload = 0;
	/**
	 * Frame index into imgPlayer1. Its sprite width is also used to centre bullets.
	 */
	int f_anim = 0;
	
	/**
	 * Only the movement keys set this, so touch movement leaves the animation at frame 0.
	 */
	boolean f_moving = false;
	
	public bb_people_Player g_new(float x, float y){
		// m_Reset sets the position from the screen size; the x and y arguments are not read.
		super.g_new2();
		m_Reset();
		return this;
	}
	
	public bb_people_Player g_new2() {
		super.g_new2();
		return this;		
	}
	
	
	
	public int m_Reset(){
		// Integer division centres x. y sits 64 pixels above the bottom, or 100 with on-screen
		// controls, which clears the 80-pixel touch strip that m_Control reads. For height 480
		// that gives 416 or 380.
		f_x = bb_variables.bb_variables_width / 2;
		f_y = bb_variables.bb_variables_height - 64;
		if (bb_variables.bb_variables_androidControls){
			f_y = bb_variables.bb_variables_height - 100;			
		}
		f_speed = 8.0f;
		f_health = f_maxHealth;
		f_weapon = 0;
		f_reload = 0;
		return 0;
	}
	
	public int m_TouchZombie(){
		f_health--;
		return 0;
	}
	
	/**
	 * Fires only when f_reload is 0. The loop runs lastBullet+1 times, so weapons 0 and 1
	 * fire 1 bullet, 2 fires 3 and 3 fires 5.
	 */
	public int m_Shoot(){
		int lastBullet = 0;
		if (f_reload == 0){
			if(f_weapon == 0){
				lastBullet = 0;
			}
			
			if (f_weapon==1) {
				lastBullet = 0;
			}
			
			if (f_weapon==2) {
				lastBullet = 2;
			}
			
			if (f_weapon==3) {
				lastBullet = 4;
			}
			
			for (int j=0; j<=lastBullet; j=j+1) {
				// Bullet j is offset by 0, -12, 12, 6 or -6 pixels, so five bullets spread 12
				// pixels to each side.
				int xPos = 0;
				if (j==1) { xPos = -12; }
				if (j==2) { xPos = 12; }
				
				if (j==3) { xPos = 6; }
				if (j==4) { xPos = -6; }
			
				// Each bullet takes the first inactive pool slot. If no slot is free, that bullet
				// is skipped and f_reload is not raised, so a call that fires nothing leaves
				// f_reload at 0 and the next call tries again.
				for (int i=0;i<=bb_variables.bb_variables_numBullets-1;i++){
					if (bb_variables.bb_variables_bullets[i].f_active==false) {
						if (f_weapon>0) {
							// If ammo is already 0, the weapon falls back to 0 before this bullet
							// fires. The counter is then clamped so it never stays below 0.
							if (bb_variables.bb_variables_weaponBullets<=0) { f_weapon = 0; bb_variables.bb_variables_weaponBullets = 0; }
							bb_variables.bb_variables_weaponBullets = bb_variables.bb_variables_weaponBullets - 1;
							if (bb_variables.bb_variables_weaponBullets<=0) { bb_variables.bb_variables_weaponBullets = 0; }
						}
						
						if (f_weapon <= 2) { bb_audio.bb_audio_PlaySound(bb_variables.bb_variables_sndGun, 2, 0); }
						if (f_weapon == 3) { bb_audio.bb_audio_PlaySound(bb_variables.bb_variables_sndLaser, 2, 0); }
						
						bb_variables.bb_variables_bullets[i].m_Fire(f_x+xPos + (bb_variables.bb_variables_imgPlayer1[f_anim].m_Width()/2), f_y+16, 6.0f, f_weapon);
		
						// f_reload ends at the number of bullets fired, then counts up once per
						// call to weaponReload[f_weapon] before resetting to 0.
						f_reload = f_reload + 1;						
						break;
					}
				}
			}
			
		}else if (f_reload<bb_variables.bb_variables_weaponReload[f_weapon]){
			f_reload = f_reload + 1;			
		}else if (f_reload>=bb_variables.bb_variables_weaponReload[f_weapon]){
			f_reload=0;
		}
		return 0;
	}
	
	public int m_Control(boolean clickActive, float xClick, float yClick){
		// Indexes 0 to 32 are polled. Every finger in the bottom 80 pixels moves the player, so
		// two fingers on one side double the step. A touch exactly at width/2-10 moves nothing.
		for (int i=0;i<=32;i=i+1){
			if (bb_input.bb_input_TouchDown(i)!=0){
				if (bb_autofit.bb_autofit_VTouchY(i, true)>=bb_variables.bb_variables_height - 80){
					if (bb_autofit.bb_autofit_VTouchX(i, true)<bb_variables.bb_variables_width/2-10){
						f_x = f_x  - (f_speed/3.0f);
					}else if (bb_autofit.bb_autofit_VTouchX(i, true)>bb_variables.bb_variables_width/2-10){
						f_x = f_x + (f_speed/3.0f);
					}
				}
			}
		}
		
		
		
		// With on-screen controls the player fires on every call. The shoot key can then call
		// m_Shoot a second time in the same call.
		if(bb_variables.bb_variables_androidControls)
			m_Shoot();

		f_moving = false;
		// Left wins over right and up over down. Each step is speed/3, which is 8/3 pixels after
		// m_Reset.
		if (bb_input.bb_input_KeyDown(37)!=0){
			f_x = f_x - (f_speed/3.0f);
			f_moving = true;
		}else if(bb_input.bb_input_KeyDown(39)!=0){
			f_x = f_x + (f_speed/3.0f);
			f_moving = true;
		}
		
		if (bb_input.bb_input_KeyDown(38)!=0){
			f_y = f_y - (f_speed/3.0f);
			f_moving = true;
		}else if(bb_input.bb_input_KeyDown(40)!=0){
			f_y = f_y + (f_speed/3.0f);
			f_moving = true;
		}
		
		// x is clamped after both touch and key moves so the 32-pixel-wide sprite stays on screen.
		// y has no bound.
		if (f_x>bb_variables.bb_variables_width-32) { f_x = bb_variables.bb_variables_width - 32;}
		if (f_x<0) { f_x = 0; }
		
		if (bb_input.bb_input_KeyDown(32)!=0){
			m_Shoot();
		}
		
		// While a key moves the player, frames cycle 0, 1, 2; otherwise the frame snaps to 0.
		if (f_moving) { 
			f_anim = f_anim + 1;
			if (f_anim>=3) { f_anim = 0; }
		}else if (f_moving == false) 
		{ 
			f_anim = 0; 
		}
		
		
		return 0;
	}	

	public int m_CollisionSupplies(){
		if (bb_variables.bb_variables_gunSupply.f_active) {
			// Compares top-left corners within 16 pixels, inclusive, on both axes. For example, a
			// supply at (100, 300) and the player at (110, 290) is a pickup.
			if (f_x>=bb_variables.bb_variables_gunSupply.f_x - 16 && f_x<=bb_variables.bb_variables_gunSupply.f_x +16){
				if (f_y>=bb_variables.bb_variables_gunSupply.f_y - 16 && f_y<=bb_variables.bb_variables_gunSupply.f_y +16){
					bb_variables.bb_variables_gunSupply.f_active = false;
					f_weapon = bb_variables.bb_variables_gunSupply.f_type;
	
					int wpnSelected = bb_variables.bb_variables_gunSupply.f_type;
					// Sets ammo for the picked weapon. A type outside 1 to 4 leaves the previous
					// count.
					if (wpnSelected == 1) { bb_variables.bb_variables_weaponBullets = 120;}
					if (wpnSelected == 2) { bb_variables.bb_variables_weaponBullets = 100;}
					if (wpnSelected == 3) { bb_variables.bb_variables_weaponBullets = 150;}
					if (wpnSelected == 4) { bb_variables.bb_variables_weaponBullets = 200;}
					
				}
			}
		}
		return 0;
	}
	
	public int m_Render(){
		bb_graphics.bb_graphics_DrawImage(bb_variables.bb_variables_imgPlayer1[f_anim], f_x, f_y, 0);
		return 0;
	}
}
