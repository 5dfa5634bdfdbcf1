/*
 * Displays a list of packing objects in a table backed by PackingObjectTableModel. The last column
 * gets a renderer that paints a java.awt.Color value as the cell background with no text, while
 * other values render normally.
 */
package com.solsavan.ui.tables;

import java.awt.Color;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumnModel;

public class PackingObjectTable extends JTable {

    public PackingObjectTable(List packingObjects) {
        super(new PackingObjectTableModel(packingObjects));
        DefaultTableCellRenderer colorRenderer = new DefaultTableCellRenderer() {
            public void setValue(Object value) {
                if (value instanceof Color) {
                    setBackground((Color)value);
                    setText("");
                } else {
                    super.setValue(value);
                }
            }
        };
        TableColumnModel tableColumnModel = getColumnModel();
        // Requires at least one column, since an empty model would make this index -1.
        tableColumnModel.getColumn(tableColumnModel.getColumnCount() - 1).setCellRenderer(colorRenderer);
    }

}
