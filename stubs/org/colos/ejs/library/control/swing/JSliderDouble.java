/*
 * Stand-in for the simulation framework that no registry serves (org.colos.ejs.library):
 * written from its callers in rainbow2, with only the members that they use.
 */
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

/**
 * A slider over a range of doubles, its value shown in its title in a decimal format. Its change
 * listeners hear only the user's moves of the knob, not the values that code sets.
 */
public class JSliderDouble extends JSlider {
  static final int STEPS = 1000;
  private final TitledBorder title = new TitledBorder("");
  private double minimum = 0;
  private double maximum = 1;
  private double value;
  private DecimalFormat format;
  private boolean setting;

  public JSliderDouble() {
    super(0, STEPS, 0);
    setBorder(title);
  }

  public void setDoubleMinimum(double minimum) {
    this.minimum = minimum;
    place();
  }

  public void setDoubleMaximum(double maximum) {
    this.maximum = maximum;
    place();
  }

  public void setDoubleValue(double value) {
    this.value = value;
    place();
  }

  public double getDoubleValue() {
    return value;
  }

  public void setFormat(String pattern) {
    format = new DecimalFormat(pattern);
    place();
  }

  /** The step, of STEPS, where the value lies between minimum and maximum. */
  static int step(double value, double minimum, double maximum) {
    return (int) Math.round((value - minimum) / (maximum - minimum) * STEPS);
  }

  private void place() {
    setting = true;
    setValue(step(value, minimum, maximum));
    setting = false;
    showValue();
  }

  private void showValue() {
    title.setTitle(format == null ? "" : format.format(value));
    repaint();
  }

  protected void fireStateChanged() {
    if (setting || getValue() == step(value, minimum, maximum)) {
      return;
    }
    value = minimum + (maximum - minimum) * getValue() / STEPS;
    showValue();
    super.fireStateChanged();
  }
}
