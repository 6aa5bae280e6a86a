/*
 * Callback interface: implementers receive a message string when a run finishes.
 */
package com.solvato.jnative.mac;

public interface RuntimeExecListener {

public void runtimeExecFinished(String msg);

}
