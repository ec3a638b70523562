/*
 * Collects one header row's entries in insertion order and drops repeats according to a key that
 * the caller supplies.
 */
package research.ch.cern.unicos.plugins.olproc.specviewer.dto.table;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TableHeaderRow {

	private final List<TableHeaderRowEntry> rowEntries = new ArrayList<>();
	private final Set<String> containedEntriesKeys = new HashSet<>();

	/**
	 * An entry is added only the first time its key is seen, except that keys ending in ':' are
	 * added every time. For example, the keys "A", "A", "B:", "B:" add three entries: the first A
	 * and both B: entries. The key is recorded in either case.
	 */
	public void addEntry(final TableHeaderRowEntry entry, final String columnLengthKey) {
		if (!containedEntriesKeys.contains(columnLengthKey) || columnLengthKey.endsWith(":")) {
			rowEntries.add(entry);
		}
		containedEntriesKeys.add(columnLengthKey);
	}

	public List<TableHeaderRowEntry> getRowEntries() {
		return rowEntries;
	}
}
