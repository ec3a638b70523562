/*
 * Declares the presenter operations behind a spec viewer screen: row editing and moving, column
 * visibility, sheet navigation, undo/redo, search, and assigning selected instances to DIP, recipe
 * and CMW configurations. Every method receives the view it acts on as a parameter; the interface
 * does not store a view. Many operations share their name with a method on ISpecViewerViewBase,
 * which offers the matching screen-side action.
 */
package research.ch.cern.unicos.plugins.olproc.specviewer.presenter;

import java.awt.event.ActionEvent;
import java.util.List;

import research.ch.cern.unicos.plugins.olproc.common.dto.InstanceIdentifier;
import research.ch.cern.unicos.plugins.olproc.common.dto.RowsToColorDTO;
import research.ch.cern.unicos.plugins.olproc.common.presenter.IAbstractResourcesAwarePresenter;
import research.ch.cern.unicos.plugins.olproc.specviewer.dto.SearchDTO;
import research.ch.cern.unicos.plugins.olproc.specviewer.view.ISpecViewerViewBase;
import research.ch.cern.unicos.plugins.olproc.specviewer.view.table.Table;

public interface ISpecViewerPresenterBase extends IAbstractResourcesAwarePresenter {

	void updateButtons(final ISpecViewerViewBase view);

	void addRow(final ISpecViewerViewBase view);

	void removeRows(final ISpecViewerViewBase view);

	void pasteRows(final ISpecViewerViewBase view);

	void upClicked(final ISpecViewerViewBase view);

	void downClicked(final ISpecViewerViewBase view);

	void hideNonRequiredColumns(final ISpecViewerViewBase view);

	void hideEmptyColumns(final ISpecViewerViewBase view);

	void showAllColumns(final ISpecViewerViewBase view);

	void goToSheet(final String sheetName, final ISpecViewerViewBase view);

	void deselectMarkedRows(final ISpecViewerViewBase view);

	List<Table> getTables(final ISpecViewerViewBase view);

	/**
	 * Undo and redo pass along the triggering ActionEvent, the same argument that the view's undo
	 * and redo take.
	 */
	void undo(final ActionEvent event, final ISpecViewerViewBase view);

	void redo(final ActionEvent event, final ISpecViewerViewBase view);

	/**
	 * searchDto gives the starting tab, row and column and the tables to scan. The view's
	 * setSelectedRowInSpec takes the same index triple, and its search input dialog and loop
	 * confirmation take the same text and case flag.
	 */
	void findDataInSpecRequested(final SearchDTO searchDto, final ISpecViewerViewBase view, final String searchText,
		final boolean caseSensitive);

	List<InstanceIdentifier> getSelectedInstances(final ISpecViewerViewBase view);

	/**
	 * The three alias getters return RowsToColorDTO lists, which is the type the view's
	 * colorInstances accepts.
	 */
	List<RowsToColorDTO> getRecipesAliases(final ISpecViewerViewBase view);

	List<RowsToColorDTO> getCmwAliases(final ISpecViewerViewBase view);

	List<RowsToColorDTO> getDipAliases(final ISpecViewerViewBase view);

	void addSelectedInstancesToDip(final ISpecViewerViewBase view, final String configuration);

	/**
	 * Each get...Configurations method takes a device type string, the kind of value the view's
	 * getSelectedDeviceType returns. The add...SelectedInstances methods take a single
	 * configuration string.
	 */
	List<String> getDipConfigurations(final ISpecViewerViewBase view, final String deviceType);

	List<String> getRecipesConfigurations(final ISpecViewerViewBase view, final String deviceType);

	void addSelectedInstancesToRecipes(final ISpecViewerViewBase view, final String configuration);

	List<String> getCmwConfigurations(final ISpecViewerViewBase view, final String deviceType);

	void addSelectedInstancesToCmw(final ISpecViewerViewBase view, final String configuration);
}
