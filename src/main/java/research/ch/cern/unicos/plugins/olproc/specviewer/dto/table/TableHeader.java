/*
 * Describes a header that can span several rows: an ordered list of header rows, a final row that
 * is set separately, and a header size fixed at construction.
 */
package research.ch.cern.unicos.plugins.olproc.specviewer.dto.table;

import java.util.ArrayList;
import java.util.List;

public class TableHeader {

	private final List<TableHeaderRow> headerRows = new ArrayList<>();
	private final int headerSize;
	private TableHeaderRow finalRow;

	public TableHeader(final int headerSize) {
		this.headerSize = headerSize;
	}

	public void addRow(final TableHeaderRow row) {
		headerRows.add(row);
	}

	public List<TableHeaderRow> getHeaderRows() {
		return headerRows;
	}

	/**
	 * Indices past the stored rows fall back to the final row. For example, with two rows added,
	 * get(0) and get(1) return them and get(5) returns the final row, which stays null until
	 * setFinalRow is called. A negative index reaches List.get and throws.
	 */
	public TableHeaderRow get(final int x) {
		if (x < getHeaderRows().size()) {
			return getHeaderRows().get(x);
		}
		return getFinalRow();
	}

	public TableHeaderRow getFinalRow() {
		return finalRow;
	}

	public void setFinalRow(final TableHeaderRow finalRow) {
		this.finalRow = finalRow;
	}

	public int getHeaderSize() {
		return headerSize;
	}
}
