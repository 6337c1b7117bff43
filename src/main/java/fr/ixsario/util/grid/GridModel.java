package fr.ixsario.util.grid;

/**
 * A Model for a JGrid
 * 
 *
 */
public interface GridModel {

    /**
     * Returns the number of rows in the model.
     * @return the number of rows in the model
     */
    public int getRowCount();

    /**
     * Returns the number of coulmns in the model.
     * @return the number of coulmns in the model
     */
    public int getColumnCount();

    /**
     * Returns the row name at the specified index.
     * @param rowIndex the row whose value to be queried
     * @return the row name at the specified index
     */
    public String getRowName(final int rowIndex);

    /**
     * Returns the column name at the specified index.
     * @param columnIndex specifies the coulmn to query
     * @return the column name at the specified index
     */
    public String getColumnName(final int columnIndex);

    /**
     * Returns the value for the cell at rowIndex and columnIndex.
     * 
     * @param rowIndex the row whose value is to be queried
     * @param columnIndex the column whose value is to be queried
     * @return the value Object at the specified cell
     */
    public Object getValueAt(final int rowIndex, final int columnIndex);

    /**
     * Sets the value in the cell at columnIndex and rowIndex to aValue.
     * 
     * @param aValue the new value
     * @param rowIndex the row whose value is to be changed
     * @param columnIndex the column whose value is to be changed   
     */
    public void setValueAt(final Object aValue, final int rowIndex, final int columnIndex);

    /**
     * Add a Model listener
     * @param l the listener to add
     */
    void addGridModelListener(final GridModelListener l);

    /**
     * Remove a Model listener
     * @param l the listener to remove
     */
    void removeGridModelListener(final GridModelListener l);

}
