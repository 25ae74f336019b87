/*
 * Stand-in for the simulation framework that no registry serves (org.colos.ejs.library):
 * written from its callers in rainbow2, with only the members that they use.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

/** A button: a click runs its action. */
public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton() {
    button.addActionListener(event -> act("action"));
  }

  public Object getObject() {
    return button;
  }

  protected void apply(String property, Object value) {
    switch (property) {
      case "text":
        button.setText((String) value);
        break;
      case "image":
        button.setIcon(ResourceLoader.getIcon((String) value));
        break;
      default:
        applyCommon(property, value);
    }
  }
}
