/*
 * Static helpers return the smaller or larger of two ints or of two floats. When the values tie,
 * the second argument is returned.
 */
package com.dalrobex.zombierushfull;

class bb_math{
	public static int bb_math_Min(int x, int y) {
		if (x < y) {
			return x;
		}
		return y;		
	}
	
	public static int bb_math_Max(int x, int y) {
		if (x > y) {
			return x;
		}
		return y;		
	}
	
	public static float bb_math_Min2(float x, float y) {
		if (x < y) {
			return x;
		}
		return y;
	}
     
	public static float bb_math_Max2(float x, float y) {
		if (x > y) {
			return x;
		}
		return y;
	}
}
