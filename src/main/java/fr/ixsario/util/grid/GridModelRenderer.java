package fr.ixsario.util.grid;

import java.awt.Component;

/**
 * A component that can render an element in a grid
 */

public interface GridModelRenderer {

    /**
     * Returns the component used for drawing the specified value in the specified cell.
     * @param grid The grid that calls this method.
     * @param value The object describing the cell to be rendered.
     * @param isSelected True if the specified cell is to be rendered with a selection highlight.
     * @param hasFocus True if the specified cell is to be rendererd with the current focus.
     * @param rowIndex The index of the row of the specified cell.
     * @param columnIndex The indes of the column of the specified cell
     * @return A Component whose paint() method will render the specified value.
     */
    Component getGridModelRendererComponent(final JGrid grid, final Object value, final boolean isSelected, final boolean hasFocus, final int rowIndex,
            final int columnIndex);

}
