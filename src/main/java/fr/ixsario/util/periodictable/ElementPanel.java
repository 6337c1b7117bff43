/*
 * A button-shaped tile that shows one element's atomic number, symbol, name and selected edge in
 * four stacked labels, and builds on demand a modal dialog with two combo boxes for choosing an
 * energy type and then a step within it. Each choice is written back into an ElementModel as
 * current edge, energy, start and end energy, fluorescence value and ROI bounds, scaled by the
 * unit factors of a PeriodicTableElementsModel. Every widget is created lazily and cached, so each
 * getter's first call fixes its content. The step combo and both combo listeners read the energy
 * combo, so getComboBoxEnergy must run before getComboBoxStep, as getDialog does.
 */
package fr.ixsario.util.periodictable;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class ElementPanel extends JButton {

    private static final long serialVersionUID = 1L;

    /**
     * The element shown; the label getters read it on their first call, so it must be set before
     * initialize runs.
     */
    private ElementModel elementModel = null;

    private JLabel elementNameLabel = null;
    private JLabel symboleLabel = null;
    private JLabel atomiqueNumberLabel = null;
    private JLabel energyTypeLabel = null;
    private JLabel energyLabel = null;

    /**
     * Each combo's listener reads the other combo, and refreshComboBoxEnergy needs comboBoxEnergy
     * to be built already.
     */
    private JComboBox comboBoxEnergy = null;
    private JComboBox comboBoxStep = null;

    /**
     * Built once by getDialog and only hidden by its OK button, so later calls show the same two
     * combos again.
     */
    private JDialog dialog = null;

    /**
     * This is the default constructor
     */
    public ElementPanel() {
    }

    /**
     * The model is stored before initialize because every label getter that initialize calls
     * dereferences elementModel.
     */
    public ElementPanel(ElementModel elementModel) {
        setElementModel(elementModel);
        initialize();
    }

    /**
     * This method initializes this
     * 
     */
    private void initialize() {
        getEnergyLabel();
        // Four rows, one per added label, top to bottom: number, symbol, name, edge.
        this.setLayout(new GridLayout(4, 1));
        this.add(getAtomiqueNumberLabel());
        this.add(getSymboleLabel());
        this.add(getElementNameLabel());
        this.add(getEnergyTypeLabel());
        this.setBorder(BorderFactory.createLineBorder(Color.white));

    }

    /**
     * Replaces the model only when none is set or the new one differs by equals; it neither
     * rebuilds nor refreshes the labels, so refresh must be called to show new values.
     */
    void setElementModel(ElementModel elementModel) {
        if (this.elementModel == null || !this.elementModel.equals(elementModel)) {
            this.elementModel = elementModel;

        }
    }

    public JLabel getElementNameLabel() {
        if (elementNameLabel == null) {
            elementNameLabel = new JLabel(elementModel.getElementName());
            elementNameLabel.setHorizontalAlignment(SwingConstants.CENTER);
            elementNameLabel.setFont(new Font("Default", Font.BOLD, 9));
        }
        return elementNameLabel;
    }

    public JLabel getSymboleLabel() {
        if (symboleLabel == null) {
            symboleLabel = new JLabel(elementModel.getSymbole());
            symboleLabel.setHorizontalAlignment(SwingConstants.CENTER);
            symboleLabel.setFont(new Font("Default", Font.BOLD, 15));
        }
        return symboleLabel;
    }

    public JLabel getAtomiqueNumberLabel() {
        if (atomiqueNumberLabel == null) {
            // The leading space keeps the number off the tile's left edge, since this label keeps
            // the default alignment.
            atomiqueNumberLabel = new JLabel(" " + String.valueOf(elementModel.getAtomiqueNumber()));
            atomiqueNumberLabel.setForeground(Color.RED);
        }
        return atomiqueNumberLabel;
    }

    /**
     * Labels the tile with an edge written as "type-name" and also stores it as the model's
     * current edge. The break leaves only the inner loop, so each later energy element with a
     * non-NaN value overwrites the text: with K values [NaN, 7.1] names [a, b] and L values [0.9]
     * names [c], the label ends as "L-c". With no usable value the label stays empty and keeps the
     * default font.
     */
    public JLabel getEnergyTypeLabel() {
        if (energyTypeLabel == null) {
            energyTypeLabel = new JLabel();
            if (elementModel.getEnergyElements().size() > 0) {
                for (int i = 0; i < elementModel.getEnergyElements().size(); i++) {
                    for (int j = 0; j < elementModel.getEnergyElements().get(i).getEnergyValues().size(); j++) {
                        // Double.equals compares bit patterns, so it matches NaN where == would
                        // not; steps whose value is NaN are skipped here and in every combo fill.
                        if (!elementModel.getEnergyElements().get(i).getEnergyValues().get(j).equals(Double.NaN)) {
                            energyTypeLabel.setText(elementModel.getEnergyElements().get(i).getEnergyType() + "-"
                                    + elementModel.getEnergyElements().get(i).getEnergyNames().get(j));
                            elementModel.setCurrentEdge(elementModel.getEnergyElements().get(i).getEnergyType() + "-"
                                    + elementModel.getEnergyElements().get(i).getEnergyNames().get(j));
                            energyTypeLabel.setFont(new Font("Default", Font.BOLD, 10));
                            break;
                        }
                    }
                }
            }
            energyTypeLabel.setHorizontalAlignment(SwingConstants.CENTER);
            energyTypeLabel.setForeground(Color.BLUE);
        }
        return energyTypeLabel;

    }

    public JLabel getEnergyLabel() {
        if (energyLabel == null) {
        }
        return energyLabel;
    }

    /**
     * Rebuilds the energy combo from the given model, adding each energy type once if at least one
     * of its values is not NaN. The combo must already exist, and each removal or addition can
     * fire its action listener, which also needs comboBoxStep.
     */
    public void refreshComboBoxEnergy(ElementModel elementModel) {
        comboBoxEnergy.removeAllItems();
        for (int i = 0; i < elementModel.getEnergyElements().size(); i++) {
            for (int j = 0; j < elementModel.getEnergyElements().get(i).getEnergyValues().size(); j++) {
                if (!elementModel.getEnergyElements().get(i).getEnergyValues().get(j).equals(Double.NaN)) {
                    comboBoxEnergy.addItem(elementModel.getEnergyElements().get(i).getEnergyType());
                    break;
                }
            }
        }

    }

    /**
     * On first call fills the combo from the table model's current element, which may differ from
     * this panel's elementModel that the listener later uses. A type is added once, at its first
     * step whose value is not NaN, provided its main value is not NaN either; each addition is
     * selected and rewrites the current element's energy, fluorescence, ROI, start and end
     * energies and edge, so the last type added wins.
     */
    public JComboBox getComboBoxEnergy(final PeriodicTableElementsModel periodicTableElementsModel) {
        if (comboBoxEnergy == null) {
            comboBoxEnergy = new JComboBox();
            comboBoxEnergy.removeAllItems();

            for (int i = 0; i < periodicTableElementsModel.getCurrentElementModel().getEnergyElements().size(); i++) {
                for (int j = 0; j < periodicTableElementsModel.getCurrentElementModel().getEnergyElements().get(i)
                        .getEnergyValues().size(); j++) {
                    if (!periodicTableElementsModel.getCurrentElementModel().getEnergyElements().get(i).getEnergyValue().equals(Double.NaN)
                            && !periodicTableElementsModel.getCurrentElementModel().getEnergyElements().get(i).getEnergyValues().get(j).equals(Double.NaN)) {
                        comboBoxEnergy.addItem(periodicTableElementsModel.getCurrentElementModel().getEnergyElements().get(i).getEnergyType());
                        // Selection happens before the listener is attached below, so filling
                        // never reaches comboBoxStep, which may not exist yet.
                        comboBoxEnergy.setSelectedIndex(comboBoxEnergy.getItemCount() - 1);
                        periodicTableElementsModel.getCurrentElementModel().setCurrentEnergyValue(
                                periodicTableElementsModel.getCurrentElementModel().getEnergyElements().get(i).getEnergyValue());
                        periodicTableElementsModel.getCurrentElementModel().setCurrentEnergyValueFluo(
                                periodicTableElementsModel.getCurrentElementModel().getEnergyElements().get(i).getEnergyValues().get(j)
                                        * periodicTableElementsModel.getUnitROIFactor());
                        // Example: step value 6.4, roiWidth 0.2 and unitROIFactor 1000 give an ROI
                        // of 6200 to 6600 and a fluorescence value of 6400; with the model's
                        // default factor 0.0 all three are 0.
                        periodicTableElementsModel.getCurrentElementModel().setCurrentRoiStart(
                                (periodicTableElementsModel.getCurrentElementModel().getEnergyElements().get(i).getEnergyValues().get(j) - periodicTableElementsModel
                                        .getRoiWidth())
                                        * periodicTableElementsModel.getUnitROIFactor());
                        periodicTableElementsModel.getCurrentElementModel().setCurrentRoiEnd(
                                (periodicTableElementsModel.getCurrentElementModel().getEnergyElements().get(i).getEnergyValues().get(j) + periodicTableElementsModel
                                        .getRoiWidth())
                                        * periodicTableElementsModel.getUnitROIFactor());
                        // Start and end energies use unitEnergyFactor instead: startEnergy 7.0
                        // with factor 1000 gives 7000.
                        periodicTableElementsModel.getCurrentElementModel().setCurrentStartEnergy(
                                periodicTableElementsModel.getCurrentElementModel().getEnergyElements().get(i).getStartEnergy()
                                        * periodicTableElementsModel.getUnitEnergyFactor());
                        periodicTableElementsModel.getCurrentElementModel().setCurrentEndEnergy(
                                periodicTableElementsModel.getCurrentElementModel().getEnergyElements().get(i).getEndEnergy()
                                        * periodicTableElementsModel.getUnitEnergyFactor());
                        periodicTableElementsModel.getCurrentElementModel().setCurrentEdge(
                                periodicTableElementsModel.getCurrentElementModel().getEnergyElements().get(i).getEnergyType() + "-"
                                        + periodicTableElementsModel.getCurrentElementModel().getEnergyElements().get(i).getEnergyNames().get(j));
                        break;
                    }
                }
            }
            // On a new energy type, refills the step combo with that type's non-NaN step names and
            // updates this panel's model; fluorescence and ROI are left to the step listener,
            // which the refill can itself fire.
            comboBoxEnergy.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent arg0) {
                    comboBoxStep.removeAllItems();

                    for (int i = 0; i < elementModel.getEnergyElements().size(); i++) {
                        // The null check covers removeAllItems, which clears the selection and can
                        // fire this listener with nothing selected.
                        if (comboBoxEnergy.getSelectedItem() != null
                                && elementModel.getEnergyElements().get(i).getEnergyType().equals(comboBoxEnergy.getSelectedItem().toString())) {
                            // As in the initial fill, start and end energies are scaled by
                            // unitEnergyFactor.
                            elementModel.setCurrentEnergyValue(elementModel.getEnergyElements().get(i).getEnergyValue());
                            elementModel.setCurrentStartEnergy(elementModel.getEnergyElements().get(i).getStartEnergy()
                                    * periodicTableElementsModel.getUnitEnergyFactor());
                            elementModel.setCurrentEndEnergy(elementModel.getEnergyElements().get(i).getEndEnergy()
                                    * periodicTableElementsModel.getUnitEnergyFactor());

                            // Loops over names but indexes values, so energyValues must hold at
                            // least as many entries as energyNames.
                            for (int j = 0; j < elementModel.getEnergyElements().get(i).getEnergyNames().size(); j++) {
                                if (!elementModel.getEnergyElements().get(i).getEnergyValues().get(j).equals(Double.NaN)) {
                                    comboBoxStep.addItem(elementModel.getEnergyElements().get(i).getEnergyNames().get(j));
                                }
                            }
                        }
                    }

                }

            });
            comboBoxEnergy.setForeground(Color.BLUE);
            comboBoxEnergy.setFont(new Font("Default", Font.BOLD, 12));
        }
        return comboBoxEnergy;
    }

    /**
     * The first call needs comboBoxEnergy to exist with a selected item, since toString is called
     * on it. It adds each non-NaN step name of the selected type and sets the current edge at each
     * one, so the last name added stays as the edge.
     */
    public JComboBox getComboBoxStep(final PeriodicTableElementsModel periodicTableElementsModel) {
        if (comboBoxStep == null) {
            comboBoxStep = new JComboBox();

            for (int i = 0; i < periodicTableElementsModel.getCurrentElementModel().getEnergyElements().size(); i++) {
                if (periodicTableElementsModel.getCurrentElementModel().getEnergyElements().get(i).getEnergyType()
                        .equals(comboBoxEnergy.getSelectedItem().toString())) {
                    for (int j = 0; j < periodicTableElementsModel.getCurrentElementModel().getEnergyElements().get(i).getEnergyNames().size(); j++) {
                        if (!periodicTableElementsModel.getCurrentElementModel().getEnergyElements().get(i).getEnergyValues().get(j).equals(Double.NaN)) {
                            comboBoxStep
                                    .addItem(periodicTableElementsModel.getCurrentElementModel().getEnergyElements().get(i).getEnergyNames().get(j));
                            periodicTableElementsModel.getCurrentElementModel().setCurrentEdge(
                                    periodicTableElementsModel.getCurrentElementModel().getEnergyElements().get(i).getEnergyType() + "-"
                                            + periodicTableElementsModel.getCurrentElementModel().getEnergyElements().get(i).getEnergyNames().get(j));
                        }

                    }
                }
            }

            // On a step choice, updates label and edge, recomputes fluorescence and ROI for that
            // step with the same formulas as the energy fill, then notifies the table model's
            // listeners.
            comboBoxStep.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent arg0) {
                    energyTypeLabel.setText(comboBoxEnergy.getSelectedItem() + "-" + comboBoxStep.getSelectedItem());
                    elementModel.setCurrentEdge(comboBoxEnergy.getSelectedItem() + "-" + comboBoxStep.getSelectedItem());

                    for (int i = 0; i < elementModel.getEnergyElements().size(); i++) {
                        if (comboBoxEnergy.getSelectedItem() != null
                                && elementModel.getEnergyElements().get(i).getEnergyType().equals(comboBoxEnergy.getSelectedItem().toString())) {
                            for (int j = 0; j < elementModel.getEnergyElements().get(i).getEnergyNames().size(); j++) {
                                if (comboBoxStep.getSelectedItem() != null && elementModel.getEnergyElements().get(i).getEnergyNames().get(j)
                                        .equals(comboBoxStep.getSelectedItem().toString())) {
                                    elementModel.setCurrentEnergyValueFluo(elementModel.getEnergyElements().get(i).getEnergyValues().get(j)
                                            * periodicTableElementsModel.getUnitROIFactor());
                                    // As in the initial fill, the ROI is the step value plus or
                                    // minus roiWidth, scaled by the unit factor once.
                                    elementModel.setCurrentRoiStart((elementModel.getEnergyElements().get(i).getEnergyValues().get(j) - periodicTableElementsModel.getRoiWidth())
                                            * periodicTableElementsModel.getUnitROIFactor());
                                    elementModel.setCurrentRoiEnd((elementModel.getEnergyElements().get(i).getEnergyValues().get(j) + periodicTableElementsModel.getRoiWidth())
                                            * periodicTableElementsModel.getUnitROIFactor());
                                }
                            }
                        }
                    }

                    // ELEMENT_CHANGED falls through in fireEvent, so each listener also receives
                    // roiWidthChanged, deltaBeforeChanged and deltaAfterChanged.
                    periodicTableElementsModel.fireEvent();
                }

            });
            comboBoxStep.setForeground(Color.BLUE);
            comboBoxStep.setFont(new Font("Default", Font.BOLD, 12));
        }

        // Runs on every call, not only the first: when each combo holds exactly one entry, the
        // model's configuration flag is set to false.
        if (comboBoxEnergy.getItemCount() == 1 && comboBoxStep.getItemCount() == 1) {
            elementModel.setConfiguration(false);
        }

        return comboBoxStep;
    }

    /**
     * Builds once a modal three-row dialog holding the energy combo, the step combo and an OK
     * button; the energy combo is added first because getComboBoxStep reads its selection.
     */
    public JDialog getDialog(final PeriodicTableElementsModel periodicTableElementsModel) {
        if (dialog == null) {
            dialog = new JDialog();
            dialog.setTitle("Parameter");
            dialog.setModal(true);
            dialog.setLayout(new GridLayout(3, 1));
            JButton validateButton = new JButton("OK");
            validateButton.addActionListener(new ActionListener() {

                // Commits the shown pair as "type-step" to the label and the model's edge, then
                // hides the dialog; the energy and ROI values were already written by the combo
                // listeners.
                public void actionPerformed(ActionEvent arg0) {
                    energyTypeLabel.setText(comboBoxEnergy.getSelectedItem().toString() + "-" + comboBoxStep.getSelectedItem());
                    elementModel.setCurrentEdge(comboBoxEnergy.getSelectedItem().toString() + "-" + comboBoxStep.getSelectedItem());
                    dialog.setVisible(false);

                }

            });
            dialog.setSize(100, 100);
            dialog.add(getComboBoxEnergy(periodicTableElementsModel));
            dialog.add(getComboBoxStep(periodicTableElementsModel));
            dialog.add(validateButton);

        }
        return dialog;
    }

    /**
     * Updates the texts from the given model, not the stored one, which stays unchanged; the
     * labels must have been built by the one-argument constructor.
     */
    public void refresh(ElementModel elementModel) {
        symboleLabel.setText(elementModel.getSymbole());
        atomiqueNumberLabel.setText(" " + elementModel.getAtomiqueNumber());
        energyTypeLabel.setText(elementModel.getCurrentEdge());
        elementNameLabel.setText(elementModel.getElementName());
        energyTypeLabel.setFont(new Font("Default", Font.BOLD, 10));
    }

    public ElementModel getElementModel() {
        return elementModel;
    }

}
