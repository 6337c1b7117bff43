package fr.ixsario.swing.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static fr.ixsario.util.periodictable.ElementPanelTest.items;

import java.util.prefs.Preferences;

import org.junit.After;
import org.junit.Test;

public class MemoryComboPrefTest {

    private final Preferences prefs = Preferences.userNodeForPackage(MemoryComboPref.class);
    private final String name = "memoryComboTest" + System.nanoTime();
    private final String other = name + "b";

    @After
    public void removeStoredNames() {
        for (String key : new String[] { name, name + "_selectedValue", other, other + "_selectedValue" })
            prefs.remove(key);
    }

    @Test
    public void savedEntriesAndSelectionComeBackNewestFirst() {
        MemoryComboPref combo = new MemoryComboPref(name);
        combo.setSelectedItem("a");
        combo.setSelectedItem("b");
        combo.setSelectedItem("c");
        combo.save();
        MemoryComboPref back = new MemoryComboPref(name);
        assertEquals("c b a", items(back));
        assertEquals("c", back.getSelectedItem());

        back.setSelectedItem("b");
        assertEquals("c b a", items(back));
        for (int i = 0; i < 8; i++)
            back.setSelectedItem("e" + i);
        assertEquals(MemoryComboPref.MAX_MEM_LEN, back.getItemCount());
        assertEquals("e7 e6 e5 e4 e3 e2 e1 e0 c b", items(back));
    }

    @Test
    public void missingAndSingleStoredEntriesAreRead() {
        MemoryComboPref empty = new MemoryComboPref(name);
        assertEquals(0, empty.getItemCount());
        assertNull(empty.getSelectedItem());
        prefs.put(name, "solo");
        assertEquals("solo", items(new MemoryComboPref(name)));
    }

    @Test
    public void renamedComboSavesEntriesAndSelectionUnderTheNewName() {
        MemoryComboPref combo = new MemoryComboPref(name);
        combo.setSelectedItem("x");
        combo.save();
        combo.setSelectedItem("y");
        combo.setPrefName(other);
        combo.save();
        MemoryComboPref back = new MemoryComboPref(other);
        assertEquals("y x", items(back));
        assertEquals("y", back.getSelectedItem());
        assertEquals("x", prefs.get(name + "_selectedValue", null));
        assertEquals("x", items(new MemoryComboPref(name)));
    }
}
