/* Stand-in for the JNC library (com.tailf.jnc), which no registry serves here: the YANG string type. */
package com.tailf.jnc;

public class YangString implements java.io.Serializable {
  private static final long serialVersionUID = 1L;

  private final String value;

  public YangString(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return value;
  }
}
