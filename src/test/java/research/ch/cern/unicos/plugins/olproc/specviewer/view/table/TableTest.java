/*
 * Tests Table only through its public methods. Each test table is built from a header row in which
 * the column name chooses the tooltip, enumeration, required flag and colours. The tests then
 * check several behaviours in turn. The "#" numbering is checked under add, paste, move and remove
 * with the view sorted by number. They also cover undo and redo with their property events, cell
 * locks, column queries, tooltips, colours and row marks, column hiding and fitting, and when the
 * popup is shown.
 */
package research.ch.cern.unicos.plugins.olproc.specviewer.view.table;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JPopupMenu;
import javax.swing.RowSorter;
import javax.swing.SortOrder;

import org.junit.jupiter.api.Test;

import research.ch.cern.unicos.plugins.olproc.specviewer.dto.table.AttributeName;
import research.ch.cern.unicos.plugins.olproc.specviewer.dto.table.TableHeaderRow;
import research.ch.cern.unicos.plugins.olproc.specviewer.dto.table.TableHeaderRowEntry;

class TableTest {

  /**
   * Only Name gets a column background and only Unit a foreground, so the renderer test can tell
   * them from the defaults.
   */
  private static final Color NAME_BACKGROUND = Color.CYAN;
  private static final Color UNIT_FOREGROUND = Color.RED;

  /**
   * A table with the columns "#", Name, Unit, Notes and the rows PUMP_1 bar, PUMP_2 degC and an
   * empty third row.
   */
  private static Table createTable(String... columnNames) {
    TableHeaderRow headerRow = new TableHeaderRow();
    for (String name : columnNames) {
      // The entry has full name "Full <name>" and tooltip "<name> tip", with enumeration values
      // only for Unit. "#" and Name are required, and every column is 75 wide. The names are
      // distinct, so no key is dropped.
      headerRow.addEntry(new TableHeaderRowEntry(new AttributeName(name, "Full " + name), name + " tip",
                                                 "Unit".equals(name) ? Arrays.asList("bar", "degC") : null,
                                                 "#".equals(name) || "Name".equals(name),
                                                 "Unit".equals(name) ? UNIT_FOREGROUND : null,
                                                 "Name".equals(name) ? NAME_BACKGROUND : null, 75),
                         name);
    }
    Table table = new Table();
    table.setColumns(headerRow);
    // Four cells are given for any column set. In a table with "#", the empty first cell becomes
    // the row number.
    table.addNewRow("", "PUMP_1", "bar", "");
    table.addNewRow("", "PUMP_2", "degC", "");
    // Four nulls give a row whose cells read as "" apart from its number.
    table.addNewRow(new Object[4]);
    return table;
  }

  private static Table createIndexedTable() {
    Table table = createTable("#", "Name", "Unit", "Notes");
    // Naming the third row lets every row be told apart in the move and remove tests.
    table.setValueAt("PUMP_3", 2, 1);
    // The view is sorted ascending by model column 0, the "#" number. A row appended at the
    // model's end can then show in the middle of the view.
    table.getRowSorter().setSortKeys(Collections.singletonList(new RowSorter.SortKey(0, SortOrder.ASCENDING)));
    return table;
  }

  /** The view's cells of one column, top to bottom. */
  private static List<Object> column(Table table, int column) {
    List<Object> cells = new ArrayList<>();
    for (int row = 0; row < table.getRowCount(); row++) {
      cells.add(table.getValueAt(row, column));
    }
    return cells;
  }

  private static List<String> copiedRow(String... cells) {
    return new ArrayList<>(Arrays.asList(cells));
  }

  @Test
  void addNewRowNumbersAfterTheLastRowAndFillsMissingCells() {
    Table table = createTable("#", "Name", "Unit", "Notes");

    // Rows are numbered from 1, and the numbers are stored as text.
    assertEquals(Arrays.asList("1", "2", "3"), column(table, 0));
    assertEquals(Arrays.asList("3", "", "", ""), table.getAllRows().get(2));
  }

  @Test
  void pastedRowTakesItsPlaceInTheNumbering() {
    Table table = createIndexedTable();

    // The copied row carries number 2. Afterwards PASTED is 2 and PUMP_2 and PUMP_3 move on to 3
    // and 4.
    table.pasteCopiedRows(new ArrayList<>(Collections.singletonList(copiedRow("2", "PASTED", "", ""))));

    assertEquals(Arrays.asList("1", "2", "3", "4"), column(table, 0));
    assertEquals(Arrays.asList("PUMP_1", "PASTED", "PUMP_2", "PUMP_3"), column(table, 1));

    // More copied rows than the table holds: each lands just before the row it was copied from.
    table = createIndexedTable();
    table.pasteCopiedRows(new ArrayList<>(Arrays.asList(copiedRow("1", "A", "", ""), copiedRow("2", "B", "", ""),
                                                        copiedRow("3", "C", "", ""), copiedRow("4", "D", "", ""))));

    // Seven rows result: the three originals between A to D. D was copied as 4, past the table's
    // three rows, and ends last.
    assertEquals(Arrays.asList("1", "2", "3", "4", "5", "6", "7"), column(table, 0));
    assertEquals(Arrays.asList("A", "PUMP_1", "B", "PUMP_2", "C", "PUMP_3", "D"), column(table, 1));
  }

