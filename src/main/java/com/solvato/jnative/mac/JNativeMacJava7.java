package com.solvato.jnative.mac;

import java.awt.Frame;
import java.awt.Toolkit;
import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.JButton;

public class JNativeMacJava7 {

	public static final int kPreferencesFolderType = 0x70726566; // 'pref' on Mac OS X
	public static final short kSystemDomain = -32766; // Read-only system hierarchy.
	public static final short kUserDomain = -32763; // All user-specific folders are found relative to ~.
	public static final short kClassicDomain = -32762; // Classic System Folder (on Mac OS 9).

	public static final int kSystemFolderType = 0x6d616373; // 'macs' on Mac OS X
	public static final int kMusicFolderType = 0xb5646f63;
	public static final int kDesktopFolderType = 0x6465736b; // ('desk') the desktop folder; objects in this folder show
															 // on the desktop.
	public static final int kTrashFolderType = 0x74727368; // ('trsh') the trash folder; objects in this folder show up
														   // in the trash
	public static final int kChewableItemsFolderType = 0x666c6e74; // ('flnt')
	public static final int kTemporaryFolderType = 0x74656d70; // ('temp') On Mac OS X, for the boot volume, returns /tmp
															   // folder. For other volumes, returns blessed system
															   // folder.
	public static final int kApplicationSupportFolderType = 0x61737570; // ('asup') On Mac OS X, this is much like
																		// kCurrentUserApplicationSupportFolderType
	public static final int kCachedDataFolderType = 0x63616368; // ('cach')
	public static final int kApplicationsFolderType = 0x61707073; // ('apps') Applications folder. On Mac OS 9, this is
																  // "Applications".
	public static final int kDocumentsFolderType = 0x646f6373; // ('docs') Documents folder. On Mac OS 9, just the
															   // top-level public "Documents" folder.
	public static final int kHelpFolderType = 0xc4686c70;
	public static final int kFavoritesFolderType = 0x66617673; // ('favs') Favorites folder, which contains shortcuts to
															   // things found on servers or local disk

	public static native void AddMenuItem(String menuTitle, int modifiers, int accelerator, Action action);

	public static final native void MakeTexturedWindow(Frame f, boolean gradient);

	public static final native void RuntimeExec(String executable, String script, boolean b,
			RuntimeExecListener rtel, PipeListener plOut, PipeListener plErr);
	public static final native String nFindFolder(int domain, int type, boolean createFolder);
	public static final native String  GetUserHomeDirectory();
	public static final native void HideDock(boolean hide);
	public static final native boolean isDockHidden();
	public static final native String GetCurrentFullUserName();
	public static final native String GetComputerName();
	public static final native String GetCFBundleVersion();
	public static native void Open(String fileOrURLOrApp);
	public static native void OpenURL(String URL);
	public static native void RestartApp(String num);
	public static final native void SetWindowUndecorated(Frame f, boolean undecorated);
	public static final native void LaunchPrivilegedProcess(String executable, String options);
	public static final native void TestTouchBar();
	public static final native boolean isDarkMode();

	static {
		System.loadLibrary("JNativeMacJava7");
	}


	private static Logger logger = Logger.getLogger(JNativeMacJava7.class.getName());

	private static Thread runtimeExecThread;
	public static final void RuntimeExecThread(String executable, String script,boolean b, RuntimeExecListener rtel, PipeListener plOut, PipeListener plErr) {
		runtimeExecThread = new Thread(() -> RuntimeExec(executable, script, b, rtel, plOut, plErr));
		runtimeExecThread.start();
	}

	public final static void CancelRuntimeExec() {
		if (runtimeExecThread != null) {
			runtimeExecThread.interrupt();
			try {
				runtimeExecThread.join();
			} catch (InterruptedException e) {
				logger.log(Level.WARNING,"",e);
			}
		}
	}

	/**
	 * Mac findfolder error codes
	 * #define	fnfErr				-43		 * File not found
	 * #define	permErr				-54		 * permissions error (on file open)
	 * #define   tmfoErr				-108		 * too many files open
	 * #define rfNumErr			-51			* refnum error
	 * #define eofErr				-39			* end of file error
	 * #define	dirFulErr			-33		 * Directory full
	 * #define	fnOpnErr			-38		 * File not open
	 * #define	wPrErr				-44		 * Hardware volume lock
	 * #define	vLckdErr			-46		 * Software volume lock
	 * #define	dskFulErr			-34		 * Disk full
	 * #define	paramErr			-50		 * error in user parameter list
	 * #define	wrPermErr			-61		 * write permissions error
	 */
	public static String FindFolder(int domain, int type, boolean createFolder) {
		JButton b = new JButton();
		b = null;
		return nFindFolder(domain, type, createFolder);
	}

	// true is the app is running in sandbox (app store)
	public static final boolean IsSandBoxEnabled() {
		// check if the library folder is within a container
		String folder = FindFolder(kUserDomain, kApplicationSupportFolderType, false);
		if (folder != null && folder.contains("Containers")) {
			return true;
		}
		return false;
	}

	// returns display scale factor 1.0 for 'normal' scaling or 2.0 for retina. In Java7/8 not possible...
	public static Float getDisplayScaleFactor() {
		Toolkit toolkit = Toolkit.getDefaultToolkit();
		if (toolkit.getClass().getName().equals("apple.awt.CToolkit")) {
			// OK
		}
		Object csf = toolkit.getDesktopProperty("apple.awt.contentScaleFactor");
		if (csf == null) {
			logger.info("Currently we can not get scale factor on Java7/8.");
			if (Toolkit.getDefaultToolkit().getScreenResolution() == 110) {
				return 2f;
			}
			return 1f;
		}

		return (Float)csf;
	}

	public static void Open(File file) {
		Open(file.getAbsolutePath());
	}

	public static void openURL(String s) {
 		JNativeMacJava7.OpenURL(s);
	}
	
	/**
	 * Returns the Application Folder
	 * @return the Application Folder
	 */
	public static final File getApplicationsFolder() {		
		String appsFolder = FindFolder(kSystemDomain, kApplicationsFolderType, false);
		File appsFolderFile = null;
		if (appsFolder != null) appsFolderFile = new File(appsFolder);
		
		if (appsFolderFile == null || !appsFolderFile.exists()) {
			// some strange problem is there ...
			appsFolderFile = new File("/Applications");
		}
		return appsFolderFile;
	}
	
	public static File getMacApplicationSupportDirectory() {
		try {
			String home = System.getProperty("user.home");
			String applicationSupportDir = home + "/Library/Application Support";
		    return new File(applicationSupportDir);
		} catch (Exception e) {
			logger.log(Level.WARNING,"",e);
		}
		return null;
	}

}
