package fr.ixsario.util.tree;

import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * Fills a component with one child component per child of the model's root, created by the
 * provider, and does the same inside each created component for its node's children. Registered
 * on the model, it keeps the components in step with the model's changes.
 */
public class TreeModelBinder implements TreeModelListener {

    private JComponent component;
    private TreeModel model;
    private MutableComponentProvider provider;

    public TreeModelBinder(JComponent component, TreeModel model, MutableComponentProvider provider) {
        this.component = component;
        this.model = model;
        this.provider = provider;
        fill(component, model.getRoot());
        model.addTreeModelListener(this);
    }

    /**
     * Replaces what parent holds with a component for each child of node, in order.
     */
    private void fill(JComponent parent, Object node) {
        parent.removeAll();
        for (int i = 0; i < model.getChildCount(node); i++) {
            parent.add(create(model.getChild(node, i)), i);
        }
    }

    private JComponent create(Object node) {
        JComponent created = provider.createComponent(node);
        if (!model.isLeaf(node)) {
            fill(created, node);
        }
        return created;
    }

    /**
     * The component shown for the last node of path, reached from the root through getChild.
     */
    private JComponent getComponent(TreePath path) {
        JComponent current = component;
        Object[] nodes = path.getPath();
        for (int i = 1; i < nodes.length; i++) {
            current = getChild(current, model.getIndexOfChild(nodes[i - 1], nodes[i]));
        }
        return current;
    }

    /**
     * The items of a JMenu stand in its popup menu, not in the menu itself.
     */
    protected JComponent getChild(JComponent parent, int index) {
        if (parent instanceof JMenu) {
            return (JComponent) ((JMenu) parent).getMenuComponent(index);
        }
        return (JComponent) parent.getComponent(index);
    }

    public void treeNodesChanged(TreeModelEvent e) {
        // A change of the root itself comes without child indices.
        if (e.getChildIndices() != null) {
            JComponent parent = getComponent(e.getTreePath());
            for (int i = 0; i < e.getChildIndices().length; i++) {
                provider.updateComponent(getChild(parent, e.getChildIndices()[i]), e.getChildren()[i]);
            }
        }
    }

    public void treeNodesInserted(TreeModelEvent e) {
        JComponent parent = getComponent(e.getTreePath());
        for (int i = 0; i < e.getChildIndices().length; i++) {
            parent.add(create(e.getChildren()[i]), e.getChildIndices()[i]);
        }
    }

    public void treeNodesRemoved(TreeModelEvent e) {
        JComponent parent = getComponent(e.getTreePath());
        // From the last index back, so a removal does not shift the ones still to come.
        for (int i = e.getChildIndices().length - 1; i >= 0; i--) {
            parent.remove(e.getChildIndices()[i]);
        }
    }

    public void treeStructureChanged(TreeModelEvent e) {
        fill(getComponent(e.getTreePath()), e.getTreePath().getLastPathComponent());
    }
}
