package research.ch.cern.unicos.plugins.olproc.specviewer.view.table;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.HashMap;
import java.util.Map;

import javax.swing.table.JTableHeader;

/**
 * Listens to a table header's mouse moves and gives the header the tooltip of the column under
 * the mouse.
 */
class ColumnToolTip extends MouseMotionAdapter {

  /**
   * Keyed by model column index.
   */
  private final Map<Integer, String> toolTips = new HashMap<>();

  void set(int column, String toolTip) {
    toolTips.put(column, toolTip);
  }

  @Override
  public void mouseMoved(MouseEvent evt) {
    JTableHeader header = (JTableHeader) evt.getSource();
    // This is -1 when the mouse is past the last column, and the tooltip is then cleared.
    int column = header.columnAtPoint(evt.getPoint());
    // Keys are model indexes, and dragged columns change the view order.
    header.setToolTipText(column < 0 ? null : toolTips.get(header.getTable().convertColumnIndexToModel(column)));
  }

}
