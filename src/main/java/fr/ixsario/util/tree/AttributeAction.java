/*
 * Turns a tree node into a Swing action labeled with the node's toString, and forwards each fired
 * event to one listener.
 */
package fr.ixsario.util.tree;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;
import javax.swing.Action;

public class AttributeAction extends AbstractAction {
    
    private Object source;
    private ActionListener listener = null;
    
    public AttributeAction(Object source, ActionListener listener) {
        this.source = source;
        this.listener = listener;
        putValue(Action.NAME, source.toString());
        putValue(Action.SHORT_DESCRIPTION, source.toString());
        putValue(Action.LONG_DESCRIPTION, source.toString());
    }

    public void actionPerformed(ActionEvent e) {
        // Swapping the source lets the listener see which node was picked instead of the menu
        // item.
        e.setSource(source);
        listener.actionPerformed(e);
    }
}
