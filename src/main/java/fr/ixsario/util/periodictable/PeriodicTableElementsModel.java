/*
 * Holds the element list, the current element and the ROI width, threshold and unit-factor
 * settings that ElementPanel reads. Each setter stores a value and fires a typed event only when
 * the value changes, with doubles compared by !=. Listeners are kept as weak references in a list
 * guarded by its own lock, and fireEvent maps event types onto listener methods. The Observer
 * callback is empty.
 */
package fr.ixsario.util.periodictable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class PeriodicTableElementsModel implements Observer {

    private ArrayList<ElementModel> elementModels = new ArrayList<ElementModel>();
    /**
     * Weak references do not keep listeners alive; a listener held nowhere else can be collected,
     * after which its entry stays in the list and is skipped when events fire.
     */
    private ArrayList<WeakReference<PeriodicTableElementsModelListener>> listenerList = new ArrayList<WeakReference<PeriodicTableElementsModelListener>>();
    private ElementModel currentElementModel;

    private double roiWidth = 0.0;
    private double deltaBeforeThreshold = 0.0;
    private double deltaAfterThreshold = 0.0;

    /**
     * Both factors start at 0.0, so every value ElementPanel scales by them is 0 until they are
     * set.
     */
    private double unitROIFactor = 0.0;
    private double unitEnergyFactor = 0.0;

    public void addElementModelListener(PeriodicTableElementsModelListener listener) {
        synchronized (listenerList) {
            listenerList.add(new WeakReference<PeriodicTableElementsModelListener>(listener));
        }
    }

    /**
     * Removes only the first entry whose referent equals the listener; the argument must not be
     * null, since equals is called on it.
     */
    public void removeElementModelListener(PeriodicTableElementsModelListener listener) {
        synchronized (listenerList) {
            WeakReference<PeriodicTableElementsModelListener> weakToRemove = null;
            for (WeakReference<PeriodicTableElementsModelListener> weak : listenerList) {
                if (listener.equals(weak.get())) {
                    weakToRemove = weak;
                    break;
                }
            }

            if (weakToRemove != null) {
                listenerList.remove(weakToRemove);
            }

        }
    }

    /**
     * Callbacks run while the lock on listenerList is held, and the list is walked with an
     * iterator, so a callback must not add or remove listeners.
     */
    protected void fireEvent(PeriodicTableElementsModelEvent event) {
        synchronized (listenerList) {

            for (WeakReference<PeriodicTableElementsModelListener> weak : listenerList) {
                PeriodicTableElementsModelListener listener = weak.get();
                if (listener != null) {
                    switch (event.getType()) {
                        // No break here: ELEMENT_CHANGED calls elementChanged, roiWidthChanged,
                        // deltaBeforeChanged and deltaAfterChanged in that order, and
                        // ROI_WIDTH_CHANGED calls the last three.
                        case PeriodicTableElementsModelEvent.ELEMENT_CHANGED:
                            listener.elementChanged(event);
                        case PeriodicTableElementsModelEvent.ROI_WIDTH_CHANGED:
                            listener.roiWidthChanged(event);
                        case PeriodicTableElementsModelEvent.DELTA_BEFORE_CHANGED:
                            listener.deltaBeforeChanged(event);
                            listener.deltaAfterChanged(event);
                            break;
                        // The two unit-factor event types match no case, so listeners receive no
                        // callback for them.
                        case PeriodicTableElementsModelEvent.DELTA_AFTER_CHANGED:
                            listener.deltaAfterChanged(event);
                            break;
                    }
                }
                listener = null;
            }

        }
    }

    /**
     * Used by ElementPanel's step listener to announce that the current element's values changed.
     */
    public void fireEvent() {
        fireEvent(new PeriodicTableElementsModelEvent(this, PeriodicTableElementsModelEvent.ELEMENT_CHANGED));
    }

    public ArrayList<ElementModel> getElementModels() {
        return elementModels;
    }

    public void setElementModels(ArrayList<ElementModel> elementModels) {
        this.elementModels = elementModels;
    }

    /**
     * Does nothing, so registering this model as an Observer has no effect.
     */
    public void update(Observable arg0, Object arg1) {

    }

    public ElementModel getCurrentElementModel() {
        return currentElementModel;
    }

    /**
     * Fires ELEMENT_CHANGED only when no element was set or the new one differs by equals.
     */
    public void setCurrentElementModel(ElementModel currentElementModel) {
        if (this.currentElementModel == null || !this.currentElementModel.equals(currentElementModel)) {
            this.currentElementModel = currentElementModel;
            fireEvent(new PeriodicTableElementsModelEvent(this, PeriodicTableElementsModelEvent.ELEMENT_CHANGED));
        }
    }

    public double getRoiWidth() {
        return roiWidth;
    }

    /**
     * Because NaN != NaN holds, setting NaN fires an event every time, even when the stored value
     * is already NaN.
     */
    public void setRoiWidth(double roiWidth) {
        if (this.roiWidth != roiWidth) {
            this.roiWidth = roiWidth;
            fireEvent(new PeriodicTableElementsModelEvent(this, PeriodicTableElementsModelEvent.ROI_WIDTH_CHANGED));
        }
    }

    public double getDeltaBeforeThreshold() {
        return deltaBeforeThreshold;
    }

    public void setDeltaBeforeThreshold(double deltaBeforeThreshold) {
        if (this.deltaBeforeThreshold != deltaBeforeThreshold) {
            this.deltaBeforeThreshold = deltaBeforeThreshold;
            fireEvent(new PeriodicTableElementsModelEvent(this, PeriodicTableElementsModelEvent.DELTA_BEFORE_CHANGED));
        }

    }

    public double getDeltaAfterThreshold() {
        return deltaAfterThreshold;
    }

    public void setDeltaAfterThreshold(double deltaAfterThreshold) {
        if (this.deltaAfterThreshold != deltaAfterThreshold) {
            this.deltaAfterThreshold = deltaAfterThreshold;
            fireEvent(new PeriodicTableElementsModelEvent(this, PeriodicTableElementsModelEvent.DELTA_AFTER_CHANGED));
        }
    }

    public double getUnitROIFactor() {
        return unitROIFactor;
    }

    public void setUnitROIFactor(double roiUnit) {
        if (unitROIFactor != roiUnit) {
            this.unitROIFactor = roiUnit;
            // UNIT_ROI_FACTOR_CHANGED reaches no listener method in fireEvent; the same holds for
            // UNIT_ENERGY_FACTOR_CHANGED below.
            fireEvent(new PeriodicTableElementsModelEvent(this, PeriodicTableElementsModelEvent.UNIT_ROI_FACTOR_CHANGED));
        }

    }

    public double getUnitEnergyFactor() {
        return unitEnergyFactor;
    }

    public void setUnitEnergyFactor(double energyUnit) {
        if (unitEnergyFactor != energyUnit) {
            this.unitEnergyFactor = energyUnit;
            fireEvent(new PeriodicTableElementsModelEvent(this, PeriodicTableElementsModelEvent.UNIT_ENERGY_FACTOR_CHANGED));
        }
    }

}
