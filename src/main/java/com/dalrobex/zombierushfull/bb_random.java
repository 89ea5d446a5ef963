/*
 * Linear congruential generator on one shared int seed. Rnd scales 24 bits of the advanced seed
 * into [0,1), and Rnd2 and Rnd3 scale that result into a range.
 */
package com.dalrobex.zombierushfull;

class bb_random{
	static int bb_random_Seed;
	
	static public float bb_random_Rnd() {
		bb_random_Seed=bb_random_Seed*1664525+1013904223;
		return (float)((bb_random_Seed>>8)&16777215)/(1<<24);
	}
	
	public static float bb_random_Rnd2(float low, float high) {
		return bb_random_Rnd3(high - low) + low;
	}
	
	public static float bb_random_Rnd3(float range) {
		return bb_random_Rnd() * range;
	}
}
