/*
 * Builds a Swing test window with a combo box of JNativeTestActions, a "Set" toggle and an Execute
 * button in one row. On construction it also runs osascript on a script file through JNativeMac3.
 * Pressing Execute passes the selected action to execute, which forwards some actions to
 * JNativeMac3 calls. The toggle's state is read at that moment as the flag for the textured-window
 * call.
 */
package com.solvato.jnative.test;

import com.solvato.jnative.mac.JNativeMac3;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

import net.miginfocom.swing.MigLayout;

public class TestJNativeMac2 extends JPanel {

	private JFrame frame;
	private JToggleButton tb;
	private JComboBox actions;
	private JButton b;

	public TestJNativeMac2() {
		frame = new JFrame("Test");
		frame.setSize(800, 600);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		// Column 0 fills and grows to take the spare width, while the push gaps around the single
		// row centre it vertically.
		setLayout(new MigLayout("", "[fill,grow][][]", "push[]push"));

		actions = new JComboBox(JNativeTestActions.values());
		tb = new JToggleButton("Set");
		tb.setSelected(true);
		b = new JButton("Execute");
		b.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {

				execute((JNativeTestActions) actions.getSelectedItem());

			}
		});


		add(actions, "grow");
		add(tb, "");
		add(b, "");
		setOpaque(false);
		frame.add(this);
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);


		// test JNativeMac3
		File f = new File("stuff/test-osascript.txt").getAbsoluteFile();


		String command = "/usr/bin/osascript";

		// This runs once during construction, after the frame is shown and without any button
		// press, with the script path resolved against the working directory.
		JNativeMac3.RuntimeExec(command, f.getAbsolutePath());


		System.out.println("fertsch");

	}

	/**
	 * Only three actions are matched, and any other selection returns without a call.
	 */
	private void execute(JNativeTestActions action) {
		if (action.equals(JNativeTestActions.ACTION_ADD_MENU_ITEM)) {
			_addMenuItem();
		} else if (action.equals(JNativeTestActions.ACTION_MAKE_TEXTURED_WINDOW)) {
			_makeTexturedWindow();
		}else if (action.equals(JNativeTestActions.ACTION_SET_UNDECORATED)) {
			_makeFullscreenWindow	();
		}
	}


	private void _makeTexturedWindow() {
		JNativeMac3.MakeTexturedWindow(frame, isSet());
	}

	public static void main(String[] args) {
		new TestJNativeMac2();
	}

	private void _addMenuItem() {
		JNativeMac3.AddMenuItem("JavaMenuItem", 0, 0, null);

	}

	private void _makeFullscreenWindow() {
	}

	public boolean isSet() {
		return tb.isSelected();
	}
}
