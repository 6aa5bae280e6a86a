/*
 * Swing frame for trying JNativeMacJava7 calls one at a time. The user picks a JNativeTestActions
 * constant in the combo box and presses Execute, and execute sends it to a matching private
 * helper. The "Set" toggle supplies the boolean, through isSet, for undecorated, textured and
 * hidden-Dock actions. Other helpers report through dialogs or standard output. The runtime-exec
 * helpers start an external process with listeners that print its output and error streams.
 */
package com.solvato.jnative.test;

import com.solvato.jnative.mac.JNativeMacJava7;
import com.solvato.jnative.mac.PipeListener;
import com.solvato.jnative.mac.RuntimeExecListener;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

import net.miginfocom.swing.MigLayout;

public class TestJNativeMacJava7 extends JPanel {

	private JFrame frame;
	private JToggleButton tb;
	private JComboBox actions;
	private JButton b;

	public TestJNativeMacJava7() {


		frame = new JFrame("Test JNativeMacJava7");
		frame.setSize(800, 600);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		// The combo box fills and grows, and the two buttons keep their natural width; the push
		// gaps above and below centre the single row vertically.
		setLayout(new MigLayout("", "[fill,grow][][]", "push[]push"));

		actions = new JComboBox(JNativeTestActions.values());
		tb = new JToggleButton("Set");
		// Starts selected, so the first Execute of a toggle-driven action passes true.
		tb.setSelected(true);
		b = new JButton("Execute");
		b.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {

				// The combo box is filled only from JNativeTestActions.values(), so its selection
				// can be cast to that type.
				execute((JNativeTestActions) actions.getSelectedItem());

			}
		});


		add(actions, "grow");
		add(tb, "");
		add(b, "");
		frame.getRootPane().setBackground(Color.black);
		this.setBackground(Color.black);
		frame.setBackground(Color.black);


		frame.add(this);
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);


		// Runs once the frame is visible.
		testTouchBar();

	}

	private void testTouchBar() {
		JNativeMacJava7.TestTouchBar();
	}

	public static void main(String[] args) {
		new TestJNativeMacJava7();
	}

	public void testRuntimeExec() {

		// The relative path is resolved against the process working directory before it is passed
		// as the argument.
		File f = new File("stuff/test-osascript.txt").getAbsoluteFile();


		String command = "/usr/bin/osascript";

		// Standard output lines are printed with an "out: " prefix and error lines with "error: ";
		// no finish listener is given.
		JNativeMacJava7.RuntimeExecThread(command, f.getAbsolutePath(), true, null, new PipeListener() {
			@Override
			public void pipeChanged(String message) {
				System.out.println("out: " + message);
			}
		},new PipeListener() {
			@Override
			public void pipeChanged(String message) {
				System.out.println("error: " + message );
			}
		});

		System.out.println("fertsch");
	}

	private void execute(JNativeTestActions action) {
		// Enum constants are singletons, so equals matches by identity. A constant with no branch
		// here does nothing.
		if (action.equals(JNativeTestActions.ACTION_ADD_MENU_ITEM)) {
			_addMenuItem();
		} else if (action.equals(JNativeTestActions.ACTION_MAKE_TEXTURED_WINDOW)) {
			_makeTexturedWindow();
		} else if (action.equals(JNativeTestActions.ACTION_SET_UNDECORATED)) {
			_setUndecorated();
		} else if (action.equals(JNativeTestActions.ACTION_GET_APP_PATH)) {
			_getAppPath();
		} else if (action.equals(JNativeTestActions.ACTION_HIDE_DOCK)) {
			_hideDock();
		} else if (action.equals(JNativeTestActions.ACTION_IS_DARK_MODE)) {
			_isDarkMode();
		} else if (action.equals(JNativeTestActions.ACTION_GET_USERNAME)) {
			_getUsername();
		} else if (action.equals(JNativeTestActions.ACTION_GET_COMPUTERNAME)) {
			_getComputername();
		} else if (action.equals(JNativeTestActions.ACTION_RUNTIME_EXEC)) {
			_runtimeExec();
		} else if (action.equals(JNativeTestActions.ACTION_RUNTIME_EXEC2)) {
			_runtimeExec2();
		}

	}

	private void _setUndecorated() {
		// The toggle state decides the direction, so the same action can both set and clear the
		// undecorated state.
		JNativeMacJava7.SetWindowUndecorated(frame, isSet());
	}

	private void _getUsername() {
		JOptionPane.showMessageDialog(null, "Username: " + JNativeMacJava7.GetCurrentFullUserName());
	}

	private void _getComputername() {
		JOptionPane.showMessageDialog(null, "Computer Name: " + JNativeMacJava7.GetComputerName());
	}

	private void _hideDock() {
		JNativeMacJava7.HideDock(isSet());
	}

	private void _isDarkMode() {
		boolean isdarkmode = JNativeMacJava7.isDarkMode();
		System.out.println("IsDarkMode = " + isdarkmode );
	}

	private void _getAppPath() {
		// The applications folder is looked up in the system domain, while application support is
		// looked up in the user domain.
		String applicationsDir = JNativeMacJava7.nFindFolder(JNativeMacJava7.kSystemDomain, JNativeMacJava7.kApplicationsFolderType, false);
		String applicationSupportDir = JNativeMacJava7.nFindFolder(JNativeMacJava7.kUserDomain, JNativeMacJava7.kApplicationSupportFolderType, false);
		String userHomeDir = JNativeMacJava7.GetUserHomeDirectory();
		System.out.println("applicationsDir = " + applicationsDir );
		System.out.println("applicationSupportDir = " + applicationSupportDir );
		System.out.println("userHomeDir = " + userHomeDir );
	}

	private void _makeTexturedWindow() {
		JNativeMacJava7.MakeTexturedWindow(frame, isSet());
	}

	private void _addMenuItem() {
		JNativeMacJava7.AddMenuItem("JavaMenuItem", 0, 0, new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent actionEvent) {
				System.out.println("actionEvent = " + actionEvent);
			}
		});
	}

	private void _runtimeExec2() {

		String cmd = "open";
		String cmdArgs = "/Applications/Evernote.app";

		PipeListener outpipe = new PipeListener() {
			@Override
			public void pipeChanged(String message) {
				System.out.println("out = " + message );
			}
		};

		PipeListener errpipe = new PipeListener() {
			@Override
			public void pipeChanged(String message) {
				System.out.println("error = " + message );
			}
		};

		// The second argument is a single path string, with the same true flag and no finish
		// listener as testRuntimeExec.
		JNativeMacJava7.RuntimeExecThread(cmd, cmdArgs, true, null, outpipe, errpipe);
	}

	private void _runtimeExec() {


		File srcDir = new File("/Users/someuser/Downloads/KARAOKE-EXAMPLES");
		File srcFile = new File(srcDir, "ANDREA BERG - SEEMANN DEINE HEIMAT IST DAS MEER.AVI");
		File destFile = new File(srcDir, "ANDREA BERG - SEEMANN DEINE HEIMAT IST DAS MEER.MP4");

		System.out.println("srcFile.exists() = " + srcFile.exists());

		String cmd = "stuff/ffmpeg";
		// Arguments are joined by commas and the two %s take the source and destination paths. For
		// example, "-i,/x/a.AVI,...,-y,/x/a.MP4", where -y comes just before the output file.
		String cmdArgs = "-i,%s,-vcodec,libx264,-preset,fast,-crf,22,-threads,0,-acodec,aac,-strict,-2,-ab,256k,-ar,44100,-vol,500,-y,%s";
		cmdArgs = String.format(cmdArgs, srcFile.getAbsolutePath(), destFile.getAbsolutePath());

		System.out.println("cmdArgs = " + cmdArgs);

		// The space-separated copy is only printed; the command still receives the comma form.
		String s = cmdArgs.replace(",", " ");

		System.out.println("s = " + s);

		PipeListener outpipe = new PipeListener() {
			@Override
			public void pipeChanged(String message) {
				System.out.println("out = " + message );
			}
		};

		PipeListener errpipe = new PipeListener() {
			@Override
			public void pipeChanged(String message) {
				System.out.println("error = " + message );
			}
		};

		RuntimeExecListener listener = new RuntimeExecListener() {
			@Override
			public void runtimeExecFinished(String exitvalue) {
				System.out.println("finished!: " + exitvalue);
			}
		};

		// The finish listener gets the exit value as a string.
		JNativeMacJava7.RuntimeExecThread(cmd, cmdArgs, false, listener, outpipe, errpipe);

		System.out.println("after exec");

		try {
			// Gives the started process three seconds before it is cancelled. Because execute runs
			// from the button's listener, this sleep blocks the Swing event thread for that time.
			Thread.sleep(3000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		JNativeMacJava7.CancelRuntimeExec();

		System.out.println("CANCELD");
	}

	/**
	 * Current state of the "Set" toggle, which is the boolean passed to the toggle-driven actions.
	 */
	public boolean isSet() {
		return tb.isSelected();
	}
}
