// Stand-in for the UNICOS UI utilities library's table helpers, which are not available here:
// only the members that Table calls.
package research.ch.cern.unicos.ui.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.swing.JTable;
import javax.swing.table.TableModel;

public final class JTableUtils {

	private JTableUtils() {
	}

	/**
	 * Every model row of the table, each cell as its text ("" for null).
	 */
	public static List<List<String>> getAllRows(final JTable table) {
		final TableModel model = table.getModel();
		final List<List<String>> rows = new ArrayList<>();
		for (int row = 0; row < model.getRowCount(); row++) {
			final List<String> cells = new ArrayList<>();
			for (int column = 0; column < model.getColumnCount(); column++) {
				cells.add(getText(model, row, column));
			}
			rows.add(cells);
		}
		return rows;
	}

	/**
	 * The first model row holding a cell whose text equals alias; empty when no row does.
	 */
	public static Optional<Integer> getRowIdForAlias(final JTable table, final String alias) {
		final TableModel model = table.getModel();
		for (int row = 0; row < model.getRowCount(); row++) {
			for (int column = 0; column < model.getColumnCount(); column++) {
				if (getText(model, row, column).equals(alias)) {
					return Optional.of(row);
				}
			}
		}
		return Optional.empty();
	}

	private static String getText(final TableModel model, final int row, final int column) {
		final Object value = model.getValueAt(row, column);
		return value == null ? "" : value.toString();
	}
}
