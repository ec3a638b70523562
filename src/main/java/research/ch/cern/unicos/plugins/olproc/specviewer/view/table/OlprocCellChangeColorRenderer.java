/*
 * Paints table cells in three steps. First the default rendering runs. An unselected cell then
 * takes its column's foreground and background from the Table, falling back to the table's own
 * colours. A row marked by model index instead gets one highlight background. Selected cells keep
 * the selection colours from the default rendering.
 */
package research.ch.cern.unicos.plugins.olproc.specviewer.view.table;

import java.awt.Color;
import java.awt.Component;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * The default cell renderer of a {@link Table}: unselected cells take their column's colours, and
 * marked rows one highlight background.
 */
class OlprocCellChangeColorRenderer extends DefaultTableCellRenderer {

  private static final Color MARKED_ROW_BACKGROUND = Color.YELLOW;

  /**
   * Model row indexes.
   */
  private final Set<Integer> markedRows = new HashSet<>();

  /**
   * Marks are kept by model index, so a marked row keeps its highlight when the view is sorted.
   */
  void markRow(int modelRow) {
    markedRows.add(modelRow);
  }

  void clearMarkedRows() {
    markedRows.clear();
  }

  @Override
  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                                                 boolean hasFocus, int row, int column) {
    super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    if (!isSelected) {
      Table specTable = (Table) table;
      int modelColumn = table.convertColumnIndexToModel(column);
      setForeground(specTable.getForegroundColor(modelColumn).orElse(table.getForeground()));
      // A marked row's highlight wins over the column background, while the foreground still comes
      // from the column.
      setBackground(markedRows.contains(table.convertRowIndexToModel(row))
          ? MARKED_ROW_BACKGROUND
          : specTable.getBackgroundColor(modelColumn).orElse(table.getBackground()));
    }
    // One component serves every cell, so the colours set here must be set again for each
    // unselected cell.
    return this;
  }

}
