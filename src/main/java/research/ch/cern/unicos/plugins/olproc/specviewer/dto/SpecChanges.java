/*
 * Wraps a list of spec change records and flattens each one into a plain Object array.
 */
package research.ch.cern.unicos.plugins.olproc.specviewer.dto;

import java.util.ArrayList;
import java.util.List;

import research.ch.cern.unicos.utilities.ISpecChange;

public class SpecChanges {

	private final List<ISpecChange> changesList;

	public SpecChanges(final List<ISpecChange> changesList) {
		this.changesList = changesList;
	}

	/**
	 * Each array has six cells in fixed order: date, user, comments, version, HTML label and HTML
	 * link. Output order follows the input list, and an empty list gives an empty result.
	 */
	public List<Object[]> getAsRaw() {
		final List<Object[]> raw = new ArrayList<>(changesList.size());
		for (final ISpecChange specChange : changesList) {
			final Object[] convertedToRaw = {
					specChange.getDate(), specChange.getUser(), specChange.getComments(), specChange.getVersion(), specChange.getHtmlLabel(), specChange.getHtmlLink()
			};
			raw.add(convertedToRaw);
		}
		return raw;
	}
}
