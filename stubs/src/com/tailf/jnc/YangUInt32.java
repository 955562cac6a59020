/* Stand-in for the JNC library (com.tailf.jnc), which no registry serves here: the YANG uint32 type. */
package com.tailf.jnc;

/**
 * Unlike JNC's YangUInt32, this stub has no equals or hashCode, so two instances holding the same
 * value compare unequal.
 */
public class YangUInt32 implements java.io.Serializable {
  private static final long serialVersionUID = 1L;
  private static final long MAX = 4294967295L;

  private final long value;

  public YangUInt32(String text) throws JNCException {
    this(parse(text));
  }

  public YangUInt32(Number number) throws JNCException {
    long v = number.longValue();
    if (v < 0 || v > MAX || v != number.doubleValue()) {
      throw new JNCException("not a uint32: " + number);
    }
    value = v;
  }

  private static Long parse(String text) throws JNCException {
    try {
      return Long.valueOf(text.trim());
    } catch (NumberFormatException e) {
      throw new JNCException("not a uint32: " + text);
    }
  }

  @Override
  public String toString() {
    return Long.toString(value);
  }
}
