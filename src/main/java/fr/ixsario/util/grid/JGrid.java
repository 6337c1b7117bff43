/*
 * A Swing component that shows a GridModel as a table of child components, one per cell, each made
 * by a GridModelRenderer and placed by a GridLayout. Children are kept in row-major order, so cell
 * (row, column) is the child at index row × columnCount + column, which the inner Coordinate
 * computes. refreshView rebuilds every child from the model. The GridModelListener callbacks
 * insert or remove only the children of the changed rows or columns. After either path, adjustSize
 * sizes the grid from the first child's preferred size. The grid also acts as a Scrollable with
 * fixed scroll steps.
 */
package fr.ixsario.util.grid;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.Scrollable;

/**
 * The grid listens to its own model: createGridModel and setModel both register it.
 */
public class JGrid extends JComponent implements GridModelListener, Scrollable {

    private static final long serialVersionUID = -8040741087901477273L;

    /** The JPanel's layout manager. */
    protected GridLayout gridLayout;

    /** The Model that provides the JPanels Data */
    protected GridModel model;

    /**
     * Turns each cell value into the child placed in the grid; replacing it through setRenderer
     * rebuilds all children.
     */
    protected GridModelRenderer renderer;

    // ---------------------------------------------
    // Constructeur
    // ---------------------------------------------

    public JGrid() {
        super();
        // Order matters: initialize creates gridLayout, which refreshView configures, and the
        // model and renderer must both exist before refreshView reads them.
        this.initialize();
        this.model = createGridModel();
        this.renderer = createGridModelRenderer();
        this.refreshView();
        this.validate();
    }

    // ---------------------------------------------
    // Methodes
    // ---------------------------------------------

    /**
     * Initializes the JPanel instance.
     */
    private void initialize() {
        // These fixed 300×200 sizes hold until adjustSize replaces them once the grid has at least
        // one child.
        setSize(300, 200);
        gridLayout = new GridLayout();
        setLayout(gridLayout);
        setPreferredSize(new java.awt.Dimension(300, 200));
        setMaximumSize(new java.awt.Dimension(300, 200));
        setMinimumSize(new java.awt.Dimension(300, 200));
    }

    /**
     * Called from the constructor, so an override runs before the subclass's own field
     * initializers. The returned model must already have this grid as its listener, because the
     * constructor does not add it.
     */
    protected GridModel createGridModel() {
        final GridModel gridModel = new DefaultGridModel();
        gridModel.addGridModelListener(this);
        return gridModel;
    }

    protected GridModelRenderer createGridModelRenderer() {
        return new GridModelRenderer() {

            @Override
            public Component getGridModelRendererComponent(final JGrid grid, final Object value, final boolean isSelected, final boolean hasFocus,
                    final int rowIndex, final int columnIndex) {
                // Calls toString on the value, so a null cell value throws a NullPointerException
                // here.
                return new JLabel(value.toString());
            }
        };
    }

    protected void refreshView() {
        this.removeAll();

        final int rowCount = model.getRowCount();
        final int columnCount = model.getColumnCount();
        // Configure GridLayout
        if (rowCount > 0) {
            this.gridLayout.setRows(rowCount);
        } else {
            // GridLayout refuses zero rows together with zero columns, so an empty model falls
            // back to a 1×1 layout.
            this.gridLayout.setRows(1);
        }
        if (columnCount > 0) {
            this.gridLayout.setColumns(columnCount);
        } else {
            this.gridLayout.setColumns(1);
        }

        int first, last;
        first = 0;
        last = model.getRowCount() - 1;

        // Cell (i, j) maps to child index i × columnCount + j; with 3 columns, cell (1, 2) goes to
        // index 5. Adding in row-major order keeps each index equal to the current child count,
        // which Container.add requires.
        final Coordinate coordinate = new Coordinate(model.getRowCount(), model.getColumnCount());
        for (int i = first; i <= last; i++) {
            coordinate.setX(i);
            for (int j = 0; j < model.getColumnCount(); j++) {
                final Object object = model.getValueAt(i, j);
                final Component component = renderer.getGridModelRendererComponent(this, object, false, false, i, j);
                coordinate.setY(j);
                this.add(component, coordinate.getIndex());
            }
        }
        this.adjustSize();
    }

