/*
 * Declares what a spec viewer screen offers its presenter: adding, removing, moving and pasting
 * rows, hiding and showing columns, sheet navigation, undo/redo, search dialogs, button state
 * updates and colouring instance rows. It also gives access to its tables, its active table and
 * its selected device type.
 */
package research.ch.cern.unicos.plugins.olproc.specviewer.view;

import java.awt.event.ActionEvent;
import java.util.List;

import research.ch.cern.unicos.plugins.olproc.common.dto.ButtonTableStatusDTO;
import research.ch.cern.unicos.plugins.olproc.common.dto.CopiedDataDTO;
import research.ch.cern.unicos.plugins.olproc.common.dto.RowsToColorDTO;
import research.ch.cern.unicos.plugins.olproc.common.dto.TableDataStorage;
import research.ch.cern.unicos.plugins.olproc.common.view.IOlprocView;
import research.ch.cern.unicos.plugins.olproc.specviewer.view.table.Table;

public interface ISpecViewerViewBase extends IOlprocView {

	void addEmptyRow();

	void removeSelectedRow();

	void moveRowsUp();

	void moveRowsDown();

	void hideNonRequiredColumns();

	void hideEmptyColumns();

	void showAllColumns();

	void goToSheet(final String sheetName);

	void deselectMarkedRows();

	List<Table> getTables();

	void redo(final ActionEvent event);

	void undo(final ActionEvent event);

	/**
	 * Takes tab, row and column indices, the same triple that SearchDTO carries.
	 */
	void setSelectedRowInSpec(final int tab, final int row, final int col);

	void showSearchInputTextDialog(final String searchText, final boolean caseSensitive);

	void confirmSearchLoop(final String searchText, final boolean caseSensitive);

	TableDataStorage getActiveTable();

	void updateButtons(final ButtonTableStatusDTO buttonStatus);

	/**
	 * Receives data that has already been copied, as a CopiedDataDTO, whereas the presenter's
	 * pasteRows takes only the view.
	 */
	void pasteRows(final CopiedDataDTO copiedData);

	void colorInstances(final List<RowsToColorDTO> rowsToColor);

	String getSelectedDeviceType();

	String showSpecBrowseDialog(final String title, final String initialPath);
}
