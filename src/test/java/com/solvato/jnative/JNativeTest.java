/*
 * Drives the JNative facade with real child processes started from sleep and reads the results
 * back from /proc. Tests reach the Mac branch by setting the static JNative.isMac field, which all
 * tests share, so each test that sets it puts it back to false in a finally block.
 */
package com.solvato.jnative;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Assert;
import org.junit.Test;

// The facade as a caller uses it: this machine's Linux branch, and the Mac branch on the native stand-in.
public class JNativeTest {

	@Test
	public void killProcessEndsARunningProcessAndFailsForOneThatIsNot() throws Exception {
		Process child = new ProcessBuilder("sleep", "30").start();
		Assert.assertTrue(JNative.killProcess((int) child.pid()));
		// Waiting reaps the child; 137 is 128 plus 9, the code Java reports for a process ended by
		// signal 9.
		Assert.assertEquals(137, child.waitFor());
		// The pid names no process after the wait, so a second kill must report false.
		Assert.assertFalse(JNative.killProcess((int) child.pid()));
	}

	@Test
	public void setProcessPriorityRenicesOnMacAndIsRefusedElsewhere() throws Exception {
		Process child = new ProcessBuilder("sleep", "30").start();
		try {
			Assert.assertFalse(JNative.setProcessPriority((int) child.pid(), ProcessPriorityEnum.BELOW_NORMAL));
			JNative.isMac = true;
			Assert.assertTrue(JNative.setProcessPriority((int) child.pid(), ProcessPriorityEnum.BELOW_NORMAL));
			// The 19th space-separated field of the stat file is the nice value; sleep's name has
			// no space, so the fields line up.
			String[] stat = new String(Files.readAllBytes(Paths.get("/proc/" + child.pid() + "/stat"))).split(" ");
			Assert.assertEquals("19", stat[18]); // renice clamps 20 to the lowest priority, 19
		} finally {
			JNative.isMac = false;
			child.destroyForcibly();
		}
	}

	@Test
	public void computerNameComesFromTheMacBindingOnMacOnly() throws Exception {
		Assert.assertEquals("unknown", JNative.GetComputerName());
		JNative.isMac = true;
		try {
			String hostName = new String(Files.readAllBytes(Paths.get("/proc/sys/kernel/hostname"))).trim();
			Assert.assertEquals(hostName, JNative.GetComputerName());
		} finally {
			JNative.isMac = false;
		}
	}

	@Test
	public void currentProcessIdIsThisJvmsPid() {
		Assert.assertEquals(ProcessHandle.current().pid(), (long) JNative.getCurrentProcessID());
	}

	@Test
	public void appDataDirectoryOnLinuxIsTheHomeFolder() {
		Assert.assertEquals(new File(System.getProperty("user.home")), JNative.getAppDataDirectory());
	}
}
