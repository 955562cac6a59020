/*
 * Models one domain entry under activeUser: a uint32 id key, an optional uint32 parentDomainId and
 * an optional name, kept as leaves in childrenNames order. ActiveUser creates, finds and deletes
 * these entries through its domain methods, matching on the id leaf. Loading the class runs
 * ActiveUserModule.enable so the namespace is bound first. Unlike ActiveUser, the constructors
 * here set no prefix.
 */
package net.jalnero.yang.mo.activeUserMgt.activeUser;

public class Domain extends com.tailf.jnc.YangElement {
  private static final long serialVersionUID = 1L;

  static {
    // Triggers the namespace binding and schema load when Domain is first loaded, even if
    // ActiveUser has not been loaded yet.
    net.jalnero.yang.mo.activeUserMgt.ActiveUserModule.enable();
  }

  /**
   * Builds a domain element without its id key; ActiveUser.addDomain() relies on this form.
   */
  public Domain() {
    super(net.jalnero.yang.mo.activeUserMgt.ActiveUserModule.NAMESPACE, "domain");
  }

  /**
   * Puts the id key leaf in place at construction; insertChild orders it by childrenNames, where
   * id is first.
   */
  public Domain(com.tailf.jnc.YangUInt32 arg) throws com.tailf.jnc.JNCException {
    super(net.jalnero.yang.mo.activeUserMgt.ActiveUserModule.NAMESPACE, "domain");
    com.tailf.jnc.Leaf idLeaf = new com.tailf.jnc.Leaf(net.jalnero.yang.mo.activeUserMgt.ActiveUserModule.NAMESPACE, "id");
    idLeaf.setValue(arg);
    this.insertChild(idLeaf, childrenNames());
  }

  public Domain(String arg) throws com.tailf.jnc.JNCException {
    super(net.jalnero.yang.mo.activeUserMgt.ActiveUserModule.NAMESPACE, "domain");
    com.tailf.jnc.Leaf idLeaf = new com.tailf.jnc.Leaf(net.jalnero.yang.mo.activeUserMgt.ActiveUserModule.NAMESPACE, "id");
    // The string is converted to YangUInt32 first, and a JNCException from the conversion or the
    // insert reaches the caller.
    idLeaf.setValue(new com.tailf.jnc.YangUInt32(arg));
    this.insertChild(idLeaf, childrenNames());
  }

  public Domain(long arg) throws com.tailf.jnc.JNCException {
    super(net.jalnero.yang.mo.activeUserMgt.ActiveUserModule.NAMESPACE, "domain");
    com.tailf.jnc.Leaf idLeaf = new com.tailf.jnc.Leaf(net.jalnero.yang.mo.activeUserMgt.ActiveUserModule.NAMESPACE, "id");
    // The long is boxed with Long.valueOf, so 12 becomes an id leaf holding 12.
    idLeaf.setValue(new com.tailf.jnc.YangUInt32(Long.valueOf(arg)));
    this.insertChild(idLeaf, childrenNames());
  }

  /**
   * Recreates the key from the string form of the current id, then copies the remaining content
   * with cloneContent; if reading the id throws JNCException, null is passed on instead.
   */
  @Override
  public Domain clone() {
    Domain copy;
    try {
      copy = new Domain(this.getIdValue().toString());
    } catch (com.tailf.jnc.JNCException e) {
      copy = null;
    }
    return (Domain)this.cloneContent(copy);
  }

  /**
   * Same key-first construction as clone, copying content with cloneShallowContent.
   */
  @Override
  public Domain cloneShallow() {
    Domain copy;
    try {
      copy = new Domain(this.getIdValue().toString());
    } catch (com.tailf.jnc.JNCException e) {
      copy = null;
    }
    return (Domain)this.cloneShallowContent(copy);
  }

  /**
   * id is the only key, and it is the value ActiveUser splices into domain[id='...'] lookups.
   */
  public String[] keyNames() {
    return new String[] {"id" };
  }

  /**
   * One level under ActiveUser's activeUser path.
   */
  public static final com.tailf.jnc.Tagpath TAG_PATH = 
    new com.tailf.jnc.Tagpath("activeUser/domain");

