// Stand-in for the UNICOS utilities library's spec change type, which is not available here:
// only the members that SpecChanges calls.
package research.ch.cern.unicos.utilities;

/**
 * One entry of a spec's change history.
 */
public interface ISpecChange {

	String getDate();

	String getUser();

	String getComments();

	String getVersion();

	String getHtmlLabel();

	String getHtmlLink();
}
