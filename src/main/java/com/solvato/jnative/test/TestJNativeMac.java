/*
 * Swing test window that calls the macOS native bridge (JNativeMac and JNativeMacJava7) and shows
 * the results. main prints the bundle path and then builds the panel. The constructor logs folder
 * lookups and installs a quit handler. It then builds the frame, calls setupUI, shows the frame
 * and writes the user name and bundle version into the text area. Each button calls one native
 * method. Results are added through setText, so the text area must exist before any message is
 * written.
 */
package com.solvato.jnative.test;

import com.apple.eawt.AppEvent;
import com.apple.eawt.Application;
import com.apple.eawt.QuitHandler;
import com.apple.eawt.QuitResponse;
import com.solvato.jnative.mac.ColorChangedListener;
import com.solvato.jnative.mac.FontChangedListener;
import com.solvato.jnative.mac.JNativeMac;
import com.solvato.jnative.mac.JNativeMacJava7;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JToggleButton;

import net.miginfocom.swing.MigLayout;

/**
 * Panel that is both the frame's content and the owner of the buttons and text area; setupUI fills
 * the fields below.
 */
public class TestJNativeMac extends JPanel {

	private JFrame frame;
	private JTextArea ta;

	private JButton b_showFontChooser;
	private JButton b_showColorPanel;
	private JButton b_showBundlePath;

	public static void main(String[] args) {

		System.out.println("load");
		String path = JNativeMac.GetBundlePath();
		System.out.println("JNativeMac.GetBundlePath() = " + path);

		new TestJNativeMac();
	}

	public TestJNativeMac() {
		// The same user domain is queried for three folder types; the trailing false is passed
		// unchanged to each lookup.
		String prefsFolder = JNativeMacJava7.FindFolder(JNativeMacJava7.kUserDomain, JNativeMacJava7.kPreferencesFolderType, false);
		System.out.println("prefsFolder = " + prefsFolder);

		String appDataFolder = JNativeMacJava7.FindFolder(JNativeMacJava7.kUserDomain, JNativeMacJava7.kApplicationSupportFolderType, false);
		System.out.println("appDataFolder = " + appDataFolder);

		String appsFolder = JNativeMacJava7.FindFolder(JNativeMacJava7.kUserDomain, JNativeMacJava7.kApplicationsFolderType, false);
		System.out.println("appsFolder = " + appsFolder);

		String homeDir = JNativeMacJava7.GetUserHomeDirectory();
		System.out.println("homeDir = " + homeDir);


		Application app = Application.getApplication();
		app.setQuitHandler(new QuitHandler() {
			@Override
			public void handleQuitRequestWith(AppEvent.QuitEvent quitEvent, QuitResponse quitResponse) {
				System.out.println("quitEvent = " + quitEvent);
				// Calling performQuit lets the quit go ahead straight after the event is logged.
				quitResponse.performQuit();
			}
		});


		frame = new JFrame("Test");
		frame.setSize(800, 600);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setLocationRelativeTo(null);
		frame.add(this);

		// Must run before the first setText below, because setupUI is where the text area is
		// created.
		setupUI();

		frame.setVisible(true);

		String s = JNativeMac.GetCurrentFullUserName();
		setText("userName = " + s);

		s = JNativeMac.GetCFBundleVersion();
		setText(String.format("CFBundleVersion: %s", s));

		// Called only after the frame is visible and the text area has its first two lines.
		JNativeMac.SetTexturedWindow(frame);

	}

