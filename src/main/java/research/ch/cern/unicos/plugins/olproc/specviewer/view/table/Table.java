package research.ch.cern.unicos.plugins.olproc.specviewer.view.table;

import java.awt.Color;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.stream.IntStream;

import javax.swing.Action;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.table.JTableHeader;
import javax.swing.text.JTextComponent;

import research.ch.cern.unicos.plugins.olproc.common.dto.TableDataStorage;
import research.ch.cern.unicos.plugins.olproc.common.view.components.tablebuttons.OlprocJTable;
import research.ch.cern.unicos.plugins.olproc.specviewer.dto.table.TableHeaderRow;
import research.ch.cern.unicos.plugins.olproc.specviewer.dto.table.TableHeaderRowEntry;
import research.ch.cern.unicos.ui.utils.JTableUtils;

/**
 * The specviewer table.
 *
 */
public class Table extends OlprocJTable implements TableDataStorage {

  /**
   * Keyed by model column index; a TreeMap keeps getTextFields() in column order whatever order
   * the fields were added in.
   */
  private final SortedMap<Integer, JTextComponent> textFields = new TreeMap<>();

  private transient List<List<String>> enumerationValues = new ArrayList<>();
  private List<Color> foregroundColorList = new ArrayList<>();
  private List<Color> backgroundColorList = new ArrayList<>();
  private List<String> headerList = new ArrayList<>();
  private List<Boolean> requiredList = new ArrayList<>();
  private List<Integer> columnWidth = new ArrayList<>();
  /**
   * Cells are stored as Point(row, column), so x holds the row and y the column. The set is only
   * consulted when there is no index column.
   */
  private Set<Point> uneditableCells = new LinkedHashSet<>();

  private final OlprocUndoManager undoManager;

  private final transient TableColumnAdjuster tableColumnAdjuster;

  private JPopupMenu popup;

  public Table() {
    addMouseListener(new MouseAdapter() {
      @Override
      public void mouseReleased(MouseEvent evt) {
        Table.this.showPopup(evt);
      }
    });

    // The first listener fires on undo with new and old values swapped, so listeners see the value
    // being restored as the new one; the second fires on redo in the normal order.
    undoManager = new OlprocUndoManager((edit -> {
      if (edit instanceof UndoCellEdit) {
        firePropertyChange("undoCellEdit", ((UndoCellEdit) edit).newValue,
                           ((UndoCellEdit) edit).oldValue);
      }

    }),
                                        (edit -> {
                                          if (edit instanceof UndoCellEdit) {
                                            firePropertyChange("undoCellEdit",
                                                               ((UndoCellEdit) edit).oldValue,
                                                               ((UndoCellEdit) edit).newValue);
                                          }

                                        }));

    UndoTableModel undoTableModel = new UndoTableModel();
    // The model must report its edits to the undo manager before it is installed, so that every
    // later cell change can be undone.
    undoTableModel.addUndoableEditListener(undoManager);

    setModel(undoTableModel);
    setDefaultRenderer(Object.class, new OlprocCellChangeColorRenderer());

    tableColumnAdjuster = new TableColumnAdjuster(this);
  }

  @Override
  public void addNewRow(Object... values) {
    if (hasIndexColumn()) {
      // An index-column table numbers a new row by the current row count, so rows get consecutive
      // order numbers starting where the table ends; the caller's first value is overwritten.
      values[0] = IndexColumn.getFormattedValue(getRowCount());
    }
    super.addNewRow(values);
  }

  @Override
  public void pasteCopiedRows(List<List<String>> copiedRows) {
    if (hasIndexColumn()) {
      // Copied rows are pasted in ascending order of their index text. Each copied row's order
      // number makes room by shifting every existing row at or above it up by one.
      copiedRows.sort(Comparator.comparing(l -> l.get(0)));

      for (int count = 0; count < copiedRows.size(); count++) {
        int copiedRowSortingOrder = IndexColumn.getValue(copiedRows.get(count));

        // The later copied rows move up by one from their own order numbers, as this copied row
        // takes a place at or below theirs.
        IntStream.range(count + 1, copiedRows.size())
                 .forEach(r -> copiedRows.get(r)
                                         .set(0,
                                              IndexColumn.getDisplayValue(IndexColumn.getValue(copiedRows.get(r)) + 1)));

        IntStream.range(0, getRowCount()).forEach(r -> {
          int rowSortingOrder = IndexColumn.getValue(getValueAt(r, 0));
          if (rowSortingOrder >= copiedRowSortingOrder) {
            increaseOrderNumber(r);
          }
        });
      }
    }
    super.pasteCopiedRows(copiedRows);
  }

