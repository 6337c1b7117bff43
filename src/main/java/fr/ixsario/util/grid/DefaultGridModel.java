/*
 * A placeholder GridModel that reports zero rows and columns and fixed row and column names. It
 * returns a new random Double in [0, 1) for any cell. It ignores writes and listener registration,
 * so it never fires GridModelEvents.
 */
package fr.ixsario.util.grid;

/**
 * A default implementation of a GridModel
 */
public class DefaultGridModel implements GridModel {

    public DefaultGridModel() {
    }

    @Override
    public int getRowCount() {
        return 0;
    }

    @Override
    public int getColumnCount() {
        return 0;
    }

    @Override
    public String getRowName(int rowIndex) {
        return "actuator";
    }

    @Override
    public String getColumnName(int columnIndex) {
        return "range";
    }

    @Override
    public Object getValueAt(final int rowIndex, final int columnIndex) {
        // Values are not stored, so two reads of the same cell give different numbers.
        return new Double(Math.random());
    }

    @Override
    public void setValueAt(final Object aValue, final int rowIndex, final int columnIndex) {
        // nothing to do
    }

    @Override
    public void addGridModelListener(final GridModelListener l) {
        // nothing to do
    }

    @Override
    public void removeGridModelListener(final GridModelListener l) {
        // nothing to do
    }

}
