package research.ch.cern.unicos.plugins.olproc.specviewer.view.table;

import javax.swing.event.UndoableEditListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.undo.UndoableEditSupport;

/**
 * A table model that hands every cell change to its listeners as an {@link UndoCellEdit}.
 */
class UndoTableModel extends DefaultTableModel {

  private final UndoableEditSupport undoableEditSupport = new UndoableEditSupport(this);

  public void addUndoableEditListener(UndoableEditListener listener) {
    undoableEditSupport.addUndoableEditListener(listener);
  }

  @Override
  public void setValueAt(Object value, int row, int column) {
    // Read before the change, or the edit would record the new value twice.
    Object oldValue = getValueAt(row, column);
    setValueWithoutUndo(value, row, column);
    // Listeners get the edit only after the cell already holds the new value.
    undoableEditSupport.postEdit(new UndoCellEdit(this, oldValue, value, row, column));
  }

  /**
   * Changes the cell without recording an edit, for undoing and redoing one.
   */
  void setValueWithoutUndo(Object value, int row, int column) {
    // super skips the override above, so no edit is posted.
    super.setValueAt(value, row, column);
  }

}
