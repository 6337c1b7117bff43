package fr.ixsario.utils.swingworker;

/**
 * The base of {@link ProgressSwingWorker}: the work is handed to the JDK's own
 * {@link javax.swing.SwingWorker}.
 */
public abstract class SwingWorker extends javax.swing.SwingWorker<Object, Object> {
}
