/*
 * Holds one energy type of an element: its label, a main value, start and end energies, and
 * parallel lists of step names and step values. ElementPanel reads a name and a value with the
 * same index and skips steps whose value is NaN.
 */
package fr.ixsario.util.periodictable;

import java.util.ArrayList;

public class EnergyElement {

    private String energyType = null;
    /**
     * Has no initializer, so it reads 0.0 until set.
     */
    private double energyValue;
    private double startEnergy = 0.0;

    private double endEnergy = 0.0;

    private int energyTypeIndex;
    /**
     * Must stay parallel to energyNames: ElementPanel loops over the names and fetches the value
     * at the same index.
     */
    private ArrayList<Double> energyValues = new ArrayList<Double>();
    private ArrayList<String> energyNames = new ArrayList<String>();

    private ArrayList<Integer> energyValuesIndex = new ArrayList<Integer>();

    public String getEnergyType() {
        return energyType;
    }

    public void setEnergyType(String energyType) {
        this.energyType = energyType;
    }

    public ArrayList<Double> getEnergyValues() {
        return energyValues;
    }

    /**
     * Stores the given list itself, so later changes to that list show through this getter;
     * setEnergyNames does the same.
     */
    public void setEnergyValues(ArrayList<Double> energyValues) {
        this.energyValues = energyValues;
    }

    public ArrayList<String> getEnergyNames() {
        return energyNames;
    }

    public void setEnergyNames(ArrayList<String> energyNames) {
        this.energyNames = energyNames;
    }

    public ArrayList<Integer> getEnergyValuesIndex() {
        return energyValuesIndex;
    }

    public void setEnergyValuesIndex(ArrayList<Integer> energyValuesIndex) {
        this.energyValuesIndex = energyValuesIndex;
    }

    public int getEnergyTypeIndex() {
        return energyTypeIndex;
    }

    public void setEnergyTypeIndex(int energyTypeIndex) {
        this.energyTypeIndex = energyTypeIndex;
    }

    /**
     * Boxes the primitive, which lets callers test it with Double.equals against NaN.
     */
    public Double getEnergyValue() {
        return energyValue;
    }

    public void setEnergyValue(double energyValue) {
        this.energyValue = energyValue;
    }

    public double getStartEnergy() {
        return startEnergy;
    }

    public void setStartEnergy(double startEnergy) {
        this.startEnergy = startEnergy;
    }

    public double getEndEnergy() {
        return endEnergy;
    }

    public void setEndEnergy(double endEnergy) {
        this.endEnergy = endEnergy;
    }

}
