/*
 * Stand-in for the simulation framework that no registry serves (org.opensourcephysics):
 * written from its callers in rainbow2 and the other stand-ins, with only the members that they use.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

/** An ellipse or a rectangle centred at (x, y), sizeX by sizeY in world units. */
public class ElementShape extends Element {
  private double x;
  private double y;
  private double sizeX;
  private double sizeY;
  private boolean rectangle;
  private boolean enabledPosition;
  private Color lineColor = Color.BLACK;
  private Color fillColor = Color.BLACK;
  private Runnable dragListener;

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  public void setX(double x) {
    this.x = x;
    changed();
  }

  public void setY(double y) {
    this.y = y;
    changed();
  }

  public void setSizeX(double sizeX) {
    this.sizeX = sizeX;
    changed();
  }

  public void setSizeY(double sizeY) {
    this.sizeY = sizeY;
    changed();
  }

  public void setRectangle(boolean rectangle) {
    this.rectangle = rectangle;
    changed();
  }

  public void setLineColor(Color lineColor) {
    this.lineColor = lineColor;
    changed();
  }

  public void setFillColor(Color fillColor) {
    this.fillColor = fillColor;
    changed();
  }

  public void setEnabledPosition(boolean enabled) {
    enabledPosition = enabled;
  }

  /** Runs after the user has dragged the shape to a new place. */
  public void setDragListener(Runnable listener) {
    dragListener = listener;
  }

  private Shape shape(DrawingPanel2D panel) {
    double left = panel.xToPix(x - sizeX / 2);
    double top = panel.yToPix(y + sizeY / 2);
    double width = panel.xToPix(x + sizeX / 2) - left;
    double height = panel.yToPix(y - sizeY / 2) - top;
    return rectangle ? new Rectangle2D.Double(left, top, width, height)
        : new Ellipse2D.Double(left, top, width, height);
  }

  void draw(DrawingPanel2D panel, Graphics2D g) {
    Shape shape = shape(panel);
    g.setColor(fillColor);
    g.fill(shape);
    g.setColor(lineColor);
    g.draw(shape);
  }

  /** Whether a press at that pixel takes hold of the shape to drag it. */
  boolean grabs(DrawingPanel2D panel, int px, int py) {
    return enabledPosition && shape(panel).contains(px, py);
  }

  void moveTo(double x, double y) {
    this.x = x;
    this.y = y;
    changed();
    if (dragListener != null) {
      dragListener.run();
    }
  }
}
