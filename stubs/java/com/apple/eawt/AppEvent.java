/* Stand-in for Apple's com.apple.eawt.AppEvent (macOS's Java extension, not on this JDK). */
package com.apple.eawt;

public class AppEvent {

	public static class QuitEvent extends AppEvent {
	}
}
