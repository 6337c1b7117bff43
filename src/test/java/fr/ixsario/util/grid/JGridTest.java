package fr.ixsario.util.grid;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;

import org.junit.Test;

public class JGridTest {

    /** A caller's model: cells in lists, named "row,col" at first, with an event for each change. */
    static class ListGridModel implements GridModel {
        final List<List<Object>> rows = new ArrayList<List<Object>>();
        final List<GridModelListener> listeners = new ArrayList<GridModelListener>();
        int columns;
        int added = 0;

        ListGridModel(int rowCount, int columnCount) {
            columns = columnCount;
            for (int r = 0; r < rowCount; r++) {
                List<Object> row = new ArrayList<Object>();
                for (int c = 0; c < columnCount; c++)
                    row.add(r + "," + c);
                rows.add(row);
            }
        }

        void insertRows(int index, int count) {
            for (int r = index; r < index + count; r++) {
                List<Object> row = new ArrayList<Object>();
                for (int c = 0; c < columns; c++)
                    row.add("n" + added++);
                rows.add(r, row);
            }
            for (GridModelListener l : listeners)
                l.rowIntervalAdded(new GridModelEvent(this, index, index + count - 1, GridModelEvent.ROWS, GridModelEvent.INSERT));
        }

        void removeRows(int index, int count) {
            rows.subList(index, index + count).clear();
            for (GridModelListener l : listeners)
                l.rowIntervalRemoved(new GridModelEvent(this, index, index + count - 1, GridModelEvent.ROWS, GridModelEvent.DELETE));
        }

        void insertColumns(int index, int count) {
            for (List<Object> row : rows)
                for (int c = index; c < index + count; c++)
                    row.add(c, "n" + added++);
            columns += count;
            for (GridModelListener l : listeners)
                l.columnIntervalAdded(new GridModelEvent(this, index, index + count - 1, GridModelEvent.COLUMNS, GridModelEvent.INSERT));
        }

        void removeColumns(int index, int count) {
            for (List<Object> row : rows)
                row.subList(index, index + count).clear();
            columns -= count;
            for (GridModelListener l : listeners)
                l.columnIntervalRemoved(new GridModelEvent(this, index, index + count - 1, GridModelEvent.COLUMNS, GridModelEvent.DELETE));
        }

        String cells() {
            StringBuilder s = new StringBuilder();
            for (List<Object> row : rows)
                for (Object cell : row)
                    s.append(cell).append(' ');
            return s.toString().trim();
        }

        public int getRowCount() {
            return rows.size();
        }

        public int getColumnCount() {
            return columns;
        }

        public String getRowName(int rowIndex) {
            return "row " + rowIndex;
        }

        public String getColumnName(int columnIndex) {
            return "column " + columnIndex;
        }

        public Object getValueAt(int rowIndex, int columnIndex) {
            return rows.get(rowIndex).get(columnIndex);
        }

        public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
            rows.get(rowIndex).set(columnIndex, aValue);
            for (GridModelListener l : listeners)
                l.contentsChanged(new GridModelEvent(this, rowIndex, columnIndex, GridModelEvent.CELLS, GridModelEvent.UPDATE));
        }

        public void addGridModelListener(GridModelListener l) {
            listeners.add(l);
        }

        public void removeGridModelListener(GridModelListener l) {
            listeners.remove(l);
        }
    }

    static String shown(JGrid grid) {
        StringBuilder s = new StringBuilder();
        for (Component c : grid.getComponents())
            s.append(((JLabel) c).getText()).append(' ');
        return s.toString().trim();
    }

    @Test
    public void gridShowsAndFollowsItsModel() {
        ListGridModel model = new ListGridModel(2, 3);
        JGrid grid = new JGrid();
        grid.setModel(model);
        assertEquals("0,0 0,1 0,2 1,0 1,1 1,2", shown(grid));

        model.removeColumns(2, 1);
        assertEquals("0,0 0,1 1,0 1,1", shown(grid));
        model.insertRows(1, 2);
        assertEquals(model.cells(), shown(grid));
        model.removeRows(1, 1);
        assertEquals(model.cells(), shown(grid));
        model.insertColumns(1, 2);
        assertEquals(model.cells(), shown(grid));
        model.insertColumns(4, 1);
        assertEquals(model.cells(), shown(grid));
        model.removeColumns(1, 2);
        assertEquals(model.cells(), shown(grid));

        model.setValueAt("changed", 1, 2);
        assertEquals("changed", ((JLabel) grid.getComponent(5)).getText());

        grid.setRenderer(new GridModelRenderer() {
            public Component getGridModelRendererComponent(JGrid g, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
                return new JLabel("<" + value + ">");
            }
        });
        assertEquals("<0,0>", ((JLabel) grid.getComponent(0)).getText());
        Dimension cell = grid.getComponent(0).getPreferredSize();
        assertEquals(new Dimension(cell.width * 3, cell.height * 3), grid.getPreferredSize());
    }

    @Test
    public void gridRejectsNullAndLeavesItsOldModel() {
        ListGridModel first = new ListGridModel(1, 2);
        JGrid grid = new JGrid();
        grid.setModel(first);
        try {
            grid.setModel(null);
            throw new AssertionError("null model accepted");
        } catch (IllegalArgumentException expected) {
        }
        grid.setModel(new ListGridModel(0, 0));
        first.insertRows(0, 1);
        assertEquals(0, grid.getComponentCount());
    }
}
