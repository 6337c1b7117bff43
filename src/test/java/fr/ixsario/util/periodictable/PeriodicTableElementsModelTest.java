package fr.ixsario.util.periodictable;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PeriodicTableElementsModelTest {

    @Test
    public void changesReachListenersByType() {
        PeriodicTableElementsModel table = new PeriodicTableElementsModel();
        Recorder recorder = new Recorder();
        table.addElementModelListener(recorder);
        ElementModel element = new ElementModel();

        table.setCurrentElementModel(element);
        assertEquals("element roi before after ", recorder.calls.toString());
        recorder.calls.setLength(0);
        table.setRoiWidth(0.1);
        assertEquals("roi before after ", recorder.calls.toString());
        recorder.calls.setLength(0);
        table.setDeltaBeforeThreshold(1);
        assertEquals("before after ", recorder.calls.toString());
        recorder.calls.setLength(0);
        table.setDeltaAfterThreshold(2);
        table.setUnitROIFactor(1000);
        table.setUnitEnergyFactor(1000);
        assertEquals("after ", recorder.calls.toString());
        assertEquals(1000, table.getUnitROIFactor(), 0);
        recorder.calls.setLength(0);

        table.setCurrentElementModel(element);
        table.setRoiWidth(0.1);
        table.setDeltaBeforeThreshold(1);
        table.setDeltaAfterThreshold(2);
        assertEquals("", recorder.calls.toString());

        table.removeElementModelListener(recorder);
        table.fireEvent();
        table.setCurrentElementModel(new ElementModel());
        assertEquals("", recorder.calls.toString());
    }
}
