/*
 * Sets each column's preferred width from what its header and cells render to. It keeps only the
 * table it measures.
 */
package research.ch.cern.unicos.plugins.olproc.specviewer.view.table;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Fits each column of a table to its contents.
 */
class TableColumnAdjuster {

  private final JTable table;

  TableColumnAdjuster(JTable table) {
    this.table = table;
  }

  /**
   * Sets each column's preferred width to the widest of its header and its cells.
   */
  void adjustColumns() {
    for (int column = 0; column < table.getColumnCount(); column++) {
      TableColumn tableColumn = table.getColumnModel().getColumn(column);
      // A column's own header renderer is used before the header's default one.
      TableCellRenderer headerRenderer = tableColumn.getHeaderRenderer() != null
          ? tableColumn.getHeaderRenderer()
          : table.getTableHeader().getDefaultRenderer();
      // Row -1 tells the renderer that it draws a header, not a cell.
      int width = headerRenderer.getTableCellRendererComponent(table, tableColumn.getHeaderValue(), false,
                                                               false, -1, column)
                                .getPreferredSize().width;
      // Every cell of the column is rendered to measure it, so the cost grows with rows times
      // columns.
      for (int row = 0; row < table.getRowCount(); row++) {
        width = Math.max(width,
                         table.prepareRenderer(table.getCellRenderer(row, column), row, column)
                              .getPreferredSize().width);
      }
      // The intercell gap is added so the widest text is not clipped. For example, a widest cell
      // of 120 with a gap width of 1 gives 121.
      tableColumn.setPreferredWidth(width + table.getIntercellSpacing().width);
    }
  }

}
