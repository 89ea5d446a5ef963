/*
 * Base game whose constructor makes it the registered app; the three hooks do nothing and return 0
 * unless a subclass overrides them.
 */
package com.dalrobex.zombierushfull;

/**
 * The base of the game: the activity calls m_OnCreate once the screen size is known, then
 * m_OnUpdate each frame, and m_OnRender whenever its view draws.
 */
class bb_app_App{
	public bb_app_App g_new(){
		// The most recently constructed app is the one the loop drives.
		bb_app.bb_app_app = this;
		return this;
	}
	
	public int m_OnCreate(){
		return 0;
	}
	
	public int m_OnUpdate(){
		return 0;
	}
	
	public int m_OnRender(){
		return 0;
	}
}
