package fr.ixsario.util.periodictable;

import java.util.EventObject;

/**
 * Tells listeners which setting of a PeriodicTableElementsModel changed. The type is one of the
 * constants below.
 */
public class PeriodicTableElementsModelEvent extends EventObject {

    private static final long serialVersionUID = 1L;

    // Constantes de type de modification
    /***************************************************************************
     * Constante indiquant que l'item courant a été changé.
     **************************************************************************/
    public static final int ELEMENT_CHANGED = 1;

    public static final int ROI_WIDTH_CHANGED = 2;

    public static final int DELTA_BEFORE_CHANGED = 3;

    public static final int DELTA_AFTER_CHANGED = 4;

    /**
     * No case in the listener dispatch handles the two unit-factor types, so those events reach no
     * callback.
     */
    public static final int UNIT_ENERGY_FACTOR_CHANGED = 5;

    public static final int UNIT_ROI_FACTOR_CHANGED = 6;

    /**
     * Zero is not one of the defined types; the constructor always replaces it.
     */
    protected int type = 0;

    // construction
    /***************************************************************************
     * Construit la modification survenue sur un container.
     * 
     * @param source
     *            container dont la listde des items courants a été changée.
     * @param type
     *            le type de modification.
     **************************************************************************/
    public PeriodicTableElementsModelEvent(PeriodicTableElementsModel source, int type) {
        super(source);
        this.type = type;
    }

    // consultation
    // ------------
    /***************************************************************************
     * Retourne le type de modification.
     * 
     * @return int
     **************************************************************************/
    public int getType() {
        return type;
    }

}
