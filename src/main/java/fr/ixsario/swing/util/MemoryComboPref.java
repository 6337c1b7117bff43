package fr.ixsario.swing.util;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.prefs.Preferences;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.text.Caret;
import javax.swing.text.Document;

/**
 * Editable combo that remembers up to MAX_MEM_LEN entries in user preferences under the key
 * strPrefName, and its selected value under strPrefName + "_selectedValue".
 */
public class MemoryComboPref extends JComboBox {
	private static final long serialVersionUID = 7987503218561516844L;
	/**
	 * The maximum number of items to memorize.
	 */
	public final static int MAX_MEM_LEN = 10;

	public final static String NO_PREF = "no_pref";

	public final static String SEPARATOR = ";";

	private final static String SELECTED_VALUE = "selectedValue";

	/**
	 * The node follows the package of the runtime class, so a subclass in another package reads
	 * and writes a different node.
	 */
	private Preferences prefs = Preferences.userNodeForPackage(getClass());

	private String strPrefName, prefSelectedValueName;

	private String prefValue = null;

	private JTextField editorTextField = null;

	public MemoryComboPref(String strPrefName) {
		this.strPrefName = strPrefName;
		// For the name "hosts" the selection is kept under "hosts_selectedValue". setPrefName
		// changes both keys.
		prefSelectedValueName = strPrefName + "_" + SELECTED_VALUE;
		// Items are loaded before the selection, so a stored selection is found in the list rather
		// than added again.
		loadMemorizedItems();
		setSelectedValue();
		setEditable(true);
	}

	/**
	 * Load all the memorized items.
	 */
	public void loadMemorizedItems() {
		List<String> values = getListValues();
		// We will read and set every stored value listed
		if (null != values) {
			for (int i = 0; i < values.size(); i++) {
				// addItem puts each item at the top, so stored "a;b;c" shows as c, b, a; saving
				// reverses it back to "a;b;c;".
				addItem(values.get(i));
			}
			values = null;
		}
	}

	/**
	 * Loads the selected value from last session.
	 */
	public void setSelectedValue() {
		String lastSelectedValue = prefs.get(prefSelectedValueName, NO_PREF);
		if ((!lastSelectedValue.equals(NO_PREF)) && (lastSelectedValue != null) && (lastSelectedValue.trim().length() > 0))
			setSelectedItem(lastSelectedValue);

		lastSelectedValue = null;
	}

	public JTextField getTextField() {
		if (editorTextField == null) {
			// Throws ClassCastException if the editor component is not a JTextField.
			editorTextField = (JTextField) getEditor().getEditorComponent();
		}
		return editorTextField;
	}

	public String getPrefName() {
		return strPrefName;
	}

	public void setPrefName(String strPrefName) {
		this.strPrefName = strPrefName;
		prefSelectedValueName = strPrefName + "_" + SELECTED_VALUE;
	}

	/**
	 * Native text field interface
	 */
	public Document getDocument() {
		return getTextField().getDocument();
	}

	public int getCaretPosition() {
		return getTextField().getCaretPosition();
	}

	public void setCaretPosition(int iPos) {
		getTextField().setCaretPosition(iPos);
	}

	/**
	 * Replaces the selection with the specified string content.
	 * 
	 * @param content
	 *            the string to be inserted
	 */
	public void replaceSelection(String content) {
		getTextField().replaceSelection(content);
	}

	public Caret getCaret() {
		return getTextField().getCaret();
	}

	/**
	 * Sets the background color of the text field.
	 * 
	 * @param lColor
	 *            Color
	 */
	public void setTextComponentColor(Color lColor) {
		getTextField().setBackground(lColor);
	}

	public String getSelectedText() {
		return getTextField().getSelectedText();
	}

	/**
	 * Returns the list of values in the combobox get from preferences.
	 */
	public List<String> getListValues() {
		List<String> vectValues = null;

		// Returns null when the key is missing, holds "no_pref" or is blank; callers must check.
		prefValue = prefs.get(strPrefName, NO_PREF);

		if (!prefValue.equals(NO_PREF)) {
			// If various items in preference.
			if (prefValue.trim().contains(SEPARATOR)) {
				// split drops trailing empty strings, so "a;b;" yields two items.
				vectValues = Arrays.asList(prefValue.split(SEPARATOR));
			} else if (prefValue.trim().length() > 0) {
				// If there's only one item in preference.
				vectValues = new ArrayList<String>();
				vectValues.add(prefValue);
			}
		}

		return vectValues;
	}

	/**
	 * Stores the items and the selected item in preferences.
	 */
	public void save() {
		saveComboItemsInPreferences();
		saveSelectedItemInPreferences();
	}

	/**
	 * Put the combo items into preferences.
	 */
	public void saveComboItemsInPreferences() {
		DefaultComboBoxModel model = (DefaultComboBoxModel) this.getModel();
		StringBuffer str = new StringBuffer();

		// Stored in reverse order, since loading inserts each item at the top
		for (int i = 0; i < model.getSize(); i++) {
			str.insert(0, model.getElementAt(i) + SEPARATOR);
		}

		if (str != null) {
			prefs.put(strPrefName, str.toString());
		}
		model = null;
		str = null;
	}

	/**
	 * Stores selected item in preferences.
	 */
	public void saveSelectedItemInPreferences() {
		// With no selection nothing is written, so the previously stored selection stays.
		if (this.getSelectedItem() != null) {
			prefs.put(prefSelectedValueName, this.getSelectedItem().toString());
		}
	}

	@Override
    public void addItem(Object anObject) {
		DefaultComboBoxModel model = (DefaultComboBoxModel) this.getModel();
		// If the item to add is a new one:
		if (model.getIndexOf(anObject) == -1) {
			// Items equal to one already listed are not added and keep their place.
			super.insertItemAt(anObject, 0);
			// If there's too much items, the last one is removed:
			if (this.getItemCount() > MAX_MEM_LEN) {
				this.removeItemAt(this.getItemCount() - 1);
			}
		}
	}

	/**
	 * Sets the selected item and display it.
	 */
	@Override
    public void setSelectedItem(Object anObject) {
		DefaultComboBoxModel model = (DefaultComboBoxModel) this.getModel();

		// A value not yet listed is added at the top first, so the next save memorizes it.
		if (model.getIndexOf(anObject) == -1)
			this.addItem(anObject);

		super.setSelectedItem(anObject);
	}
}
