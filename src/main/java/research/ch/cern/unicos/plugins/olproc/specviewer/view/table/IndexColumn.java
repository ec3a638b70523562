package research.ch.cern.unicos.plugins.olproc.specviewer.view.table;

import java.util.List;

/**
 * Reads and writes the "#" cell. The number shown counts from 1, the value read back from 0.
 */
final class IndexColumn {

  private IndexColumn() {
  }

  static int getValue(Object cell) {
    // " 3 " gives 2; text that is not a number throws NumberFormatException.
    return Integer.parseInt(String.valueOf(cell).trim()) - 1;
  }

  /**
   * @param row a row's cell texts, the "#" cell first
   */
  static int getValue(List<String> row) {
    return getValue(row.get(0));
  }

  static String getFormattedValue(int value) {
    // 0 gives "1".
    return String.valueOf(value + 1);
  }

  static String getDisplayValue(int value) {
    return getFormattedValue(value);
  }

}