  /**
   * Order used by each insert and set here, so parentDomainId always lands between id and name.
   */
  public String[] childrenNames() {
    return new String[] {"id", "parentDomainId", "name"};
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
   * Reads the parentDomainId leaf and casts it to YangUInt32, the same type its setters store.
   */
  public com.tailf.jnc.YangUInt32 getParentDomainIdValue() throws com.tailf.jnc.JNCException {
    return (com.tailf.jnc.YangUInt32)this.getValue("parentDomainId");
  }


  public void setParentDomainIdValue(com.tailf.jnc.YangUInt32 arg) throws com.tailf.jnc.JNCException {
    this.setLeafValue(net.jalnero.yang.mo.activeUserMgt.ActiveUserModule.NAMESPACE, "parentDomainId", arg, this.childrenNames());
  }


  /**
   * Goes through Long.valueOf and YangUInt32, so 3 stores parentDomainId 3.
   */
  public void setParentDomainIdValue(long arg) throws com.tailf.jnc.JNCException {
    this.setParentDomainIdValue(new com.tailf.jnc.YangUInt32(Long.valueOf(arg)));
  }


  public void setParentDomainIdValue(String arg) throws com.tailf.jnc.JNCException {
    this.setParentDomainIdValue(new com.tailf.jnc.YangUInt32(arg));
  }


  /**
   * Removes the parentDomainId leaf; id and name stay.
   */
  public void unsetParentDomainIdValue() throws com.tailf.jnc.JNCException {
    this.delete("parentDomainId");
  }


  /**
   * Passes null as the value, so parentDomainId is present without a value.
   */
  public void addParentDomainId() throws com.tailf.jnc.JNCException {
    this.setLeafValue(net.jalnero.yang.mo.activeUserMgt.ActiveUserModule.NAMESPACE, "parentDomainId", null, this.childrenNames());
  }


  /**
   * Tags parentDomainId with a NETCONF replace operation; the merge, create and delete variants
   * below set their own operation on the same leaf.
   */
  public void markParentDomainIdReplace() throws com.tailf.jnc.JNCException {
    this.markLeafReplace("parentDomainId");
  }


  public void markParentDomainIdMerge() throws com.tailf.jnc.JNCException {
    this.markLeafMerge("parentDomainId");
  }


  public void markParentDomainIdCreate() throws com.tailf.jnc.JNCException {
    this.markLeafCreate("parentDomainId");
  }


  public void markParentDomainIdDelete() throws com.tailf.jnc.JNCException {
    this.markLeafDelete("parentDomainId");
  }
  /**
   * Reads the name leaf as a YangString, the type setNameValue stores.
   */
  public com.tailf.jnc.YangString getNameValue() throws com.tailf.jnc.JNCException {
    return (com.tailf.jnc.YangString)this.getValue("name");
  }


  public void setNameValue(com.tailf.jnc.YangString arg) throws com.tailf.jnc.JNCException {
    this.setLeafValue(net.jalnero.yang.mo.activeUserMgt.ActiveUserModule.NAMESPACE, "name", arg, this.childrenNames());
  }


  public void setNameValue(String arg) throws com.tailf.jnc.JNCException {
    this.setNameValue(new com.tailf.jnc.YangString(arg));
  }


  /**
   * Removes the name leaf only.
   */
  public void unsetNameValue() throws com.tailf.jnc.JNCException {
    this.delete("name");
  }


  /**
   * Adds the name leaf with a null value.
   */
  public void addName() throws com.tailf.jnc.JNCException {
    this.setLeafValue(net.jalnero.yang.mo.activeUserMgt.ActiveUserModule.NAMESPACE, "name", null, this.childrenNames());
  }


  /**
   * Tags name with a NETCONF replace operation; the next three methods do the same with merge,
   * create and delete.
   */
  public void markNameReplace() throws com.tailf.jnc.JNCException {
    this.markLeafReplace("name");
  }


  public void markNameMerge() throws com.tailf.jnc.JNCException {
    this.markLeafMerge("name");
  }


  public void markNameCreate() throws com.tailf.jnc.JNCException {
    this.markLeafCreate("name");
  }


  public void markNameDelete() throws com.tailf.jnc.JNCException {
    this.markLeafDelete("name");
  }

  /**
   * Passes the child straight to the superclass, skipping the childrenNames ordering used by the
   * other inserts here.
   */
  @Override
  public void addChild(com.tailf.jnc.Element child) {
    super.addChild(child);
  }

}
