/*
 * Records one cell change by model row and column and plays it back on the model. Undo writes the
 * old value and redo the new one, both through the setter that records no new edit.
 */
package research.ch.cern.unicos.plugins.olproc.specviewer.view.table;

import javax.swing.undo.AbstractUndoableEdit;

/**
 * One cell change of an {@link UndoTableModel}, at a model row and column.
 */
class UndoCellEdit extends AbstractUndoableEdit {

  private final UndoTableModel model;
  final Object oldValue;
  final Object newValue;
  private final int row;
  private final int column;

  UndoCellEdit(UndoTableModel model, Object oldValue, Object newValue, int row, int column) {
    this.model = model;
    this.oldValue = oldValue;
    this.newValue = newValue;
    this.row = row;
    this.column = column;
  }

  @Override
  public void undo() {
    // The base class checks that the edit may be undone and throws when it may not, before the
    // cell is touched.
    super.undo();
    model.setValueWithoutUndo(oldValue, row, column);
  }

  @Override
  public void redo() {
    super.redo();
    model.setValueWithoutUndo(newValue, row, column);
  }

}
