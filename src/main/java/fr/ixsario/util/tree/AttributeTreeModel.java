/*
 * Builds a tree model of menus, items and separators from text lines, read from a file or from a
 * string array. Each line is split on "::" into a kind, a label and an optional address. Every
 * line goes through addToTree against the same unlabeled root. Top-level entries become children
 * of the root, and "submenu" lines nest under the root's last child when that child is a Menu.
 */
package fr.ixsario.util.tree;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Arrays;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

public class AttributeTreeModel extends DefaultTreeModel {

    public AttributeTreeModel( File file ) {
        // File problems do not throw: readFiles prints a message, and the model gets whatever root
        // was built before the failure.
        super( AttributeTreeModel.readFiles(file) );
    }
    
    public AttributeTreeModel( String[] array ) {
        super( readStringArray(array) );
    }
    
  private static DefaultMutableTreeNode readStringArray( String[] array ) {
      DefaultMutableTreeNode root = new DefaultMutableTreeNode();
      DefaultMutableTreeNode lastMenu = root;
      for (int i = 0; i < array.length; i++)
          addToTree(array[i], lastMenu);
      return root;
  }
  
  private static DefaultMutableTreeNode readFiles( File thefile ) {   
      DefaultMutableTreeNode root = new DefaultMutableTreeNode();        
        // The reader pair is closed by try-with-resources whether reading ends normally or with an
        // error.
        try ( FileReader file = new FileReader(thefile);
              BufferedReader bReader = new BufferedReader(file) )
        {
            String line = "";
            DefaultMutableTreeNode lastMenu = root;
            while ((line = bReader.readLine()) != null) {
                addToTree( line, lastMenu );
            }
        }
        catch ( FileNotFoundException e )
        {
            System.out.println( "file not found" );
        }
        catch ( IOException e )
        {
            System.out.println( "IO error" );
        }
        return root;
  }



    /**
     * Example: "menu::File::null" adds a Menu labeled File to the root. A following
     * "submenu::Open::o1" adds an Attribute Open with address o1 inside File, and "submenu::sep"
     * adds a separator there. A "submenu" line whose root's last child is not a Menu, or a line of
     * any other kind, adds nothing.
     */
    private static void addToTree( String line, DefaultMutableTreeNode lastMenu ) {
        // A missing address reads as null.
        String[] deviceTab = Arrays.copyOf( line.split( "::" ), 3 );
        if ( deviceTab[0].equals("menu") )
        {
            // An address that is absent, or the text "null" in any case, makes a Menu that can
            // hold children; any other address makes a leaf Attribute.
            if( deviceTab[2] == null || deviceTab[2].equalsIgnoreCase("null") )
                lastMenu.add( new Menu( deviceTab[1] ) );
            else lastMenu.add( new Attribute( deviceTab[1], deviceTab[2] ) );
        }
        else if ( deviceTab[0].equals("sep") )
            lastMenu.add( new Separator() );
        else if ( deviceTab[0].equals("submenu")
                && lastMenu.getLastChild() instanceof Menu )
            if( deviceTab[1].equalsIgnoreCase("sep") )
                ( (DefaultMutableTreeNode) lastMenu.getLastChild() )
                        .add( new Separator() );
            else ( (DefaultMutableTreeNode) lastMenu.getLastChild() )
                        .add( new Attribute( deviceTab[1], deviceTab[2] ) );
    }
    
    /**
     * Leaf node with an empty label, drawn as a separator.
     */
    public static final class Separator extends DefaultMutableTreeNode {
        public Separator() {
            super("", false);
        }
    }

    /**
     * Node that allows children; the only kind that "submenu" lines attach to.
     */
    public static final class Menu extends DefaultMutableTreeNode {
        public Menu(Object label) {
            super(label, true);
        }
    }
    
    /**
     * Leaf node with an address beside its label; the address is null when a "submenu" line gave
     * none.
     */
    public static final class Attribute extends DefaultMutableTreeNode {
        String address = "";
        public Attribute(Object label, String address) {
            super(label, false);
            this.address = address;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
