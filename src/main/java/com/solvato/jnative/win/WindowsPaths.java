/*
 * Maps the current user's special folders and the Program Files folder to File objects by passing
 * a Shell32 CSIDL constant to one shared lookup.
 */
package com.solvato.jnative.win;

import com.sun.jna.platform.win32.Shell32Util;
import com.sun.jna.platform.win32.ShlObj;

import java.io.File;

public class WindowsPaths {

    /**
     * Asks Shell32Util for the path without creating the folder (the false argument), and returns
     * null instead of a File when no path comes back.
     */
    private static File _getDirectory(int csidl) {
        String path = Shell32Util.getSpecialFolderPath(csidl, false);
        if( path != null ) return new File(path);
        else return null;
    }

    public static File getCurrentUserDesktopDirectory() {
        return _getDirectory(ShlObj.CSIDL_DESKTOP);
    }

    public static File getCurrentUserMyMusicDirectory() {
        return _getDirectory(ShlObj.CSIDL_MYMUSIC);
    }
    public static File getCurrentUserMyVideosDirectory() {
        return _getDirectory(ShlObj.CSIDL_MYVIDEO);
    }
    public static File getCurrentUserMyDocumentsDirectory() {
        return _getDirectory(ShlObj.CSIDL_MYDOCUMENTS);
    }
    public static File getCurrentUserMyPicturesDirectory() {
        return _getDirectory(ShlObj.CSIDL_MYPICTURES);
    }
    public static File getCurrentUserLocalAppDataDirectory() {
        return _getDirectory(ShlObj.CSIDL_LOCAL_APPDATA);
    }
    public static File getCurrentUserAppDataDirectory() {
        return _getDirectory(ShlObj.CSIDL_APPDATA);
    }
    public static File getCurrentUserStartupDirectory() {
        return _getDirectory(ShlObj.CSIDL_STARTUP);
    }
    /**
     * Unlike the other getters, this one resolves a machine-wide folder rather than one for the
     * current user.
     */
    public static File getProgramDirectory() {
        return _getDirectory(ShlObj.CSIDL_PROGRAM_FILES);
    }
}
