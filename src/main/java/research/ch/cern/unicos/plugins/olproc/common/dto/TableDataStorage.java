package research.ch.cern.unicos.plugins.olproc.common.dto;

import java.util.List;

/**
 * Holds table rows, each inner list one row's cell texts.
 */
public interface TableDataStorage {

	List<List<String>> getAllRows();
}
