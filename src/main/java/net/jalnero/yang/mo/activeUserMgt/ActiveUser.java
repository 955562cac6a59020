/*
 * Models one keyed activeUser entry as a JNC element tree: a uint32 id key leaf, an optional name
 * leaf, and lists of Domain and Preference children, each picked out by its own id. The keyed
 * constructors, the setters and the add methods insert children through childrenNames, so the tree
 * keeps schema order whatever order they are called in. Loading the class first runs
 * ActiveUserModule.enable, which maps the namespace to this package and reads the schema. List
 * lookups and deletes build a path string from a key and pass it to the inherited searchOne and
 * delete.
 */
package net.jalnero.yang.mo.activeUserMgt;

public class ActiveUser extends com.tailf.jnc.YangElement {
  private static final long serialVersionUID = 1L;

  static {
    // Runs once when the class is first loaded, so the namespace binding and schema load happen
    // before any ActiveUser is built or parsed.
    ActiveUserModule.enable();
  }

  /**
   * Builds the element without the id key leaf; setIdValue or addId supplies it later.
   */
  public ActiveUser() {
    super(ActiveUserModule.NAMESPACE, "activeUser");
    setDefaultPrefix();
    setPrefix(ActiveUserModule.PREFIX);
  }

  /**
   * Builds the element with its id key leaf already set; insertChild places it by childrenNames,
   * where id comes first.
   */
  public ActiveUser(com.tailf.jnc.YangUInt32 arg) throws com.tailf.jnc.JNCException {
    super(ActiveUserModule.NAMESPACE, "activeUser");
    this.setDefaultPrefix();
    this.setPrefix(ActiveUserModule.PREFIX);
    com.tailf.jnc.Leaf idLeaf = new com.tailf.jnc.Leaf(ActiveUserModule.NAMESPACE, "id");
    idLeaf.setValue(arg);
    this.insertChild(idLeaf, childrenNames());
  }

  public ActiveUser(String arg) throws com.tailf.jnc.JNCException {
    super(ActiveUserModule.NAMESPACE, "activeUser");
    this.setDefaultPrefix();
    this.setPrefix(ActiveUserModule.PREFIX);
    com.tailf.jnc.Leaf idLeaf = new com.tailf.jnc.Leaf(ActiveUserModule.NAMESPACE, "id");
    // The string goes through a YangUInt32 conversion first, and any JNCException from that
    // conversion or from the insert reaches the caller.
    idLeaf.setValue(new com.tailf.jnc.YangUInt32(arg));
    this.insertChild(idLeaf, childrenNames());
  }

  public ActiveUser(long arg) throws com.tailf.jnc.JNCException {
    super(ActiveUserModule.NAMESPACE, "activeUser");
    this.setDefaultPrefix();
    this.setPrefix(ActiveUserModule.PREFIX);
    com.tailf.jnc.Leaf idLeaf = new com.tailf.jnc.Leaf(ActiveUserModule.NAMESPACE, "id");
    // The long is boxed with Long.valueOf before wrapping; for example 42 becomes an id leaf
    // holding 42.
    idLeaf.setValue(new com.tailf.jnc.YangUInt32(Long.valueOf(arg)));
    this.insertChild(idLeaf, childrenNames());
  }

  /**
   * The copy is rebuilt from the string form of the current id, so its key leaf comes from the
   * String constructor, and cloneContent then copies the rest onto it. If reading the id throws
   * JNCException, null is passed to cloneContent instead.
   */
  @Override
  public ActiveUser clone() {
    ActiveUser copy;
    try {
      copy = new ActiveUser(this.getIdValue().toString());
    } catch (com.tailf.jnc.JNCException e) {
      copy = null;
    }
    return (ActiveUser)this.cloneContent(copy);
  }

  /**
   * Same key-first construction as clone, but the content is copied with cloneShallowContent.
   */
  @Override
  public ActiveUser cloneShallow() {
    ActiveUser copy;
    try {
      copy = new ActiveUser(this.getIdValue().toString());
    } catch (com.tailf.jnc.JNCException e) {
      copy = null;
    }
    return (ActiveUser)this.cloneShallowContent(copy);
  }

