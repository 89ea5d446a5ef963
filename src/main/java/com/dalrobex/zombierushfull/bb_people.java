/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.dalrobex.zombierushfull;

class bb_people{
}
