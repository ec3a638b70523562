package research.ch.cern.unicos.plugins.olproc.specviewer.view.table;

import java.awt.event.ActionEvent;
import java.util.function.Consumer;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.undo.UndoManager;
import javax.swing.undo.UndoableEdit;

/**
 * An undo manager whose actions tell a listener of each edit they undo or redo.
 */
class OlprocUndoManager extends UndoManager {

  private final Action undoAction;
  private final Action redoAction;

  /**
   * @param undoListener told of an edit after it is undone
   * @param redoListener told of an edit after it is redone
   */
  OlprocUndoManager(Consumer<UndoableEdit> undoListener, Consumer<UndoableEdit> redoListener) {
    undoAction = new AbstractAction("Undo") {
      @Override
      public void actionPerformed(ActionEvent e) {
        // Checked first, as undo() throws CannotUndoException when nothing is left to undo.
        if (canUndo()) {
          // Read before undo(), which moves on to the next edit.
          UndoableEdit edit = editToBeUndone();
          undo();
          // The listener sees the cell already holding its old value again.
          undoListener.accept(edit);
        }
      }
    };
    redoAction = new AbstractAction("Redo") {
      @Override
      public void actionPerformed(ActionEvent e) {
        if (canRedo()) {
          UndoableEdit edit = editToBeRedone();
          redo();
          redoListener.accept(edit);
        }
      }
    };
  }

  Action getUndoAction() {
    return undoAction;
  }

  Action getRedoAction() {
    return redoAction;
  }

}
