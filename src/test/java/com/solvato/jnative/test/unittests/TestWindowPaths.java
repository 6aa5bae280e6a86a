/*
 * A JUnit test that runs only on Windows and calls each WindowsPaths directory getter once,
 * printing the result and asserting it is non-null. The calls are independent, so their order does
 * not matter, and the first null result stops the test.
 */
package com.solvato.jnative.test.unittests;

import com.solvato.jnative.win.WindowsPaths;
import com.solvato.util.HC_OS;

import java.io.File;

import org.junit.Assert;
import org.junit.Test;

public class TestWindowPaths
{
	@Test
	public void test()
	{
		// On any other system the test returns here and still passes, so nothing below is checked
		// there.
		if (!HC_OS.isWindows())
			return;
		
		File userDesktop = WindowsPaths.getCurrentUserDesktopDirectory();
		System.out.println("userDesktop = " + userDesktop);
		// Only non-null is asserted; whether the directory exists on disk is not checked, here or
		// for the getters below.
		Assert.assertNotNull(userDesktop);
		
		File localAppData = WindowsPaths.getCurrentUserLocalAppDataDirectory();
		System.out.println("localAppData = " + localAppData);
		Assert.assertNotNull(localAppData);
		
		File appData = WindowsPaths.getCurrentUserAppDataDirectory();
		System.out.println("appData = " + appData);
		Assert.assertNotNull(appData);
		
		File myDocuments = WindowsPaths.getCurrentUserMyDocumentsDirectory();
		System.out.println("myDocuments = " + myDocuments);
		Assert.assertNotNull(myDocuments);
		
		File myMusic = WindowsPaths.getCurrentUserMyMusicDirectory();
		System.out.println("myMusic = " + myMusic);
		Assert.assertNotNull(myMusic);
		
		File myPictures = WindowsPaths.getCurrentUserMyPicturesDirectory();
		System.out.println("myPictures = " + myPictures);
		Assert.assertNotNull(myPictures);
		
		File myVideos = WindowsPaths.getCurrentUserMyVideosDirectory();
		System.out.println("myVideos = " + myVideos);
		Assert.assertNotNull(myVideos);
		
		File startupDir = WindowsPaths.getCurrentUserStartupDirectory();
		System.out.println("startupDir = " + startupDir);
		Assert.assertNotNull(startupDir);
		
		// The printed label says x86, but the assertion checks only that some directory is
		// returned.
		File programDirx86 = WindowsPaths.getProgramDirectory();
		System.out.println("programDirx86 = " + programDirx86);
		Assert.assertNotNull(programDirx86);
	}
}
