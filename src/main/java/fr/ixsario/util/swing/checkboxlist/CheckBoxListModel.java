package fr.ixsario.util.swing.checkboxlist;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractListModel;

/**
 * Models a collection of checkable elements. <br>
 * Wraps around a list of objects (of any type), on which it implements an elegant matching table (with O(1) lookup time) of the objects to the corresponding CheckBoxItem.
 * @param <Obj> the type of items in the list
 */
class CheckBoxListModel<Obj> extends AbstractListModel
{
	/**
	 * _liste keeps display order and _table maps each object to its wrapper. Both hold the same
	 * wrapper instances.
	 */
	private List<CheckBoxItem<Obj>> 		_liste;
	private Map<Obj, CheckBoxItem<Obj>>		_table;

	CheckBoxListModel ()
	{
		this(null);
	}

	CheckBoxListModel (List<? extends Obj> listeElements)
	{
		initModel(listeElements);
	}

	/**
	 * A null list gives an empty model, and null elements are skipped. Equal elements each get a
	 * row, but the table keeps only the last wrapper, so element lookups reach that one.
	 */
	private void initModel (List<? extends Obj> listeElements)
	{
		int oldSize = (_liste == null) ? 0 : _liste.size();
		if (listeElements == null)
		{
			_liste = new ArrayList<CheckBoxItem<Obj>>();
			_table = new HashMap<Obj, CheckBoxItem<Obj>>();
		}
		else
		{
			_liste = new ArrayList<CheckBoxItem<Obj>>(listeElements.size());
			_table = new HashMap<Obj, CheckBoxItem<Obj>>(listeElements.size());
			for (Obj objet : listeElements)
			{
				if (objet != null)
				{
					CheckBoxItem<Obj> item = new CheckBoxItem<Obj>(objet);
					_liste.add(item);
					_table.put(objet, item);
				}
			}
		}
		// Rows past the new end are reported removed, so the list drops a selection on them.
		if (oldSize > _liste.size())
			fireIntervalRemoved(this, _liste.size(), oldSize - 1);
		fireContentsChanged(this, 0, _liste.size()-1);
	}

	void setData (List<? extends Obj> listeElements)
	{
		initModel(listeElements);
	}

	/**
	 * index must lie in 0..size-1, or the list throws IndexOutOfBoundsException.
	 */
	void toggleCheck (int index)
	{
		CheckBoxItem<Obj> item = _liste.get(index);
		item.setSelected(!item.isSelected());
		fireContentsChanged(this, index, index);
	}

	/**
	 * Results follow display order.
	 */
	List<Obj> getCheckedElements ()
	{
		List<Obj> checkedElements = new ArrayList<Obj>(_liste.size());
		for (CheckBoxItem<Obj> item : _liste)
		{
			if (item.isSelected())
				checkedElements.add(item.getDataObject());
		}
		return checkedElements;
	}

	/**
	 * Elements not in the list are ignored. Finding the row to repaint scans the list.
	 */
	void setCheckedElement (Obj element, boolean selected)
	{
		CheckBoxItem<Obj> item = _table.get(element);
		if (item != null)
		{
			item.setSelected(selected);
			int index = _liste.indexOf(item);
			fireContentsChanged(this, index, index);
		}
	}

	/**
     * Checks or unchecks the given elements of the list
     * 
     * @param elements
     * the elements of the list to be checked if <code>selected</code> is true, and
     * unchecked elsewhere
     * @param selected
     * whether to select the elements
     */
	void setCheckedElements (List<? extends Obj> elements, boolean selected)
	{
		// Unknown elements are skipped, and a single change event covers every row after all
		// updates. A null list throws.
		for (Obj element : elements)
		{
			CheckBoxItem<Obj> item = _table.get(element);
			if (item != null)
			{
				item.setSelected(selected);
			}
		}
		fireContentsChanged(this, 0, _liste.size() - 1);
	}

	/**
     * Checks or unchecks all the elements in the list
     * 
     * @param selected
     * whether to select all the elements or unselect them
     */
	void setAllChecked (boolean selected)
	{
		for (CheckBoxItem<Obj> item : _liste)
		{
			item.setSelected(selected);
		}
		fireContentsChanged(this, 0, _liste.size() - 1);
	}

	public CheckBoxItem<Obj> getElementAt (int index)
	{
		return _liste.get(index);
	}

	public int getSize ()
	{
		return _liste.size();
	}
}
