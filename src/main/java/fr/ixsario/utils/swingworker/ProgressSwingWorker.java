package fr.ixsario.utils.swingworker;

import fr.ixsario.util.IProgressable;
import fr.ixsario.util.IProgressionListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * A {@link SwingWorker} that manages a list of {@link IProgressionListener} (see
 * {@link #addProgressListener(IProgressionListener)} and {@link #removeProgressListener(IProgressionListener)})
 * and that fire progress events (see {@link #fireProgressEvent(IProgressable, int, String)}) to the listeners
 * using a {@link WeakReference} mechanisme. 
 */
public abstract class ProgressSwingWorker extends SwingWorker {

    /**
     * Entries hold listeners weakly, so registering here never keeps a listener alive; callers
     * must keep their own strong reference.
     */
    private ArrayList<WeakReference<IProgressionListener>> listeners = new ArrayList<WeakReference<IProgressionListener>>();

    /**
     * Fires a progress event to the listeners
     * 
     * @param source The {@link IProgressable} that create the event
     * @param current The current progression
     * @param message An accompanying message if exists
     */
    protected void fireProgressEvent(IProgressable source, int current, String message) {
        // Listeners are called while holding the list lock, so a listener that adds or removes
        // listeners from another thread during the callback waits until firing ends.
        synchronized (listeners) {
            for (int i = 0; i < listeners.size(); i++) {
                WeakReference<IProgressionListener> weak = listeners.get(i);
                // The listener may have been collected since it was added; a cleared reference
                // yields null and is skipped here but left in the list until the next removal.
                IProgressionListener listener = weak.get();
                weak = null;
                if (listener != null) {
                    listener.progressionChanged(source, current, message);
                    listener = null;
                }
            }//end for (int i=0;i<listeners.size();i++)
        }
    }

    /**
     * Adds a {@link IProgressionListener} to the list of listener to be informed of the progression. Does nothing if listener is
     * null.<br/>
     * The listener added to the list will be a weak reference so this will not prevent the garbage collection to collect the
     * listener.
     * 
     * @param listener The listener to add
     */
    public void addProgressListener(IProgressionListener listener) {
        if (listener != null) {
            synchronized (listeners) {
                boolean contains = false;
                for (int i = 0; i < listeners.size(); i++) {
                    WeakReference<IProgressionListener> weak = listeners.get(i);
                    IProgressionListener toCompare = weak.get();
                    weak = null;
                    // Duplicates are detected with equals on live listeners only, so a listener
                    // whose earlier entry was collected can be added again.
                    if ((toCompare != null) && toCompare.equals(listener)) {
                        contains = true;
                        toCompare = null;
                        break;
                    }
                    toCompare = null;
                }
                if (!contains) {
                    listeners.add(new WeakReference<IProgressionListener>(listener));
                }
            }
        }
    }

    /**
     * Removes a {@link IProgressionListener} from the list of listener. Does nothing if listener is null
     * 
     * @param listener The listener to remove
     */
    public void removeProgressListener(IProgressionListener listener) {
        if (listener != null) {
            synchronized (listeners) {
                ArrayList<WeakReference<IProgressionListener>> toRemove = new ArrayList<WeakReference<IProgressionListener>>();
                for (int i = 0; i < listeners.size(); i++) {
                    WeakReference<IProgressionListener> weak = listeners.get(i);
                    IProgressionListener toCompare = weak.get();
                    // A cleared reference matches too, so every removal call also prunes entries
                    // whose listener was already garbage collected.
                    if ((toCompare == null) || toCompare.equals(listener)) {
                        toRemove.add(weak);
                    }
                    toCompare = null;
                    weak = null;
                }
                // Removal is deferred to after the loop because removing inside the index loop
                // would skip the element that shifts into slot i.
                listeners.removeAll(toRemove);
                toRemove.clear();
                toRemove = null;
            }
        }
    }

    /**
     * Removes all {@link IProgressionListener} from the list of listener.
     */
    public void removeAllProgressListeners() {
        synchronized (listeners) {
            listeners.clear();
        }
    }
}