    protected void adjustSize() {

        // preferred size
        if (this.getComponentCount() > 0) {
            // Every cell is assumed to be as large as the first child. With a 40×20 first child
            // and a model of 3 rows and 5 columns, the grid becomes 200×60.
            final Component component = this.getComponent(0);
            final Dimension dimension = component.getPreferredSize();

            final Dimension myDimension = new Dimension();
            myDimension.width = (dimension.width * this.model.getColumnCount());
            myDimension.height = (dimension.height * this.model.getRowCount());

            this.setMaximumSize(myDimension);
            this.setMinimumSize(myDimension);
            this.setPreferredSize(myDimension);
        }

        // Revalidates even when there are no children, so removals are still laid out.
        this.revalidate();
    }

    // GridModelListener interface

    @Override
    public void rowIntervalAdded(final GridModelEvent event) {
        // The model counts are read after the change, so they already include the added rows.
        this.gridLayout.setRows(model.getRowCount());

        final int first = event.getFirstRow();
        final int last = event.getLastRow();

        final Coordinate coordinate = new Coordinate(model.getRowCount(), model.getColumnCount());
        // Each new cell goes in at its row-major index. The rows after it are already present and
        // shift up, so every index stays within the child count.
        for (int i = first; i <= last; i++) {
            coordinate.setX(i);
            for (int j = 0; j < model.getColumnCount(); j++) {
                final Object object = model.getValueAt(i, j);
                final Component component = renderer.getGridModelRendererComponent(this, object, false, false, i, j);
                coordinate.setY(j);
                this.add(component, coordinate.getIndex());
            }
        }

        this.adjustSize();

    }

    @Override
    public void rowIntervalRemoved(final GridModelEvent event) {
        this.gridLayout.setRows(model.getRowCount());

        final int first = event.getFirstRow();
        final int last = event.getLastRow();

        final Coordinate coordinate = new Coordinate(model.getRowCount(), model.getColumnCount());
        // Removal runs from the last cell backwards so the indexes of cells still to be removed do
        // not shift. Removing rows leaves the column count unchanged, so the current count gives
        // the right indexes.
        for (int i = last; i >= first; i--) {
            coordinate.setX(i);
            for (int j = model.getColumnCount() - 1; j >= 0; j--) {
                coordinate.setY(j);
                this.remove(coordinate.getIndex());
            }
        }

        this.adjustSize();
    }

    @Override
    public void columnIntervalAdded(final GridModelEvent event) {
        this.gridLayout.setColumns(model.getColumnCount());

        final int first = event.getFirstColumn();
        final int last = event.getLastColumn();

        // Uses the new column count: rows above i already hold their new cells, so i × newCount +
        // j is the right slot. For example, a 2×2 grid gaining column 1 gets inserts at index 1
        // and then index 4.
        final Coordinate coordinate = new Coordinate(model.getRowCount(), model.getColumnCount());
        for (int i = 0; i < model.getRowCount(); i++) {
            coordinate.setX(i);
            for (int j = first; j <= last; j++) {
                final Object object = model.getValueAt(i, j);
                final Component component = renderer.getGridModelRendererComponent(this, object, false, false, i, j);
                coordinate.setY(j);
                this.add(component, coordinate.getIndex());
            }
        }

        this.adjustSize();
    }

    @Override
    public void columnIntervalRemoved(final GridModelEvent event) {
        this.gridLayout.setColumns(model.getColumnCount());

        final int first = event.getFirstColumn();
        final int last = event.getLastColumn();

        // The children are still laid out with the column count before the removal.
        final Coordinate coordinate = new Coordinate(model.getRowCount(), model.getColumnCount() + last - first + 1);

        // Going bottom-up and right-to-left keeps the remaining indexes valid. For example, a 2×3
        // grid losing column 1 removes index 4 and then index 1.
        for (int i = model.getRowCount() - 1; i >= 0; i--) {
            coordinate.setX(i);
            for (int j = last; j >= first; j--) {
                coordinate.setY(j);
                this.remove(coordinate.getIndex());
            }
        }

        this.adjustSize();
    }

