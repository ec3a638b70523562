/*
 * Pairs a short and a full form of an attribute name. Its getters are package-private, so code
 * outside this package reads them through TableHeaderRowEntry.
 */
package research.ch.cern.unicos.plugins.olproc.specviewer.dto.table;

public class AttributeName {

	private final String simpleAttributeName;
	private final String fullAttributeName;

	public AttributeName(final String simpleAttributeName, final String fullAttributeName) {
		this.simpleAttributeName = simpleAttributeName;
		this.fullAttributeName = fullAttributeName;
	}

	String getSimpleAttributeName() {
		return simpleAttributeName;
	}

	String getFullAttributeName() {
		return fullAttributeName;
	}

}
