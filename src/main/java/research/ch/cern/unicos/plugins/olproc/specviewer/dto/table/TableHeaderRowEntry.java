/*
 * Describes one header cell: the attribute name in short and full forms, a tooltip, a required
 * flag, foreground and background colours, a column width and a list of allowed values. Every
 * field is fixed at construction except the allowed values, which setEnumValues can replace later.
 */
package research.ch.cern.unicos.plugins.olproc.specviewer.dto.table;

import java.awt.Color;
import java.util.List;

public class TableHeaderRowEntry {

	private final AttributeName attributeName;
	private final String toolTipText;
	private final boolean required;
	private final Color foreground;
	private final Color background;
	private final int columnWidth;
	private List<String> enumValues;

	public TableHeaderRowEntry(final AttributeName attributeName, final String toolTipText,
		final List<String> enumValues, final boolean required, final Color foreground,
		final Color background, final int columnWidth) {

		this.attributeName = attributeName;
		this.toolTipText = toolTipText;
		this.enumValues = enumValues;
		this.required = required;
		this.foreground = foreground;
		this.background = background;
		this.columnWidth = columnWidth;
	}

	/**
	 * Returns the short form of the name; getFullAttributeName gives the full form, and both are
	 * read through AttributeName's package-private getters.
	 */
	public String getAttributeName() {
		return attributeName.getSimpleAttributeName();
	}

	public String getToolTipText() {
		return toolTipText;
	}

	public List<String> getEnumValues() {
		return enumValues;
	}

	/**
	 * Stores the reference it is given, so the entry and the caller share that list.
	 */
	public void setEnumValues(final List<String> enumValues) {
		this.enumValues = enumValues;
	}

	public boolean isRequired() {
		return required;
	}

	public Color getForeground() {
		return foreground;
	}

	public Color getBackground() {
		return background;
	}

	public int getColumnWidth() {
		return columnWidth;
	}

	public String getFullAttributeName() {
		return attributeName.getFullAttributeName();
	}
}
