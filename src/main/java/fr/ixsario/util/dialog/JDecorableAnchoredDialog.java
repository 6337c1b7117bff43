/*
 * A JDialog built on its own HiddenOwner frame, which is made undecorated and zero-sized. The
 * dialog forwards its icon, title, location and visibility to that frame so the frame mirrors it.
 * Showing goes through the owner: setVisible(true) shows the owner, and the owner's show() then
 * shows the dialog through setVisibleNoCheck. Hiding runs the other way, dialog first and owner
 * second. Disposing the dialog also disposes the owner.
 */
package fr.ixsario.util.dialog;

import java.awt.Component;
import java.awt.GraphicsConfiguration;
import java.awt.HeadlessException;
import java.awt.Image;
import java.awt.Point;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * A JDialog to whom decoration are allowed, for it has an invisible owner frame which supports decoration
 * 
 */
public class JDecorableAnchoredDialog extends JDialog {

    private static final long serialVersionUID = 575224959748462415L;

    public JDecorableAnchoredDialog() throws HeadlessException {
        this("", false, null);
    }

    /**
     * @param modal
     * @throws HeadlessException
     */
    public JDecorableAnchoredDialog(final boolean modal) throws HeadlessException {
        this("", modal, null);
    }

    /**
     * @param title
     * @throws HeadlessException
     */
    public JDecorableAnchoredDialog(final String title) throws HeadlessException {
        this(title, false, null);
    }

    /**
     * @param title
     * @param modal
     * @throws HeadlessException
     */
    public JDecorableAnchoredDialog(final String title, final boolean modal) throws HeadlessException {
        this(title, modal, null);
    }

    /**
     * @param title
     * @param modal
     * @param gc
     * @throws HeadlessException
     */
    public JDecorableAnchoredDialog(final String title, final boolean modal, final GraphicsConfiguration gc)
            throws HeadlessException {
        // Each dialog gets a fresh owner frame, so getOwner() returns a HiddenOwner; the casts in
        // this class rely on that.
        super(new HiddenOwner(), title, modal, gc);
        updateOwnerAfterinitialization();
    }

    /**
     * Runs after super() because the dialog must exist before it can register itself with its
     * owner.
     */
    private void updateOwnerAfterinitialization() {
        ((HiddenOwner) getOwner()).setDialog(this);
        ((HiddenOwner) getOwner()).setTitle(getTitle());
        ((HiddenOwner) getOwner()).setUndecorated(true);
        // setUndecorated is accepted only while a frame is not yet displayable, which holds for
        // the fresh owner. Together with zero size, this leaves the frame with no visible area.
        getOwner().setSize(0, 0);
    }

    @Override
    public void setIconImage(final Image image) {
        // The icon is stored only on the owner frame; getIconImage reads it back from there.
        getOwner().setIconImage(image);
        if (isVisible()) {
            repaint();
        }
    }

    /**
     * The JFrame cast relies on the constructor having installed a HiddenOwner.
     */
    public Image getIconImage() {
        return ((JFrame) getOwner()).getIconImage();
    }

    @Override
    public void setLocation(final int x, final int y) {
        // The owner is moved along so the hidden frame stays at the dialog's position.
        super.setLocation(x, y);
        if (getOwner() != null) {
            getOwner().setLocation(x, y);
        }
    }

    @Override
    public void setLocation(final Point p) {
        super.setLocation(p);
        if (getOwner() != null) {
            getOwner().setLocation(p);
        }
    }

    @Override
    public void setLocationRelativeTo(final Component c) {
        super.setLocationRelativeTo(c);
        getOwner().setLocationRelativeTo(c);
    }

    @Override
    public void setTitle(final String title) {
        super.setTitle(title);
        if (getOwner() != null) {
            ((JFrame) getOwner()).setTitle(title);
        }
    }

    @Override
    public void setVisible(final boolean visible) {
        // A NullPointerException raised while showing or hiding is swallowed and not reported to
        // the caller.
        try {
            if (visible) {
                // Showing goes through the owner: its show() makes the frame visible first, then
                // shows this dialog.
                if (getOwner() != null) {
                    getOwner().setVisible(visible);
                } else {
                    setVisibleNoCheck(visible);
                }
            } else {
                // Hiding is done in the reverse order: the dialog is hidden before its owner.
                setVisibleNoCheck(visible);
                if (getOwner() != null) {
                    getOwner().setVisible(visible);
                }
            }
        } catch (NullPointerException npe) {
            // nothing
        }
    }

    /**
     * Disposing the dialog disposes its hidden owner too. The owner disposes this dialog again
     * among its owned windows; by then the dialog is no longer displayable, which ends the round.
     */
    @Override
    public void dispose() {
        // Must be read before super.dispose(), which makes the dialog non-displayable.
        final boolean displayable = isDisplayable();
        super.dispose();
        if (displayable) {
            getOwner().dispose();
        }
    }

    /**
     * Shows or hides only this dialog, skipping the owner handling in setVisible; HiddenOwner.show
     * relies on it.
     */
    protected void setVisibleNoCheck(final boolean visible) {
        super.setVisible(visible);
    }

}
