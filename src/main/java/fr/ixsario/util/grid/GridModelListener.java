package fr.ixsario.util.grid;

import java.util.EventListener;

/**
 * A Model Listener
 * 
 *
 */
public interface GridModelListener extends EventListener {

    /** Sent after a rows have been added. */
    void rowIntervalAdded(final GridModelEvent e);

    /** Sent after a rows have been deleted. */
    void rowIntervalRemoved(final GridModelEvent e);

    /** Sent after a columns have been added. */
    void columnIntervalAdded(final GridModelEvent e);

    /** Sent after a columns have been deleted. */
    void columnIntervalRemoved(final GridModelEvent e);

    /** Sent when the contents of the model change. */
    void contentsChanged(final GridModelEvent e);

}
