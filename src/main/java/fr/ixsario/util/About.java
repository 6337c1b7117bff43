/*
 * An About window whose parts are built lazily: each private getter creates its component on first
 * call, caches it in a field and returns that same instance afterwards. The constructor runs
 * initialize, which sizes the frame, builds the whole content pane and sets the title, so every
 * label and the HTML pane exist before any public setter runs. Each setter stores its value and
 * pushes it straight into its component. Null text falls back to the field's starting value. The
 * HTML page can only be given after construction, so it is loaded by setAboutHtmlUrl rather than
 * at build time.
 */
package fr.ixsario.util;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.io.IOException;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.text.html.HTMLEditorKit;

/**
 * A common About frame.
 * 
 */
public class About extends JFrame {

	private static final long serialVersionUID = 6201194520074370068L;

	private JPanel jContentPane = null;

	private JLabel logoLabel = null;

	private JEditorPane thanksEditorPane = null;

	private JScrollPane jScrollPane = null;

	/**
	 * This field has the same name as its class; Java tells them apart by context, so new
	 * HTMLEditorKit() builds a kit while the bare name reads or writes the field.
	 */
	private HTMLEditorKit HTMLEditorKit = null;

	private JPanel titlePanel = null;

	private JLabel applicationLabel = null;

	private String applicationName = "";

	private JLabel jingleLabel = null;

	private String jingle = "";

	private JLabel copyrightLabel = null;

	private String copyright = "Example Lab Software";

	private Icon logo = null;

	private String aboutTitle = "About";

	/**
	 * Still null while the constructor builds the pane, which is why getThanksEditorPane checks it
	 * before loading.
	 */
	private URL aboutHtmlUrl = null;

	public About() throws HeadlessException {
		super();
		initialize();
	}

	/**
	 * The pane's minimum and preferred sizes are both 514x200, and it is read-only. It uses the
	 * shared HTML kit, so the page is rendered as HTML.
	 */
	private JEditorPane getThanksEditorPane() {
		if (thanksEditorPane == null) {
			thanksEditorPane = new JEditorPane();
			thanksEditorPane.setMinimumSize(new Dimension(514, 200));
			thanksEditorPane.setEditorKit(getHTMLEditorKit());
			thanksEditorPane.setPreferredSize(new Dimension(514, 200));
			thanksEditorPane.setEditable(false);
			if (aboutHtmlUrl != null) {
				try {
					thanksEditorPane.setPage(aboutHtmlUrl);
				} catch (IOException e) {
					// A failed load is only printed, and the pane stays empty.
					e.printStackTrace();
				}
			}
		}
		return thanksEditorPane;
	}

	/**
	 * This method initializes jScrollPane
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPane() {
		if (jScrollPane == null) {
			jScrollPane = new JScrollPane();
			jScrollPane.setViewportView(getThanksEditorPane());
		}
		return jScrollPane;
	}

	/**
	 * This method initializes HTMLEditorKit
	 * 
	 * @return javax.swing.text.html.HTMLEditorKit
	 */
	private HTMLEditorKit getHTMLEditorKit() {
		if (HTMLEditorKit == null) {
			HTMLEditorKit = new HTMLEditorKit();
		}
		return HTMLEditorKit;
	}

	/**
	 * This method initializes titlePanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getTitlePanel() {
		if (titlePanel == null) {
			titlePanel = new JPanel();
			titlePanel.setLayout(new GridBagLayout());
			titlePanel.setOpaque(false);
			GridBagConstraints applicationConstraints = new GridBagConstraints();
			applicationConstraints.fill = GridBagConstraints.BOTH;
			applicationConstraints.gridx = 0;
			applicationConstraints.gridy = 0;
			applicationConstraints.weightx = 1d;
			applicationConstraints.weighty = 1d/3d;
			
			GridBagConstraints jingleConstraints = new GridBagConstraints();
			jingleConstraints.fill = GridBagConstraints.BOTH;
			jingleConstraints.gridx = 0;
			jingleConstraints.gridy = 1;
			jingleConstraints.weightx = 1d;
			jingleConstraints.weighty = 1d/3d;
			
			GridBagConstraints copyRightConstraints = new GridBagConstraints();
			copyRightConstraints.fill = GridBagConstraints.BOTH;
			copyRightConstraints.gridx = 0;
			copyRightConstraints.gridy = 2;
			copyRightConstraints.weightx = 1d;
			copyRightConstraints.weighty = 1d/3d;
			
			titlePanel.add(getApplicationLabel(), applicationConstraints);
			titlePanel.add(getJingleLabel(), jingleConstraints);
			titlePanel.add(getCopyrightLabel(), copyRightConstraints);
		}
		return titlePanel;
	}

	public static void main(String[] args) {
		new About().setVisible(true);
	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		this.setSize(757, 382);
		setContentPane(getJContentPane());
		setTitle(aboutTitle);
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(new GridBagLayout());
			jContentPane.setBackground(Color.white);
			jContentPane.setName("About");
			GridBagConstraints logoConstraints = new GridBagConstraints();
			// With NONE and zero weights, the logo keeps its fixed 350x175 size while the window
			// grows.
			logoConstraints.fill = java.awt.GridBagConstraints.NONE;
			logoConstraints.gridx = 0;
			logoConstraints.gridy = 0;
			logoConstraints.weightx = 0d;
			logoConstraints.weighty = 0d;
			
			
			GridBagConstraints scrollConstraints = new GridBagConstraints();
			scrollConstraints.fill = java.awt.GridBagConstraints.BOTH;
			scrollConstraints.gridx = 0;
			scrollConstraints.gridy = 1;
			scrollConstraints.weightx = 1d;
			scrollConstraints.weighty = 1d;
			// REMAINDER makes the scroll pane span the whole width of row 1, under both the logo
			// and the title panel.
			scrollConstraints.gridwidth = GridBagConstraints.REMAINDER;
			
			
			GridBagConstraints panelConstraints = new GridBagConstraints();
			panelConstraints.fill = java.awt.GridBagConstraints.BOTH;
			panelConstraints.gridx = 1;
			panelConstraints.gridy = 0;
			// weighty is left at 0 here, so row 0 keeps its preferred height. The scroll pane's
			// weighty of 1 gives row 1 all of the extra vertical space.
			panelConstraints.weightx = 1d;
			
			
			jContentPane.add(getLogoLabel(), logoConstraints);
			jContentPane.add(getJScrollPane(), scrollConstraints);
			jContentPane.add(getTitlePanel(), panelConstraints);
		}
		return jContentPane;
	}

	/**
	 * @return the aboutHtmlUrl
	 */
	public URL getAboutHtmlUrl() {
		return aboutHtmlUrl;
	}

