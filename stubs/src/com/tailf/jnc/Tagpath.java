/* Stand-in for the JNC library (com.tailf.jnc), which no registry serves here: the path of a node in the schema. */
package com.tailf.jnc;

public class Tagpath implements java.io.Serializable {
  private static final long serialVersionUID = 1L;

  private final String path;

  public Tagpath(String path) {
    this.path = path;
  }

  @Override
  public String toString() {
    return path;
  }
}
