package research.ch.cern.unicos.plugins.olproc.common.view.components.tablebuttons;

import java.util.Collections;
import java.util.List;
import java.util.stream.IntStream;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * A table sortable by a header click, with the row actions of the table buttons. The model must be
 * a DefaultTableModel.
 */
public class OlprocJTable extends JTable {

  public OlprocJTable() {
    // With a row sorter, view and model row indexes can differ, hence the conversions below.
    setAutoCreateRowSorter(true);
  }

  /**
   * Appends a row; a cell the values leave out or give as null is "".
   */
  public void addNewRow(Object... values) {
    appendRow(values);
  }

  public void pasteCopiedRows(List<List<String>> copiedRows) {
    // Each copied row is appended at the model's end, in list order.
    copiedRows.forEach(row -> appendRow(row.toArray()));
  }

  public void moveRowUp() {
    swapWithViewRow(getSelectedRow() - 1);
  }

  public void moveRowDown() {
    swapWithViewRow(getSelectedRow() + 1);
  }

  public void removeSelectedRows() {
    // Model rows are removed from the last one, so the indexes still to remove stay valid.
    int[] modelRows = IntStream.of(getSelectedRows()).map(this::convertRowIndexToModel).sorted().toArray();
    for (int i = modelRows.length - 1; i >= 0; i--) {
      getDefaultTableModel().removeRow(modelRows[i]);
    }
  }

  private void appendRow(Object[] values) {
    // Sized to the model's columns, so extra values are dropped: four values into three columns
    // keep the first three.
    Object[] row = new Object[getModel().getColumnCount()];
    for (int i = 0; i < row.length; i++) {
      row[i] = i < values.length && values[i] != null ? values[i] : "";
    }
    getDefaultTableModel().addRow(row);
  }

  /**
   * The selected row's content trades places with the given view row's, and the selection follows
   * it. The contents of the two model rows behind them are swapped, as view neighbours need not be
   * model neighbours under a sort.
   */
  private void swapWithViewRow(int targetRow) {
    int modelRow = convertRowIndexToModel(getSelectedRow());
    int targetModelRow = convertRowIndexToModel(targetRow);
    // Swapping the data vector directly fires no event, so the update is fired by hand for the
    // sorter and the view.
    Collections.swap(getDefaultTableModel().getDataVector(), modelRow, targetModelRow);
    getDefaultTableModel().fireTableRowsUpdated(Math.min(modelRow, targetModelRow),
                                                Math.max(modelRow, targetModelRow));
    setRowSelectionInterval(targetRow, targetRow);
  }

  private DefaultTableModel getDefaultTableModel() {
    // Throws ClassCastException when the model is not a DefaultTableModel.
    return (DefaultTableModel) getModel();
  }

}
