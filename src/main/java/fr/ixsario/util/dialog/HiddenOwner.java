/*
 * Invisible owner frame for JDecorableAnchoredDialog. Showing the frame also shows the registered
 * dialog, and bringing the frame to front brings only the dialog forward.
 */
package fr.ixsario.util.dialog;

import javax.swing.JFrame;

/**
 * A frame owning the owned dialog of the JDecorableAnchoredDialog
 * 
 */
class HiddenOwner extends JFrame {

    private static final long serialVersionUID = -6639007461116300558L;

    private JDecorableAnchoredDialog dialog;

    /**
     * Constructor
     */
    public HiddenOwner() {
        super();
    }

    public void setDialog(final JDecorableAnchoredDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void show() {
        super.show();
        if (dialog != null) {
            // Calling the dialog's setVisible(true) here would hand the request back to this
            // owner, so setVisibleNoCheck is used instead.
            dialog.setVisibleNoCheck(true);
        }
    }

    @Override
    public void toFront() {
        if (dialog != null) {
            dialog.toFront();
        }
    }

}