  @Override
  public void moveRowUp() {
    if (hasIndexColumn() && isSortedBySortingColumn()) {

      // Only the first sort key is checked. Under an ascending sort the row above gets +1 and the
      // selected row gets -1, so the two order numbers trade places before the row moves.
      if (getRowSorter().getSortKeys().get(0).getSortOrder() == SortOrder.ASCENDING) {
        swapOrderNumber(getSelectedRow() - 1, getSelectedRow());

      }
      else if (getRowSorter().getSortKeys().get(0).getSortOrder() == SortOrder.DESCENDING) {
        // Under a descending sort the visual neighbours are reversed, so the increments are
        // swapped to keep the order numbers matching the new position.
        swapOrderNumber(getSelectedRow(), getSelectedRow() - 1);
      }

    }

    super.moveRowUp();
  }

  @Override
  public void moveRowDown() {
    if (hasIndexColumn() && isSortedBySortingColumn()) {

      // This mirrors moveRowUp. Ascending gives the selected row +1 and the row below -1.
      if (getRowSorter().getSortKeys().get(0).getSortOrder() == SortOrder.ASCENDING) {
        swapOrderNumber(getSelectedRow(), getSelectedRow() + 1);

      }
      else if (getRowSorter().getSortKeys().get(0).getSortOrder() == SortOrder.DESCENDING) {
        swapOrderNumber(getSelectedRow() + 1, getSelectedRow());
      }

    }

    super.moveRowDown();
  }

  @Override
  public void removeSelectedRows() {
    if (hasIndexColumn()) {
      // For each selected row, every row with a higher order number is shifted down by one, so the
      // numbering closes the gaps left by the removed rows. Because a shifted row can itself be
      // selected, later comparisons use the values already updated.
      IntStream.of(getSelectedRows()).forEach(sr -> {
        IntStream.range(0, getRowCount()).forEach(r -> {
          if (IndexColumn.getValue(getValueAt(r, 0)) > IndexColumn.getValue(getValueAt(sr, 0))) {
            decreaseOrderNumber(r);
          }
        });
      });
    }

    super.removeSelectedRows();
  }

  private boolean isSortedBySortingColumn() {
    // The table counts as sorted by the index only when the primary sort key is view column 0.
    return !getRowSorter().getSortKeys().isEmpty() && getRowSorter().getSortKeys().get(0).getColumn() == 0;
  }

  private void swapOrderNumber(int row1, int row2) {
    // The increment is applied before the decrement; both rows are then one step apart in the
    // opposite direction. For example, 3 and 4 become 4 and 3.
    increaseOrderNumber(row1);
    decreaseOrderNumber(row2);
  }

  private void increaseOrderNumber(int row) {
    setValueAt(IndexColumn.getFormattedValue(IndexColumn.getValue(getValueAt(row, 0)) + 1),
               row,
               0);
  }

  private void decreaseOrderNumber(int row) {
    setValueAt(IndexColumn.getFormattedValue(IndexColumn.getValue(getValueAt(row, 0)) - 1),
               row,
               0);
  }

  @Override
  public boolean isCellEditable(int row, int column) {
    if (hasIndexColumn()) {
      // With an index column, every cell except the index is editable, and uneditableCells is
      // ignored entirely.
      return column != 0;
    }

    return !uneditableCells.contains(new Point(row, column));
  }

  @Override
  protected JTableHeader createDefaultTableHeader() {
    return new GroupableTableHeader(this, columnModel);
  }

  private void showPopup(MouseEvent evt) {
    if (evt.isPopupTrigger()) {
      if (popup != null) {
        popup.show(this, evt.getX(), evt.getY());
      }
    }
  }

  public Action getUndoAction() {
    return undoManager.getUndoAction();
  }

  public Action getRedoAction() {
    return undoManager.getRedoAction();
  }

  public void hideNonRequiredColumns() {
    for (int i = 0; i < requiredList.size(); i++) {
      // The current width is saved before hiding, so it can be restored later; a width of 0 means
      // the column is already hidden and is not saved.
      saveColumnSize(i);
      if (!requiredList.get(i)) {
        hideColumn(i);
      }
    }
  }

