/*
 * Stand-in for Apple's com.apple.eawt.Application (macOS's Java extension, not on this JDK).
 * Only the members JNative's test programs call: the one Application, which keeps its quit handler.
 */
package com.apple.eawt;

public class Application {

	private static final Application application = new Application();

	private QuitHandler quitHandler;

	public static Application getApplication() {
		return application;
	}

	public void setQuitHandler(QuitHandler quitHandler) {
		this.quitHandler = quitHandler;
	}
}
