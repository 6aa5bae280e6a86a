/* Stand-in for Apple's com.apple.eawt.QuitResponse (macOS's Java extension, not on this JDK): performQuit ends the program. */
package com.apple.eawt;

public class QuitResponse {

	public void performQuit() {
		System.exit(0);
	}
}
