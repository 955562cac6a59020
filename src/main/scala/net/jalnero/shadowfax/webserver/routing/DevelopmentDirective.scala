package net.jalnero.shadowfax.webserver.routing

import net.jalnero.easyrest.core.EasyRestEnvironment
import net.jalnero.easyrest.rest.EasyRestRoutingDSL
import spray.routing.Route

trait DevelopmentDirective extends EasyRestRoutingDSL {

  def isProductionMode: Boolean = EasyRestEnvironment.isProductionMode

  /**
   * Production serves dir as it is. In development a context <ctx> is its source tree
   * dir/<ctx>/resources/web/<ctx>, tried before dir itself.
   */
  def getFromDirectoryForDevelopment(dir: String): Route =
    if (isProductionMode) getFromDirectory(dir)
    else pathPrefix(Segment) { ctx => getFromDirectory(s"$dir/$ctx/resources/web/$ctx") } ~ getFromDirectory(dir)
}
