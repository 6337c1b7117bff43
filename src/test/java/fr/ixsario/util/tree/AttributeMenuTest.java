/*
 * Builds attribute tree models from text lines or from a file, shows them as a JAttributeMenu or a
 * JAttributePopupMenu, and checks three things. Each menu rebuilds itself when its current model
 * fires change events. A click on a leaf item sends that item's tree path to the selection
 * listeners. Swapping or clearing the model detaches the old one. The helper describe turns a
 * component array into a flat string, so each whole menu shape can be compared at once.
 */
package fr.ixsario.util.tree;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Test;

public class AttributeMenuTest {

    /**
     * Each line is one entry in the form kind::label::value, or a bare "sep". Entries starting
     * with "submenu" go inside the "menu" entry before them, which gives Top|-|Tools[Run|-|Stop].
     */
    private static final String[] LINES = { "menu::Top::addr0", "sep", "menu::Tools::null", "submenu::Run::addr1",
            "submenu::sep", "submenu::Stop::addr2" };

    private final List<Object> paths = new ArrayList<Object>();

    /**
     * Records each reported path as its toString, for example "[, Tools, Stop]", in which the root
     * shows as an empty label.
     */
    private final TreeSelectionListener listener = new TreeSelectionListener() {
        public void valueChanged(TreeSelectionEvent e) {
            paths.add(e.getPath().toString());
        }
    };

    /** Labels in order, "-" for a separator, a submenu's items in brackets. */
    static String describe(Component[] components) {
        StringBuilder s = new StringBuilder();
        for (Component c : components) {
            // A '|' goes between entries but not before the first, and each submenu's items are
            // described recursively inside brackets.
            if (s.length() > 0)
                s.append('|');
            if (c instanceof JMenu)
                s.append(((JMenu) c).getText()).append('[').append(describe(((JMenu) c).getMenuComponents())).append(']');
            else if (c instanceof JMenuItem)
                s.append(((JMenuItem) c).getText());
            else
                s.append('-');
        }
        return s.toString();
    }

    @Test
    public void menuFollowsItsModelAndReportsChosenPaths() {
        AttributeTreeModel model = new AttributeTreeModel(LINES);
        JAttributeMenu menu = new JAttributeMenu("Menu");
        menu.addTreeSelectionListener(listener);
        menu.setTreeModel(model);
        assertEquals("Top|-|Tools[Run|-|Stop]", describe(menu.getMenuComponents()));

        ((JMenu) menu.getMenuComponent(2)).getItem(2).doClick();
        assertEquals("[[, Tools, Stop]]", paths.toString());

        DefaultMutableTreeNode root = (DefaultMutableTreeNode) model.getRoot();
        DefaultMutableTreeNode tools = (DefaultMutableTreeNode) root.getChildAt(2);
        // An insert and a removal made through the model's own methods fire events, so the menu
        // shows New and loses Top without being set again.
        model.insertNodeInto(new AttributeTreeModel.Attribute("New", "addr3"), tools, 1);
        model.removeNodeFromParent((DefaultMutableTreeNode) root.getChildAt(0));
        assertEquals("-|Tools[Run|New|-|Stop]", describe(menu.getMenuComponents()));
        // Removing a child straight from the node fires no event, so the menu only catches up
        // after reload(tools).
        tools.remove(0);
        model.reload(tools);
        assertEquals("-|Tools[New|-|Stop]", describe(menu.getMenuComponents()));

        AttributeTreeModel second = new AttributeTreeModel(new String[] { "menu::Other::addr9" });
        menu.setTreeModel(second);
        // After the switch to the second model, changes to the first model, such as inserting
        // Late, no longer reach the menu.
        model.insertNodeInto(new AttributeTreeModel.Attribute("Late", "addr4"), root, 0);
        assertEquals("Other", describe(menu.getMenuComponents()));
        // A null model leaves the menu with no components at all.
        menu.setTreeModel(null);
        assertEquals(0, menu.getMenuComponentCount());
    }

    @Test
    public void popupMenuFollowsItsModelAndReportsChosenPaths() {
        AttributeTreeModel model = new AttributeTreeModel(LINES);
        JAttributePopupMenu popup = new JAttributePopupMenu();
        popup.addTreeSelectionListener(listener);
        popup.setModel(model);
        assertEquals("Top|-|Tools[Run|-|Stop]", describe(popup.getComponents()));

        ((JMenu) popup.getComponent(2)).getItem(0).doClick();
        ((JMenu) popup.getComponent(2)).doClick();
        assertEquals("[[, Tools, Run]]", paths.toString());

        DefaultMutableTreeNode tools = (DefaultMutableTreeNode) ((DefaultMutableTreeNode) model.getRoot()).getChildAt(2);
        // Inserting a separator at index 0 shifts the children, so index 2 is now the old
        // separator, which the next line removes.
        model.insertNodeInto(new AttributeTreeModel.Separator(), tools, 0);
        model.removeNodeFromParent((DefaultMutableTreeNode) tools.getChildAt(2));
        assertEquals("Top|-|Tools[-|Run|Stop]", describe(popup.getComponents()));

        // The popup follows only the newest model, so removing Tools from the old one leaves
        // "-|Other" unchanged.
        popup.setModel(new AttributeTreeModel(new String[] { "sep", "menu::Other::addr9" }));
        model.removeNodeFromParent(tools);
        assertEquals("-|Other", describe(popup.getComponents()));
    }

    @Test
    public void modelReadFromAFileHoldsTheSameMenus() throws Exception {
        // The file holds the same lines, one per line, so the model read from it must produce the
        // same menu shape as the string array.
        File file = File.createTempFile("menu", ".txt");
        file.deleteOnExit();
        FileWriter writer = new FileWriter(file);
        for (String line : LINES)
            writer.write(line + "\n");
        writer.close();
        JAttributeMenu menu = new JAttributeMenu();
        menu.setTreeModel(new AttributeTreeModel(file));
        assertEquals("Top|-|Tools[Run|-|Stop]", describe(menu.getMenuComponents()));
    }
}
