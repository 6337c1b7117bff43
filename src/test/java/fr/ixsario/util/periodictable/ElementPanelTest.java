package fr.ixsario.util.periodictable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;

import org.junit.Test;

public class ElementPanelTest {

    static EnergyElement energy(String type, double value, double start, double end, String names, Double... steps) {
        EnergyElement energy = new EnergyElement();
        energy.setEnergyType(type);
        energy.setEnergyValue(value);
        energy.setStartEnergy(start);
        energy.setEndEnergy(end);
        energy.setEnergyNames(new ArrayList<String>(Arrays.asList(names.split(" "))));
        energy.setEnergyValues(new ArrayList<Double>(Arrays.asList(steps)));
        return energy;
    }

    static ElementModel element(EnergyElement... energies) {
        ElementModel element = new ElementModel();
        element.setAtomiqueNumber(29);
        element.setSymbole("Cu");
        element.setElementName("Copper");
        element.getEnergyElements().addAll(Arrays.asList(energies));
        return element;
    }

    static PeriodicTableElementsModel table(ElementModel current) {
        PeriodicTableElementsModel table = new PeriodicTableElementsModel();
        table.setRoiWidth(0.1);
        table.setUnitROIFactor(1000);
        table.setUnitEnergyFactor(1000);
        table.setCurrentElementModel(current);
        return table;
    }

    /** The combo's items in order, space separated. */
    public static String items(JComboBox combo) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < combo.getItemCount(); i++)
            s.append(combo.getItemAt(i)).append(' ');
        return s.toString().trim();
    }

    @Test
    public void dialogChoiceWritesEdgeEnergiesAndRoiIntoTheElement() {
        ElementModel element = element(energy("K", 8.98, 7.0, 7.3, "Ka Kb", 6.404, 7.058),
                energy("L", 0.93, 0.6, 0.9, "La Lb", 0.705, Double.NaN));
        PeriodicTableElementsModel table = table(element);
        Recorder recorder = new Recorder();
        table.addElementModelListener(recorder);

        ElementPanel panel = new ElementPanel(element);
        JDialog dialog = panel.getDialog(table);
        assertEquals(" 29", panel.getAtomiqueNumberLabel().getText());
        assertEquals("Cu", panel.getSymboleLabel().getText());
        assertEquals("Copper", panel.getElementNameLabel().getText());
        assertEquals("L-La", panel.getEnergyTypeLabel().getText());
        JComboBox energies = panel.getComboBoxEnergy(table);
        JComboBox steps = panel.getComboBoxStep(table);
        assertEquals("K L", items(energies));
        assertEquals("La", items(steps));
        assertEquals(600, element.getCurrentStartEnergy(), 1e-9);
        assertTrue(element.isConfiguration());

        energies.setSelectedItem("K");
        assertEquals("Ka Kb", items(steps));
        assertEquals(6304, element.getCurrentRoiStart(), 1e-6);
        steps.setSelectedItem("Kb");
        assertEquals("K-Kb", element.getCurrentEdge());
        assertEquals(8.98, element.getCurrentEnergyValue(), 1e-9);
        assertEquals(7058, element.getCurrentEnergyValueFluo(), 1e-6);
        assertEquals(6958, element.getCurrentRoiStart(), 1e-6);
        assertEquals(7158, element.getCurrentRoiEnd(), 1e-6);
        assertEquals(7000, element.getCurrentStartEnergy(), 1e-6);
        assertEquals(7300, element.getCurrentEndEnergy(), 1e-6);
        assertTrue(recorder.calls.toString().startsWith("element roi before after "));

        element.setCurrentEdge("none");
        element.setElementName("Cuivre");
        panel.refresh(element);
        assertEquals("none", panel.getEnergyTypeLabel().getText());
        assertEquals("Cuivre", panel.getElementNameLabel().getText());
        ((JButton) dialog.getContentPane().getComponent(2)).doClick();
        assertEquals("K-Kb", panel.getEnergyTypeLabel().getText());
        assertEquals("K-Kb", element.getCurrentEdge());

        panel.refreshComboBoxEnergy(element);
        assertEquals("K L", items(energies));
        assertEquals("Ka Kb", items(steps));
        assertEquals("K-Ka", element.getCurrentEdge());
    }

    @Test
    public void nanStepsAndTypesAreLeftOutAndASingleChoiceClearsConfiguration() {
        ElementModel element = element(energy("K", 8.98, 7.0, 7.3, "Ka Kb", Double.NaN, 7.058),
                energy("M", Double.NaN, 0.1, 0.2, "Ma", 0.1), energy("N", 0.5, 0.1, 0.2, "Na", Double.NaN));
        PeriodicTableElementsModel table = table(element);
        ElementPanel panel = new ElementPanel(element);
        panel.getDialog(table);
        assertEquals("K", items(panel.getComboBoxEnergy(table)));
        assertEquals("Kb", items(panel.getComboBoxStep(table)));
        assertEquals("K-Kb", element.getCurrentEdge());
        assertEquals(6958, element.getCurrentRoiStart(), 1e-6);
        assertFalse(element.isConfiguration());
    }
}
