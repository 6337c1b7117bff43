package fr.ixsario.util.swing.checkboxlist;

import javax.swing.JCheckBox;

/**
 * A class that behaves like a JCheckBox, and wraps around an item (of an
 * arbitrary class)
 * 
 * @param <Obj> the type of the wrapped item
 */
class CheckBoxItem<Obj> extends JCheckBox
{
	private Obj	_dataObject;

	/**
	 * The object must not be null. Its toString becomes the check box text.
	 */
	CheckBoxItem (Obj objet)
	{
		super(objet.toString());
		_dataObject = objet;
	}

	Obj getDataObject ()
	{
		return _dataObject;
	}
}
