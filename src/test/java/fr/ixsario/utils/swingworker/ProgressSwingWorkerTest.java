/*
 * Runs a ProgressSwingWorker whose background task reports two progress steps, and checks which
 * listeners receive them. One listener is registered twice and another is added and then removed.
 * The checks show that a listener added twice receives each event once and that a removed listener
 * receives nothing.
 */
package fr.ixsario.utils.swingworker;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import fr.ixsario.util.IProgressable;
import fr.ixsario.util.IProgressionListener;

public class ProgressSwingWorkerTest {

    /**
     * Stores each event as "progression message", so the whole order can be compared as one
     * string.
     */
    static class Recorder implements IProgressionListener {
        final List<String> calls = new ArrayList<String>();

        public void progressionChanged(IProgressable source, int progression, String message) {
            calls.add(progression + " " + message);
        }
    }

    static class Worker extends ProgressSwingWorker implements IProgressable {
        protected Object doInBackground() {
            // The progress events are fired from inside doInBackground, on the worker's thread.
            fireProgressEvent(this, 50, "half");
            fireProgressEvent(this, 100, "done");
            return "result";
        }
    }

    @Test
    public void listenersGetTheBackgroundProgressOnce() throws Exception {
        Recorder kept = new Recorder();
        Recorder removed = new Recorder();
        Worker worker = new Worker();
        worker.addProgressListener(kept);
        // The repeated add must not double the calls: the expected log holds each step once.
        worker.addProgressListener(kept);
        worker.addProgressListener(removed);
        worker.removeProgressListener(removed);
        worker.execute();
        // get blocks until doInBackground has returned, so both events have fired before the logs
        // are read.
        assertEquals("result", worker.get());
        assertEquals("[50 half, 100 done]", kept.calls.toString());
        assertEquals(0, removed.calls.size());
    }
}
