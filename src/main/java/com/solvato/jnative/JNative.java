/*
 * Gives callers one entry point for platform-specific services: display scale, HiDPI image paths,
 * killing processes, setting their priority, the computer name, the current process id and a
 * per-user data directory. Most methods check the OS flags and pass the call to the Windows or Mac
 * native helper, or fall back to a plain default elsewhere. The OS flags are set once when the
 * class loads, but killProcess and getAppDataDirectory query HC_OS directly. The data directory is
 * worked out on first use and cached in a static field.
 */
package com.solvato.jnative;

import com.sun.jna.platform.win32.Shell32Util;
import com.sun.jna.platform.win32.ShlObj;
import com.solvato.jnative.mac.JNativeMacJava7;
import com.solvato.jnative.win.JNativeWindows;
import com.solvato.util.HC_OS;

import java.io.File;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.logging.Level;
import java.util.logging.Logger;

public class JNative {

	static boolean isMac = false;
	static boolean isWindows = false;
	static boolean isLinux = false;

	static {
		isMac = HC_OS.isMacOSX();
		isLinux = HC_OS.isLinux();
		isWindows = HC_OS.isWindows();
	}

	public static float getDisplayScaleFactor() {

		if (isMac) {
			return JNativeMacJava7.getDisplayScaleFactor();
		} else if (isWindows) {
			return JNativeWindows.getDisplayScaleFactor();
		} else {
			return 1;
		}
	}

	// returns an image path. For HiDPI Displays it assumes, that there is an image with @2x in its name and returns it.
	public static String getImagePathForHiDPI(String imagePath) {
		float scaleFactor = getDisplayScaleFactor();
		// A scale of exactly 1 keeps the path unchanged; any other value asks for an @Nx variant.
		if (scaleFactor == 1.) return imagePath;

		// The path must contain a dot, or lastIndexOf gives -1 and substring throws.
		int extensionPointIndex = imagePath.lastIndexOf(".");
		String extension = imagePath.substring(extensionPointIndex);
		String baseName = imagePath.substring(0, extensionPointIndex);
		imagePath = baseName + String.format("@%dx%s", (int)Math.ceil(scaleFactor), extension);
		return imagePath;

	}

	public static boolean killProcess(int pid) {
		if (HC_OS.isWindows()) {
			return JNativeWindows.killProcess(pid);
		} else if (HC_OS.isLinux() || HC_OS.isMacOSX()) {
			try {
				// Runs kill -9 and waitFor blocks until it exits; only exit code 0 counts as
				// success.
				Process p = Runtime.getRuntime().exec(new String[]{"kill", "-9", String.valueOf(pid)});
				if (p == null) return false;
				try {
					int result = p.waitFor();
					return (result == 0 ? true : false);
				} catch (InterruptedException e) {
					logger.log(Level.WARNING, "Error while executing process killing", e);
					return false;
				}
			} catch (IOException e) {
				logger.log(Level.WARNING, "Error while executing process killing", e);
				return false;
			}
		}
		// Reached on any OS the checks above do not match.
		return false;
	}

	public static boolean setProcessPriority(int pid, ProcessPriorityEnum processPriority) {
		if (isWindows) {
			return JNativeWindows.setProcessPriority(pid, processPriority);
		} else if (isMac) {
			String cmd = "/usr/bin/renice";
			// renice gets "priority,pid", so HIGH for pid 42 gives "-20,42".
			String args = String.format("%d,%d", processPriority.unixValue, pid);
			JNativeMacJava7.LaunchPrivilegedProcess(cmd, args);
			// Returns true without learning whether the privileged launch worked.
			return true;
		} else return false;
	}

	public static String GetComputerName() {
		if (isWindows) {
			return JNativeWindows.getComputerName();
		} else if (isMac) {
			return JNativeMacJava7.GetComputerName();
		} else {
			return "unknown";
		}
	}

	public static Integer getCurrentProcessID() {

	    String processName = ManagementFactory.getRuntimeMXBean().getName();
	    // The runtime name is read as "pid@host", and the text before "@" is parsed; a non-numeric
	    // prefix yields null.
	    String pidText = processName.substring(0, processName.indexOf("@"));
	    try {
			return Integer.parseInt(pidText);
		} catch (NumberFormatException e) {
			return null;
		}

	}

	private static Logger logger = Logger.getLogger(JNativeWindows.class.getName());
	/**
	 * Cache for getAppDataDirectory; once it is non-null, later calls return it straight away.
	 */
	private static File appDataDirectory = null;

	public static File getAppDataDirectory() {
		if (appDataDirectory != null) return appDataDirectory;
		if (HC_OS.isMacOSX()) {
			appDataDirectory = JNativeMacJava7.getMacApplicationSupportDirectory();
		} else if (HC_OS.isAndroid()) {
			// Android: The FX library is bundled within the executable,
			// so we use reflection instead of importing it at compile time
			try {
				// The Android classes are loaded by reflection; any failure falls through to the
				// home-directory fallback.
				Class cls = Class.forName("javafxports.android.FXActivity");
				Method method = cls.getDeclaredMethod("getInstance");
				Object FXActivityObj = method.invoke(null);

				Method getApplicationContextMethod = cls.getMethod("getApplicationContext");
				Object applicationContext = getApplicationContextMethod.invoke(FXActivityObj);

				Class c = Class.forName("android.content.Context");
				Method getApplicationInfoMethod = c.getMethod("getApplicationInfo");
				Object applicationInfo = getApplicationInfoMethod.invoke(applicationContext);

				Class ai = Class.forName("android.content.pm.ApplicationInfo");
                Field dataDirField = ai.getDeclaredField("dataDir");
                String dataDir = (String)dataDirField.get(applicationInfo);

                // Returns directly, so the Android result is never cached.
                return new File(dataDir);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (HC_OS.isWindows()) {
			try {
				String path = Shell32Util.getFolderPath(ShlObj.CSIDL_APPDATA);
				if (path!=null) {
					appDataDirectory = new File(path);
				}
			} catch(java.lang.UnsatisfiedLinkError UnsatisfiedLinkException) {
				 logger.log(Level.WARNING,"",UnsatisfiedLinkException);
			} catch (Exception e) {
				logger.log(Level.WARNING,"",e);
			}			
		}

		// A missing or nonexistent directory is replaced by user.home, and that value is cached.
		if (appDataDirectory==null || !appDataDirectory.exists()) {
			String homeDir = System.getProperty("user.home");
			appDataDirectory = new File(homeDir);
		}
		return appDataDirectory;
	}
}
