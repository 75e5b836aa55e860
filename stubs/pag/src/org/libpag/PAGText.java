// Stand-in for libpag (org.libpag): the real one renders PAG animations with native code, which cannot run on a JVM. Only the members this app calls.
package org.libpag;

/** The text of a text layer. */
public class PAGText {
    public String text;
}
