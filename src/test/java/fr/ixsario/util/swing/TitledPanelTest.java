/*
 * Checks that a TitledPanel puts its title on a titled border with an etched line by default, and
 * sets its content inside that border. The test also covers a line border passed to the
 * constructor. The title border is the outside part of a compound border, and the inner part adds
 * the extra gap around the content.
 */
package fr.ixsario.util.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EtchedBorder;

import org.junit.Test;

public class TitledPanelTest {

    @Test
    public void titleStandsOnTheBorderAndTheContentInside() {
        TitledPanel panel = new TitledPanel("Detector");
        assertEquals("Detector", panel.getTitledBorder().getTitle());
        assertTrue(panel.getTitledBorder().getBorder() instanceof EtchedBorder);
        // The panel's own border must be a CompoundBorder whose outside half is the titled border;
        // the cast fails otherwise.
        assertSame(panel.getTitledBorder(), ((CompoundBorder) panel.getBorder()).getOutsideBorder());

        panel.setLayout(new BorderLayout());
        JLabel content = new JLabel("content");
        panel.add(content);
        panel.setSize(200, 100);
        // The layout is run directly, so the child's position can be read without showing any
        // window.
        panel.doLayout();
        Insets title = panel.getTitledBorder().getBorderInsets(panel);
        // The content is inset 4 pixels beyond the titled border on the left and 2 pixels beyond
        // it on top, so the inner border must supply exactly these gaps.
        assertEquals(title.left + 4, content.getX());
        assertEquals(title.top + 2, content.getY());

        Border line = BorderFactory.createLineBorder(Color.red);
        // A border given to the constructor is used as the title's line in place of the etched
        // default.
        assertSame(line, new TitledPanel("Motors", line).getTitledBorder().getBorder());
    }
}
