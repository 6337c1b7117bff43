/*
 * Drives a CheckBoxList of strings in a visible frame with synthetic mouse and key events and with
 * direct calls. It checks that rows toggle and that checked elements come back in list order.
 * Before each test, show fills the list with "a", "b", "c" and opens the frame. After each test,
 * close disposes of it.
 */
package fr.ixsario.util.swing.checkboxlist;

import static org.junit.Assert.assertEquals;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Arrays;

import javax.swing.JFrame;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class CheckBoxListTest {

    private final CheckBoxList<String> list = new CheckBoxList<String>();
    private final JFrame frame = new JFrame();

    /**
     * The frame is made visible so that getCellBounds returns real on-screen row rectangles for
     * the click helper.
     */
    @Before
    public void show() {
        list.setData(Arrays.asList("a", "b", "c"));
        frame.add(list);
        frame.setSize(200, 300);
        frame.setVisible(true);
    }

    @After
    public void close() {
        frame.dispose();
    }

    /**
     * Sends a MOUSE_CLICKED event straight to the list at (x, y), so the test needs no real mouse.
     */
    private void click(int x, int y) {
        list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, x, y, 1,
                false, MouseEvent.BUTTON1));
    }

    @Test
    public void clicksAndSpaceToggleRows() {
        Rectangle row = list.getCellBounds(1, 1);
        // Clicking 5 pixels into the middle of row 1 toggles "b" only.
        click(row.x + 5, row.y + row.height / 2);
        assertEquals(Arrays.asList("b"), list.getCheckedElements());
        Rectangle last = list.getCellBounds(2, 2);
        // A point 20 pixels below the last row lies outside every cell, so the click must change
        // nothing, even though it is closest to row 2.
        click(last.x + 5, last.y + last.height + 20);
        assertEquals(Arrays.asList("b"), list.getCheckedElements());

        list.setSelectedIndex(2);
        // Space acts on its KEY_RELEASED event and toggles the selected row, here "c".
        list.dispatchEvent(new KeyEvent(list, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_SPACE, ' '));
        assertEquals(Arrays.asList("b", "c"), list.getCheckedElements());

        // While the list is disabled, a click on "b" is ignored; after re-enabling, the same click
        // unchecks it.
        list.setEnabled(false);
        click(row.x + 5, row.y + row.height / 2);
        assertEquals(Arrays.asList("b", "c"), list.getCheckedElements());
        list.setEnabled(true);
        click(row.x + 5, row.y + row.height / 2);
        assertEquals(Arrays.asList("c"), list.getCheckedElements());

        // Replacing the data drops the earlier checks. Space is then pressed on the new one-row
        // list, and afterwards no element is checked.
        list.setData(Arrays.asList("x"));
        list.dispatchEvent(new KeyEvent(list, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_SPACE, ' '));
        assertEquals(0, list.getCheckedElements().size());
    }

    @Test
    public void elementsAreCheckedByValueAndReadBackInListOrder() {
        // Values not in the list, such as "unknown", are skipped. The result follows list order,
        // so "c", "a" reads back as "a", "c".
        list.setCheckedElements(Arrays.asList("c", "a", "unknown"), true);
        assertEquals(Arrays.asList("a", "c"), list.getCheckedElements());
        list.setCheckedElement("a", false);
        list.setCheckedElement("b", true);
        assertEquals(Arrays.asList("b", "c"), list.getCheckedElements());
        list.setAllChecked(true);
        assertEquals(Arrays.asList("a", "b", "c"), list.getCheckedElements());
        list.setAllChecked(false);
        assertEquals(0, list.getCheckedElements().size());
        // Checking does not change the data itself: getElementAt still returns the element stored
        // at that index.
        assertEquals("b", list.getElementAt(1));
    }
}
