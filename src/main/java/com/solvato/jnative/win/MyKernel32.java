/*
 * Extends JNA's Kernel32 mapping with SetPriorityClass, loaded from kernel32 with Unicode options.
 */
package com.solvato.jnative.win;

import com.sun.jna.Native;
import com.sun.jna.platform.win32.Kernel32;
import com.sun.jna.platform.win32.WinDef;
import com.sun.jna.platform.win32.WinNT;
import com.sun.jna.win32.W32APIOptions;

public interface MyKernel32 extends Kernel32
{
    MyKernel32 MYINSTANCE = Native.loadLibrary("kernel32", MyKernel32.class, W32APIOptions.UNICODE_OPTIONS);

    /**
     * Returns true when the process priority class was changed.
     */
    boolean SetPriorityClass(WinNT.HANDLE hProcess, WinDef.DWORD  dwPriorityClass);
}
