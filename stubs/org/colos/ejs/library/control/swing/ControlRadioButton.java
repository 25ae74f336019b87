/*
 * Stand-in for the simulation framework that no registry serves (org.colos.ejs.library):
 * written from its callers in rainbow2, with only the members that they use.
 */
package org.colos.ejs.library.control.swing;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JRadioButton;

import org.colos.ejs.library.control.ControlElement;

/**
 * A radio button that shows a boolean variable. The radio buttons of one panel form a group:
 * choosing one clears the others and their variables.
 */
public class ControlRadioButton extends ControlElement {
  private final JRadioButton button = new JRadioButton();

  public ControlRadioButton() {
    button.putClientProperty(ControlRadioButton.class, this);
    button.addActionListener(event -> {
      button.setSelected(true);
      for (Component sibling : button.getParent().getComponents()) {
        Object other = ((JComponent) sibling).getClientProperty(ControlRadioButton.class);
        if (other instanceof ControlRadioButton && other != this) {
          ((ControlRadioButton) other).button.setSelected(false);
          ((ControlRadioButton) other).write("variable", false);
        }
      }
      write("variable", true);
      act("action");
    });
  }

  public Object getObject() {
    return button;
  }

  protected void apply(String property, Object value) {
    switch (property) {
      case "variable":
        button.setSelected((Boolean) value);
        break;
      case "text":
        button.setText((String) value);
        break;
      default:
        applyCommon(property, value);
    }
  }
}
