/*
 * Calls the Mac bindings' static methods directly: running a command with callbacks for its exit
 * code and output lines, cancelling it, finding folders and the sandbox state, and rendering HTML.
 * A command is given as the program, then all its arguments joined by commas in one string; the
 * scripts here contain no comma.
 */
package com.solvato.jnative.mac;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.FileUtils;
import org.junit.Assert;
import org.junit.Test;

// The Mac bindings' Java side, run on the native stand-in (the build sets its HOME to a sandbox container).
public class JNativeMacTest {

	@Test
	public void runtimeExecThreadHandsOnEachLineAndTheExitCode() throws Exception {
		List<String> out = new CopyOnWriteArrayList<>(), err = new CopyOnWriteArrayList<>();
		CompletableFuture<String> finished = new CompletableFuture<>();
		JNativeMacJava7.RuntimeExecThread("sh", "-c,echo one; echo two; echo oops >&2; exit 3", false,
				finished::complete, out::add, err::add);
		// The exit code arrives as a string, and the line lists are checked only after it, so each
		// output line must be handed on before the exit callback runs.
		Assert.assertEquals("3", finished.get(10, TimeUnit.SECONDS));
		Assert.assertEquals(List.of("one", "two"), out);
		Assert.assertEquals(List.of("oops"), err);
	}

	@Test
	public void cancelRuntimeExecEndsALongCommand() throws Exception {
		// the second command closes its output first, so it is cancelled while it is waited for
		for (String[] command : new String[][] {{"sleep", "30"}, {"sh", "-c,exec >/dev/null 2>&1; sleep 30"}}) {
			CompletableFuture<String> finished = new CompletableFuture<>();
			long start = System.nanoTime();
			JNativeMacJava7.RuntimeExecThread(command[0], command[1], false, finished::complete, null, null);
			Thread.sleep(300);
			JNativeMacJava7.CancelRuntimeExec();
			// CancelRuntimeExec is expected to return only after the exit callback has run, so the
			// future is already complete.
			Assert.assertTrue(finished.isDone());
			Assert.assertNotEquals("0", finished.get());
			// Ten seconds is far below the 30-second sleep, so the command was cut short.
			Assert.assertTrue(System.nanoTime() - start < TimeUnit.SECONDS.toNanos(10));
		}
	}

	@Test
	public void runtimeExecOfJNativeMac3WaitsForTheCommand() throws Exception {
		File marker = File.createTempFile("jnative", ".txt");
		// Only the unused path is kept; the file reappears only if the command ran.
		marker.delete();
		JNativeMac3.RuntimeExec("sh", "-c,echo done > " + marker.getAbsolutePath());
		// delete returns true only if the shell had already written the file when RuntimeExec
		// returned.
		Assert.assertTrue(marker.delete());
	}

	@Test
	public void sandboxIsSeenFromTheApplicationSupportFolder() throws Exception {
		File home = new File(JNativeMacJava7.GetUserHomeDirectory());
		// Removing the folder makes the sandbox check start from false.
		FileUtils.deleteDirectory(new File(home, "Library/Application Support"));
		Assert.assertFalse(JNativeMacJava7.IsSandBoxEnabled());
		// The true flag creates the missing folder; its path is returned, and its existence then
		// turns the sandbox check true.
		String created = JNativeMacJava7.FindFolder(JNativeMacJava7.kUserDomain, JNativeMacJava7.kApplicationSupportFolderType, true);
		Assert.assertEquals(new File(home, "Library/Application Support").getPath(), created);
		Assert.assertTrue(JNativeMacJava7.IsSandBoxEnabled());
	}

	@Test
	public void applicationsFolderFallsBackToSlashApplications() {
		Assert.assertEquals(new File("/Applications"), JNativeMacJava7.getApplicationsFolder());
		Assert.assertEquals(new File(System.getProperty("user.home"), "Library/Application Support"),
				JNativeMacJava7.getMacApplicationSupportDirectory());
	}

	@Test
	public void html2ImageGivesAnImageOfTheRectanglesSize() {
		BufferedImage image = JNativeMac.HTML2Image("<p>hi</p>", new Rectangle(0, 0, 33, 20));
		Assert.assertEquals(33, image.getWidth());
		Assert.assertEquals(20, image.getHeight());
	}

	@Test
	public void html2PdfWritesAPdfFile() throws Exception {
		File pdf = File.createTempFile("jnative", ".pdf");
		JNativeMac.HTML2PDF("<p>hi</p>", pdf, new Rectangle(0, 0, 200, 100));
		Assert.assertTrue(new String(Files.readAllBytes(pdf.toPath())).startsWith("%PDF-"));
		pdf.delete();
	}

	@Test
	public void revealInFinderTakesTheFilesAbsolutePath() throws Exception {
		File file = File.createTempFile("jnative", ".txt");
		// RevealInFinder returns true for an existing file and false once that file is deleted.
		Assert.assertTrue(JNativeMac.RevealInFinder(file));
		file.delete();
		Assert.assertFalse(JNativeMac.RevealInFinder(file));
	}
}
