/*
 * Holds per-channel audio settings, with volume and rate starting at 1.
 */
package com.dalrobex.zombierushfull;

class gxtkChannel{
	float pan;
	float volume = 1.0f;
	float rate = 1.0f;
	int stream;
	int state;
}
