/*
 * Console check of JNativeWindows and of the Windows registry through JNA's Advapi32Util. It
 * prints machine and user details, tests a few HKEY_CURRENT_USER keys, then ends by killing its
 * own process by ID.
 */
package com.solvato.jnative.test;

import com.sun.jna.platform.win32.Advapi32Util;
import com.sun.jna.platform.win32.WinReg;
import com.solvato.jnative.win.JNativeWindows;

public class TestJNativeWindows {

	public static void main(String[] args) {
		System.out.println("JNativeWindows.getComputerName() = " + JNativeWindows.getComputerName());
		System.out.println("JNativeWindows.getRegisteredOwner() = " + JNativeWindows.getRegisteredOwner());
		System.out.println("JNativeWindows.getUserName() = " + JNativeWindows.getUserName());
		System.out.println("JNativeWindows.getRegisteredOrganisation() = " + JNativeWindows.getRegisteredOrganisation());

		// The value is read only if it exists, so a missing value prints "null" and nothing is
		// thrown.
		String vdjDir = Advapi32Util.registryValueExists(WinReg.HKEY_CURRENT_USER, "Software\\VirtualDJ", "RunFolder") ? Advapi32Util.registryGetStringValue(WinReg.HKEY_CURRENT_USER, "Software\\VirtualDJ", "RunFolder") : null;
		System.out.println("vdjDir = " + vdjDir);

		boolean bpm = Advapi32Util.registryKeyExists(WinReg.HKEY_CURRENT_USER, "Software\\ALCATech");
		System.out.println("bpm = " + bpm);

		// Any exception from this lookup is swallowed, so the kill step below still runs.
		try {
			boolean traktro3 = Advapi32Util.registryKeyExists(WinReg.HKEY_CURRENT_USER, "Software\\Native Instruments\\TraktorDJStudio3");
			System.out.println("traktro3 = " + traktro3);
		} catch (Exception e) {

		}

		JNativeWindows.killProcess(com.solvato.jnative.JNative.getCurrentProcessID());

	}

}
