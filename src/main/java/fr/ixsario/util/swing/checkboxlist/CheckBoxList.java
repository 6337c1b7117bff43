package fr.ixsario.util.swing.checkboxlist;

import java.awt.BorderLayout;
import java.awt.Rectangle;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

/**
 * 
 * A List with checkboxes <br>
 * 
 * @param <Obj>
 *            ,the type of items in the list
 * 
 */
public class CheckBoxList<Obj> extends JList
{

	/**
     * Creates a new list incorporating the notion of checked elements.
     */
	public CheckBoxList ()
	{
		// The model stores CheckBoxItem wrappers, and getModel narrows the type to reach the check
		// operations.
		super(new CheckBoxListModel<Obj>());
		setCellRenderer(new AbstractCheckBoxListCellRenderer<Obj>()
		{

			protected String getItemText (Obj dataObject)
			{
				return dataObject.toString();
			}
		});
		// With single selection, the space key has exactly one row to act on.
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		setBorder(new EmptyBorder(0, 2, 0, 0));
		_mouseListener = new MouseAdapter()
		{
			public void mouseClicked (MouseEvent e)
			{
				if (SwingUtilities.isLeftMouseButton(e))
				{
					int index = locationToIndex(e.getPoint());
					if (index != -1)
					{
						// locationToIndex returns the nearest row even for a click below the last
						// one. The bounds check stops such clicks from toggling that row.
						Rectangle bounds = getCellBounds(index, index);
						if (bounds.contains(e.getPoint()))
						{
							ensureIndexIsVisible(index);
							getModel().toggleCheck(index);
						}
					}
				}
			}
		};
		addMouseListener(_mouseListener);
		addKeyListener(new KeyAdapter()
		{

			public void keyReleased (KeyEvent e)
			{
				// Space toggles the lowest selected row. With no selection nothing happens.
				int index = getSelectionModel().getMinSelectionIndex();
				if (index != -1)
				{
					if (e.getKeyChar() == ' ')
					{
						ensureIndexIsVisible(index);
						getModel().toggleCheck(index);
					}
				}
			}
		});

	}

	public CheckBoxListModel<Obj> getModel ()
	{
		// The constructor installs a CheckBoxListModel. Installing any other model through
		// setModel makes this cast fail.
		return (CheckBoxListModel<Obj>) super.getModel();
	}

	/**
     * sets the list of elements of the list .
     * 
     * @param listData
     * list of elements
     */
	public void setData (List<? extends Obj> listData)
	{
		// Replaces all rows with new wrappers, so earlier check states are lost.
		getModel().setData(listData);
	}

	/**
     * sets the enable property of the component. When setting to false remove the mouseListener
     * 
     * @param b
     * true to enable the component, false to disable it
     */
	public void setEnabled (boolean b)
	{
		super.setEnabled(b);
		if (b)
		{
			// avoid registering the listener twice
			removeMouseListener(_mouseListener);
			addMouseListener(_mouseListener);
		}
		else
		{
			removeMouseListener(_mouseListener);
		}
	}

	/**
     * returns a list of all elements checked.
     * 
     * @return a list of elements checked
     */
	public List<Obj> getCheckedElements ()
	{
		return getModel().getCheckedElements();
	}

	/**
     * Checks or unchecks the specified element of the list.
     * 
     * @param element
     * the element to change
     * @param selected
     * whether to check the element
     */
	public void setCheckedElement (Obj element, boolean selected)
	{
		getModel().setCheckedElement(element, selected);
	}

	/**
	 * Checks or unchecks the given elements of the list
	 * @param elements the elements of the list to be checked if <code>selected</code> is true, and unchecked elsewhere
	 * @param selected whether to select the elements
	 */
	public void setCheckedElements (List<? extends Obj> elements, boolean selected)
	{
		getModel().setCheckedElements(elements, selected);
	}
	
	/**
	 * Checks or unchecks all the elements in the list
	 * @param selected whether to select all the elements or unselect them
	 */
	public void setAllChecked(boolean selected)
	{
		getModel().setAllChecked(selected);
	}

	/**
	 * Returns the wrapped object, not the CheckBoxItem the model stores.
	 */
	public Obj getElementAt (int index)
	{
		return getModel().getElementAt(index).getDataObject();
	}

	private MouseListener _mouseListener;

	// //////////////////////////
	// Just for demonstrating //
	// //////////////////////////
	public static void main (String[] args)
	{
		// The demo builds its components on the event dispatch thread.
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run ()
			{
				JDialog dialog = new JDialog();
				dialog.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

				CheckBoxList<String> listeCB = new CheckBoxList<String>();
				listeCB.setVisibleRowCount(5);
				((JCheckBox) listeCB.getCellRenderer()).setBorderPainted(true);
				List<String> content = new ArrayList<String>();
				content.add("item 1");
				content.add("item 2");
				content.add("item 3");
				content.add("item 4");
				content.add("item 5");
				content.add("item 6");
				content.add("item 7");
				content.add("item 8");
				listeCB.setData(content);
				JPanel contentPane = (JPanel) dialog.getContentPane();
				contentPane.setLayout(new BorderLayout());
				contentPane.add(new JScrollPane(listeCB), BorderLayout.CENTER);
				dialog.pack();
				dialog.setVisible(true);
			}
		});
	}
}
