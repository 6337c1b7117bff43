package fr.ixsario.util.periodictable;

import java.util.ArrayList;

/**
 * One element of the periodic table. The current values hold what the parameter dialog of its
 * ElementPanel chose; configuration is cleared when there is nothing to choose.
 */
public class ElementModel {

    private String elementName = null;
    private String symbole = null;
    private int atomiqueNumber;
    private ArrayList<EnergyElement> energyElements = new ArrayList<EnergyElement>();
    private String currentEdge = null;
    private double currentEnergyValue;
    private double currentEnergyValueFluo;
    private double currentRoiStart;
    private double currentRoiEnd;
    private double currentStartEnergy;
    private double currentEndEnergy;
    private boolean configuration = true;

    public String getElementName() {
        return elementName;
    }

    public void setElementName(String elementName) {
        this.elementName = elementName;
    }

    public String getSymbole() {
        return symbole;
    }

    public void setSymbole(String symbole) {
        this.symbole = symbole;
    }

    public int getAtomiqueNumber() {
        return atomiqueNumber;
    }

    public void setAtomiqueNumber(int atomiqueNumber) {
        this.atomiqueNumber = atomiqueNumber;
    }

    public ArrayList<EnergyElement> getEnergyElements() {
        return energyElements;
    }

    public void setEnergyElements(ArrayList<EnergyElement> energyElements) {
        this.energyElements = energyElements;
    }

    public String getCurrentEdge() {
        return currentEdge;
    }

    public void setCurrentEdge(String currentEdge) {
        this.currentEdge = currentEdge;
    }

    public double getCurrentEnergyValue() {
        return currentEnergyValue;
    }

    public void setCurrentEnergyValue(double currentEnergyValue) {
        this.currentEnergyValue = currentEnergyValue;
    }

    public double getCurrentEnergyValueFluo() {
        return currentEnergyValueFluo;
    }

    public void setCurrentEnergyValueFluo(double currentEnergyValueFluo) {
        this.currentEnergyValueFluo = currentEnergyValueFluo;
    }

    public double getCurrentRoiStart() {
        return currentRoiStart;
    }

    public void setCurrentRoiStart(double currentRoiStart) {
        this.currentRoiStart = currentRoiStart;
    }

    public double getCurrentRoiEnd() {
        return currentRoiEnd;
    }

    public void setCurrentRoiEnd(double currentRoiEnd) {
        this.currentRoiEnd = currentRoiEnd;
    }

    public double getCurrentStartEnergy() {
        return currentStartEnergy;
    }

    public void setCurrentStartEnergy(double currentStartEnergy) {
        this.currentStartEnergy = currentStartEnergy;
    }

    public double getCurrentEndEnergy() {
        return currentEndEnergy;
    }

    public void setCurrentEndEnergy(double currentEndEnergy) {
        this.currentEndEnergy = currentEndEnergy;
    }

    public boolean isConfiguration() {
        return configuration;
    }

    public void setConfiguration(boolean configuration) {
        this.configuration = configuration;
    }
}
