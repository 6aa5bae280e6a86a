/*
 * Callback interface: implementers receive a font description as a single string.
 */
package com.solvato.jnative.mac;

public interface FontChangedListener {

	public void fontchanged(String font);
}
