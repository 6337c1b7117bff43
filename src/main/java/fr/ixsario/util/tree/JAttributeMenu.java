/*
 * Shows a TreeModel as this menu's items and turns clicks on attribute items into tree selection
 * events. setTreeModel creates a TreeModelMenuBinder that links the model to this menu through an
 * AttributeComponentProvider. The provider's actions call back actionPerformed here, which builds
 * the path of the clicked Attribute and passes it to every registered TreeSelectionListener.
 */
package fr.ixsario.util.tree;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

public class JAttributeMenu extends JMenu implements ActionListener {

    public JAttributeMenu() {
    }

    public JAttributeMenu(String name) {
        super(name);
    }

    public JAttributeMenu(Action action) {
        super(action);
    }
    
    public JAttributeMenu(String name, boolean keepMenuChildOpen) {
        super( name, keepMenuChildOpen );
    }

    //SPECIFIC CLASS TREEMODELMENUBINDER--------------------------------
    public class TreeModelMenuBinder extends TreeModelBinder {
        public TreeModelMenuBinder(JMenu component, TreeModel model, MutableComponentProvider provider) {
            super( component, model, provider );
        }

        /**
         * Children of a JMenu sit in its popup menu, so they are fetched with getItem; JMenu
         * returns null there for a component that is not a menu item, such as a separator.
         */
        protected JComponent getChild(JComponent parent, int index) {
            return ( (JMenu) parent ).getItem( index );
        }
    }
    
    private TreeModel model = null;

    /**
     * Listeners are called in the order they were added, and a listener added twice is called
     * twice.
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
    
    public TreeModel getTreeModel() {
        return model;
    }
    
    public void setTreeModel(TreeModel model) {
        // Setting the model already in use does nothing; otherwise the old binder is removed as
        // the old model's listener before the new binder is made.
        if (this.model == null || !this.model.equals(model)) {
            if (this.model != null) {
                this.model.removeTreeModelListener(binder);
            }

            this.model = model;
            if (this.model != null) {
                // This menu is both the root component and, through the provider, the target of
                // every item's action.
                binder = new TreeModelMenuBinder( this, this.model, new AttributeComponentProvider(this) );
            } else {
                // With no model, every item is cleared and the binder is dropped.
                this.removeAll();
                binder = null;
            }
        }
    }
    
    public void actionPerformed( ActionEvent actionEvent ) {
        // The source is the node because AttributeAction replaces it; Menu nodes and other sources
        // fire nothing.
        if ( actionEvent.getSource() instanceof AttributeTreeModel.Attribute ) {
            AttributeTreeModel.Attribute attribute = (AttributeTreeModel.Attribute) actionEvent.getSource();
            TreePath path = new TreePath( attribute.getPath() );
            // The path runs from the tree root to the Attribute; isNew is false and both lead
            // paths are null, so only the path carries the choice.
            TreeSelectionEvent event = new TreeSelectionEvent(this, path, false, null, null);
            fireValueChanged(event);
        }
    }

    private TreeModelBinder binder;
}
