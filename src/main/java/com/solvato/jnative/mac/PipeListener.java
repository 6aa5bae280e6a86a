/*
 * Callback interface: implementers receive pipe content as one string.
 */
package com.solvato.jnative.mac;

public interface PipeListener {

	public void pipeChanged(String content);
	}
