/*
 * Pairs a Swing TableColumn with the TableHeaderRowEntry that holds that column's attribute name,
 * tooltip, required flag, colours, width and allowed values.
 */
package research.ch.cern.unicos.plugins.olproc.specviewer.dto.table;

import javax.swing.table.TableColumn;

public class TableColumnDTO {

	private final TableColumn tableColumn;
	private final TableHeaderRowEntry tableHeaderRowEntry;

	public TableColumnDTO(final TableColumn tableColumn, final TableHeaderRowEntry tableHeaderRowEntry) {
		this.tableColumn = tableColumn;
		this.tableHeaderRowEntry = tableHeaderRowEntry;
	}

	public TableColumn getTableColumn() {
		return tableColumn;
	}

	public TableHeaderRowEntry getTableHeaderRowEntry() {
		return tableHeaderRowEntry;
	}
}
