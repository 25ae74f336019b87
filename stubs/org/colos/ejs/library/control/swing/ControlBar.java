/*
 * Stand-in for the simulation framework that no registry serves (org.colos.ejs.library):
 * written from its callers in rainbow2, with only the members that they use.
 */
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.JProgressBar;

import org.colos.ejs.library.control.ControlElement;

/** A bar that shows a double variable within a range, with its value as text in a decimal format. */
public class ControlBar extends ControlElement {
  private final JProgressBar bar = new JProgressBar(0, JSliderDouble.STEPS);
  private double minimum = 0;
  private double maximum = 1;
  private double value;
  private DecimalFormat format;

  public ControlBar() {
    bar.setStringPainted(true);
  }

  public Object getObject() {
    return bar;
  }

  protected void apply(String property, Object value) {
    switch (property) {
      case "variable":
        this.value = ((Number) value).doubleValue();
        break;
      case "minimum":
        minimum = ((Number) value).doubleValue();
        break;
      case "maximum":
        maximum = ((Number) value).doubleValue();
        break;
      case "format":
        format = new DecimalFormat((String) value);
        break;
      default:
        applyCommon(property, value);
        return;
    }
    bar.setValue(JSliderDouble.step(this.value, minimum, maximum));
    bar.setString(format == null ? null : format.format(this.value));
  }
}