	private void setupUI() {
		JToggleButton b_fullscreen = new JToggleButton("Fullscreen");
		b_fullscreen.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Selected state maps directly to the flag, so pressing the toggle on requests
				// fullscreen and pressing it again turns it off.
				fullscreen(b_fullscreen.isSelected());
			}
		});

		JButton b_showGUID = new JButton("Show GUID");
		b_showGUID.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showGUID();
				JNativeMac.QuitApp();
			}
		});

		JButton b_isDockHidden = new JButton("Is Dock Hidden");
		b_isDockHidden.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				isDockHidden();
			}
		});

		JButton b_toggleDockHidden = new JButton("Show/Hide Dock Hidden");
		b_toggleDockHidden.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				toggleDockHidden();
			}
		});

		// The button has no label; it shows through the client property below and the background
		// colour that the colour listener sets.
		b_showColorPanel = new JButton();
		b_showColorPanel.putClientProperty("Quaqua.Button.style", "colorWell");
		b_showColorPanel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showColorChooser();
			}
		});

		b_showFontChooser = new JButton("Show FontChooser");
		b_showFontChooser.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showFontChooser();
			}
		});

		b_showBundlePath = new JButton("Show BundlePath");
		b_showBundlePath.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showBundlePath();
			}
		});

		JButton b_showExecutablePath = new JButton("Show ExecutablePath");
		b_showExecutablePath.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showExecutablePath();
			}
		});

		JButton b_addMenuItem = new JButton("Add MenuItem");
		b_addMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				addMenuItem();
			}
		});

		ta = new JTextArea();

		// One column that fills and grows, and two rows: the button bar is sized to its content
		// and the text area's row takes the remaining height.
		setLayout(new MigLayout("", "[fill,grow]", "[][grow]"));
		FlowLayout fl = new FlowLayout();
		JPanel pButtons = new JPanel(fl);

		pButtons.add(b_addMenuItem);
		pButtons.add(b_fullscreen);
		pButtons.add(b_showGUID);
		pButtons.add(b_isDockHidden);
		pButtons.add(b_toggleDockHidden);
		pButtons.add(b_showFontChooser);
		pButtons.add(b_showColorPanel);
		pButtons.add(b_showBundlePath);
		pButtons.add(b_showExecutablePath);

		add(pButtons, "grow");
		add(new JScrollPane(ta), "newline, grow");
	}

	private void addMenuItem() {

		Action action = new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				System.out.println("Freischalten!");
				setText("Menuitem Freischalten aufgerufen!");
			}
		};

		// The action appends a line to the text area each time the added menu item fires; the two
		// numeric arguments are passed as given.
		JNativeMac.AddMenuItem("Freischalten", 0, 1, action);
	}

	private void showExecutablePath() {
		setText(String.format("ExecutablePath: %s", JNativeMac.GetExecutablePath()));
	}

	/**
	 * Reads the current state and passes its negation, so a hidden Dock (true) leads to
	 * HideDock(false) and the reverse.
	 */
	private void toggleDockHidden() {
		boolean b = JNativeMac.isDockHidden();
		JNativeMac.HideDock(!b);
	}

	private void isDockHidden() {
		boolean b = JNativeMac.isDockHidden();
		setText(String.format("isDockHidden: %s", b));
	}

	private void showColorChooser() {
		ColorChangedListener cl = new ColorChangedListener() {

			@Override
			public void colorchanged(String colorHex) {
				// Color.decode accepts forms such as "#FF0000" or "0xFF0000" (red here) and throws
				// NumberFormatException for any other text. The swatch then takes that colour.
				Color c = Color.decode(colorHex);
				b_showColorPanel.setBackground(c);
			}
		};

		JNativeMac.ShowColorChooser(cl);
	}

	private void showFontChooser() {
		FontChangedListener cl = new FontChangedListener() {

			@Override
			public void fontchanged(String font) {
				// The chosen font arrives as a string and is only printed; nothing in the UI
				// changes.
				System.out.println("font = " + font);
			}
		};

		JNativeMac.ShowFontChooser(cl);
	}

	private void fullscreen(boolean full) {
		setText(full ? "FullSCreen on!" : "FullSCreen off!");
		JNativeMac.ShowFullscreen(full);
	}

	private void showGUID() {
		String s = "GUI: ";
		setText(s);
		JNativeMac.CreateGUID();
	}

	/**
	 * Appends instead of replacing, and writes the newline first. Each message gets its own line,
	 * and the area begins with one empty line.
	 */
	public void setText(String txt) {
		ta.append("\n");
		ta.append(txt);
	}

	/**
	 * Blocks the calling thread for the given number of milliseconds; an interruption is printed
	 * and the method returns early.
	 */
	private void sleep(int i) {
		try {
			Thread.sleep(i);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
	}

	public void showBundlePath() {
		setText(String.format("BundlePath: %s", JNativeMac.GetBundlePath()));
	}

}
