/*
 * Stand-in for the simulation framework that no registry serves (org.colos.ejs.library):
 * written from its callers in rainbow2, with only the members that they use.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import org.colos.ejs.library.control.ControlElement;

/** A panel of the view that holds other elements. */
public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel();

  public Object getObject() {
    return panel;
  }

  protected void apply(String property, Object value) {
    switch (property) {
      case "layout":
        panel.setLayout(layout((String) value, panel));
        break;
      case "borderType":
        if ("LOWERED_ETCHED".equals(value)) {
          panel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
        }
        break;
      default:
        applyCommon(property, value);
    }
  }
}
