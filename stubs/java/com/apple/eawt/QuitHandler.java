/* Stand-in for Apple's com.apple.eawt.QuitHandler (macOS's Java extension, not on this JDK). */
package com.apple.eawt;

public interface QuitHandler {

	void handleQuitRequestWith(AppEvent.QuitEvent quitEvent, QuitResponse quitResponse);
}
