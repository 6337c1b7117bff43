package fr.ixsario.util.grid;

import java.util.EventObject;

/**
 * An event describing a Model Change
 */
public class GridModelEvent extends EventObject {

    private static final long serialVersionUID = -374128516995573671L;

    /** Identifies a change on an interval of columns. */
    public static final int COLUMNS = 0;

    /** Identifies a change on an interval of rows. */
    public static final int ROWS = 1;

    /** Identifies a change on cells. */
    public static final int CELLS = 2;

    /**
     * DELETE, INSERT and UPDATE are values for Type; COLUMNS, ROWS and CELLS are values for What.
     */
    public static final int DELETE = 10;

    public static final int INSERT = 11;

    public static final int UPDATE = 12;

    protected int firstRow;
    protected int lastRow;
    protected int firstColumn;
    protected int lastColumn;
    protected int Type;
    protected int What;

    public GridModelEvent(final GridModel model) {
        // Covers the whole model. With 3 rows and 4 columns that is rows 0..2 and columns 0..3; an
        // empty model gives a last index of -1. This goes through the six-argument constructor, so
        // What is CELLS.
        this(model, 0, model.getRowCount() - 1, 0, model.getColumnCount() - 1, UPDATE);
    }

    public GridModelEvent(final GridModel source, final int index0, final int index1, final int what, final int type) {
        super(source);
        // An unset range runs from -1 to -2, so a loop from first to last does nothing. A ROWS
        // event therefore has an empty column range, and an unknown what value leaves both ranges
        // empty.
        this.firstRow = -1;
        this.lastRow = -2;
        this.firstColumn = -1;
        this.lastColumn = -2;
        this.What = what;
        this.Type = type;

        if (what == ROWS) {
            firstRow = index0;
            lastRow = index1;
        } else if (what == COLUMNS) {
            firstColumn = index0;
            lastColumn = index1;
        } else if (what == CELLS) {
            firstRow = index0;
            lastRow = index0;
            firstColumn = index1;
            lastColumn = index1;
        }
    }

    /**
     * Creates a GridModelEvent object. Note that the arguments are in row-column order, consistent with the rest of the GridModelEvent constructors.
     * @param source the grid model that originated the event
     * @param firstRow the first row that changed
     * @param lastRow the last row that changed
     * @param firstColumn the first column that changed
     * @param lastColumn the last column that changed
     * @param type the type of change that occurred
     */
    public GridModelEvent(final GridModel source, final int firstRow, final int lastRow, final int firstColumn, final int lastColumn,
            final int type) {
        super(source);
        this.firstRow = firstRow;
        this.lastRow = lastRow;
        this.firstColumn = firstColumn;
        this.lastColumn = lastColumn;
        this.Type = type;
        // What is always CELLS here, whatever range is given.
        this.What = CELLS;
    }

    public int getFirstColumn() {
        return firstColumn;
    }

    public int getLastColumn() {
        return lastColumn;
    }

    public int getFirstRow() {
        return firstRow;
    }

    public int getLastRow() {
        return lastRow;
    }

    public int getType() {
        return Type;
    }

    public int getWhat() {
        return What;
    }
}
