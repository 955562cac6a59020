/* Stand-in for the JNC library (com.tailf.jnc), which no registry serves here: the error of the YANG binding. */
package com.tailf.jnc;

public class JNCException extends Exception {
  private static final long serialVersionUID = 1L;

  public JNCException(String message) {
    super(message);
  }
}
