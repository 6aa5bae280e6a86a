/*
 * Lists the native test actions offered by the test window, each with a display label.
 */
package com.solvato.jnative.test;

public enum JNativeTestActions {

	ACTION_MAKE_TEXTURED_WINDOW("Make textured window"),
	ACTION_SET_UNDECORATED("SetUndecorated"),
	ACTION_ADD_MENU_ITEM("Add MenuITem"),
	ACTION_HIDE_DOCK("Hide Dock"),
	ACTION_IS_DARK_MODE("Is Dark Mode"),
	ACTION_GET_APP_PATH("Get Application Path"),
	ACTION_GET_USERNAME("Get Username"),
	ACTION_GET_COMPUTERNAME("Get Computername"),
	ACTION_RUNTIME_EXEC("RuntimeExec"),
	ACTION_RUNTIME_EXEC2("RuntimeExec2");

	private String name;

	private JNativeTestActions(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Returning the label makes a JComboBox built from values() show that text instead of the
	 * constant name.
	 */
	public String toString() {
		return getName();
	}

}
