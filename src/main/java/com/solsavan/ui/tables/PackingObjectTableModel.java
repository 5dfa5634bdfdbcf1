/*
 * Presents packing objects as table rows, with one column for each distinct property name found
 * across all of them, in first-seen order. The column list is built when the model is created and
 * rebuilt whenever fireTableStructureChanged is called, before listeners are notified. Property
 * names added to objects later appear as columns only after that call. Each cell is looked up by
 * its column's property name on its row's object.
 */
package com.solsavan.ui.tables;

import com.solsavan.data.PackingObject;

import java.util.List;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

class PackingObjectTableModel extends AbstractTableModel {

    protected List packingObjects;
    protected Vector columns = new Vector();

    public PackingObjectTableModel(List packingObjects) {
        this.packingObjects = packingObjects;
        fireTableStructureChanged();
    }

    public void fireTableStructureChanged() {
        columns.clear();
        for (int i = 0; i < packingObjects.size(); i++) {
            PackingObject packingObject = (PackingObject)packingObjects.get(i);
            // Example: objects with properties [name, width] and then [width, color] give the
            // columns name, width and color.
            for (int j = 0; j < packingObject.getPropertyNames().size(); j++) {
                if (!columns.contains(packingObject.getPropertyNames().get(j))) {
                    columns.add(packingObject.getPropertyNames().get(j));
                }
            }
        }
        super.fireTableStructureChanged();
    }

    public Class getColumnClass(int columnIndex) {
        // Takes the class of the value in row 0, so the table needs at least one row and a
        // non-null first value in each column.
        return getValueAt(0, columnIndex).getClass();
    }

    public int getColumnCount() {
        return columns.size();
    }

    public String getColumnName(int columnIndex) {
        return columns.get(columnIndex).toString();
    }

    public int getRowCount() {
        return packingObjects.size();
    }

    public Object getValueAt(int row, int col) {
        PackingObject packingObject = (PackingObject)packingObjects.get(row);
        return packingObject.getProperty(columns.get(col).toString());
    }

}
