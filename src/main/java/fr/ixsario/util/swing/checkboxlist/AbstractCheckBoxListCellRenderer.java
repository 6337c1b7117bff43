/*
 * Draws every list row with this one check box. Each call sets the box from the row's
 * CheckBoxItem: its checked state and a text chosen by subclasses. It also copies the list's
 * enabled state, font and colors.
 */
package fr.ixsario.util.swing.checkboxlist;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

/**
 * Classe responsable de l'apparence graphique de la JList avec la notion de
 * checked.
 * 
 * @param <Obj> le type d'objet (item) stock&eacute; dans la liste
 */
public abstract class AbstractCheckBoxListCellRenderer<Obj> extends JCheckBox implements ListCellRenderer
{
    protected final static Border noFocusBorder = new EmptyBorder(2, 1, 2, 1);

	@Override
	public Component getListCellRendererComponent (JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
	{
        // Every row value must be a CheckBoxItem, otherwise this cast throws ClassCastException.
        CheckBoxItem<Obj> item = (CheckBoxItem<Obj>) value;

		setSelected(item.isSelected());
		setText(getItemText(item.getDataObject()));
		setEnabled(list.isEnabled());
		setFont(list.getFont());

		// The focus border and selection colors appear only after setBorderPainted(true), which
		// JCheckBox leaves false by default; otherwise a selected row looks like any other.
		if (isBorderPainted())
        {
            setBorder((cellHasFocus) ? UIManager.getBorder("List.focusCellHighlightBorder") : noFocusBorder);
            setBackground((isSelected) ? list.getSelectionBackground() : list.getBackground());
            setForeground((isSelected) ? list.getSelectionForeground() : list.getForeground());
		}
        else
        {
			setBackground(list.getBackground());
            setForeground(list.getForeground());
		}
		return this;
	}

	protected abstract String getItemText(Obj dataObject);

}
