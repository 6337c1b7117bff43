package fr.ixsario.util.periodictable;

/** Writes the name of each callback it receives, in order. */
class Recorder implements PeriodicTableElementsModelListener {
    final StringBuilder calls = new StringBuilder();

    public void elementChanged(PeriodicTableElementsModelEvent event) {
        calls.append("element ");
    }

    public void roiWidthChanged(PeriodicTableElementsModelEvent event) {
        calls.append("roi ");
    }

    public void deltaBeforeChanged(PeriodicTableElementsModelEvent event) {
        calls.append("before ");
    }

    public void deltaAfterChanged(PeriodicTableElementsModelEvent event) {
        calls.append("after ");
    }
}
