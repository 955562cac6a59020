package net.jalnero.shadowfax.webserver.boot

import akka.actor.Actor
import net.jalnero.easyrest.core.ApiImplRegistry
import net.jalnero.shadowfax.webserver.routing.{PluggableRouting, StaticRouting}
import net.jalnero.yang.ShadowfaxServerAllRoutes
import net.jalnero.yang.api.activeUserMgt.{ActiveUserApi, ActiveUserApiImpl}

/**
 * The one service actor that Bootstrap binds: the REST API first, then the plugin routes, then static
 * content.
 */
class WebActor extends Actor with ShadowfaxServerAllRoutes with PluggableRouting with StaticRouting {

  ApiImplRegistry.register(classOf[ActiveUserApi], ActiveUserApiImpl)

  def receive = runRoute(shadowfaxServerAllRoutes ~ pluggableRouting ~ staticRouting)
}
