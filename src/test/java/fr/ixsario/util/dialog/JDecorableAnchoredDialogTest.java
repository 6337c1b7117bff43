package fr.ixsario.util.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.Point;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;

import javax.swing.JDialog;

import org.junit.Test;

public class JDecorableAnchoredDialogTest {

    @Test
    public void dialogShowsHidesAndDecoratesThroughItsOwner() {
        JDecorableAnchoredDialog dialog = new JDecorableAnchoredDialog("Anchored");
        Frame owner = (Frame) dialog.getOwner();
        try {
            assertEquals("Anchored", owner.getTitle());
            assertTrue(owner.isUndecorated());
            dialog.setSize(200, 100);
            dialog.setVisible(true);
            assertTrue(owner.isVisible());
            assertTrue(dialog.isVisible());

            dialog.setTitle("Renamed");
            assertEquals("Renamed", owner.getTitle());
            BufferedImage icon = new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB);
            dialog.setIconImage(icon);
            assertSame(icon, owner.getIconImage());
            assertSame(icon, dialog.getIconImage());
            dialog.setLocation(40, 50);
            assertEquals(new Point(40, 50), owner.getLocation());
            dialog.setLocation(new Point(60, 70));
            assertEquals(new Point(60, 70), owner.getLocation());

            dialog.setVisible(false);
            assertFalse(dialog.isVisible());
            assertFalse(owner.isVisible());

            dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
            dialog.setVisible(true);
            dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
            assertFalse(dialog.isDisplayable());
            assertFalse(owner.isDisplayable());
            dialog.setVisible(true);
            assertTrue(owner.isVisible());
            assertTrue(dialog.isVisible());
        } finally {
            dialog.dispose();
            owner.dispose();
        }
    }
}
