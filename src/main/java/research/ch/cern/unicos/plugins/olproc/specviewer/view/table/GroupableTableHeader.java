package research.ch.cern.unicos.plugins.olproc.specviewer.view.table;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

/**
 * The header of a {@link Table}, over the table's column model.
 */
class GroupableTableHeader extends JTableHeader {

  GroupableTableHeader(JTable table, TableColumnModel columnModel) {
    super(columnModel);
    // Links the header to the table, which ColumnToolTip reads through getTable.
    setTable(table);
  }

}