  private void saveColumnSize(int i) {
    if (getColumnModel().getColumn(i).getWidth() != 0) {
      // columnWidth must already hold an entry for column i, as setColumns provides; otherwise set
      // throws.
      columnWidth.set(i, getColumnModel().getColumn(i).getWidth());
    }
  }

  /**
   * Hide empty columns
   */
  public void hideEmptyColumns() {
    int rowCount = getModel().getRowCount();

    for (int i = 0; i < requiredList.size(); i++) {
      saveColumnSize(i);
      boolean emptyColumn = true;
      for (int j = 0; j < rowCount; j++) {
        // A column counts as empty only if every row renders as an empty string. A table with no
        // rows therefore has all of its columns hidden.
        if (!getValueAt(j, i).toString().isEmpty()) {
          emptyColumn = false;
          break;
        }
      }
      if (emptyColumn) {
        hideColumn(i);
      }
    }
  }

  /**
   * Show all columns again, each with the width saved before it was hidden
   */
  public void showAllColumns() {
    for (int i = 0; i < columnWidth.size(); i++) {
      // The maximum width is reopened before the minimum (TableColumn's default of 15) so that the
      // saved width is not clamped to 0.
      getColumnModel().getColumn(i).setMaxWidth(Integer.MAX_VALUE);
      getColumnModel().getColumn(i).setMinWidth(15);
      getColumnModel().getColumn(i).setWidth(columnWidth.get(i));
      getColumnModel().getColumn(i).setPreferredWidth(columnWidth.get(i));
    }
  }

  private void hideColumn(int columnIndex) {
    // The minimum width is dropped to 0 before the maximum so that the later width settings are
    // not clamped back up.
    getColumnModel().getColumn(columnIndex).setMinWidth(0);
    getColumnModel().getColumn(columnIndex).setMaxWidth(0);
    getColumnModel().getColumn(columnIndex).setWidth(0);
    getColumnModel().getColumn(columnIndex).setPreferredWidth(0);
  }

  public void setPopup(JPopupMenu popup) {
    this.popup = popup;
  }

  /**
   * Define the visible columns of the table.
   *
   * @param tableHeaderRow contains the column headers and definitions
   */
  public void setColumns(TableHeaderRow tableHeaderRow) {
    // Every per-column list is rebuilt together so that index i in each list refers to model
    // column i.
    enumerationValues = new ArrayList<>();
    foregroundColorList = new ArrayList<>();
    backgroundColorList = new ArrayList<>();
    headerList = new ArrayList<>();
    requiredList = new ArrayList<>();
    columnWidth = new ArrayList<>();

    ColumnToolTip columnToolTip = new ColumnToolTip();
    // Column reordering is turned off because the per-column lists and tooltips are addressed by
    // position.
    getTableHeader().setReorderingAllowed(false);
    Arrays.stream(getTableHeader().getMouseMotionListeners())
          .filter(ColumnToolTip.class::isInstance)
          .forEach(getTableHeader()::removeMouseMotionListener);
    getTableHeader().addMouseMotionListener(columnToolTip);

    UndoTableModel tableModel = (UndoTableModel) getModel();
    // Clearing the columns and rows here also drops any existing data.
    tableModel.setColumnCount(0);
    tableModel.setRowCount(0);

    for (int i = 0; i < tableHeaderRow.getRowEntries().size(); i++) {
      TableHeaderRowEntry rowEntry = tableHeaderRow.getRowEntries().get(i);
      tableModel.addColumn(rowEntry.getAttributeName());
      headerList.add(rowEntry.getFullAttributeName());
      enumerationValues.add(rowEntry.getEnumValues());
      foregroundColorList.add(rowEntry.getForeground());
      backgroundColorList.add(rowEntry.getBackground());
      requiredList.add(rowEntry.isRequired());
      columnWidth.add(rowEntry.getColumnWidth());
      columnToolTip.set(i, rowEntry.getToolTipText());
    }

  }

  public void setHeader(String... pHeaderList) {
    // The result of Arrays.asList is fixed-size, so this header list cannot be grown later.
    headerList = Arrays.asList(pHeaderList);
  }

  public String getHeader(int pColumnIndex) {
    return headerList.get(pColumnIndex);
  }

