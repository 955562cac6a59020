/*
 * Binds the activeUser namespace to this Java package and loads the matching schema file, so JNC
 * can build and parse elements of that namespace. The static initialisers of ActiveUser, Domain
 * and Preference call enable.
 */
package net.jalnero.yang.mo.activeUserMgt;

public class ActiveUserModule {

  public static final String NAMESPACE = "http://jalnero.net/ns/space/activeuser/1.0";
  public static final String PREFIX = "activeUserModule";



  private static boolean enabled = false;

  /**
   * Enable the namespace binding.
   */
  public static void enable() {
    if (enabled) {
      return;
    }
    // Any exception from the binding or the schema read is printed and swallowed, so the static
    // initialisers calling enable carry on.
    try {
      com.tailf.jnc.YangElement.setPackage(NAMESPACE,
                          "net.jalnero.yang.mo.activeUserMgt");
      registerSchema();
    } catch (Exception unexpected) {
        unexpected.printStackTrace();
    }
  }

  /**
   * Reads ActiveUserModule.schema, located relative to this class, into the schema tree created
   * for NAMESPACE.
   */
  public static void registerSchema() throws com.tailf.jnc.JNCException {
    com.tailf.jnc.SchemaParser parser = new com.tailf.jnc.SchemaParser();
    com.tailf.jnc.SchemaTree tree =
      com.tailf.jnc.SchemaTree.create(NAMESPACE);
    String schemaName = "ActiveUserModule.schema";
    parser.findAndReadFile(schemaName,
                       tree,
                       net.jalnero.yang.mo.activeUserMgt.ActiveUserModule.class);
  }

}
