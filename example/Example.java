import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

import fr.ixsario.swing.util.MemoryComboPref;
import fr.ixsario.util.periodictable.ElementModel;
import fr.ixsario.util.periodictable.ElementPanel;
import fr.ixsario.util.periodictable.EnergyElement;
import fr.ixsario.util.periodictable.PeriodicTableElementsModel;
import fr.ixsario.util.swing.TitledPanel;
import fr.ixsario.util.tree.AttributeTreeModel;
import fr.ixsario.util.tree.JAttributeMenu;

/**
 * A frame put together from the library's parts, as a caller would do it.
 */
public class Example {

    private static EnergyElement energy(String type, double value, double start, double end, String[] names, Double[] steps) {
        EnergyElement energy = new EnergyElement();
        energy.setEnergyType(type);
        energy.setEnergyValue(value);
        energy.setStartEnergy(start);
        energy.setEndEnergy(end);
        energy.setEnergyNames(new ArrayList<String>(Arrays.asList(names)));
        energy.setEnergyValues(new ArrayList<Double>(Arrays.asList(steps)));
        return energy;
    }

    public static void main(String[] args) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                final JFrame frame = new JFrame("Example");
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

                JAttributeMenu menu = new JAttributeMenu("Beamline");
                menu.setTreeModel(new AttributeTreeModel(new String[] { "menu::Motors::null", "submenu::Theta::motor/theta",
                        "submenu::Phi::motor/phi", "sep", "menu::Shutter::shutter/main" }));
                menu.addTreeSelectionListener(new TreeSelectionListener() {
                    public void valueChanged(TreeSelectionEvent e) {
                        System.out.println("Chosen: " + e.getPath());
                    }
                });
                JMenuBar menuBar = new JMenuBar();
                menuBar.add(menu);
                frame.setJMenuBar(menuBar);

                final MemoryComboPref hosts = new MemoryComboPref("exampleHosts");
                TitledPanel hostPanel = new TitledPanel("Recent hosts");
                hostPanel.add(hosts);
                frame.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {
                        hosts.save();
                    }
                });

                final ElementModel copper = new ElementModel();
                copper.setAtomiqueNumber(29);
                copper.setSymbole("Cu");
                copper.setElementName("Copper");
                copper.getEnergyElements().add(energy("K", 8.979, 7.0, 7.3, new String[] { "Ka", "Kb" }, new Double[] { 8.048, 8.905 }));
                copper.getEnergyElements().add(energy("L", 0.933, 0.6, 0.9, new String[] { "La", "Lb" }, new Double[] { 0.930, Double.NaN }));
                final PeriodicTableElementsModel table = new PeriodicTableElementsModel();
                table.setRoiWidth(0.1);
                table.setUnitROIFactor(1000);
                table.setUnitEnergyFactor(1000);
                table.setCurrentElementModel(copper);
                final ElementPanel cell = new ElementPanel(copper);
                cell.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        // The dialog is modal: this returns once OK hides it.
                        cell.getDialog(table).setVisible(true);
                        System.out.println("Edge " + copper.getCurrentEdge() + ", ROI " + copper.getCurrentRoiStart() + " to "
                                + copper.getCurrentRoiEnd());
                    }
                });

                frame.add(hostPanel, BorderLayout.NORTH);
                frame.add(cell, BorderLayout.CENTER);
                frame.setSize(300, 250);
                frame.setVisible(true);
            }
        });
    }
}
