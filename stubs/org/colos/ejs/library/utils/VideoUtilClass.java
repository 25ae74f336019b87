/*
 * Stand-in for the simulation framework that no registry serves (org.colos.ejs.library):
 * written from its callers in rainbow2, with only the members that they use.
 */
package org.colos.ejs.library.utils;

/** The video capture tool of a simulation; this stand-in records no video. */
public class VideoUtilClass {
}
