/*
 * Static helpers that read Windows machine and user details through JNA: the computer and user
 * names, the owner and organisation values under the HKLM CurrentVersion key, and an address from
 * the current user's registry. The two process methods open a handle by pid, act on it and close
 * it, returning true only if every call succeeded.
 */
package com.solvato.jnative.win;

import com.sun.jna.platform.win32.Advapi32Util;
import com.sun.jna.platform.win32.Kernel32;
import com.sun.jna.platform.win32.Kernel32Util;
import com.sun.jna.platform.win32.WinDef;
import com.sun.jna.platform.win32.WinNT;
import com.sun.jna.platform.win32.WinReg;
import com.solvato.jnative.ProcessPriorityEnum;

import java.util.logging.Logger;

public class JNativeWindows {

    private static Logger logger = Logger.getLogger(JNativeWindows.class.getName());

    public static String getComputerName() {
        return Kernel32Util.getComputerName();
    }

    /**
     * Returns a fixed 1 without querying the system.
     */
    public static float getDisplayScaleFactor() {
        return 1f;
    }

    public static String getUserName() {
        return Advapi32Util.getUserName();
    }

    public static String getRegisteredOwner() {
        return Advapi32Util.registryGetStringValue(WinReg.HKEY_LOCAL_MACHINE, "SOFTWARE\\Microsoft\\Windows NT\\CurrentVersion", "RegisteredOwner");
    }

    public static String getRegisteredOrganisation() {
        return Advapi32Util.registryGetStringValue(WinReg.HKEY_LOCAL_MACHINE, "SOFTWARE\\Microsoft\\Windows NT\\CurrentVersion", "RegisteredOrganization");
    }

    public static String getUserEMail() {
        String unreadMail = "Software\\Microsoft\\Windows\\CurrentVersion\\UnreadMail";
        // The address is the name of the first subkey under UnreadMail, not a value; if the key is
        // missing or has no subkeys, an empty string is returned.
        String[] nodes = Advapi32Util.registryKeyExists(WinReg.HKEY_CURRENT_USER, unreadMail) ? Advapi32Util.registryGetKeys(WinReg.HKEY_CURRENT_USER, unreadMail) : null;

        if (nodes != null && nodes.length > 0)
            return nodes[0];
        else
            return "";
    }

    public static boolean killProcess(int pid) {
        boolean succ = false;

        WinNT.HANDLE hProcess = Kernel32.INSTANCE.OpenProcess(WinNT.SYNCHRONIZE | WinNT.PROCESS_SUSPEND_RESUME | WinNT.PROCESS_QUERY_INFORMATION | WinNT.PROCESS_TERMINATE, false, pid);

        // Exit code 1 is passed to the terminated process.
        if (Kernel32.INSTANCE.TerminateProcess(hProcess, 1)) {
            succ = true;
        } else {
            succ = false;
        }

        // Closing the handle is folded into the result, so a successful termination still reports
        // false if CloseHandle fails.
        succ &= Kernel32.INSTANCE.CloseHandle(hProcess);

        return succ;
    }


    public static boolean setProcessPriority(int pid, ProcessPriorityEnum processPriority) {
        boolean succ = true;
        WinNT.HANDLE hProcess = Kernel32.INSTANCE.OpenProcess(WinNT.PROCESS_SET_INFORMATION, false, pid);
        // A null handle means OpenProcess failed, so no further call is made and false is
        // returned.
        if (hProcess != null) {
            // The enum's windowsValue is passed as the priority class through the extended
            // kernel32 mapping.
            succ &= MyKernel32.MYINSTANCE.SetPriorityClass(hProcess, new WinDef.DWORD(processPriority.windowsValue));
            succ &= Kernel32.INSTANCE.CloseHandle(hProcess);
        } else {
            succ = false;
        }
        return succ;

    }


}
