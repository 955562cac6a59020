/*
 * Stand-in for the easy-rest framework, which no registry serves here: the routing base of the REST
 * modules, RESTCONF-like paths (/restconf/data/...), and the per-call authorization and audit.
 */
package net.jalnero.easyrest.rest

import akka.actor.ActorRefFactory
import com.typesafe.scalalogging.LazyLogging
import net.jalnero.easyrest.core.EasyRestActionSystem
import net.jalnero.easyrest.ctx.ApiContext
import spray.routing.{Directive0, HttpService}

trait EasyRestRoutingDSL extends HttpService with LazyLogging {
  implicit def actorRefFactory: ActorRefFactory = EasyRestActionSystem.system

  val ROUTING_PREFIX = "restconf"
  val ROUTING_DATA_PREFIX = "data"

  /** Any user that authentication found may call the API. */
  def enforce(apiCtx: ApiContext): Boolean = apiCtx.user.name.nonEmpty

  /** Logs who calls what. */
  def intercept(apiCtx: ApiContext): Directive0 = mapRequestContext { ctx =>
    logger.info(s"${apiCtx.user.name}: ${ctx.request.method} ${ctx.request.uri.path}")
    ctx
  }
}