  @Override
  public List<List<String>> getAllRows() {
    return JTableUtils.getAllRows(this);
  }

  /**
   * @param pColumnIndex the index of column from where the foreground color is retrieved
   * @return an {@link Optional} containing the foreground color
   */
  Optional<Color> getForegroundColor(int pColumnIndex) {
    return Optional.ofNullable(foregroundColorList.get(pColumnIndex));
  }

  /**
   * @param pColumnIndex the index of column from where the background color is retrieved
   * @return an {@link Optional} containing the background color
   */
  Optional<Color> getBackgroundColor(int pColumnIndex) {
    return Optional.ofNullable(backgroundColorList.get(pColumnIndex));
  }

  /**
   * Check if the attribute in the column is required
   *
   * @param pColumnIndex the index of the column from where the information is retrieved
   * @return true if the attribute is required
   */
  public boolean getRequired(int pColumnIndex) {
    // An index past the end reports false instead of throwing, which can happen before setColumns
    // has run.
    if (requiredList.size() <= pColumnIndex) {
      return false;
    }
    return requiredList.get(pColumnIndex);
  }

  /**
   * @param pColumnIndex the index of column from where the information is retrieved
   * @return the list of possible values in the column
   */
  public List<String> getEnumerationValue(int pColumnIndex) {
    return enumerationValues.get(pColumnIndex);
  }

  public void addColumnTextField(int columnIndex, JTextField jTextField) {
    textFields.put(columnIndex, jTextField);
  }

  public Collection<JTextComponent> getTextFields() {
    return textFields.values();
  }

  public void colorRow(String alias) {
    OlprocCellChangeColorRenderer renderer = (OlprocCellChangeColorRenderer) getDefaultRenderer(Object.class);
    Optional<Integer> rowId = JTableUtils.getRowIdForAlias(this, alias);
    rowId.ifPresent(renderer::markRow);
  }

  public void decolorRows() {
    OlprocCellChangeColorRenderer renderer = (OlprocCellChangeColorRenderer) getDefaultRenderer(Object.class);
    renderer.clearMarkedRows();
  }

  /**
   * Set if the cell specified will be editable or not
   *
   * @param row the row number of the wanted cell
   * @param column the column number of the wanted cell
   * @param editable set the editability
   */
  public void setCellEditable(int row, int column, boolean editable) {
    if (editable) {
      uneditableCells.remove(new Point(row, column));
    }
    else {
      uneditableCells.add(new Point(row, column));
    }

  }

  /**
   * Set if the cells in the specified block will be editable or not
   *
   * @param originRow the top left row of the cell block
   * @param originColumn the top left column of the cell block
   * @param targetRow the bottom right row of the cell block
   * @param targetColumn the bottom right column of the cell block
   * @param editable set the editability
   */
  public void setCellsEditable(int originRow, int originColumn, int targetRow, int targetColumn,
                               boolean editable) {
    for (int row = originRow; row <= targetRow; row++) {
      for (int column = originColumn; column <= targetColumn; column++) {
        setCellEditable(row, column, editable);
      }
    }

  }

  /**
   * @return true if the last row of the table is selected
   */
  public boolean isLastRowSelected() {
    // With no selection this is -1, which equals getRowCount() - 1 only when the table is empty.
    return getSelectedRow() == getRowCount() - 1;
  }

  /**
   * @return true if the first visible column in the table is the "#" column (the sorting column)
   */
  public boolean hasIndexColumn() {
    // Only view column 0 is checked, using the header text "#", after converting it to its model
    // column.
    return getColumnCount() > 0 && "#".equals(String.valueOf(
        getColumnModel().getColumn(convertColumnIndexToModel(0)).getHeaderValue()));
  }

  /**
   * @return true if table is sorted by the original sorting order (sorted by the sorting column)
   */
  public boolean isSortedByOriginalSortingOrder() {
    return isSortedBySortingColumn()
           && getRowSorter().getSortKeys().get(0).getSortOrder() == SortOrder.ASCENDING;
  }

  public void removeMetadata(List<List<String>> rows) {
    if (hasIndexColumn()) {
      // This drops the index cell from each row in place, and the caller's lists are modified.
      rows.forEach(r -> r.remove(0));
    }

  }

  public void adjustColumns() {
    tableColumnAdjuster.adjustColumns();
  }

}
