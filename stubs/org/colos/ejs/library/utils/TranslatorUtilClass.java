/*
 * Stand-in for the simulation framework that no registry serves (org.colos.ejs.library):
 * written from its callers in rainbow2, with only the members that they use.
 */
package org.colos.ejs.library.utils;

import org.colos.ejs.library.Simulation;

/** The translation tool of a simulation; no translations ship with this program. */
public class TranslatorUtilClass {
  public TranslatorUtilClass(Simulation simulation) {
  }
}
