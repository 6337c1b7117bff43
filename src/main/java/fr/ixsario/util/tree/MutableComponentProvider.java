/*
 * Creates and refreshes the Swing component shown for a tree node.
 */
package fr.ixsario.util.tree;

import javax.swing.JComponent;

public interface MutableComponentProvider {
    public JComponent createComponent(Object obj);
    public void updateComponent(JComponent component, Object newValue);
}