  /**
   * id is the single key; clone and cloneShallow rebuild copies from it.
   */
  public String[] keyNames() {
    return new String[] {"id" };
  }

  /**
   * activeUser sits at the top of the path, which is why the Domain and Preference paths start
   * with activeUser/.
   */
  public static final com.tailf.jnc.Tagpath TAG_PATH = 
    new com.tailf.jnc.Tagpath("activeUser");

  /**
   * Schema order handed to each insertChild and setLeafValue here: id, then name, then domain
   * entries, then preference entries.
   */
  public String[] childrenNames() {
    return new String[] {"id", "name", "domain", "preference"};
  }


  public com.tailf.jnc.YangUInt32 getIdValue() throws com.tailf.jnc.JNCException {
    return (com.tailf.jnc.YangUInt32)this.getValue("id");
  }


  public void setIdValue(com.tailf.jnc.YangUInt32 arg) throws com.tailf.jnc.JNCException {
    // Creates the id leaf if absent or updates its value, placing a new leaf by childrenNames.
    this.setLeafValue(ActiveUserModule.NAMESPACE, "id", arg, this.childrenNames());
  }


  public void setIdValue(long arg) throws com.tailf.jnc.JNCException {
    this.setIdValue(new com.tailf.jnc.YangUInt32(Long.valueOf(arg)));
  }


  public void setIdValue(String arg) throws com.tailf.jnc.JNCException {
    this.setIdValue(new com.tailf.jnc.YangUInt32(arg));
  }


  /**
   * Passes null as the value, so the id leaf is present in the tree without a value.
   */
  public void addId() throws com.tailf.jnc.JNCException {
    this.setLeafValue(ActiveUserModule.NAMESPACE, "id", null, this.childrenNames());
  }
  public com.tailf.jnc.YangString getNameValue() throws com.tailf.jnc.JNCException {
    return (com.tailf.jnc.YangString)this.getValue("name");
  }


  public void setNameValue(com.tailf.jnc.YangString arg) throws com.tailf.jnc.JNCException {
    this.setLeafValue(ActiveUserModule.NAMESPACE, "name", arg, this.childrenNames());
  }


  public void setNameValue(String arg) throws com.tailf.jnc.JNCException {
    this.setNameValue(new com.tailf.jnc.YangString(arg));
  }


  public void unsetNameValue() throws com.tailf.jnc.JNCException {
    // Removes only the child found by the path name; other children stay.
    this.delete("name");
  }


  public void addName() throws com.tailf.jnc.JNCException {
    this.setLeafValue(ActiveUserModule.NAMESPACE, "name", null, this.childrenNames());
  }


  /**
   * Tags the name leaf with a NETCONF replace operation for an edit that sends this tree; the
   * merge, create and delete variants below do the same with their own operation.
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
   * The key's string form is spliced into a path predicate, so id 7 gives domain[id='7'], and the
   * single match from searchOne is cast to Domain.
   */
  public net.jalnero.yang.mo.activeUserMgt.activeUser.Domain getDomain(com.tailf.jnc.YangUInt32 id_val) throws com.tailf.jnc.JNCException {
    return (net.jalnero.yang.mo.activeUserMgt.activeUser.Domain)searchOne("domain[id='" + id_val + "']");
  }


  public net.jalnero.yang.mo.activeUserMgt.activeUser.Domain getDomain(String id_val) throws com.tailf.jnc.JNCException {
    return (net.jalnero.yang.mo.activeUserMgt.activeUser.Domain)searchOne("domain[id='" + id_val + "']");
  }


  /**
   * Walks only the children named domain in this element's child list.
   */
  public com.tailf.jnc.ElementChildrenIterator domainIterator() {
    return new com.tailf.jnc.ElementChildrenIterator(this.children,
                                      "domain");
  }


  /**
   * Inserts the given Domain by childrenNames and returns the same object, so the caller can go on
   * filling it in.
   */
  public net.jalnero.yang.mo.activeUserMgt.activeUser.Domain addDomain(net.jalnero.yang.mo.activeUserMgt.activeUser.Domain domain) throws com.tailf.jnc.JNCException {
    this.insertChild(domain, childrenNames());
    return domain;
  }


