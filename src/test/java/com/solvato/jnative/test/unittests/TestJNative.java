/*
 * A JUnit test that checks the display scale factor reported by JNative is 1 or 2, that the HiDPI
 * image path matches that factor, and that an app-data directory is returned.
 */
package com.solvato.jnative.test.unittests;

import com.solvato.jnative.JNative;

import java.io.File;

import org.junit.Assert;
import org.junit.Test;

public class TestJNative
{
	@Test
	public void test()
	{
		// get scale factor
		float scaleFactor = JNative.getDisplayScaleFactor();
		System.out.println("scaleFactor = " + scaleFactor);
		// Only exactly 1 or 2 passes, so a fractional factor such as 1.5 fails here.
		Assert.assertTrue(scaleFactor == 1 || scaleFactor == 2);
		
		// test HiDpi path-modifier:
		String imagePath = "test.png";
		String imagePathHiDPI = JNative.getImagePathForHiDPI( imagePath );
		System.out.println("imagePathHiDPI = " + imagePathHiDPI);
		if (scaleFactor > 1)
		{
			Assert.assertEquals( String.format("test@%dx.png", (int)scaleFactor), imagePathHiDPI );
		}
		else
		{
			Assert.assertEquals( imagePath, imagePathHiDPI );
		}
		
		// test if app-data directory can be found
		File appDataDirectory = JNative.getAppDataDirectory();
		System.out.println("appDataDirectory = " + appDataDirectory);
		Assert.assertNotNull( "appData directory not found", appDataDirectory );
	}
}
