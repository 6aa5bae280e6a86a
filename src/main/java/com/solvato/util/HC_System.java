/*
 * Thin static wrapper that passes a library name straight to System.loadLibrary.
 */
package com.solvato.util;

public class HC_System {

	public static void loadLibrary(String libName) {
		System.loadLibrary(libName);
	}
}