  @Test
  void movedRowsKeepTheNumberingUnderAnIndexSort() {
    Table table = createIndexedTable();
    // View row 2 is PUMP_3, the last row.
    table.setRowSelectionInterval(2, 2);

    // The names trade places while the numbers stay 1, 2, 3 down the view. The selection follows
    // PUMP_3 up to view row 1.
    table.moveRowUp();
    assertEquals(Arrays.asList("PUMP_1", "PUMP_3", "PUMP_2"), column(table, 1));
    assertEquals(Arrays.asList("1", "2", "3"), column(table, 0));
    assertEquals(1, table.getSelectedRow());

    table.moveRowDown();
    assertEquals(Arrays.asList("PUMP_1", "PUMP_2", "PUMP_3"), column(table, 1));
    assertEquals(2, table.getSelectedRow());

    // A pasted row sits at the model's end but in the middle of the view.
    table.pasteCopiedRows(new ArrayList<>(Collections.singletonList(copiedRow("2", "PASTED", "", ""))));
    table.setRowSelectionInterval(1, 1);
    // The move swaps PASTED (model row 3) with PUMP_2 (model row 1), which are neighbours only in
    // the view.
    table.moveRowDown();
    assertEquals(Arrays.asList("PUMP_1", "PUMP_2", "PASTED", "PUMP_3"), column(table, 1));
    assertEquals(Arrays.asList("1", "2", "3", "4"), column(table, 0));
    assertEquals(2, table.getSelectedRow());
  }

  @Test
  void removingRowsClosesUpTheNumbering() {
    Table table = createIndexedTable();
    table.pasteCopiedRows(new ArrayList<>(Collections.singletonList(copiedRow("2", "PASTED", "", ""))));
    // View rows 1 and 2 hold PASTED and PUMP_2.
    table.setRowSelectionInterval(1, 2);

    table.removeSelectedRows();

    assertEquals(Arrays.asList("PUMP_1", "PUMP_3"), column(table, 1));
    // PUMP_3, numbered 4 before, is renumbered 2 once the two rows above it are gone.
    assertEquals(Arrays.asList("1", "2"), column(table, 0));
  }

  @Test
  void allRowsWithoutTheIndexCell() {
    Table table = createTable("#", "Name", "Unit", "Notes");

    List<List<String>> rows = table.getAllRows();
    // getAllRows includes the "#" cell as text.
    assertEquals(Arrays.asList("1", "PUMP_1", "bar", ""), rows.get(0));
    // The "#" cell is removed from each row of the given list in place.
    table.removeMetadata(rows);

    assertEquals(Arrays.asList(Arrays.asList("PUMP_1", "bar", ""), Arrays.asList("PUMP_2", "degC", ""),
                               Arrays.asList("", "", "")),
                 rows);
  }

  @Test
  void undoAndRedoRestoreCellEditsAndTellListeners() {
    Table table = createTable("#", "Name", "Unit", "Notes");
    List<Object[]> events = new ArrayList<>();
    // Undo and redo fire "undoCellEdit" with the cell's value before and after that step.
    table.addPropertyChangeListener("undoCellEdit",
                                    e -> events.add(new Object[] { e.getOldValue(), e.getNewValue() }));
    table.setValueAt("PUMP_A", 0, 1);
    table.setValueAt("mbar", 0, 2);

    // The undo action ignores its event, so null is passed. Two undos take back mbar first, then
    // PUMP_A.
    table.getUndoAction().actionPerformed(null);
    table.getUndoAction().actionPerformed(null);
    assertEquals(Arrays.asList("1", "PUMP_1", "bar", ""), table.getAllRows().get(0));

    // The redo re-applies only the first undone change, the Name edit, and Unit stays bar.
    table.getRedoAction().actionPerformed(null);
    assertEquals(Arrays.asList("1", "PUMP_A", "bar", ""), table.getAllRows().get(0));

    // There are three events: two undos and one redo. The first event goes from mbar back to bar.
    assertEquals(3, events.size());
    assertArrayEquals(new Object[] { "mbar", "bar" }, events.get(0));
    assertArrayEquals(new Object[] { "PUMP_A", "PUMP_1" }, events.get(1));
    assertArrayEquals(new Object[] { "PUMP_1", "PUMP_A" }, events.get(2));
  }

