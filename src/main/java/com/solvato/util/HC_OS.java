/*
 * Classifies the host platform by prefix-matching os.name, with Android detected separately from
 * VM name and vendor.
 */
package com.solvato.util;

public class HC_OS {

	private static String osName() {
		// Empty default means every prefix check returns false when os.name is unset.
		return System.getProperty("os.name", "");
	}

	public static boolean isMacOSX() {
		return osName().startsWith("Mac OS X");
	}

	public static boolean isLinux() {
		return osName().startsWith("Linux");
	}

	public static boolean isWindows() {
		return osName().startsWith("Windows");
	}

	// Android reports os.name "Linux"; its VM (Dalvik/ART) and vendor name it
	public static boolean isAndroid() {
		return System.getProperty("java.vm.name", "").contains("Dalvik")
				|| System.getProperty("java.vendor", "").contains("Android");
	}
}
