/*
 * Adapts a Keystone authenticator to browser requests. The token comes from a request header or,
 * failing that, a cookie. An unauthenticated request gets a redirect to the configured login path.
 * The companion wraps a new authenticator in a spray AuthMagnet and resolves its future outcome
 * with onSuccess.
 */
package net.jalnero.shadowfax.webserver.auth

import java.net.URLEncoder

import com.typesafe.config.ConfigFactory
import net.jalnero.easyrest.auth.impl.KeystoneAuthenticator
import net.jalnero.easyrest.auth.UserPrincipal
import spray.http._
import spray.http.HttpHeaders._
import spray.http.StatusCodes._
import spray.routing.RequestContext
import spray.routing.directives.{AuthMagnet, BasicDirectives, FutureDirectives}

import scala.concurrent.ExecutionContext

class WebAuthenticator()(implicit executionContext: ExecutionContext) extends KeystoneAuthenticator {

  /**
   * Reads the idp section under easy-rest; a missing key throws when the authenticator is
   * constructed.
   */
  val idpConfig = ConfigFactory.load.getObject("easy-rest").toConfig.getObject("idp").toConfig

  val loginPath = idpConfig.getString("login")
  val logoutPath = idpConfig.getString("logout")

  override def getAuthHeader(reqCtx: RequestContext): Option[String] = {
    var authValue: String = null
    // The guard stops at the first matching header, and headers take precedence over cookies.
    for (header <- reqCtx.request.headers; if authValue == null) {
      if (header.name == AUTH_TOKEN_KEY) {
        authValue = header.value
      }
    }

    if (authValue == null) {
      for (cookie <- reqCtx.request.cookies; if authValue == null) {
        if (cookie.name == AUTH_TOKEN_KEY) {
          authValue = cookie.content
        }
      }
    }

    if (authValue == null) None else Some(authValue)
  }

  override def getReturnHeader(reqCtx: RequestContext): List[HttpHeader] = {

    val returnUrl = reqCtx.request.uri.toRelative.toString()

    // Keeps the relative request URI, URL-encoded, in a cookie scoped to path "/".
    val cookie = HttpCookie("returnUrl", URLEncoder.encode(returnUrl, "UTF-8"), None, None, None, Some("/"), false, false)

    // Completes the request itself with a 302 to loginPath carrying the cookie.
    reqCtx.complete(HttpResponse(Found, HttpEntity.Empty, Location(Uri(loginPath)) :: `Set-Cookie`(cookie) :: Nil))

    List(`Set-Cookie`(cookie))
  }
}

object WebAuthenticator {
  def apply()(implicit executor: ExecutionContext): AuthMagnet[UserPrincipal] = {
    // The authenticator itself is the function applied to the request context
    new AuthMagnet(BasicDirectives.extract(new WebAuthenticator())
      .flatMap(outcome => FutureDirectives.onSuccess(outcome)))
  }
}
