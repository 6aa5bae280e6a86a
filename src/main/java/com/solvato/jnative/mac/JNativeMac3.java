/*
 * Groups three static native entry points whose bodies live in native code rather than Java.
 */
package com.solvato.jnative.mac;

import com.solvato.util.HC_System;

import java.awt.Frame;

import javax.swing.Action;

public class JNativeMac3 {
	public static native void AddMenuItem(String title, int mask, int key, Action action);
	public static final native void MakeTexturedWindow(Frame f, boolean gradient);
	public static final native void RuntimeExec(String cmdarray,String script); 
	
	static {
		// Class initialization runs this before any of the native methods above can first be
		// called.
		HC_System.loadLibrary("JNativeMac3");
	}
}
