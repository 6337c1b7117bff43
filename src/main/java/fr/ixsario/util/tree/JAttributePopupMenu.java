/*
 * Shows a TreeModel as the items of a popup menu and reports clicks on attribute items as tree
 * selection events, the same way JAttributeMenu does but with the plain TreeModelBinder.
 */
package fr.ixsario.util.tree;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JPopupMenu;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

public class JAttributePopupMenu  extends JPopupMenu implements ActionListener
{
    private TreeModel model = null;
    /**
     * fireValueChanged notifies these in the order they were added, and duplicates are kept.
     */
    private ArrayList treeSelectionListeners = new ArrayList();

    public void addTreeSelectionListener(TreeSelectionListener tsl) {
        if (treeSelectionListeners == null) {
            treeSelectionListeners = new ArrayList(2);
        }
        treeSelectionListeners.add(tsl);
    }

    public void removeTreeSelectionListener(TreeSelectionListener tsl) {
        if (treeSelectionListeners != null)
            treeSelectionListeners.remove(tsl);
    }

    public TreeSelectionListener[] getTreeSelectionListeners() {
        return (TreeSelectionListener[]) treeSelectionListeners.toArray(new TreeSelectionListener[treeSelectionListeners.size()]);
    }
    protected void fireValueChanged(TreeSelectionEvent e) {
        Iterator iter = treeSelectionListeners.iterator();
        while (iter.hasNext()) {
            TreeSelectionListener tsl = (TreeSelectionListener)iter.next();
            tsl.valueChanged(e);
        }
    }
public JAttributePopupMenu(){
    super();
}
public JAttributePopupMenu(String label){
    super( label );
}
public TreeModel getModel() {
      return model;
}
public void setModel(TreeModel model) {
    // Setting the same model again does nothing. A new model replaces the binder after the old one
    // is detached from the old model, and null empties the popup.
    if (this.model == null || !this.model.equals(model)) {
        if (this.model != null) {
            this.model.removeTreeModelListener(binder);
        }

        this.model = model;
        if (this.model != null) {
            // The popup is its own root component, and the provider's actions send clicks back to
            // actionPerformed below.
            binder = new TreeModelBinder( this, this.model, new AttributeComponentProvider(this) );
        } else {
            this.removeAll();
            binder = null;
        }
    }
}
/**
 * Only Attribute sources, set by AttributeAction, become a TreeSelectionEvent whose path runs from
 * the tree root to that node, with no lead paths.
 */
public void actionPerformed( ActionEvent actionEvent ) {
    if ( actionEvent.getSource() instanceof AttributeTreeModel.Attribute ) {
        AttributeTreeModel.Attribute attribute = (AttributeTreeModel.Attribute) actionEvent.getSource();
        TreePath path = new TreePath( attribute.getPath() );
        TreeSelectionEvent event = new TreeSelectionEvent(this, path, false, null, null);
        fireValueChanged(event);
    }
}
    private TreeModelBinder binder;
}
