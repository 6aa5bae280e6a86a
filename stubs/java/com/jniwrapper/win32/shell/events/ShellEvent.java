/* Stand-in for JNIWrapper's com.jniwrapper.win32.shell.events.ShellEvent: the kind of change and the path it concerns. */
package com.jniwrapper.win32.shell.events;

import java.nio.file.Path;

public class ShellEvent {

	private final String kind;
	private final Path path;

	public ShellEvent(String kind, Path path) {
		this.kind = kind;
		this.path = path;
	}

	public String toString() {
		return kind + " " + path;
	}
}
