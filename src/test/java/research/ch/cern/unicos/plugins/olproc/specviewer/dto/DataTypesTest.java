/*
 * JUnit tests of the spec viewer data types. They check that each spec change becomes six values
 * in a fixed order and how a header row treats repeated keys. They also check that a header
 * answers indexes past its added rows with its final row, and that device data appends rows.
 */
package research.ch.cern.unicos.plugins.olproc.specviewer.dto;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

import research.ch.cern.unicos.plugins.olproc.specviewer.dto.table.AttributeName;
import research.ch.cern.unicos.plugins.olproc.specviewer.dto.table.TableHeader;
import research.ch.cern.unicos.plugins.olproc.specviewer.dto.table.TableHeaderRow;
import research.ch.cern.unicos.plugins.olproc.specviewer.dto.table.TableHeaderRowEntry;
import research.ch.cern.unicos.utilities.ISpecChange;

class DataTypesTest {

	private static TableHeaderRowEntry entry(final String name) {
		// Name and full name are the same. The entry has an empty tooltip, no enumeration, is not
		// required, has no colours and a width of 75.
		return new TableHeaderRowEntry(new AttributeName(name, name), "", null, false, null, null, 75);
	}

	@Test
	void specChangesGiveSixSlotRowsInOrder() {
		// Each getter returns distinct text, so the assertion below shows which getter fills which
		// slot.
		final ISpecChange change = new ISpecChange() {
			public String getDate() {
				return "2026-01-02";
			}

			public String getUser() {
				return "user";
			}

			public String getComments() {
				return "comments";
			}

			public String getVersion() {
				return "1.2";
			}

			public String getHtmlLabel() {
				return "label";
			}

			public String getHtmlLink() {
				return "link";
			}
		};

		final List<Object[]> raw = new SpecChanges(Collections.singletonList(change)).getAsRaw();

		assertEquals(1, raw.size());
		// The slot order is date, user, comments, version, label, link.
		assertArrayEquals(new Object[] { "2026-01-02", "user", "comments", "1.2", "label", "link" }, raw.get(0));
	}

	@Test
	void headerRowDropsRepeatedKeysUnlessTheyEndInAColon() {
		final TableHeaderRow row = new TableHeaderRow();
		row.addEntry(entry("A"), "key");
		// B repeats "key" and is dropped, so A keeps its place.
		row.addEntry(entry("B"), "key");
		row.addEntry(entry("C"), "group:");
		// Keys ending in a colon are never treated as repeats, so both C and D are kept. The row
		// holds A, C, D.
		row.addEntry(entry("D"), "group:");

		assertEquals(3, row.getRowEntries().size());
		assertEquals("A", row.getRowEntries().get(0).getAttributeName());
		assertEquals("D", row.getRowEntries().get(2).getAttributeName());
	}

	@Test
	void headerFallsBackToTheFinalRow() {
		final TableHeader header = new TableHeader(2);
		final TableHeaderRow first = new TableHeaderRow();
		final TableHeaderRow last = new TableHeaderRow();
		header.addRow(first);
		header.setFinalRow(last);

		// The added row answers index 0. Index 1 and any index past it, such as 5, give the final
		// row.
		assertSame(first, header.get(0));
		assertSame(last, header.get(1));
		assertSame(last, header.get(5));
	}

	@Test
	void deviceInstancesDataAppendsRows() {
		// The rows are given in a mutable list. After the append, getInstancesData lists PUMP_1
		// first and PUMP_2 second.
		final DeviceInstancesData data = new DeviceInstancesData("PUMP", "Pumps",
			new ArrayList<>(Collections.singletonList(Arrays.asList("1", "PUMP_1"))), new TableHeader(1));

		data.addRowsData(Collections.singletonList(Arrays.asList("2", "PUMP_2")));

		assertEquals(2, data.getInstancesCount());
		assertEquals(Arrays.asList("2", "PUMP_2"), data.getInstancesData().get(1));
	}
}
