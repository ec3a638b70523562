/*
 * Holds one device type's instance table: its name, description, rows of cell strings and the
 * header describing the columns. Equality and hashing use only the device name, so two objects
 * with the same name but different rows compare equal and count as one key in a set or map.
 */
package research.ch.cern.unicos.plugins.olproc.specviewer.dto;

import java.util.List;
import java.util.Objects;

import research.ch.cern.unicos.plugins.olproc.specviewer.dto.table.TableHeader;

public class DeviceInstancesData {

	private final String deviceName;
	private final String deviceDescription;
	private final List<List<String>> instancesData;
	private final TableHeader tableHeader;

	public DeviceInstancesData(final String deviceName, final String deviceDescription, final List<List<String>> instancesData, final TableHeader tableHeader) {
		this.deviceName = deviceName;
		this.deviceDescription = deviceDescription;
		this.instancesData = instancesData;
		this.tableHeader = tableHeader;
	}

	public List<List<String>> getInstancesData() {
		return instancesData;
	}

	/**
	 * Counts rows (instances), not columns.
	 */
	public int getInstancesCount() {
		return getInstancesData().size();
	}

	public TableHeader getTableHeader() {
		return tableHeader;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public String getDeviceDescription() {
		return deviceDescription;
	}

	/**
	 * Appends to the very list given to the constructor, so that list must accept additions, and
	 * the caller's list object grows as well.
	 */
	public void addRowsData(final List<List<String>> addition) {
		getInstancesData().addAll(addition);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		final DeviceInstancesData that = (DeviceInstancesData) o;
		return Objects.equals(getDeviceName(), that.getDeviceName());
	}

	@Override
	public int hashCode() {
		return Objects.hash(getDeviceName());
	}
}
