/*
 * Stand-in for the simulation framework that no registry serves (org.opensourcephysics):
 * written from its callers in rainbow2 and the other stand-ins, with only the members that they use.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;

/** Something that a drawing panel draws. */
public abstract class Element {
  private DrawingPanel2D panel;

  abstract void draw(DrawingPanel2D panel, Graphics2D g);

  void setPanel(DrawingPanel2D panel) {
    this.panel = panel;
  }

  /** The element changed: its panel draws it anew. */
  protected void changed() {
    if (panel != null) {
      panel.repaint();
    }
  }
}
