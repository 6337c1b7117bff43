/*
 * Shows a JPanel inside a titled border drawn around a border the caller picks, with a small empty
 * inset inside it.
 */
package fr.ixsario.util.swing;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Un panneau dot&#233; d'un bord "titr&eacute;"
 */
public class TitledPanel extends JPanel
{
    /**
     * Kept so callers can change the title or its look later; it is the outer part of the compound
     * border.
     */
    private TitledBorder		 titledBorder;

    private TitledPanel ()
	{
	    super ();
	}

    public TitledPanel (String title)
	{
	    this(title, BorderFactory.createEtchedBorder());
	}

    public TitledPanel (String title, Border border)
	{
	    super ();
	    initBorder(title, border);
	}

    private void initBorder (String title, Border border)
	{
	    titledBorder = BorderFactory.createTitledBorder (border, title);
	    // The empty border puts 2 pixels above and 4 on the left, bottom and right between the
	    // frame and the content.
	    setBorder(BorderFactory.createCompoundBorder(titledBorder, BorderFactory.createEmptyBorder(2, 4, 4, 4)));
	}

    public TitledBorder getTitledBorder ()
	{
	    return titledBorder;
	}
}
