/*
 * Builds the Swing menu piece for a node of an AttributeTreeModel: a submenu for a Menu node, a
 * clickable item for an Attribute node and a separator for a Separator node. Menu and item actions
 * report clicks to the listener given at construction.
 */
package fr.ixsario.util.tree;

import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

public class AttributeComponentProvider implements MutableComponentProvider {
    ActionListener listener = null;
    
    public AttributeComponentProvider(ActionListener listener) {
        // A null listener is refused at once, since every action built later forwards to it.
        if (listener == null)
            throw new IllegalArgumentException("ActionListener can't be null");
        this.listener = listener;
    }
    
    public JComponent createComponent(Object obj) {
        JComponent component = null;
        if (obj instanceof AttributeTreeModel.Menu) {
            AttributeAction action = new AttributeAction(obj, listener);
            component = new JMenu(action);
        } else if (obj instanceof AttributeTreeModel.Attribute) {
            AttributeAction action = new AttributeAction(obj, listener);
            component = new JMenuItem(action);
        } else if (obj instanceof AttributeTreeModel.Separator) {
            component = new JSeparator();
        } else {
            // Any other object shows as an item labeled with three question marks that has no
            // action.
            component = new JMenuItem("???");
        }
        return component;
    }
    
    /**
     * Does nothing, so a component keeps its first label after its node changes.
     */
    public void updateComponent(JComponent component, Object newValue) {
    }
}