	/**
	 * @param aboutHtmlUrl
	 *            the aboutHtmlUrl to set
	 */
	public void setAboutHtmlUrl(URL aboutHtmlUrl) {
		this.aboutHtmlUrl = aboutHtmlUrl;
		// The pane already exists from construction, so this reloads it at once. The new URL is
		// kept even when the load fails.
		try {
			getThanksEditorPane().setPage(this.aboutHtmlUrl);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public String getApplicationName() {
		return applicationName;
	}

	public void setApplicationName(String applicationName) {
		// A null name becomes an empty label rather than leaving the previous text.
		if (applicationName == null) {
			this.applicationName = "";
		} else {
			this.applicationName = applicationName;
		}
		getApplicationLabel().setText(this.applicationName);
	}

	public String getCopyright() {
		return copyright;
	}

	public void setCopyright(String copyright) {
		if (copyright == null) {
			this.copyright = "Example Lab Software";
		} else {
			this.copyright = copyright;
		}
		getCopyrightLabel().setText(this.copyright);
	}

	public Icon getLogo() {
		return logo;
	}

	public void setLogo(Icon logo) {
		this.logo = logo;
		// A null icon leaves the logo label blank, since the label's text is empty.
		getLogoLabel().setIcon(this.logo);
	}

	public String getJingle() {
		return jingle;
	}

	public void setJingle(String jingle) {
		if (jingle == null) {
			this.jingle = "";
		} else {
			this.jingle = jingle;
		}
		getJingleLabel().setText(this.jingle);
	}

	public String getAboutTitle() {
		return aboutTitle;
	}

	public void setAboutTitle(String aboutTitle) {
		if (aboutTitle == null) {
			this.aboutTitle = "About";
		} else {
			this.aboutTitle = aboutTitle;
		}
		setTitle(this.aboutTitle);
	}

	private JLabel getApplicationLabel() {
		if (applicationLabel == null) {
			applicationLabel = new JLabel();
			applicationLabel.setText(applicationName);
			// The name is drawn at 36 points and the jingle at 24, both bold italic blue.
			applicationLabel.setFont(new Font("Arial Black", Font.BOLD | Font.ITALIC, 36));
			applicationLabel.setForeground(Color.blue);
		}
		return applicationLabel;
	}

	private JLabel getCopyrightLabel() {
		if (copyrightLabel == null) {
			copyrightLabel = new JLabel();
			copyrightLabel.setText(copyright);
		}
		return copyrightLabel;
	}

	private JLabel getJingleLabel() {
		if (jingleLabel == null) {
			jingleLabel = new JLabel();
			jingleLabel.setFont(new Font("Arial Black", Font.BOLD | Font.ITALIC, 24));
			jingleLabel.setText(jingle);
			jingleLabel.setForeground(Color.blue);
		}
		return jingleLabel;
	}

	private JLabel getLogoLabel() {
		if (logoLabel == null) {
			logoLabel = new JLabel();
			logoLabel.setText("");
			// Preferred, maximum and minimum are all 350x175, so the layout reserves that space
			// even when no logo is set.
			logoLabel.setPreferredSize(new Dimension(350, 175));
			logoLabel.setMaximumSize(new Dimension(350, 175));
			logoLabel.setMinimumSize(new Dimension(350, 175));
			logoLabel.setIcon(logo);
		}
		return logoLabel;
	}
}
