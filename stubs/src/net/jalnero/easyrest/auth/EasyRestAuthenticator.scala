/* Stand-in for the easy-rest framework, which no registry serves here: authenticates an API call. */
package net.jalnero.easyrest.auth

import net.jalnero.easyrest.auth.impl.KeystoneAuthenticator
import net.jalnero.easyrest.ctx.ApiContext
import spray.routing.authentication.Authentication
import spray.routing.directives.{AuthMagnet, BasicDirectives, FutureDirectives}

import scala.concurrent.ExecutionContext

case class UserPrincipal(name: String)

object EasyRestAuthenticator {
  def apply()(implicit executor: ExecutionContext): AuthMagnet[ApiContext] = {
    val keystone = new KeystoneAuthenticator()
    new AuthMagnet(BasicDirectives.extract(ctx => keystone(ctx).map(_.right.map(ApiContext(_)): Authentication[ApiContext]))
      .flatMap(outcome => FutureDirectives.onSuccess(outcome)))
  }
}
