/*
 * Stand-in for the simulation framework that no registry serves (org.colos.ejs.library):
 * written from its callers in rainbow2, with only the members that they use.
 */
package org.colos.ejs.library.external;

/** An external application linked to a model; this program links none. */
public interface ExternalApp {
}
