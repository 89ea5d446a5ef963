/*
 * Holds the position, speed, health and alive flag that player and zombie inherit. g_new sets only
 * position and speed, and g_new2 changes nothing.
 */
package com.dalrobex.zombierushfull;

class bb_people_Person{
	float f_x = 0.0f;
	float f_y = 0.0f;
	float f_speed = 0.0f;
	int f_health = 0;
	boolean f_alive = true;
	
	public bb_people_Person g_new(float x, float y, float speed){
		this.f_x = x;
		this.f_y = y;
		this.f_speed = speed;
		return this;
	}
	
	public bb_people_Person g_new2() {
		return this;		
	}
}
