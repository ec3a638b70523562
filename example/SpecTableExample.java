/*
 * Builds a three-column spec table for one device type and shows it in a window. It first
 * describes the columns as a header row, then builds the device data, starting with two rows and
 * appending a third. On the Swing event thread it then makes a Table from that header row and
 * fills it row by row. It adds undo and redo to a right-click menu, marks the PUMP_2 row, and puts
 * the table in a frame.
 */
import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import research.ch.cern.unicos.plugins.olproc.specviewer.dto.DeviceInstancesData;
import research.ch.cern.unicos.plugins.olproc.specviewer.dto.table.AttributeName;
import research.ch.cern.unicos.plugins.olproc.specviewer.dto.table.TableHeader;
import research.ch.cern.unicos.plugins.olproc.specviewer.dto.table.TableHeaderRow;
import research.ch.cern.unicos.plugins.olproc.specviewer.dto.table.TableHeaderRowEntry;
import research.ch.cern.unicos.plugins.olproc.specviewer.view.table.Table;

/**
 * Shows a device type's rows in a spec viewer table, with undo and redo on a right click and one
 * row marked. Run after the build: java -cp target/classes example/SpecTableExample.java
 */
public class SpecTableExample {

	public static void main(final String[] args) {
		final TableHeaderRow headerRow = new TableHeaderRow();
		// The entry's arguments after the name are its tooltip, enumeration values, required flag,
		// foreground, background and width. The "#" column holds the row number the table writes
		// itself.
		headerRow.addEntry(new TableHeaderRowEntry(new AttributeName("#", "#"), "Row number", null, true, null, null, 40), "#");
		headerRow.addEntry(new TableHeaderRowEntry(new AttributeName("Name", "DeviceIdentification:Name"), "Device name",
			null, true, null, new Color(220, 235, 255), 150), "Name");
		// Unit alone offers fixed values and a blue text colour, while Name alone has a column
		// background.
		headerRow.addEntry(new TableHeaderRowEntry(new AttributeName("Unit", "SCADADeviceGraphics:Unit"), "Engineering unit",
			Arrays.asList("bar", "degC"), false, Color.BLUE, null, 80), "Unit");
		final TableHeader header = new TableHeader(1);
		// The header has no row added, so the row read back below for the columns is the one set
		// here.
		header.setFinalRow(headerRow);

		final List<List<String>> rows = new ArrayList<>();
		// The first cell is left empty for the "#" column, which the table fills with 1, 2, 3 as
		// rows are added.
		rows.add(Arrays.asList("", "PUMP_1", "bar"));
		rows.add(Arrays.asList("", "PUMP_2", "degC"));
		final DeviceInstancesData data = new DeviceInstancesData("AnalogInput", "Analog inputs", rows, header);
		// After this the device has three rows, and VALVE_1 is numbered 3.
		data.addRowsData(Arrays.asList(Arrays.asList("", "VALVE_1", "bar")));

		// Swing components are built and shown on the event dispatch thread.
		SwingUtilities.invokeLater(() -> {
			final Table table = new Table();
			table.setColumns(data.getTableHeader().get(0));
			data.getInstancesData().forEach(row -> table.addNewRow(row.toArray()));

			final JPopupMenu popup = new JPopupMenu();
			popup.add(table.getUndoAction());
			popup.add(table.getRedoAction());
			table.setPopup(popup);
			// The row holding PUMP_2 is painted with the marked-row background while it is not
			// selected.
			table.colorRow("PUMP_2");

			final JFrame frame = new JFrame(data.getDeviceDescription());
			// Closing the window ends the program.
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.add(new JScrollPane(table));
			frame.setSize(500, 200);
			frame.setVisible(true);
		});
	}
}
