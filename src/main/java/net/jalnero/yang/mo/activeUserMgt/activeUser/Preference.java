/*
 * Models one preference entry under activeUser: a uint32 id key and an optional settings string,
 * both leaves kept in childrenNames order. ActiveUser creates, finds and deletes these entries by
 * matching the id leaf in preference[id='...'] paths. Loading the class runs
 * ActiveUserModule.enable so the namespace is bound before any Preference is built.
 */
package net.jalnero.yang.mo.activeUserMgt.activeUser;

public class Preference extends com.tailf.jnc.YangElement {
  private static final long serialVersionUID = 1L;

  static {
    // Binds the namespace and loads the schema when Preference is first loaded.
    net.jalnero.yang.mo.activeUserMgt.ActiveUserModule.enable();
  }

  /**
   * Builds a preference with no id key; ActiveUser.addPreference() uses this form.
   */
  public Preference() {
    super(net.jalnero.yang.mo.activeUserMgt.ActiveUserModule.NAMESPACE, "preference");
  }

  /**
   * Places the id key leaf at construction, first in childrenNames order.
   */
  public Preference(com.tailf.jnc.YangUInt32 arg) throws com.tailf.jnc.JNCException {
    super(net.jalnero.yang.mo.activeUserMgt.ActiveUserModule.NAMESPACE, "preference");
    com.tailf.jnc.Leaf idLeaf = new com.tailf.jnc.Leaf(net.jalnero.yang.mo.activeUserMgt.ActiveUserModule.NAMESPACE, "id");
    idLeaf.setValue(arg);
    this.insertChild(idLeaf, childrenNames());
  }

  public Preference(String arg) throws com.tailf.jnc.JNCException {
    super(net.jalnero.yang.mo.activeUserMgt.ActiveUserModule.NAMESPACE, "preference");
    com.tailf.jnc.Leaf idLeaf = new com.tailf.jnc.Leaf(net.jalnero.yang.mo.activeUserMgt.ActiveUserModule.NAMESPACE, "id");
    // Converts the string to YangUInt32 first; a JNCException from that or from the insert reaches
    // the caller.
    idLeaf.setValue(new com.tailf.jnc.YangUInt32(arg));
    this.insertChild(idLeaf, childrenNames());
  }

  public Preference(long arg) throws com.tailf.jnc.JNCException {
    super(net.jalnero.yang.mo.activeUserMgt.ActiveUserModule.NAMESPACE, "preference");
    com.tailf.jnc.Leaf idLeaf = new com.tailf.jnc.Leaf(net.jalnero.yang.mo.activeUserMgt.ActiveUserModule.NAMESPACE, "id");
    // Boxes the long with Long.valueOf, so 5 becomes an id leaf holding 5.
    idLeaf.setValue(new com.tailf.jnc.YangUInt32(Long.valueOf(arg)));
    this.insertChild(idLeaf, childrenNames());
  }

  /**
   * Builds the copy from the string form of the current id, then copies the rest with
   * cloneContent; if reading the id throws JNCException, null is passed on instead.
   */
  @Override
  public Preference clone() {
    Preference copy;
    try {
      copy = new Preference(this.getIdValue().toString());
    } catch (com.tailf.jnc.JNCException e) {
      copy = null;
    }
    return (Preference)this.cloneContent(copy);
  }

  /**
   * Same as clone but copies content with cloneShallowContent.
   */
  @Override
  public Preference cloneShallow() {
    Preference copy;
    try {
      copy = new Preference(this.getIdValue().toString());
    } catch (com.tailf.jnc.JNCException e) {
      copy = null;
    }
    return (Preference)this.cloneShallowContent(copy);
  }

  public String[] keyNames() {
    return new String[] {"id" };
  }

  /**
   * Nested under activeUser, beside domain.
   */
  public static final com.tailf.jnc.Tagpath TAG_PATH = 
    new com.tailf.jnc.Tagpath("activeUser/preference");

  /**
   * id comes before settings in every ordered insert here.
   */
  public String[] childrenNames() {
    return new String[] {"id", "settings"};
  }


  public com.tailf.jnc.YangUInt32 getIdValue() throws com.tailf.jnc.JNCException {
    return (com.tailf.jnc.YangUInt32)this.getValue("id");
  }


  public void setIdValue(com.tailf.jnc.YangUInt32 arg) throws com.tailf.jnc.JNCException {
    this.setLeafValue(net.jalnero.yang.mo.activeUserMgt.ActiveUserModule.NAMESPACE, "id", arg, this.childrenNames());
  }


  public void setIdValue(long arg) throws com.tailf.jnc.JNCException {
    this.setIdValue(new com.tailf.jnc.YangUInt32(Long.valueOf(arg)));
  }


  public void setIdValue(String arg) throws com.tailf.jnc.JNCException {
    this.setIdValue(new com.tailf.jnc.YangUInt32(arg));
  }


  public void addId() throws com.tailf.jnc.JNCException {
    this.setLeafValue(net.jalnero.yang.mo.activeUserMgt.ActiveUserModule.NAMESPACE, "id", null, this.childrenNames());
  }
  /**
   * Reads settings as a YangString, the type its setters store.
   */
  public com.tailf.jnc.YangString getSettingsValue() throws com.tailf.jnc.JNCException {
    return (com.tailf.jnc.YangString)this.getValue("settings");
  }


  public void setSettingsValue(com.tailf.jnc.YangString arg) throws com.tailf.jnc.JNCException {
    this.setLeafValue(net.jalnero.yang.mo.activeUserMgt.ActiveUserModule.NAMESPACE, "settings", arg, this.childrenNames());
  }


  /**
   * Wraps the plain string in a YangString before storing it.
   */
  public void setSettingsValue(String arg) throws com.tailf.jnc.JNCException {
    this.setSettingsValue(new com.tailf.jnc.YangString(arg));
  }


  /**
   * Removes the settings leaf; the id key stays.
   */
  public void unsetSettingsValue() throws com.tailf.jnc.JNCException {
    this.delete("settings");
  }


  /**
   * Adds settings with a null value, so the leaf is present without content.
   */
  public void addSettings() throws com.tailf.jnc.JNCException {
    this.setLeafValue(net.jalnero.yang.mo.activeUserMgt.ActiveUserModule.NAMESPACE, "settings", null, this.childrenNames());
  }


  /**
   * Tags settings with a NETCONF replace operation; the merge, create and delete variants below
   * set their own operation instead.
   */
  public void markSettingsReplace() throws com.tailf.jnc.JNCException {
    this.markLeafReplace("settings");
  }


  public void markSettingsMerge() throws com.tailf.jnc.JNCException {
    this.markLeafMerge("settings");
  }


  public void markSettingsCreate() throws com.tailf.jnc.JNCException {
    this.markLeafCreate("settings");
  }


  public void markSettingsDelete() throws com.tailf.jnc.JNCException {
    this.markLeafDelete("settings");
  }

  /**
   * Hands the child straight to the superclass without childrenNames ordering.
   */
  @Override
  public void addChild(com.tailf.jnc.Element child) {
    super.addChild(child);
  }

}
