/*
 * Stand-in for the simulation framework that no registry serves (org.colos.ejs.library):
 * written from its callers in rainbow2, with only the members that they use.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;

/** A check box that shows a boolean variable and sets it. */
public class ControlCheckBox extends ControlElement {
  private final JCheckBox checkBox = new JCheckBox();

  public ControlCheckBox() {
    checkBox.addActionListener(event -> {
      write("variable", checkBox.isSelected());
      act("action");
    });
  }

  public Object getObject() {
    return checkBox;
  }

  protected void apply(String property, Object value) {
    switch (property) {
      case "variable":
        checkBox.setSelected((Boolean) value);
        break;
      case "text":
        checkBox.setText((String) value);
        break;
      default:
        applyCommon(property, value);
    }
  }
}