  @Test
  void lockedCellsAreNotEditable() {
    Table plain = createTable("Name", "Unit");
    // Without a "#" column the cells land on the columns as given, so column 1 shows the second
    // cell, and the fourth cell is dropped.
    assertEquals(Arrays.asList("PUMP_1", "PUMP_2", ""), column(plain, 1));

    // The block lock covers cell (0, 1). Unlocking (1, 1) afterwards shows that a single-cell call
    // overrides the block, and row 2 stays outside it.
    plain.setCellsEditable(0, 0, 1, 1, false);
    plain.setCellEditable(1, 1, true);
    assertFalse(plain.isCellEditable(0, 1));
    assertTrue(plain.isCellEditable(1, 1));
    assertTrue(plain.isCellEditable(2, 0));

    Table indexed = createTable("#", "Name");
    // The "#" cell is never editable. The lock given as (0, 1) leaves view cell (0, 1) editable.
    indexed.setCellEditable(0, 1, false);
    assertFalse(indexed.isCellEditable(0, 0));
    assertTrue(indexed.isCellEditable(0, 1));
  }

  @Test
  void columnsAnswerFromTheHeaderRow() {
    Table table = createTable("#", "Name", "Unit", "Notes");

    assertEquals("Name", table.getColumnName(1));
    // getColumnName gives the short name and getHeader the full one.
    assertEquals("Full Name", table.getHeader(1));
    assertTrue(table.getRequired(1));
    assertFalse(table.getRequired(2));
    // A column past the end, such as 9, reads as not required instead of failing.
    assertFalse(table.getRequired(9));
    assertEquals(Arrays.asList("bar", "degC"), table.getEnumerationValue(2));

    // With 75-pixel columns, x = 100 falls in the second column, Name, whose tip then becomes the
    // header's tooltip.
    table.getTableHeader().dispatchEvent(new MouseEvent(table.getTableHeader(), MouseEvent.MOUSE_MOVED, 0, 0,
                                                        100, 5, 0, false));
    assertEquals("Name tip", table.getTableHeader().getToolTipText());
  }

  private static Color background(Table table, int row, int column) {
    // prepareRenderer applies the cell renderer as painting would, selection included.
    return table.prepareRenderer(table.getCellRenderer(row, column), row, column).getBackground();
  }

  @Test
  void cellsTakeColumnColoursAndRowMarks() {
    Table table = createTable("#", "Name", "Unit", "Notes");

    assertEquals(NAME_BACKGROUND, background(table, 0, 1));
    assertEquals(UNIT_FOREGROUND, table.prepareRenderer(table.getCellRenderer(0, 2), 0, 2).getForeground());

    // Unit has no column background, so the table's own background is read here.
    Color unmarked = background(table, 1, 2);
    // An alias no cell holds marks nothing.
    table.colorRow("NO_SUCH_ALIAS");
    assertEquals(unmarked, background(table, 1, 2));

    // PUMP_2 is model row 1. Its Unit cell now differs from the same cell in unmarked row 0.
    table.colorRow("PUMP_2");
    assertNotEquals(background(table, 0, 2), background(table, 1, 2));

    table.decolorRows();
    assertEquals(unmarked, background(table, 1, 2));
  }

  @Test
  void hiddenColumnsAreShownAgain() {
    Table table = createTable("#", "Name", "Unit", "Notes");

    // Columns not required, Unit and Notes, shrink to 0. Name keeps its width of 75.
    table.hideNonRequiredColumns();
    assertEquals(75, table.getColumnModel().getColumn(1).getWidth());
    assertEquals(0, table.getColumnModel().getColumn(2).getWidth());
    assertEquals(0, table.getColumnModel().getColumn(3).getWidth());

    // Every column returns to its header entry's width of 75.
    table.showAllColumns();
    for (int column = 0; column < 4; column++) {
      assertEquals(75, table.getColumnModel().getColumn(column).getWidth());
    }

    // Notes holds only empty cells and is hidden. Unit holds values and keeps 75.
    table.hideEmptyColumns();
    assertEquals(75, table.getColumnModel().getColumn(2).getWidth());
    assertEquals(0, table.getColumnModel().getColumn(3).getWidth());
  }

  @Test
  void adjustColumnsWidensToALongValue() {
    Table table = createTable("#", "Name", "Unit", "Notes");
    table.adjustColumns();
    int width = table.getColumnModel().getColumn(1).getPreferredWidth();

    // The long value is in the Name column, so the fit must widen it.
    table.setValueAt("A_MUCH_LONGER_PUMP_NAME_THAN_ANY_OTHER", 0, 1);
    table.adjustColumns();

    assertTrue(table.getColumnModel().getColumn(1).getPreferredWidth() > width);
  }

  @Test
  void popupShowsOnAPopupTriggerOnly() {
    Table table = createTable("#", "Name");
    List<Component> shownOn = new ArrayList<>();
    JPopupMenu popup = new JPopupMenu() {
      // Recording the invoker instead of opening a window lets the test check for the popup
      // without showing anything.
      @Override
      public void show(Component invoker, int x, int y) {
        shownOn.add(invoker);
      }
    };

    // A popup trigger arriving before any popup is set shows nothing and raises no error.
    table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1, true, MouseEvent.BUTTON3));
    table.setPopup(popup);
    // A left click that is not a popup trigger does not show the popup.
    table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1));
    assertTrue(shownOn.isEmpty());

    // A popup trigger shows the popup with the table itself as invoker.
    table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1, true, MouseEvent.BUTTON3));
    assertEquals(Collections.singletonList(table), shownOn);
  }

}
