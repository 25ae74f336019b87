/*
 * Stand-in for the simulation framework that no registry serves (org.opensourcephysics):
 * written from its callers in rainbow2 and the other stand-ins, with only the members that they use.
 */
package org.opensourcephysics.tools;

/** The tool that the framework opens on a view's data; this stand-in opens none. */
public class ToolForData {
  public static void setTool(ToolForData dataTool) {
  }
}
