/*
 * Carries a search position as tab, row and column indices together with the tables to search; it
 * is the type the presenter's findDataInSpecRequested takes.
 */
package research.ch.cern.unicos.plugins.olproc.specviewer.dto;

import java.util.List;

import research.ch.cern.unicos.plugins.olproc.specviewer.view.table.Table;

public class SearchDTO {

	private final int tab;
	private final int row;
	private final int col;
	private final List<Table> data;

	public SearchDTO(final int tab, final int row, final int col, final List<Table> data) {
		this.tab = tab;
		this.row = row;
		this.col = col;
		this.data = data;
	}

	public int getTab() {
		return tab;
	}

	public int getRow() {
		return row;
	}

	public int getCol() {
		return col;
	}

	public List<Table> getData() {
		return data;
	}
}
