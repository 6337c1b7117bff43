/*
 * Callbacks that PeriodicTableElementsModel.fireEvent invokes; an ELEMENT_CHANGED event reaches
 * all four methods in declaration order, because its dispatch falls through.
 */
package fr.ixsario.util.periodictable;

import java.util.EventListener;

public interface PeriodicTableElementsModelListener extends EventListener {

    void elementChanged(PeriodicTableElementsModelEvent event);

    void roiWidthChanged(PeriodicTableElementsModelEvent event);

    void deltaBeforeChanged(PeriodicTableElementsModelEvent event);

    void deltaAfterChanged(PeriodicTableElementsModelEvent event);

}
