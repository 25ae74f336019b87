/*
 * Stand-in for the simulation framework that no registry serves (org.opensourcephysics):
 * written from its callers in rainbow2 and the other stand-ins, with only the members that they use.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;

/**
 * A set of segments: segment i runs from (x[i], y[i]) to (x[i] + sizeX[i], y[i] + sizeY[i]) in the
 * colour lineColor[i]. Each datum is an array or one number (one colour) for all segments.
 */
public class Set extends Element {
  private int numberOfElements;
  private Object x;
  private Object y;
  private Object sizeX;
  private Object sizeY;
  private Object lineColor;

  public int getNumberOfElements() {
    return numberOfElements;
  }

  public void setNumberOfElements(int numberOfElements) {
    this.numberOfElements = numberOfElements;
    changed();
  }

  public void setX(Object x) {
    this.x = x;
    changed();
  }

  public void setY(Object y) {
    this.y = y;
    changed();
  }

  public void setSizeX(Object sizeX) {
    this.sizeX = sizeX;
    changed();
  }

  public void setSizeY(Object sizeY) {
    this.sizeY = sizeY;
    changed();
  }

  public void setLineColor(Object lineColor) {
    this.lineColor = lineColor;
    changed();
  }

  private static double at(Object data, int i) {
    if (data instanceof double[]) {
      double[] array = (double[]) data;
      return i < array.length ? array[i] : Double.NaN;
    }
    return data instanceof Number ? ((Number) data).doubleValue() : Double.NaN;
  }

  public Color getColor(int i) {
    if (lineColor instanceof Color[]) {
      Color[] colors = (Color[]) lineColor;
      return i < colors.length ? colors[i] : null;
    }
    return (Color) lineColor;
  }

  /**
   * Segment i as {x0, y0, x1, y1}, or null where it is not drawn: a coordinate is not finite
   * (a ray that misses the drop) or its colour is not set yet.
   */
  public double[] getSegment(int i) {
    double[] segment = {at(x, i), at(y, i), at(x, i) + at(sizeX, i), at(y, i) + at(sizeY, i)};
    for (double coordinate : segment) {
      if (!Double.isFinite(coordinate)) {
        return null;
      }
    }
    return getColor(i) == null ? null : segment;
  }

  void draw(DrawingPanel2D panel, Graphics2D g) {
    for (int i = 0; i < numberOfElements; i++) {
      double[] segment = getSegment(i);
      if (segment != null) {
        g.setColor(getColor(i));
        g.draw(new Line2D.Double(panel.xToPix(segment[0]), panel.yToPix(segment[1]),
            panel.xToPix(segment[2]), panel.yToPix(segment[3])));
      }
    }
  }
}
