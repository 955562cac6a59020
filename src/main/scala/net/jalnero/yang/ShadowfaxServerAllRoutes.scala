/*
 * Exposes the active-user module's REST routing as the server's combined route value.
 */
package net.jalnero.yang

import net.jalnero.yang.api.activeUserMgt.ActiveUserModuleRoutes

trait ShadowfaxServerAllRoutes extends
ActiveUserModuleRoutes {

  val shadowfaxServerAllRoutes =
activeUserModuleRestApiRouting
}
