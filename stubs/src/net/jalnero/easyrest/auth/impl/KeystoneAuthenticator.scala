/*
 * Stand-in for the easy-rest framework's Keystone authenticator. Keystone, a sign-in service, is not rebuilt:
 * a token is valid when easy-rest.keystone.tokens names it, as { <user> = <token> }.
 */
package net.jalnero.easyrest.auth.impl

import com.typesafe.config.ConfigFactory
import net.jalnero.easyrest.auth.UserPrincipal
import spray.http.HttpHeaders.`WWW-Authenticate`
import spray.http.{HttpChallenge, HttpHeader}
import spray.routing.AuthenticationFailedRejection.{CredentialsMissing, CredentialsRejected}
import spray.routing.authentication.ContextAuthenticator
import spray.routing.{AuthenticationFailedRejection, RequestContext}

import scala.collection.JavaConverters._
import scala.concurrent.{ExecutionContext, Future}

class KeystoneAuthenticator()(implicit executionContext: ExecutionContext) extends ContextAuthenticator[UserPrincipal] {
  val AUTH_TOKEN_KEY = "X-Auth-Token"

  private val users = ConfigFactory.load.getConfig("easy-rest.keystone.tokens").entrySet.asScala
    .map(e => e.getValue.unwrapped.toString -> e.getKey).toMap

  def getAuthHeader(reqCtx: RequestContext): Option[String] =
    reqCtx.request.headers.find(_.is(AUTH_TOKEN_KEY.toLowerCase)).map(_.value)

  def getReturnHeader(reqCtx: RequestContext): List[HttpHeader] =
    List(`WWW-Authenticate`(HttpChallenge("Keystone", "easy-rest")))

  def apply(reqCtx: RequestContext) = Future {
    getAuthHeader(reqCtx) match {
      case None => Left(AuthenticationFailedRejection(CredentialsMissing, getReturnHeader(reqCtx)))
      case Some(token) => users.get(token) match {
        case Some(user) => Right(UserPrincipal(user))
        case None => Left(AuthenticationFailedRejection(CredentialsRejected, getReturnHeader(reqCtx)))
      }
    }
  }
}