    /**
     * Content changes re-render the cells.
     */
    @Override
    public void contentsChanged(final GridModelEvent event) {
        // Every child is rebuilt, not only the cells named by the event.
        refreshView();
    }

    // --------------------------------
    // Getter & Setter
    // --------------------------------

    /**
     * Returns the current instance of the data model.
     * 
     * @return a Model of data
     */
    public GridModel getModel() {
        return model;
    }

    /**
     * Associates a new data model to the grid.
     * 
     * @param newModel the new data model to set
     */
    public void setModel(final GridModel newModel) {
        if (newModel == null) {
            throw new IllegalArgumentException("newModel is null");
        }
        if (model != newModel) {
            // Detaching the old model stops its events from reaching this grid.
            model.removeGridModelListener(this);
            model = newModel;
            model.addGridModelListener(this);

            refreshView();
        }
    }

    /**
     * Cette classe est une classe interne et ne travaille que sur un tableau de deux dimmension. La coordonné replie un x et un y en vecteur.
     */
    private class Coordinate {
        private int x = 0;
        private int y = 0;
        private int index = 0;
        /**
         * Only the column count matters for the mapping; numRow is accepted but not stored.
         */
        private final int numCol;

        public Coordinate(final int numRow, final int numCol) {
            super();
            this.numCol = numCol;
        }

        public int getIndex() {
            return index;
        }

        /**
         * This is the inverse mapping: index 7 with 3 columns gives x = 2 and y = 1.
         */
        public void setIndex(final int index) {
            this.index = index;
            this.x = index / numCol;
            this.y = index - (x * numCol);
        }

        public int getX() {
            return x;
        }

        public void setX(final int x) {
            this.x = x;
            // The index is recomputed from the current y. Callers set x and then y, so the index
            // read after setY is the one used.
            this.index = (x * numCol) + y;
        }

        public int getY() {
            return y;
        }

        public void setY(final int y) {
            this.y = y;
            this.index = (x * numCol) + y;
        }
    }

    /**
     * Returns the cell renderer.
     * 
     * @return a GridModelRenderer
     */
    public GridModelRenderer getRenderer() {
        return renderer;
    }

    /**
     * Associates a cell renderer to the grid.
     * 
     * @param newRenderer the new cell renderer to set
     */
    public void setRenderer(final GridModelRenderer newRenderer) {
        // A null renderer, or the renderer already in use, is ignored and no rebuild happens.
        if ((newRenderer != null) && (renderer != newRenderer)) {
            renderer = newRenderer;
            refreshView();
        }
    }

    /**
     * @see javax.swing.Scrollable#getPreferredScrollableViewportSize()
     */
    @Override
    public Dimension getPreferredScrollableViewportSize() {
        return getPreferredSize();
    }

    /**
     * @see javax.swing.Scrollable#getScrollableUnitIncrement(Rectangle,int,int)
     */
    @Override
    public int getScrollableUnitIncrement(final Rectangle visibleRect, final int orientation, final int direction) {
        // Scrolls one pixel per unit step in either orientation.
        return 1;
    }

    /**
     * @see javax.swing.Scrollable#getScrollableBlockIncrement(Rectangle,int,int)
     */
    @Override
    public int getScrollableBlockIncrement(final Rectangle visibleRect, final int orientation, final int direction) {
        // Scrolls three pixels per block step in either orientation.
        return 3;
    }

    /**
     * @see javax.swing.Scrollable#getScrollableTracksViewportWidth()
     */
    @Override
    public boolean getScrollableTracksViewportWidth() {
        // Not tracking the viewport keeps the size set by adjustSize, so a scroll pane scrolls
        // instead of resizing the grid.
        return false;
    }

    /**
     * @see javax.swing.Scrollable#getScrollableTracksViewportHeight()
     */
    @Override
    public boolean getScrollableTracksViewportHeight() {
        return false;
    }
}
