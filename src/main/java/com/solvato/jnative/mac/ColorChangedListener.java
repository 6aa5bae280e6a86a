/*
 * Callback interface: implementers receive a color value as a single string.
 */
package com.solvato.jnative.mac;

public interface ColorChangedListener {
	
	public void colorchanged(String color);
}