  public net.jalnero.yang.mo.activeUserMgt.activeUser.Domain addDomain(com.tailf.jnc.YangUInt32 id_val) throws com.tailf.jnc.JNCException {
    return this.addDomain(new net.jalnero.yang.mo.activeUserMgt.activeUser.Domain(id_val));
  }


  public net.jalnero.yang.mo.activeUserMgt.activeUser.Domain addDomain(String id_val) throws com.tailf.jnc.JNCException {
    return this.addDomain(new net.jalnero.yang.mo.activeUserMgt.activeUser.Domain(id_val));
  }


  /**
   * Adds a Domain with no id leaf; its key has to be set on the returned object.
   */
  public net.jalnero.yang.mo.activeUserMgt.activeUser.Domain addDomain() throws com.tailf.jnc.JNCException {
    net.jalnero.yang.mo.activeUserMgt.activeUser.Domain domain = new net.jalnero.yang.mo.activeUserMgt.activeUser.Domain();
    this.insertChild(domain, childrenNames());
    return domain;
  }


  public void deleteDomain(com.tailf.jnc.YangUInt32 id_val) throws com.tailf.jnc.JNCException {
    // Deletes the domain entry whose id matches, using the same path form as getDomain.
    this.delete("domain[id='" + id_val + "']");
  }


  public void deleteDomain(String id_val) throws com.tailf.jnc.JNCException {
    this.delete("domain[id='" + id_val + "']");
  }
  /**
   * Same lookup as getDomain but on preference entries, so id 3 gives preference[id='3'].
   */
  public net.jalnero.yang.mo.activeUserMgt.activeUser.Preference getPreference(com.tailf.jnc.YangUInt32 id_val) throws com.tailf.jnc.JNCException {
    return (net.jalnero.yang.mo.activeUserMgt.activeUser.Preference)searchOne("preference[id='" + id_val + "']");
  }


  public net.jalnero.yang.mo.activeUserMgt.activeUser.Preference getPreference(String id_val) throws com.tailf.jnc.JNCException {
    return (net.jalnero.yang.mo.activeUserMgt.activeUser.Preference)searchOne("preference[id='" + id_val + "']");
  }


  public com.tailf.jnc.ElementChildrenIterator preferenceIterator() {
    return new com.tailf.jnc.ElementChildrenIterator(this.children,
                                      "preference");
  }


  /**
   * Inserts the Preference by childrenNames, after any domain entries, and returns it.
   */
  public net.jalnero.yang.mo.activeUserMgt.activeUser.Preference addPreference(net.jalnero.yang.mo.activeUserMgt.activeUser.Preference preference) throws com.tailf.jnc.JNCException {
    this.insertChild(preference, childrenNames());
    return preference;
  }


  public net.jalnero.yang.mo.activeUserMgt.activeUser.Preference addPreference(com.tailf.jnc.YangUInt32 id_val) throws com.tailf.jnc.JNCException {
    return this.addPreference(new net.jalnero.yang.mo.activeUserMgt.activeUser.Preference(id_val));
  }


  public net.jalnero.yang.mo.activeUserMgt.activeUser.Preference addPreference(String id_val) throws com.tailf.jnc.JNCException {
    return this.addPreference(new net.jalnero.yang.mo.activeUserMgt.activeUser.Preference(id_val));
  }


  public net.jalnero.yang.mo.activeUserMgt.activeUser.Preference addPreference() throws com.tailf.jnc.JNCException {
    net.jalnero.yang.mo.activeUserMgt.activeUser.Preference preference = new net.jalnero.yang.mo.activeUserMgt.activeUser.Preference();
    this.insertChild(preference, childrenNames());
    return preference;
  }


  /**
   * Deletes the preference entry whose id matches, using the getPreference path form.
   */
  public void deletePreference(com.tailf.jnc.YangUInt32 id_val) throws com.tailf.jnc.JNCException {
    this.delete("preference[id='" + id_val + "']");
  }


  public void deletePreference(String id_val) throws com.tailf.jnc.JNCException {
    this.delete("preference[id='" + id_val + "']");
  }

  /**
   * Passes straight to the superclass without the childrenNames ordering that insertChild applies
   * elsewhere in this class.
   */
  @Override
  public void addChild(com.tailf.jnc.Element child) {
    super.addChild(child);
  }

}
