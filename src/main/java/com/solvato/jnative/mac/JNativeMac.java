package com.solvato.jnative.mac;

import com.solvato.util.HC_System;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.Action;
import javax.swing.JButton;

import org.apache.commons.io.FileUtils;

/**
 * Bindings to the JNativeMac native library, which is loaded in the static initializer below.
 * Every native method here depends on that library.
 */
public class JNativeMac {

	/**
	 * These mode values go unchanged as the mode argument of SetSystemUIMode. They are distinct
	 * codes, not bit flags.
	 */
	public static int kUIModeNormal = 0;
	public static int kUIModeContentSuppressed = 1;
	public static int kUIModeContentHidden = 2;
	public static int kUIModeAllSuppressed = 4;
	public static int kUIModeAllHidden = 3;

	/**
	 * Bit flags for the options argument of SetSystemUIMode; combine them with '|'. Bit 1 has no
	 * constant here.
	 */
	public static int kUIOptionAutoShowMenuBar = 1 << 0;
	public static int kUIOptionDisableAppleMenu = 1 << 2;
	public static int kUIOptionDisableProcessSwitch = 1 << 3;
	public static int kUIOptionDisableForceQuit = 1 << 4;
	public static int kUIOptionDisableSessionTerminate = 1 << 5;
	public static int kUIOptionDisableHide = 1 << 6;

	/**
	 * Type codes for FindFolder, each a four-character code packed into an int, as the trailing
	 * comments show.
	 */
	public static final int kPreferencesFolderType = 0x70726566; // 'pref' on Mac OS X
	/**
	 * The domain constants are negative shorts and are widened to int when passed as FindFolder's
	 * domain.
	 */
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


	public static native boolean RevealInFinder(String file);

	public static boolean RevealInFinder(File file) {
		// The absolute path is passed so the native side does not depend on the JVM's working
		// directory.
		return RevealInFinder(file.getAbsolutePath());
	}

	public static native void CreateGUID();

	public static native String GetCurrentFullUserName();

	// Hides the dock
	public static final native boolean isDockHidden(); // returns true if the dock is hidden
	public static final native int HideDock(boolean hide);

	public static final native void ShowFullscreen(boolean bFullscreen);

	public static final native void SetFrameSizeAnimated(int w, int h, boolean animated);

	public static final native void SetFrameBoundsAnimated(int x, int y, int w, int h);

	/**
	 * This reads the given window's preferred size, but the native call has no window argument, so
	 * the native side chooses which frame is resized.
	 */
	public static final void PackFrameAnimated(Window window) {
		Dimension dim = window.getPreferredSize();
		SetFrameSizeAnimated(dim.width, dim.height, true);
	}

	public static final native void SetSystemUIMode(int mode, int options);


	public static final native void MakeFullscreen();

	public static final native void ParseXML();

	public static final native void ShowColorChooser(ColorChangedListener listener);

	public static final native void ShowFontChooser(FontChangedListener listener);

	public static final native String GetCFBundleVersion();

	public static final native String GetBundlePath();

	public static final native String GetExecutablePath();

	public static final native byte[] HTML2Image(String html, int scrX, int scrY, int width, int height);

	public static final native byte[] HTML2PDF(String html, int scrX, int scrY, int width, int height);

	public static final native byte[] PrintHTML2PDF(String html, String printerName, int scrX, int scrY, int width, int height);


	public static BufferedImage HTML2Image(File html, Rectangle rect) {
		return HTML2Image(html.getAbsolutePath(), rect);
	}

	public static BufferedImage HTML2Image(String html, Rectangle rect) {
		byte[] data = HTML2Image(html, rect.x, rect.y, rect.width, rect.height);

		ByteArrayInputStream bin = new ByteArrayInputStream(data);
		BufferedImage image = null;
		try {
			// ImageIO.read returns null when no registered reader recognizes the bytes. Callers
			// must handle a null image as well as a logged IOException.
			image = ImageIO.read(bin);
		} catch (IOException e) {
			logger.log(Level.WARNING,"",e);
		} finally {
			try {
				bin.close();
			} catch (IOException e) {
				logger.log(Level.WARNING,"",e);
			}
			data = null;
		}

		return image;
	}

	public static boolean HTML2PDF(String html, File destPDF, Rectangle rect) {
		byte[] data = HTML2PDF(html, rect.x, rect.y, rect.width, rect.height);
		try {
			// Commons IO creates missing parent directories and overwrites an existing file. false
			// is returned only when writing fails.
			FileUtils.writeByteArrayToFile(destPDF, data);
			return true;
		} catch (IOException e) {
			logger.log(Level.WARNING,"",e);
			return false;
		}
	}

	public static native void Open(String fileOrURLOrApp);

	public static void Open(File file) {
		Open(file.getAbsolutePath());
	}

	public static native void AddMenuItem(String menuTitle, int modifiers, int accelerator, Action action);

	public static native void RestartApp(String num);

	public static native void QuitApp();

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
	private static String FindFolder(int domain, int type, boolean createFolder) {
		JButton b = new JButton();
		b = null;
		return nFindFolder(domain, type, createFolder);
	}
	
	private static native String nFindFolder(int domain, int type, boolean createFolder);

	private static native String GetUserHomeDirectory();
	
	public static final native void toggleFullScreenOSX107(); 
	
	public static final native void SetTexturedWindow(Frame f);
	
	private static Logger logger = Logger.getLogger(JNativeMac.class.getName());


	static {
		// This runs when the class is first initialized, so the library is loaded before any
		// native method here can be called.
		HC_System.loadLibrary("JNativeMac");
	}

}
